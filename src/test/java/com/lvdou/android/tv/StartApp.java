package com.lvdou.android.tv;

import android.view.*;
import android.widget.TextView;
import com.lvdou.android.tv.ui.activity.HomeActivity;
import org.junit.Test;

/**
* The start command (see README): the backend and broker on 127.0.0.1 with a few items, then the
* launcher screen under Robolectric, printing what it shows.
*/
public class StartApp extends TestBase {
  @Test
  public void start() throws Exception {
    // The broker starts before the screen, so mqtt_url is already stored when the screen opens.
    startBroker();
    server.addSource(1, "默认源");
    server.addHomeItem("直播", "live===tv", "");
    server.addHomeItem("电影", "1|1===movie", "");
    server.addNotice(1, "公告", "欢迎使用");
    var activity = start(HomeActivity.class, null);
    // Idle, give background loads time, then idle again so their results are on screen before
    // printing.
    idle(0);
    Thread.sleep(500);
    idle(0);
    print(activity.getWindow().getDecorView(), "");
  }

  static void print(View view, String indent) {
    // Hidden views are skipped together with their children.
    if (view.getVisibility() != View.VISIBLE) return;
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(child(view, i), indent + "  ");
  }
}
