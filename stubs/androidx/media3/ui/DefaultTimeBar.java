// Stand-in for the Media3 time bar; no drawing, no seeking.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** T animates scrubber scale U; V drops its padding; a: bounds. */
public class DefaultTimeBar extends View {
  public final ValueAnimator T = new ValueAnimator();
  public float U = 1;
  public boolean V;
  public final Rect a = new Rect();

  public DefaultTimeBar(Context context) {
    super(context);
    T.addUpdateListener(animator -> U = (float) animator.getAnimatedValue());
  }

  public void d(boolean animate) {
    T.cancel();
    V = true;
    T.setFloatValues(U, 0);
    if (animate) T.start();
    else U = 0;
  }
}
