package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.leishen.tv.R;

import app.listeners.ActionClickListener;
import component.HostActivity;

/** A collection by title: its search, or the push screen; "search" true searches at once. */
public class CollectActivity extends HostActivity {
  public static void start(Activity activity, String title, boolean search) {
    activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("title", title).putExtra("search", search));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    TextView title = new TextView(this);
    title.setText(getIntent().getStringExtra("title"));
    Button search = new Button(this), push = new Button(this);
    search.setText(R.string.home_search);
    search.setOnClickListener(v -> search());
    push.setText(R.string.home_push);
    push.setOnClickListener(new ActionClickListener(this, 4));
    root.addView(title);
    root.addView(search);
    root.addView(push);
    setContentView(root);
    if (getIntent().getBooleanExtra("search", false)) search();
  }

  void search() {
    startActivity(new Intent(this, SearchActivity.class).putExtra("title", getIntent().getStringExtra("title")));
  }
}
