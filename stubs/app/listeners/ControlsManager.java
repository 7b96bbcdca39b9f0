// Stand-in for the Media3 control view's layout manager.
package app.listeners;

import android.animation.*;
import android.view.View;
import android.widget.TextView;
import androidx.media3.ui.PlayerControlView;
import com.leishen.tv.R;
import java.util.ArrayList;

/** Shows, hides and lays out PlayerControlView: uxState 0 shown, 2 hidden, 3 hiding; minimal when too narrow. */
public final class ControlsManager implements View.OnLayoutChangeListener {
  public final PlayerControlView playerView;
  public final View controlsBackground, timeBar;
  public final ArrayList<View> shownButtons = new ArrayList<>();
  public final Animator hideAnimation;
  public boolean minimalMode;
  public int uxState;
  ControlsUpdater hide;

  public ControlsManager(PlayerControlView playerView, View background, View timeBar, View... buttons) {
    this.playerView = playerView;
    controlsBackground = background;
    this.timeBar = timeBar;
    for (View button : buttons) {
      shownButtons.add(button);
      button.setOnClickListener(new ActionClickListener(this, 1));
    }
    // Hides by fading alpha to 0, whereas Media3 slides its bars out with translation animators.
    hideAnimation = ObjectAnimator.ofFloat(playerView, "alpha", 1, 0);
    hideAnimation.addListener(new AnimatorListenerAdapter() {
      public void onAnimationStart(Animator animation) {
        setUxState(3);
      }

      public void onAnimationEnd(Animator animation) {
        setUxState(2);
      }
    });
    playerView.addOnLayoutChangeListener(this);
  }

  public static void handleClick(ControlsManager manager, View view) {
    PlayerControlView playerView = manager.playerView;
    if (view != manager.shownButtons.get(0)) playerView.displaySettingsWindow(playerView.textTrackSelectionAdapter, view);
    else if (playerView.player.isPlaying()) playerView.player.stop();
    else playerView.player.play(playerView.player.getUrl());
    manager.refresh();
  }

  public void refresh() {
    hideAnimation.cancel();
    setUxState(0);
    ((TextView) shownButtons.get(0)).setText(playerView.player != null && playerView.player.isPlaying() ? R.string.exo_pause : R.string.exo_play);
    playerView.removeCallbacks(hide);
    playerView.postDelayed(hide = new ControlsUpdater(this, minimalMode ? 2 : 1), 5000);
  }

  public void setUxState(int state) {
    uxState = state;
    playerView.setAlpha(1);
    playerView.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
  }

  public boolean isHiddenInMinimal(View view) {
    return shownButtons.indexOf(view) > 0;
  }

  @Override
  public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
    if (r - l == oldR - oldL) return;
    int needed = 0;
    for (View button : shownButtons) needed += button.getMinimumWidth();
    minimalMode = r - l < needed;
    v.post(new ControlsUpdater(this, 3));
    v.post(new ControlsUpdater(this, 0));
  }
}
