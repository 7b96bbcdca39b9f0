/*
 * Builds one button for a history action. Code 0 gets one label and any other code the other, and
 * a click goes to a ViewActionListener with code 5, which can reach the fragment through listener.
 */
package presenter;

import android.widget.Button;
import app.listener.ViewActionListener;
import bean.PlayAction;
import browse.BrowseFragment;

/** An action on the home history actions row. */
public final class SeriesHolder {
  public final Button itemView;
  public final BrowseFragment listener;

  public SeriesHolder(BrowseFragment fragment, PlayAction action) {
    listener = fragment;
    itemView = new Button(fragment.getActivity());
    itemView.setText(action.code == 0 ? "删除" : "全部");
    itemView.setOnClickListener(new ViewActionListener(this, action, 5));
  }
}
