package presenter;

import bean.PlayEntry;

/** Detail rows of the video; a click hands the entry to the listener. */
public final class DetailHolder extends RowHolder<PlayEntry> {
  public Listener listener;

  public DetailHolder() {
    super(14);
  }

  public interface Listener {
    void onEntryClick(PlayEntry entry);
  }
}
