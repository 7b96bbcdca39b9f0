package presenter;

import bean.PlayUrl;

/** Rows of named values (the video's lines); a click hands the value to the listener. */
public final class ListHolder extends RowHolder<ListHolder.ListItem> {
  public Listener listener;

  public ListHolder() {
    super(13);
  }

  public static final class ListItem {
    public final PlayUrl data;

    public ListItem(PlayUrl data) {
      this.data = data;
    }

    /**
     * The row shows the url's name.
     */
    @Override
    public String toString() {
      return data.name;
    }
  }

  public interface Listener {
    void onItemClick(String value);
  }
}
