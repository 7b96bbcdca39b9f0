/*
 * Performs one deferred update on a ControlsManager, chosen by an action code fixed at
 * construction: code 0 refreshes, code 1 starts the hide animation, code 2 sets UX state 2, and
 * any other code reapplies the minimal-mode layout to the background, time bar and shown buttons.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.leishen.tv.R;

public final class ControlsUpdater implements Runnable {
   public final ControlsManager controller;
   public final int action;

   public ControlsUpdater(ControlsManager controller, int action) {
      this.action = action;
      this.controller = controller;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            this.controller.refresh();
            return;
         case 1:
            this.controller.hideAnimation.start();
            return;
         case 2:
            this.controller.setUxState(2);
            return;
         default:
            // The background is visible in minimal mode and invisible, though still taking its
            // space, otherwise.
            if (this.controller.controlsBackground != null) {
               this.controller.controlsBackground.setVisibility(this.controller.minimalMode ? View.VISIBLE : View.INVISIBLE);
            }

            if (this.controller.timeBar != null) {
               int bottomMargin = this.controller.playerView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
               ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)this.controller.timeBar.getLayoutParams();
               if (lp != null) {
                  // In minimal mode the time bar sits flush at the bottom with no margin;
                  // setLayoutParams is needed for the changed margin to take effect.
                  lp.bottomMargin = this.controller.minimalMode ? 0 : bottomMargin;
                  this.controller.timeBar.setLayoutParams(lp);
               }

               if (this.controller.timeBar instanceof DefaultTimeBar) {
                  DefaultTimeBar defaultTimeBar = (DefaultTimeBar)this.controller.timeBar;
                  // Minimal mode hides the scrubber and UX state 1 shows it. State 3 leaves it as
                  // it is, and any other state cancels a running scale animation and redraws the
                  // scrubber at full scale.
                  if (this.controller.minimalMode) {
                     defaultTimeBar.hideScrubber(true);
                  } else if (this.controller.uxState == 1) {
                     defaultTimeBar.hideScrubber(false);
                  } else if (this.controller.uxState != 3) {
                     if (defaultTimeBar.scrubberScalingAnimator.isStarted()) {
                        defaultTimeBar.scrubberScalingAnimator.cancel();
                     }

                     defaultTimeBar.scrubberPaddingDisabled = false;
                     defaultTimeBar.scrubberScale = 1.0F;
                     defaultTimeBar.invalidate(defaultTimeBar.seekBounds);
                  }
               }
            }

            // Only buttons that isHiddenInMinimal flags are hidden in minimal mode; INVISIBLE
            // keeps their layout space, and all others become visible.
            for (View view : this.controller.shownButtons) {
               view.setVisibility(this.controller.minimalMode && this.controller.isHiddenInMinimal(view) ? View.INVISIBLE : View.VISIBLE);
            }
      }
   }
}
