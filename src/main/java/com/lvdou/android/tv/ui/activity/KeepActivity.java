/*
 * Lists kept items. onCreate reads every play history row from the database and appends the name
 * of each row whose toggled flag is set to a plain TextView, one name per line. That view becomes
 * the whole screen; start only launches the activity.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.lvdou.android.tv.db.AppDatabase;
import bean.PlayHistory;
import component.HostActivity;

/** Lists the play history entries marked as kept. */
public class KeepActivity extends HostActivity {
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, KeepActivity.class));
  }

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    TextView list = new TextView(this);
    for (PlayHistory history : AppDatabase.get().getHistoryDao().getAll()) if (history.isToggled()) list.append(history.getName() + "\n");
    setContentView(list);
  }
}
