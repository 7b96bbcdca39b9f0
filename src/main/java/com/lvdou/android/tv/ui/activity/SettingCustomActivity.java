package com.lvdou.android.tv.ui.activity;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import app.listener.DialogActionListener;
import component.HostActivity;
import storage.PrefStore;

/** Custom settings: the stored custom config, and a button that fetches it again in the background. */
public class SettingCustomActivity extends HostActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout list = screen(this);
    // Shows the stored "custom_config", or "{}" when none is stored. This row has no click action.
    row(list, "自定义配置", null).setText(PrefStore.getString("custom_config", "{}"));
    // Refetching starts only after the user confirms in this dialog.
    row(list, "重新获取", v -> new AlertDialog.Builder(this).setMessage("重新获取自定义配置?")
        .setPositiveButton("确定", new DialogActionListener(this, 1)).setNegativeButton("取消", null).show());
  }
}
