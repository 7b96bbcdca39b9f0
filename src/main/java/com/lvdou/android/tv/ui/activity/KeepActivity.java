package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import com.lvdou.android.tv.db.AppDatabase;
import bean.PlayHistory;
import component.HostActivity;

/** Lists the kept items: the play history entries marked as kept. */
public class KeepActivity extends HostActivity {
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, KeepActivity.class));
  }

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    for (PlayHistory history : AppDatabase.get().getHistoryDao().getAll()) if (history.isToggled()) adapter.add(history.getName());
    ListView list = new ListView(this);
    list.setAdapter(adapter);
    setContentView(list);
  }
}
