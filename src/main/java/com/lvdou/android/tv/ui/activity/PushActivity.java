package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import app.listeners.*;
import component.HostActivity;

/** Push screen: plays a link pasted from the clipboard, or opens the push page of "tab". */
public class PushActivity extends HostActivity {
  /**
   * tab travels as the "tab" extra. The screen itself shows two buttons built with
   * HomeActivity.add.
   */
  public static void start(Activity activity, int tab) {
    activity.startActivity(new Intent(activity, PushActivity.class).putExtra("tab", tab));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    HomeActivity.add(root, "粘贴链接播放", new ClickDispatcher(this, 8));
    HomeActivity.add(root, "打开网页", new ActionClickListener(this, 8));
    setContentView(root);
  }
}
