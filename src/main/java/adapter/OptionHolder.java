package adapter;

import android.view.View;

/** A row of OptionDialog: one play source; callback is the dialog. */
public class OptionHolder extends ToggleHolder {
  /**
   * Adds nothing to ToggleHolder; the type alone marks an OptionDialog row.
   */
  public OptionHolder(View itemView, Object callback) { super(itemView, callback); }
}
