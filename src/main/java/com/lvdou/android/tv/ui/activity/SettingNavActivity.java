package com.lvdou.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import component.HostActivity;
import dialogs.ClearTask;

/** Settings navigation from the user screen: the settings screens, and clearing the history. */
public class SettingNavActivity extends HostActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout list = SettingActivity.list(this);
    setContentView((View) list.getParent());
    Class<?>[] screens = {SettingActivity.class, SettingCustomActivity.class, SettingDanmuActivity.class, SettingPlayerActivity.class};
    String[] names = {"设置", "自定义设置", "弹幕设置", "播放设置"};
    for (int i = 0; i < 4; i++) {
      Intent intent = new Intent(this, screens[i]);
      SettingActivity.row(list, names[i], v -> startActivity(intent));
    }
    SettingActivity.row(list, "清除历史", v -> new ClearTask(this).dialog.show());
  }
}
