/*
 * Robolectric tests of the settings screens, which find rows and dialog buttons by their visible
 * text. Each test starts on a SettingActivity with two sources, a saved site config and one
 * history entry. The field a always holds the screen started last, and row, tap and confirm search
 * its window.
 */
package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.*;
import android.widget.*;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.*;
import org.junit.*;
import java.nio.file.Files;
import app.main.SiteConfigStore;
import bean.PlayHistory;
import prefs.SettingStore;
import storage.PrefStore;

/** The settings jobs. */
public class SettingsTest extends TestBase {
  Activity a;
  SettingActivity s;

  /**
   * Every test begins with exactly one history entry, and the later counts of 1 and 0 are measured
   * from it.
   */
  @Before
  public void open() throws Exception {
    addSources();
    SiteConfigStore.save("{data:{vod_source:[{id:1,name:A},{id:2,name:B}]}}");
    s = start(SettingActivity.class);
    waitFor(() -> s.ready);
    dao().save(new PlayHistory("k", "n", "p"));
  }

  <T extends Activity> T start(Class<T> type) { return type.cast(a = start(type, null)); }

  /**
   * Searches depth first for the first TextView whose text matches. It returns that view if it has
   * a click listener, otherwise its parent, and null when nothing matches.
   */
  static View view(View v, String text) {
    if (v instanceof TextView && text.equals(text((TextView) v)))
      return v.hasOnClickListeners() ? v : (View) v.getParent();
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      var r = view(child(v, i), text);
      if (r != null) return r;
    }
    return null;
  }

  View row(String text) { return view(a.getWindow().getDecorView(), text); }
  void tap(String text) { click(row(text)); }

  static View dialog() { return latestDialog().getWindow().getDecorView(); }
  static void press(String button) { click(view(dialog(), button)); }

  /**
   * Taps or long-presses a row, then presses 确定 in the latest dialog.
   */
  void confirm(String name, boolean longPress) {
    if (longPress) row(name).performLongClick();
    else tap(name);
    press("确定");
  }

  static boolean showing() { return latestDialog().isShowing(); }

  @Test
  public void playerOptionWraps() {
    // Each tap moves to the next option, and after 4 it wraps to 1.
    for (int option : new int[]{2, 3, 4, 1}) {
      tap("播放器");
      assertEquals(option, SettingStore.getInt("player_option", 0));
    }
  }

  @Test
  public void confirmDialogsActAfterPermission() throws Exception {
    // A denied result of -1 for the storage permission shows the no-permission toast, and the
    // dialog can then be cancelled.
    confirm("重置设置", false);
    a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, null, new int[]{-1});
    assertEquals("没有存储权限", toast());
    press("取消");
    assertFalse(showing());
    // Once the permission is granted, a backup is made first so the restore steps have a file.
    shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    AppDatabase.get().backup();
    // Tap and long press differ. Reset by tap clears source_id, and by long press clears history.
    // Restore by tap brings back the one entry, and by long press deletes the backup file. Clear
    // by tap removes adm_data but keeps history, and by long press removes history.
    confirm("重置设置", false);
    assertEquals(0, SettingStore.getInt("source_id", 0));
    confirm("重置设置", true);
    assertEquals(0, dao().getAll().size());
    confirm("恢复备份", false);
    assertEquals(1, dao().getAll().size());
    confirm("恢复备份", true);
    assertFalse(AppDatabase.getBackupFile().exists());
    confirm("清除数据", false);
    assertFalse(PrefStore.contains("adm_data"));
    assertEquals(1, dao().getAll().size());
    confirm("清除数据", true);
    assertEquals(0, dao().getAll().size());
  }

  /**
   * Backup needs the storage permission; a long press turns the automatic backup label to on.
   */
  @Test
  public void backupAndAutoBackupLabel() {
    shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    tap("备份");
    assertEquals("备份成功", toast());
    row("备份").performLongClick();
    assertEquals("开启", text(s.binding.backupText));
  }

  @Test
  public void dialogsFromSettings() throws Exception {
    // In the site dialog, ✔ and ☆ set the flags of site 1, stored as the JSON array [false,true].
    // Choosing B then changes the source label.
    tap("站点管理");
    press("✔");
    press("☆");
    assertEquals("[false,true]", PrefStore.getString("toggle_1", ""));
    press("B");
    waitFor(() -> "B".equals(text(s.binding.sourceText)));
    tap("换源");
    press("A");
    waitFor(() -> "A".equals(text(s.binding.sourceText)));
    tap("播放源");
    press("B");
    waitFor(() -> SettingStore.getInt("source_id", 0) == 2);
    SettingStore.put("home_mode", 1);
    tap("首页模式");
    press("● 模式 2");
    assertEquals("模式 2", text(s.binding.modeText));
    // These are the expected flag arrays as the site actions dialog toggles all sites and cycles
    // site A's mode three times.
    tap("站点操作");
    press("全部切换");
    assertEquals("[false,false]", PrefStore.getString("toggle_2", ""));
    for (int i = 0; i < 3; i++) {
      press("A");
      press("切换模式");
    }
    assertEquals("[true,false]", PrefStore.getString("toggle_1", ""));
    press("全部切换");
    assertEquals("[true,false]", PrefStore.getString("toggle_2", ""));
    tap("搜索");
    // The search dialog's list is the parent of its cancel button. Child 0 is the input and child
    // 1 submits it, and the started intent carries the trimmed title.
    View list = (View) view(dialog(), "取消").getParent();
    ((EditText) child(list, 0)).setText(" x ");
    click(child(list, 1));
    assertEquals("x", next(a).getStringExtra("title"));
  }

  @Test
  public void subScreens() throws Exception {
    tap("播放设置");
    started(SettingPlayerActivity.class, next(a));
    start(SettingCustomActivity.class);
    tap("重新获取");
    press("确定");
    waitFor(() -> PrefStore.contains("custom_config"));
    var d = start(SettingDanmuActivity.class);
    tap("加载弹幕");
    assertEquals("开启", text(d.binding.loadText));
  }

  @Test
  public void clearHistoryDialog() {
    start(SettingNavActivity.class);
    tap("清除历史");
    press("取消");
    assertEquals(1, dao().getAll().size());
    tap("清除历史");
    press("确定");
    assertEquals(0, dao().getAll().size());
  }

  /**
   * With version 2 and force 0, cancelling turns off the update setting and closes the dialog. A
   * long press on 版本 then forces a check despite that setting. With force 1, cancelling only
   * toasts and the dialog stays.
   */
  @Test
  public void updateCheck() throws Exception {
    server.setVersion(2, 0, "x");
    tap("检查更新");
    waitFor(() -> latestDialog() != null);
    press("取消");
    assertFalse(SettingStore.getBoolean("update", true));
    assertFalse(showing());
    server.setVersion(2, 1, "x");
    row("版本").performLongClick();
    waitFor(SettingsTest::showing);
    press("取消");
    assertEquals("此版本为强制更新,不可取消", toast());
    assertTrue(showing());
  }

  @Test
  public void versionPlayerConfigAndCacheTasks() throws Exception {
    tap("版本");
    assertEquals("leanback-java-armeabi_v7a", text(s.binding.versionText));
    server.setConfig("player_option", 4);
    tap("播放器配置");
    waitFor(() -> "播放器配置已更新".equals(toast()) && SettingStore.getInt("player_option", 0) == 4);
    // A 2048-byte cache file shows as that size formatted; a long press clears the cache, so the
    // label shows zero.
    Files.write(s.getCacheDir().toPath().resolve("c"), new byte[2048]);
    tap("缓存");
    waitFor(() -> text(s.binding.cacheText).equals(Formatter.formatFileSize(s, 2048)));
    row("缓存").performLongClick();
    waitFor(() -> text(s.binding.cacheText).equals(Formatter.formatFileSize(s, 0)));
  }
}
