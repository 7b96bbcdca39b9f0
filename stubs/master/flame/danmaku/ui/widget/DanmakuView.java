// Stand-in for DanmakuFlameMaster's DanmakuView.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** h shown, n paused, c draws once attached (e() shows), c() hides. */
public class DanmakuView extends View {
  public boolean h = true, n;
  public Handler c;

  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    c = new Handler();
  }

  public void c() {
    h = false;
    setVisibility(INVISIBLE);
  }

  public class Handler {
    public void e() {
      setVisibility(VISIBLE);
    }
  }
}
