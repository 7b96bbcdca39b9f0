/*
 * Shows a single button labeled as opening a web page, and start launches the screen. The click
 * goes to the shared ClickDispatcher with action code 9.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import app.listeners.ClickDispatcher;
import component.HostActivity;

/** Service screen: opens the service page. */
public class ServiceActivity extends HostActivity {
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, ServiceActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Button open = new Button(this);
    open.setText("打开网页");
    open.setOnClickListener(new ClickDispatcher(this, 9));
    setContentView(open);
  }
}
