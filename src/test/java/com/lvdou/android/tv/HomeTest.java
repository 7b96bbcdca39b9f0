package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.webkit.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.leishen.tv.R;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.nio.file.*;
import java.time.Duration;
import app.main.*;
import bean.*;
import cast.*;
import prefs.*;
import storage.*;
import utils.*;

/** Home area jobs 1-7, 29 and 31, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestBase {
  static final String[] KEYS = {"live===x", "web===http://w", "v|1===u", "v|2===u", "c"};
  static final String[] OPENED = {"Live", "Web http://w",
      "Video v|1 u v|1===u", "Video v u v|2===u", "Collect c"};

  HomeActivity home(Intent intent) throws Exception {
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    waitFor(() -> SiteConfigStore.getData() != null);
    return a;
  }

  String open(Activity a, View v) throws Exception {
    if (v != null) v.performClick();
    Intent[] i = {null};
    waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
    return String.join(" ", i[0].getComponent().getShortClassName().replaceAll(".*\\.|Activity", ""), i[0].getStringExtra("key"), i[0].getStringExtra("url"), i[0].getStringExtra("title")).replace(" null", "");
  }

  View child(Object parent, int i) {
    return ((ViewGroup) parent).getChildAt(i);
  }

  int icon(HomeActivity a) {
    return shadowOf(a.binding.infoIcon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void logoShowsOnlyWhenItLoads() throws Exception {
    var a = home(null);
    waitFor(() -> a.binding.logo.getVisibility() == View.GONE);
    server.putFile("logo.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_home_info.png")));
    var b = home(null);
    waitFor(() -> b.binding.logo.getDrawable() != null);
    assertEquals(View.VISIBLE, b.binding.logo.getVisibility());
  }

  @Test
  public void homeItemsOpenEachKeyForm() throws Exception {
    server.addSource(1, "a");
    server.addSource(2, "b");
    SettingStore.put("source_id", 1);
    for (String key : KEYS) server.addHomeItem(key, key, "");
    var a = home(null);
    for (int i = 0; i < 5; i++) assertEquals(OPENED[i], open(a, child(a.binding.items, i)));
    PrefStore.putString("app_e", "false");
    child(a.binding.items, 0).performClick();
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void buttonsOpenTheirScreens() throws Exception {
    var a = home(null);
    assertEquals("Push", open(a, a.findViewById(R.id.push)));
    assertEquals("Service", open(a, a.findViewById(R.id.service)));
    assertEquals("User", open(a, a.findViewById(R.id.user)));
    a.binding.infoIcon.performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void noticesAreMarkedReadOnceAndShown() throws Exception {
    server.addNotice(1, "a", "http://n/x|y");
    server.addNotice(2, "b", "hi");
    PrefStore.putString("user_token", "t1");
    var a = home(null);
    assertEquals(R.drawable.ic_home_info_unread, icon(a));
    a.binding.infoIcon.performClick();
    var d = ShadowDialog.getLatestDialog();
    View list = d.findViewById(R.id.list);
    child(list, 0).performClick();
    child(list, 0).performClick();
    assertEquals("[\"1\"]", PrefStore.getString("read_messages", ""));
    WebView web = d.findViewById(R.id.webView);
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals("http://n/x", web.getUrl());
    assertEquals("token=t1", CookieManager.getInstance().getCookie(server.url()));
    child(list, 1).performClick();
    assertEquals("hi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    d.dismiss();
    waitFor(() -> icon(a) == R.drawable.ic_home_info);
  }

  @Test
  public void focusRunnablesAndBackExit() throws Exception {
    var a = home(null);
    assertFalse(a.refreshPending || a.focusPending || a.binding.topBar.isFocusable());
    a.onBackPressed();
    var d = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(a.exitPending);
    shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(a.exitPending);
    assertTrue(a.binding.topBar.isFocusable());
    d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(a.isFinishing());
  }

  @Test
  public void liveRequestAndCastEvent() throws Exception {
    var a = home(null);
    assertEquals("Live", open(a, a.findViewById(R.id.live)));
    CastManager.sourceId = 7;
    var c = home(new Intent().putExtra("url", "http://c/v"));
    assertEquals("Video push http://c/v http://c/v", open(c, null));
    assertEquals(0, CastManager.sourceId);
    assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void historyRowOpensAndDeletes() throws Exception {
    server.addSource(1, "a");
    server.addSource(2, "b");
    SettingStore.put("source_id", 1);
    for (String key : KEYS) {
      AppDatabase.get().getHistoryDao().save(new PlayHistory(key, key, ""));
      Thread.sleep(5);
    }
    var a = home(null);
    View rows = a.findViewById(R.id.rows);
    for (int i = 0; i < 5; i++) assertEquals(OPENED[i], open(a, child(child(rows, 0), 4 - i)));
    assertEquals("History", open(a, child(child(rows, 1), 1)));
    child(child(rows, 1), 0).performClick();
    View row = child(rows, 0);
    for (int i = 0; i < 5; i++) child(row, i).performClick();
    waitFor(() -> ((ViewGroup) child(rows, 0)).getChildCount() == 0);
    assertFalse(a.getHomeFragment().historyRow.visible);
    assertTrue(AppDatabase.get().getHistoryDao().getAll().isEmpty());
  }

  @Test
  public void pushPlaysPastedLinkOrOpensPage() throws Exception {
    var p = Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("tab", 3)).setup().get();
    ((ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE)).setText("see http://v/a.m3u8 !");
    View root = child(p.findViewById(android.R.id.content), 0);
    assertEquals("Video push http://v/a.m3u8 http://v/a.m3u8", open(p, child(root, 0)));
    child(root, 1).performClick();
    assertEquals(server.url() + "/index/page?tab=3", shadowOf(p).getNextStartedActivity().getDataString());
    var s = Robolectric.buildActivity(ServiceActivity.class).setup().get();
    child(s.findViewById(android.R.id.content), 0).performClick();
    assertEquals(server.url() + "/index/page?tab=2", shadowOf(s).getNextStartedActivity().getDataString());
  }

  @Test
  public void x5DownloadFromFileOrConfigUrl() throws Exception {
    server.putFile("x5.tbs.apk", new byte[1]);
    server.putFile("v7", new byte[2]);
    for (int i = 0; i < 3; i++) {
      PrefStore.putString("custom_config", i < 2 ? "{}" : "{\"x5_tbs_armeabi_v7a\":\"" + server.url() + "/file/v7\"}");
      X5Files.getApkFile().delete();
      Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "about:blank")).setup();
      var d = ShadowAlertDialog.getLatestAlertDialog();
      d.getButton(i == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
      waitFor(() -> !d.isShowing());
      assertEquals(i, X5Files.getApkFile().length());
    }
  }
}
