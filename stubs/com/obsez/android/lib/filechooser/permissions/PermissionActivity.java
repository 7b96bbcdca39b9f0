// Stand-in for the file-chooser library's PermissionActivity.
package com.obsez.android.lib.filechooser.permissions;

import android.app.Activity;
import android.os.Bundle;

/** Asks for PERMISSIONS; gives the REQUEST_CODE handler them all (none if one is denied). */
public class PermissionActivity extends Activity {
  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    requestPermissions(getIntent().getStringArrayExtra("PERMISSIONS"), getIntent().getIntExtra("REQUEST_CODE", 0));
  }

  @Override
  public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
    for (int result : results) if (result != 0) permissions = new String[0];
    finish();
    PermissionsUtil.permissionListeners.remove(code).onPermissionGranted(permissions);
  }
}
