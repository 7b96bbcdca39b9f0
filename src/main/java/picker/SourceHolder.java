package picker;

import bean.PlayUrl;
import presenter.RowHolder;

/** Rows of the play sources; a click hands the source to the listener. */
public final class SourceHolder extends RowHolder<PlayUrl> {
  public PlayUrl.Listener listener;

  public SourceHolder() {
    super(4);
  }
}
