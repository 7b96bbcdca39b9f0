package com.lvdou.android.tv.ui.activity;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import component.HostActivity;
import dialogs.ClearTask;

/** Settings navigation from the user screen: the settings screen, and clearing the history. */
public class SettingNavActivity extends HostActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout list = screen(this);
    row(list, "设置", v -> startActivity(new Intent(this, SettingActivity.class)));
    // Each tap builds a fresh ClearTask and shows its dialog.
    row(list, "清除历史", v -> new ClearTask(this).dialog.show());
  }
}
