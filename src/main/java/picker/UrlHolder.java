package picker;

import bean.PlayUrl;
import presenter.RowHolder;

/** Rows of the episode urls; a click hands the url to the listener. */
public final class UrlHolder extends RowHolder<PlayUrl> {
  public PlayUrl.Listener listener;

  public UrlHolder() {
    super(5);
  }
}
