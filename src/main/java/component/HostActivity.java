package component;

import android.app.Activity;

import base.Host;
import base.OptionItem;
import permission.PermissionRequest;

/**
* Base of the app's screens: hands permission results to the waiting PermissionRequest.
*/
public abstract class HostActivity extends Activity implements Host, OptionItem {
  /**
   * Every result is forwarded whatever its request code, after the platform's own handling;
   * PermissionRequest receives only the code and the grants.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionRequest.onResult(requestCode, grantResults);
  }
}
