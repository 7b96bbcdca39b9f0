package video;

import com.lvdou.android.tv.ui.activity.VideoActivity;

/** Listener of the video screen's row holders: the screen their clicks go to. */
public final class PlayerHolder {
  public final VideoActivity activity;

  public PlayerHolder(VideoActivity activity) {
    this.activity = activity;
  }
}
