package presenter;

import bean.PlayRequest;
import video.PlayerHolder;

/** Rows of other videos; a click sends the request to the video screen. */
public final class PlayRequestHolder extends RowHolder<PlayRequest> {
  public PlayerHolder listener;

  public PlayRequestHolder() {
    // Code 6 is in the 0 to 9 range, so NavigationClickListener handles clicks.
    super(6);
  }
}
