/*
 * Confirm handler of the clear-history dialog: it ignores which button was pressed, empties the
 * history table, then reloads the activity's list.
 */
package actions;

import android.content.DialogInterface;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.HistoryActivity;

/** Clear-history confirm: deletes all history and reloads the list. */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
  public final HistoryActivity activity;

  public ClearHistoryListener(HistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppDatabase.get().getHistoryDao().clear();
    // The reload re-reads the now empty table, which also hides the activity's delete button.
    activity.adapter.load();
  }
}
