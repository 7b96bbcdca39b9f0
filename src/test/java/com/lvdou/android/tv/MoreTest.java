package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import bean.PlayHistory;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import com.google.android.material.datepicker.r_2;
import com.leishen.tv.R;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import prefs.SettingStore;

/** Jobs 26-28, 30 and 32's date picker toggle. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest extends TestBase {
  static <T extends Activity> T open(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static void started(Class<?> type, Intent intent) {
    assertEquals(type.getName(), intent.getComponent().getClassName());
  }

  static void click(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void liveChannelAndPlayerDialog() throws Exception {
    server.addChannel("CCTV", "http://127.0.0.1/tv.m3u8");
    LiveActivity live = open(LiveActivity.class, null);
    waitFor(() -> live.binding.list.getChildCount() == 1);
    live.binding.list.getChildAt(0).performClick();
    assertEquals("http://127.0.0.1/tv.m3u8", live.player.getUrl());
    assertEquals("CCTV", live.binding.player.getText().toString());
    live.binding.player.performLongClick();
    assertFalse(live.player.isPlaying());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(3, dialog.getListView().getCount());
    shadowOf(dialog).clickOnItem(2);
    click(AlertDialog.BUTTON_POSITIVE);
    assertEquals(3, SettingStore.getInt("player_option", 0));
    assertTrue(live.player.isPlaying());
  }

  @Test
  public void historyDeleteModeAndClearAll() {
    HistoryActivity empty = open(HistoryActivity.class, null);
    assertEquals(View.GONE, empty.binding.delete.getVisibility());
    for (String key : "a b c".split(" ")) AppDatabase.get().getHistoryDao().save(new PlayHistory(key, key, ""));
    HistoryActivity history = open(HistoryActivity.class, null);
    history.binding.list.getChildAt(0).performClick();
    assertEquals(3, history.adapter.b());
    history.binding.delete.performClick();
    history.binding.list.getChildAt(0).performClick();
    assertEquals(2, AppDatabase.get().getHistoryDao().getAll().size());
    history.binding.delete.performClick();
    click(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(2, history.adapter.b());
    history.binding.delete.performClick();
    click(AlertDialog.BUTTON_POSITIVE);
    assertTrue(AppDatabase.get().getHistoryDao().getAll().isEmpty());
    assertEquals(View.GONE, history.binding.delete.getVisibility());
  }

  @Test
  public void searchSuggestions() throws Exception {
    server.addWord("电影");
    server.addWord("电视剧");
    SearchActivity search = open(SearchActivity.class, null);
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    search.binding.searchView.setText("电");
    search.binding.searchView.setText("");
    Thread.sleep(500);
    looper.idleFor(Duration.ofSeconds(1));
    assertEquals(0, search.binding.list.getChildCount());
    search.binding.searchView.setText("电");
    waitFor(() -> looper.getNextScheduledTaskTime().toMillis() > 0);
    looper.idleFor(Duration.ofMillis(199));
    assertEquals(0, search.binding.list.getChildCount());
    looper.idleFor(Duration.ofMillis(1));
    assertEquals(2, search.binding.list.getChildCount());
    search.binding.list.getChildAt(1).performClick();
    assertEquals("电视剧", search.binding.searchView.getText().toString());
    assertEquals(View.VISIBLE, search.binding.clear.getVisibility());
    search.binding.clear.performClick();
    assertEquals("", search.binding.searchView.getText().toString());
    assertEquals(View.GONE, search.binding.clear.getVisibility());
  }

  @Test
  public void crashScreens() {
    RuntimeException error = new RuntimeException("boom");
    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    ShadowApplication app = shadowOf(App.instance);
    Intent shown = app.getNextStartedActivity();
    started(CrashActivity.class, shown);
    CrashActivity own = open(CrashActivity.class, shown);
    own.findViewById(R.id.details).performClick();
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("boom"));
    own.findViewById(R.id.restart).performClick();
    started(HomeActivity.class, shadowOf(own).getNextStartedActivity());
    assertTrue(own.isFinishing());
    error.setStackTrace(new StackTraceElement[] {new StackTraceElement(CrashActivity.class.getName(), "onCreate", null, 1)});
    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    started(DefaultErrorActivity.class, shown = app.getNextStartedActivity());
    DefaultErrorActivity screen = open(DefaultErrorActivity.class, shown);
    screen.findViewById(R.id.error_details).performClick();
    click(AlertDialog.BUTTON_NEUTRAL);
    assertTrue(screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
    assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    screen.findViewById(R.id.error_restart).performClick();
    started(HomeActivity.class, shadowOf(screen).getNextStartedActivity());
    DefaultErrorActivity closing = open(DefaultErrorActivity.class, shown);
    closing.findViewById(R.id.error_close).performClick();
    assertTrue(closing.isFinishing());
    assertNull(shadowOf(closing).getNextStartedActivity());
  }

  @Test
  public void datePickerInputModeToggle() {
    r_2 picker = new r_2();
    picker.show(open(CrashActivity.class, null));
    String label = picker.Y0.getText().toString();
    picker.Y0.performClick();
    assertEquals(1, picker.N0);
    assertTrue(picker.Y0.isChecked());
    assertFalse(picker.a1.isEnabled());
    assertNotEquals(label, picker.Y0.getText().toString());
    picker.Y0.performClick();
    assertEquals(0, picker.N0);
    assertEquals(label, picker.Y0.getText().toString());
  }
}
