package browse;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.leanback.widget.a_2;

import com.leishen.tv.R;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.HistoryActivity;

import bean.*;
import component.HostActivity;
import presenter.*;

/** The home content: the play history row and a row of history actions. */
public final class BrowseFragment {
  final HostActivity activity;
  public final Binding binding;
  public final a_2 historyAdapter = new a_2(), rowsAdapter = new a_2();
  public final Row historyRow = new Row(historyAdapter);
  boolean deleteMode, drawPending;

  public BrowseFragment(HostActivity activity) {
    this.activity = activity;
    binding = new Binding(activity);
    a_2 actions = new a_2();
    actions.add(new PlayAction(0, activity.getString(R.string.home_delete)));
    actions.add(new PlayAction(1, activity.getString(R.string.home_all)));
    rowsAdapter.add(historyRow);
    rowsAdapter.add(new Row(actions));
    rowsAdapter.setListener(this::changed);
    historyAdapter.setListener(this::changed);
  }

  public HostActivity getActivity() {
    return activity;
  }

  public int getHistoryPosition() {
    for (int i = 0; ; i++) if (rowsAdapter.get(i) == historyRow) return i;
  }

  public void refresh() {
    while (historyAdapter.e() > 0) historyAdapter.k(historyAdapter.get(0));
    for (PlayHistory history : AppDatabase.get().getHistoryDao().getAll()) historyAdapter.add(history);
    historyRow.visible = historyAdapter.e() > 0;
  }

  public void onActionClick(PlayAction action) {
    if (action.code != 0) {
      activity.startActivity(new Intent(activity, HistoryActivity.class));
      return;
    }
    deleteMode = !deleteMode;
    render();
  }

  void changed() {
    if (!drawPending) App.post(() -> {
      drawPending = false;
      render();
    });
    drawPending = true;
  }

  void render() {
    binding.rows.removeAllViews();
    for (int i = 0; i < rowsAdapter.e(); i++) {
      Row row = (Row) rowsAdapter.get(i);
      LinearLayout line = new LinearLayout(activity);
      for (int j = 0; row.visible && j < row.items.e(); j++) {
        Object item = row.items.get(j);
        line.addView(item instanceof PlayHistory ? new BrowseHolder(this, (PlayHistory) item, deleteMode).itemView : new SeriesHolder(this, (PlayAction) item).itemView);
      }
      binding.rows.addView(line);
    }
  }

  public static final class Row {
    public boolean visible = true;
    final a_2 items;

    Row(a_2 items) {
      this.items = items;
    }
  }

  public static final class Binding {
    public final View content;
    final LinearLayout rows;

    Binding(HostActivity a) {
      content = a.findViewById(R.id.content);
      rows = a.findViewById(R.id.rows);
    }
  }
}
