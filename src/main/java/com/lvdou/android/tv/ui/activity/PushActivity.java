package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.leishen.tv.R;

import app.listeners.*;
import component.HostActivity;

/** Push screen: plays a link pasted from the clipboard, or opens the push page of "tab". */
public class PushActivity extends HostActivity {
  public static void start(Activity activity, int tab) {
    activity.startActivity(new Intent(activity, PushActivity.class).putExtra("tab", tab));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    HomeActivity.add(root, getText(R.string.home_paste), new ClickDispatcher(this, 8));
    HomeActivity.add(root, getText(R.string.home_open), new ActionClickListener(this, 8));
    setContentView(root);
  }
}
