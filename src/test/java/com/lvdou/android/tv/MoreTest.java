/*
 * Robolectric tests of the live, history, search and crash screens, plus the date picker's input
 * toggle. The click(int) overload presses a button of the latest alert and then runs the
 * main-looper work that is already due.
 */
package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Looper;
import android.view.View;
import bean.PlayHistory;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.*;
import org.junit.Test;
import prefs.SettingStore;

/** Jobs 26-28, 30 and 32's date picker toggle. */
public class MoreTest extends TestBase {
  static void click(int button) {
    click(alert().getButton(button));
    idle(0);
  }

  @Test
  public void liveChannelAndPlayerDialog() throws Exception {
    server.addChannel("CCTV", "http://127.0.0.1/tv.m3u8");
    var live = start(LiveActivity.class, null);
    var b = live.binding;
    waitFor(() -> b.list.getChildCount() == 1);
    click(child(b.list, 0));
    assertEquals("http://127.0.0.1/tv.m3u8", live.player.getUrl());
    // A long press pauses playback and lists three players. Picking item 2 and confirming stores
    // option 3 and resumes playback.
    b.player.performLongClick();
    assertFalse(live.player.isPlaying());
    assertEquals(3, alert().getListView().getCount());
    shadowOf(alert()).clickOnItem(2);
    click(AlertDialog.BUTTON_POSITIVE);
    assertEquals(3, SettingStore.getInt("player_option", 0));
    assertTrue(live.player.isPlaying());
  }

  @Test
  public void historyDeleteModeAndClearAll() {
    // With no history saved, the delete button is gone.
    assertEquals(View.GONE, start(HistoryActivity.class, null).binding.delete.getVisibility());
    for (String key : "a b c".split(" ")) dao().save(new PlayHistory(key, key, ""));
    var history = start(HistoryActivity.class, null);
    var b = history.binding;
    // Outside delete mode, a click leaves all three entries in place.
    click(child(b.list, 0));
    assertEquals(3, history.adapter.getItemCount());
    // In delete mode, a click removes one stored entry.
    click(b.delete);
    click(child(b.list, 0));
    assertEquals(2, dao().getAll().size());
    // A second tap on delete asks to clear everything. Cancel keeps two entries; confirm empties
    // the store and hides the button.
    click(b.delete);
    click(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(2, history.adapter.getItemCount());
    click(b.delete);
    click(AlertDialog.BUTTON_POSITIVE);
    assertTrue(dao().getAll().isEmpty());
    assertEquals(View.GONE, b.delete.getVisibility());
  }

  @Test
  public void searchSuggestions() throws Exception {
    server.addWord("电影");
    server.addWord("电视剧");
    var b = start(SearchActivity.class, null).binding;
    // Clearing the text before the delay ends leaves the list empty.
    b.searchView.setText("电");
    b.searchView.setText("");
    Thread.sleep(500);
    idle(1000);
    assertEquals(0, b.list.getChildCount());
    b.searchView.setText("电");
    // Once the suggestion task is scheduled, nothing shows at 199 ms and both words show at 200 ms
    // of looper time.
    waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
    idle(199);
    assertEquals(0, b.list.getChildCount());
    idle(1);
    assertEquals(2, b.list.getChildCount());
    // Picking a suggestion fills the box and shows the clear button; clearing empties the box and
    // hides the button.
    click(child(b.list, 1));
    assertEquals("电视剧", text(b.searchView));
    assertEquals(View.VISIBLE, b.clear.getVisibility());
    click(b.clear);
    assertEquals("", text(b.searchView));
    assertEquals(View.GONE, b.clear.getVisibility());
  }

  @Test
  public void crashScreens() {
    var error = new RuntimeException("boom");
    // An uncaught exception starts CrashActivity. Its details show the message, and restart opens
    // home and finishes the crash screen.
    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    var app = shadowOf(App.instance);
    var shown = app.getNextStartedActivity();
    started(CrashActivity.class, shown);
    var own = start(CrashActivity.class, shown);
    click(own.findViewById(R.id.details));
    assertTrue(message().contains("boom"));
    click(own.findViewById(R.id.restart));
    started(HomeActivity.class, next(own));
    assertTrue(own.isFinishing());
    // When the top stack frame is CrashActivity.onCreate, the handler starts DefaultErrorActivity
    // instead.
    error.setStackTrace(new StackTraceElement[] {new StackTraceElement(CrashActivity.class.getName(), "onCreate", null, 1)});
    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    started(DefaultErrorActivity.class, shown = app.getNextStartedActivity());
    var screen = start(DefaultErrorActivity.class, shown);
    click(screen.findViewById(R.id.error_details));
    // The neutral button of the details alert copies the text to the clipboard and toasts.
    click(AlertDialog.BUTTON_NEUTRAL);
    assertTrue(screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
    assertEquals("Copied to clipboard", toast());
    click(screen.findViewById(R.id.error_restart));
    started(HomeActivity.class, next(screen));
    // Close finishes the screen without starting another.
    var closing = start(DefaultErrorActivity.class, shown);
    click(closing.findViewById(R.id.error_close));
    assertTrue(closing.isFinishing());
    assertNull(next(closing));
  }

  @Test
  public void datePickerInputModeToggle() {
    // The toggle switches inputMode to 1, checks the button, disables confirm and changes the
    // label. A second click restores mode 0 and the first label.
    var picker = new MaterialDatePicker();
    picker.show(start(CrashActivity.class, null));
    String label = text(picker.headerToggleButton);
    click(picker.headerToggleButton);
    assertEquals(1, picker.inputMode);
    assertTrue(picker.headerToggleButton.isChecked());
    assertFalse(picker.confirmButton.isEnabled());
    assertNotEquals(label, text(picker.headerToggleButton));
    click(picker.headerToggleButton);
    assertEquals(0, picker.inputMode);
    assertEquals(label, text(picker.headerToggleButton));
  }
}
