/*
 * A screen built in code: a 搜索 entry opens SearchActivity with this screen's title, and a 推送 entry
 * is handled by ActionClickListener with code 4.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import app.listeners.ActionClickListener;
import component.HostActivity;

/** A collection by title: its search, or the push screen. */
public class CollectActivity extends HostActivity {
  public static void start(Activity activity, String title, boolean search) {
    activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("title", title));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    // The title is read from the starting intent at click time and forwarded unchanged.
    HomeActivity.add(root, "搜索", v -> startActivity(new Intent(this, SearchActivity.class).putExtra("title", getIntent().getStringExtra("title"))));
    HomeActivity.add(root, "推送", new ActionClickListener(this, 4));
    setContentView(root);
  }
}
