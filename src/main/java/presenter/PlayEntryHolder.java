package presenter;

import bean.PlayUrl;
import video.PlayerHolder;

/** Rows of the link the screen opened with; a click unlocks the screen and plays it. */
public final class PlayEntryHolder extends RowHolder<PlayUrl> {
  public PlayerHolder listener;

  public PlayEntryHolder() {
    // Code 9 is below 10, so clicks go through NavigationClickListener with code 9.
    super(9);
  }
}
