package presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import app.listener.NavigationClickListener;
import base.Host;
import bean.LiveItem;

/** Makes the live channel rows; a click goes to the listener. */
public final class LiveHolder {
  public Host listener;

  public View onCreate(Context context, LiveItem item) {
    TextView view = new TextView(context);
    view.setText(item.name);
    // The row is made focusable so that D-pad navigation can reach and click it.
    view.setFocusable(true);
    view.setOnClickListener(new NavigationClickListener(this, item, 7));
    return view;
  }
}
