/*
 * Builds the home content by hand: one BrowseHolder view per stored history entry, followed by a
 * row of two action holders with codes 0 and 1. refresh reloads the entries from the database into
 * historyAdapter, and any change to an adapter posts render, which rebuilds every row view from
 * scratch. Action 0 flips delete mode and re-renders so the history holders are rebuilt with the
 * new flag; any other code opens HistoryActivity.
 */
package browse;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.leanback.widget.ArrayObjectAdapter;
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
  public final ArrayObjectAdapter historyAdapter = new ArrayObjectAdapter(), rowsAdapter = new ArrayObjectAdapter();
  public final Row historyRow = new Row();
  boolean deleteMode;

  public BrowseFragment(HostActivity activity) {
    this.activity = activity;
    binding = new Binding();
    rowsAdapter.add(historyRow);
    rowsAdapter.setListener(() -> App.post(this::render));
    historyAdapter.setListener(() -> App.post(this::render));
  }

  public HostActivity getActivity() {
    return activity;
  }

  public int getHistoryPosition() {
    // historyRow is added in the constructor, so the scan finds it; with nothing placed before it,
    // the result is 0.
    for (int i = 0; ; i++) if (rowsAdapter.get(i) == historyRow) return i;
  }

  public void refresh() {
    while (historyAdapter.size() > 0) historyAdapter.remove(historyAdapter.get(0));
    for (PlayHistory history : AppDatabase.get().getHistoryDao().getAll()) historyAdapter.add(history);
    // An empty history hides the row; render then adds an empty history layout but still shows the
    // actions.
    historyRow.visible = historyAdapter.size() > 0;
  }

  public void onActionClick(PlayAction action) {
    if (action.code != 0) {
      activity.startActivity(new Intent(activity, HistoryActivity.class));
      return;
    }
    deleteMode = !deleteMode;
    render();
  }

  void render() {
    LinearLayout history = new LinearLayout(activity), actions = new LinearLayout(activity);
    for (int i = 0; historyRow.visible && i < historyAdapter.size(); i++) history.addView(new BrowseHolder(this, (PlayHistory) historyAdapter.get(i), deleteMode).itemView);
    for (int code = 0; code < 2; code++) actions.addView(new SeriesHolder(this, new PlayAction(code)).itemView);
    binding.rows.removeAllViews();
    binding.rows.addView(history);
    binding.rows.addView(actions);
  }

  public static final class Row {
    public boolean visible = true;
  }

  public final class Binding {
    public final View content = activity.findViewById(R.id.content);
    final LinearLayout rows = activity.findViewById(R.id.rows);
  }
}
