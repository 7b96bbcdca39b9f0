/*
 * Robolectric tests of the home area, run against the local AdmServer. Most start HomeActivity,
 * wait for the site config, click a view, and reduce the next started intent to a short string
 * with open. Others cover notices, back-to-exit, the cast intent, the history row, the push and
 * service pages, and the X5 download dialog.
 */
package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.webkit.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.*;
import org.junit.Test;
import java.nio.file.*;
import app.main.*;
import bean.*;
import cast.*;
import playback.PlaybackUtil;
import storage.*;
import utils.*;

/** Home area jobs 1-7, 29 and 31, driven through the screens. */
public class HomeTest extends TestBase {
  /**
   * Home item keys in each tried form. OPENED holds, at the same index, the string that open
   * should return after clicking that item.
   */
  static final String[] KEYS = {"live===x", "web===http://w", "v|1===u", "v|2===u", "c"};
  static final String[] OPENED = {"Live", "Web http://w",
      "Video v|1 u v|1===u", "Video v|2 u v|2===u", "Collect c"};

  HomeActivity home(Intent intent) throws Exception {
    var a = start(HomeActivity.class, intent);
    waitFor(() -> SiteConfigStore.getData() != null);
    return a;
  }

  /**
   * Clicks v when it is given, waits for a started intent, and joins the class short name (package
   * and "Activity" stripped) with the key, url and title extras, dropping nulls. For example,
   * LiveActivity with no extras gives "Live null null null", which becomes "Live".
   */
  String open(Activity a, View v) throws Exception {
    if (v != null) click(v);
    // A one-slot array lets the polling lambda keep the intent it found.
    Intent[] i = {null};
    waitFor(() -> (i[0] = next(a)) != null);
    return String.join(" ", i[0].getComponent().getShortClassName().replaceAll(".*\\.|Activity", ""), i[0].getStringExtra("key"), i[0].getStringExtra("url"), i[0].getStringExtra("title")).replace(" null", "");
  }

  /**
   * Returns the resource id the info icon's drawable came from, to tell the read and unread icons
   * apart.
   */
  int icon(HomeActivity a) {
    return shadowOf(a.binding.infoIcon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void logoShowsOnlyWhenItLoads() throws Exception {
    var a = home(null);
    // With no logo file on the server the logo ends up gone; once one is put, a fresh home screen
    // shows it.
    waitFor(() -> a.binding.logo.getVisibility() == View.GONE);
    server.putFile("logo.png", Files.readAllBytes(Path.of("src/main/res/drawable/ic_home_info.png")));
    var b = home(null);
    waitFor(() -> b.binding.logo.getDrawable() != null);
    assertEquals(View.VISIBLE, b.binding.logo.getVisibility());
  }

  @Test
  public void homeItemsOpenEachKeyForm() throws Exception {
    addSources();
    PrefStore.putString("app_e", "true");
    for (String key : KEYS) server.addHomeItem(key, key, "");
    var a = home(null);
    for (int i = 0; i < 5; i++) assertEquals(OPENED[i], open(a, child(a.binding.items, i)));
    // The restarted server is given no sources. Clicking the third item then shows the
    // missing-source toast, and the current id is expected to be 2.
    stopServer();
    startServer();
    click(child(a.binding.items, 2));
    waitFor(() -> "没有这个播放源".equals(toast()));
    assertEquals(2, PlaybackUtil.getCurrentId());
    // With app_e set to false, the live item starts nothing.
    PrefStore.putString("app_e", "false");
    click(child(a.binding.items, 0));
    assertNull(next(a));
  }

  @Test
  public void buttonsOpenTheirScreens() throws Exception {
    var a = home(null);
    assertEquals("Push", open(a, a.findViewById(R.id.push)));
    assertEquals("Service", open(a, a.findViewById(R.id.service)));
    assertEquals("User", open(a, a.findViewById(R.id.user)));
    click(a.binding.infoIcon);
    assertTrue(latestDialog().isShowing());
  }

  @Test
  public void noticesAreMarkedReadOnceAndShown() throws Exception {
    // One notice carries a URL with a part after |, and the other plain text.
    server.addNotice(1, "a", "http://n/x|y");
    server.addNotice(2, "b", "hi");
    PrefStore.putString("user_token", "t1");
    var a = home(null);
    assertEquals(R.drawable.ic_home_info_unread, icon(a));
    click(a.binding.infoIcon);
    var d = latestDialog();
    var list = d.findViewById(R.id.list);
    // Clicking the first notice twice still stores its id only once in read_messages.
    click(child(list, 0));
    click(child(list, 0));
    assertEquals("[\"1\"]", PrefStore.getString("read_messages", ""));
    // Only the part before | is loaded, and the user token is set as a cookie for the server.
    assertEquals("http://n/x", ((WebView) d.findViewById(R.id.webView)).getUrl());
    assertEquals("token=t1", CookieManager.getInstance().getCookie(server.url()));
    click(child(list, 1));
    assertEquals("hi", message());
    d.dismiss();
    // After both notices are opened and the dialog closes, the icon goes back to the read one.
    waitFor(() -> icon(a) == R.drawable.ic_home_info);
  }

  @Test
  public void focusRunnablesAndBackExit() throws Exception {
    var a = home(null);
    // Back shows the exit alert and sets exitPending, which clears after one second of looper
    // time; by then the top bar is focusable.
    assertFalse(a.refreshPending || a.focusPending || a.binding.topBar.isFocusable());
    a.onBackPressed();
    var d = alert();
    assertTrue(a.exitPending);
    idle(1000);
    assertFalse(a.exitPending);
    assertTrue(a.binding.topBar.isFocusable());
    click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    assertTrue(a.isFinishing());
  }

  @Test
  public void liveRequestAndCastEvent() throws Exception {
    var a = home(null);
    assertEquals("Live", open(a, a.findViewById(R.id.live)));
    // A pending cast source id combined with a url extra opens the video screen with key push and
    // resets the id to 0. With no token stored, a login toast is expected too.
    CastManager.sourceId = 7;
    var c = home(new Intent().putExtra("url", "http://c/v"));
    assertEquals("Video push http://c/v http://c/v", open(c, null));
    assertEquals(0, CastManager.sourceId);
    assertEquals("请先登录", toast());
  }

  @Test
  public void historyRowOpensAndDeletes() throws Exception {
    addSources();
    for (String key : KEYS) {
      // The short sleeps separate the save times. The row then lists the entries in reverse, so
      // child 4 - i opens KEYS[i].
      dao().save(new PlayHistory(key, key, ""));
      Thread.sleep(5);
    }
    var a = home(null);
    var rows = a.findViewById(R.id.rows);
    for (int i = 0; i < 5; i++) assertEquals(OPENED[i], open(a, child(child(rows, 0), 4 - i)));
    assertEquals("History", open(a, child(child(rows, 1), 1)));
    // The second row's first action enters delete mode. Clicking all five entries then empties and
    // hides the row and removes every stored entry.
    click(child(child(rows, 1), 0));
    var row = child(rows, 0);
    for (int i = 0; i < 5; i++) click(child(row, i));
    waitFor(() -> child(child(rows, 0), 0) == null);
    assertFalse(a.getHomeFragment().historyRow.visible);
    assertTrue(dao().getAll().isEmpty());
  }

  @Test
  public void pushPlaysPastedLinkOrOpensPage() throws Exception {
    var p = start(PushActivity.class, new Intent().putExtra("tab", 3));
    // The first button plays the link taken from the clipboard text; the second opens the page for
    // the tab extra.
    p.getSystemService(ClipboardManager.class).setText("see http://v/a.m3u8 !");
    var root = child(p.findViewById(android.R.id.content), 0);
    assertEquals("Video push http://v/a.m3u8 http://v/a.m3u8", open(p, child(root, 0)));
    click(child(root, 1));
    assertEquals(server.url() + "/index/page?tab=3", next(p).getDataString());
    var s = start(ServiceActivity.class, null);
    click(child(s.findViewById(android.R.id.content), 0));
    assertEquals(server.url() + "/index/page?tab=2", next(s).getDataString());
  }

  @Test
  public void x5DownloadFromFileOrConfigUrl() throws Exception {
    server.putFile("x5.tbs.apk", new byte[1]);
    server.putFile("v7", new byte[2]);
    // On pass 0 the dialog is declined, so no file exists and the length is 0. Pass 1 downloads
    // x5.tbs.apk, which is 1 byte. Pass 2 downloads the configured v7 file, which is 2 bytes.
    for (int i = 0; i < 3; i++) {
      PrefStore.putString("custom_config", i < 2 ? "{}" : "{'x5_tbs_armeabi_v7a':'" + server.url() + "/file/v7'}");
      X5Files.getApkFile().delete();
      start(WebActivity.class, new Intent().putExtra("url", "about:blank"));
      var d = alert();
      click(d.getButton(i == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE));
      waitFor(() -> !d.isShowing());
      assertEquals(i, X5Files.getApkFile().length());
    }
  }
}
