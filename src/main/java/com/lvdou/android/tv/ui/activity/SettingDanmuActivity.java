/*
 * Shows one row on a settings-style screen. Its value reads on or off from
 * BaseCallback.isDanmuLoad, and a click goes to ClickDispatcher code 10. Binding exposes that
 * value view.
 */
package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import com.leishen.tv.R;
import app.listeners.ClickDispatcher;
import callback.BaseCallback;
import component.HostActivity;

/** Danmu settings: whether danmu are loaded. */
public class SettingDanmuActivity extends HostActivity {
  public final Binding binding = new Binding();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding.loadText = SettingActivity.row(SettingActivity.screen(this), "加载弹幕", new ClickDispatcher(this, 10));
    binding.loadText.setText(BaseCallback.isDanmuLoad() ? R.string.setting_on : R.string.setting_off);
  }

  public static class Binding {
    public TextView loadText;
  }
}
