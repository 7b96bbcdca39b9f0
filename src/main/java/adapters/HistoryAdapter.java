/*
 * Lists the play history as focusable text rows read straight from the database. A delete-mode
 * flag turns the rows red and makes a click delete that entry and reload the whole list. Each
 * reload also hides the activity's delete button once no history is left.
 */
package adapters;

import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.HistoryActivity;
import java.util.List;
import bean.PlayHistory;

/** History rows; in delete mode a click deletes the row. */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  final HistoryActivity activity;
  List<PlayHistory> items;
  public boolean deleteMode;

  public HistoryAdapter(HistoryActivity activity) {
    this.activity = activity;
    // Reading at construction means items is set before any count or bind is asked for.
    load();
  }

  public void load() {
    items = AppDatabase.get().getHistoryDao().getAll();
    notifyDataSetChanged();
    activity.binding.delete.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
  }

  public void setDeleteMode(boolean deleteMode) {
    this.deleteMode = deleteMode;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent) {
    TextView view = new TextView(parent.getContext());
    view.setFocusable(true);
    return new RecyclerView.ViewHolder(view);
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int position) {
    PlayHistory history = items.get(position);
    TextView view = (TextView) holder.itemView;
    view.setText(history.getName());
    view.setTextColor(deleteMode ? 0xFFFF5252 : 0xFFFFFFFF);
    // The listener checks deleteMode when clicked, so outside delete mode a click does nothing.
    view.setOnClickListener(v -> {
      if (!deleteMode) return;
      // Deletes by the entry's key, then re-reads every row rather than removing just this
      // position.
      history.delete();
      load();
    });
  }
}
