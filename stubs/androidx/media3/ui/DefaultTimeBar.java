// Stand-in for the Media3 time bar; no drawing, no seeking.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** Animates the scrubber scale; hiding drops its padding. */
public class DefaultTimeBar extends View {
  public final ValueAnimator scrubberScalingAnimator = new ValueAnimator();
  public float scrubberScale = 1;
  public boolean scrubberPaddingDisabled;
  public final Rect seekBounds = new Rect();

  public DefaultTimeBar(Context context) {
    super(context);
    scrubberScalingAnimator.addUpdateListener(animator -> scrubberScale = (float) animator.getAnimatedValue());
  }

  /**
   * In Media3 the flag disables padding, never animating.
   */
  public void hideScrubber(boolean animate) {
    scrubberScalingAnimator.cancel();
    scrubberPaddingDisabled = true;
    scrubberScalingAnimator.setFloatValues(scrubberScale, 0);
    if (animate) scrubberScalingAnimator.start();
    else scrubberScale = 0;
  }
}
