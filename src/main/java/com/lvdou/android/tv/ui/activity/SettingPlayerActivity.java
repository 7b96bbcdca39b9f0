package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import callback.BaseCallback;
import component.HostActivity;

/** Player settings: the player option and whether danmu show. */
public class SettingPlayerActivity extends HostActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout list = SettingActivity.list(this);
    setContentView((View) list.getParent());
    SettingActivity.row(list, "播放器", null).setText(String.valueOf(BaseCallback.getPlayerOption()));
    SettingActivity.row(list, "弹幕", null).setText(String.valueOf(BaseCallback.isDanmuEnabled()));
  }
}
