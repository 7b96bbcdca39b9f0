// Stand-in for DanmakuFlameMaster's DanmakuView.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The handler draws once attached (showDanmakus); hide() hides. */
public class DanmakuView extends View {
  public boolean danmakuVisible = true, clearFlag;
  public Handler handler;

  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    handler = new Handler();
  }

  public void hide() {
    danmakuVisible = false;
    setVisibility(INVISIBLE);
  }

  public class Handler {
    /**
     * This only makes the view visible; no danmaku are drawn, unlike the library's handler.
     */
    public void showDanmakus() {
      setVisibility(VISIBLE);
    }
  }
}
