// Stand-in for the Media3 time bar: draws the bar and scrubber; no seeking.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** Time bar: T animates scrubber scale U; V drops its padding; a: bounds. */
public class DefaultTimeBar extends View {
  public final ValueAnimator T = new ValueAnimator();
  public float U = 1;
  public boolean V;
  public final Rect a = new Rect();
  private final Paint paint = new Paint();

  public DefaultTimeBar(Context context) {
    super(context);
    paint.setColor(-1);
    T.addUpdateListener(animator -> {
      U = (float) animator.getAnimatedValue();
      invalidate(a);
    });
  }

  public void d(boolean animate) {
    T.cancel();
    V = true;
    if (animate) {
      T.setFloatValues(U, 0);
      T.start();
    } else {
      U = 0;
      invalidate(a);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int h = getHeight(), r = h / 2, pad = V ? 0 : r;
    a.set(pad, 0, getWidth() - pad, h);
    canvas.drawRect(a.left, r - 2, a.right, r + 2, paint);
    canvas.drawCircle(a.left, r, r * U, paint);
  }
}
