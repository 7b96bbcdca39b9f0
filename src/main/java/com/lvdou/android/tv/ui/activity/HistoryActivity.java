/*
 * Inflates the history layout, wraps its list and delete button in a Binding, and gives the list a
 * HistoryAdapter built on this activity. The delete button's click goes to the shared
 * ActionClickListener with action code 7.
 */
package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.leishen.tv.R;
import adapters.HistoryAdapter;
import app.listeners.ActionClickListener;
import component.HostActivity;

/** History screen: entries and a delete button (delete mode, then clear all). */
public class HistoryActivity extends HostActivity {
  public Binding binding;
  public HistoryAdapter adapter;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.activity_history);
    binding = new Binding();
    adapter = new HistoryAdapter(this);
    binding.list.setAdapter(adapter);
    binding.delete.setOnClickListener(new ActionClickListener(this, 7));
  }

  /**
   * Each field initializer calls findViewById, so a Binding is only valid once setContentView has
   * run, as onCreate ensures.
   */
  public class Binding {
    public final RecyclerView list = findViewById(R.id.list);
    public final ImageView delete = findViewById(R.id.delete);
  }
}
