/*
 * Shows one settings-style row holding the stored player option number from
 * BaseCallback.getPlayerOption; the row has no click listener.
 */
package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import callback.BaseCallback;
import component.HostActivity;

/** Player settings: the player option. */
public class SettingPlayerActivity extends HostActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SettingActivity.row(SettingActivity.screen(this), "播放器", null).setText(String.valueOf(BaseCallback.getPlayerOption()));
  }
}
