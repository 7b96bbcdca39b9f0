package adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A row of ToggleAdapter: name, check and mark; callback is the adapter's dialog. */
public class ToggleHolder extends RecyclerView.ViewHolder {
  /**
   * Held as Object, so one holder type serves any dialog passed in.
   */
  public final Object callback;

  public ToggleHolder(View itemView, Object callback) {
    super(itemView);
    this.callback = callback;
  }
}
