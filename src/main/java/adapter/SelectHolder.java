package adapter;

import android.view.View;

/** A row of SelectDialog: one choice; callback is the dialog. */
public class SelectHolder extends ToggleHolder {
  /**
   * Adds nothing to ToggleHolder; the type alone marks a SelectDialog row.
   */
  public SelectHolder(View itemView, Object callback) { super(itemView, callback); }
}
