/*
 * Wraps a PlayerControl for the video screen. start() attaches it to a control view and plays the
 * part of the key after "===". The option index cycles through four speed labels, and the label's
 * number becomes the playback speed. setSubtitle() shows the file name in the overlay hint and
 * posts a VideoPlayerRunnable.
 */
package helper;

import android.view.View;
import androidx.media3.ui.PlayerControlView;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import app.ui.listener.VideoPlayerRunnable;
import playback.PlayerControl;

/** The video screen's player: plays a play key's url, keeps its option (the speed), shows a loaded subtitle's hint. */
public final class PlayerUtil {
  public static final String[] OPTIONS = {"1.0x", "1.25x", "1.5x", "2.0x"};
  public final PlayerControl control = new PlayerControl();
  public final VideoActivity activity;
  int option;

  public PlayerUtil(VideoActivity activity) {
    this.activity = activity;
  }

  public void start(String key, PlayerControlView view) {
    view.setPlayer(control);
    // For "a===b" this plays "b"; if there is no "===", indexOf gives -1 and playback starts from
    // index 2.
    control.play(key.substring(key.indexOf("===") + 3));
  }

  public void stop() {
    control.stop();
  }

  public int getOptionValue() {
    return option;
  }

  public String setOption(int value) {
    // The modulo wraps the index, so the next option after 3 is 0, which is "1.0x".
    option = value % OPTIONS.length;
    control.setSpeed(Float.parseFloat(OPTIONS[option].replace("x", "")));
    return OPTIONS[option];
  }

  public String nextOptionText() {
    return setOption(option + 1);
  }

  public void setSubtitle(String path) {
    activity.binding.overlay.hintView.setText(path.substring(path.lastIndexOf('/') + 1));
    App.post(new VideoPlayerRunnable(activity, 0));
  }

  public static void updateView(View hintView) {
    hintView.setVisibility(View.VISIBLE);
  }
}
