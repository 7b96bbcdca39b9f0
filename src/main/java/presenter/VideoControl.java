package presenter;

import bean.PlayEvent;
import video.PlayerHolder;

/** Rows of the player controls; a click sends the event to the video screen. */
public final class VideoControl extends RowHolder<PlayEvent> {
  public PlayerHolder listener;

  public VideoControl() {
    // 16 is 10 or more, so clicks reach ViewActionListener with code 6.
    super(16);
  }
}
