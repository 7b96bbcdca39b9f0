package adapters;

import java.util.List;
import presenter.RowHolder;

/** Rows of the options dialog; a click hands the position to the listener. */
public final class OptionAdapter extends RowHolder<String> {
  public final Listener listener;

  /**
   * The list is kept as given, not copied; a click passes only its position to the listener.
   */
  public OptionAdapter(List<String> items, Listener listener) {
    super(-1);
    this.items = items;
    this.listener = listener;
  }

  public interface Listener {
    void onItemClick(int position);
  }
}
