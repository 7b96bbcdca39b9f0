package com.lvdou.android.tv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lvdou.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
* The start command (see README): the backend and broker on 127.0.0.1 with a few items, then the
* launcher screen under Robolectric, printing what it shows.
*/
@RunWith(RobolectricTestRunner.class)
public class StartApp extends TestBase {
  @Test
  public void start() throws Exception {
    startBroker();
    server.addSource(1, "默认源");
    server.addHomeItem("直播", "live===tv", "");
    server.addHomeItem("电影", "1|1===movie", "");
    server.addNotice(1, "公告", "欢迎使用");
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> true);
    Thread.sleep(500);
    waitFor(() -> true);
    print(activity.getWindow().getDecorView(), "");
  }

  static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    String name = view.getClass().getSimpleName();
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + name + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
  }
}
