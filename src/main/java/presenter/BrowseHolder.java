package presenter;

import android.widget.Button;
import app.listener.NavigationClickListener;
import bean.PlayHistory;
import browse.BrowseFragment;

/** A history entry on the home row: a click opens it, or removes it in delete mode. */
public final class BrowseHolder {
  public final Button itemView;
  public final boolean deleteMode;
  public final BrowseFragment listener;

  public BrowseHolder(BrowseFragment fragment, PlayHistory history, boolean deleteMode) {
    listener = fragment;
    this.deleteMode = deleteMode;
    itemView = new Button(fragment.getActivity());
    // Delete mode prefixes "× " to the name, so the row shows that a click removes the entry.
    itemView.setText(deleteMode ? "× " + history.getName() : history.getName());
    itemView.setOnClickListener(new NavigationClickListener(this, history, 8));
  }
}
