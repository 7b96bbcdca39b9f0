package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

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
    Button paste = new Button(this), open = new Button(this);
    paste.setText(R.string.home_paste);
    paste.setOnClickListener(new ClickDispatcher(this, 8));
    open.setText(R.string.home_open);
    open.setOnClickListener(new ActionClickListener(this, 8));
    root.addView(paste);
    root.addView(open);
    setContentView(root);
  }
}
