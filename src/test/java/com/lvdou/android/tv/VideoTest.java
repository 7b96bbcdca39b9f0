package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import com.leishen.tv.R;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import bean.PlayHistory;
import playback.*;
import prefs.SettingStore;

/** Jobs 21-25: the video screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends TestBase {
  ActivityController<VideoActivity> controller;
  VideoActivity a;
  VideoActivity.Binding b;
  PlayerControl player;

  void open(String url, boolean locked) throws Exception {
    server.addSource(1, "S");
    controller = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("key", "1|1").putExtra("url", url).putExtra("title", "F").putExtra("locked", locked)).setup();
    a = controller.get();
    b = a.binding;
    player = a.player.control;
    waitFor(() -> row(3, 0) != null);
  }

  View row(int list, int item) {
    return ((ViewGroup) b.lists.getChildAt(list)).getChildAt(item);
  }

  AlertDialog control(int index) {
    ((ViewGroup) b.control.root).getChildAt(index).performClick();
    return dialog();
  }

  AlertDialog dialog() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  Intent next() {
    return shadowOf(a).getNextStartedActivity();
  }

  @Test
  public void rows() throws Exception {
    AppDatabase.get().getHistoryDao().save(new PlayHistory("2|1===v", "B", ""));
    open("a$u1#b$u2$$$c$u3", true);
    row(5, 1).performClick();
    assertEquals("u1", player.getUrl());
    row(6, 0).performClick();
    row(4, 1).performClick();
    row(5, 0).performClick();
    assertEquals("u3", player.getUrl());
    row(9, 1).performClick();
    assertTrue(a.history.isToggled());
    row(7, 0).performClick();
    assertEquals("F", next().getStringExtra("title"));
    row(8, 0).performClick();
    assertEquals("2|1", next().getStringExtra("key"));
    row(3, 0).performClick();
    waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals("1", next().getStringExtra("key"));
  }

  @Test
  public void controls() throws Exception {
    open("a$u1", false);
    b.contentText.performClick();
    assertEquals("F", shadowOf(dialog()).getMessage());
    ShadowAlertDialog.reset();
    b.contentText.setText("abc");
    b.contentText.performClick();
    assertNull(dialog());
    for (boolean on : new boolean[]{true, false}) {
      control(0);
      assertEquals(on, SettingStore.getBoolean("danmu", !on));
      assertEquals(on, b.danmaku.getVisibility() == View.VISIBLE);
      control(1);
      assertEquals(on, a.history.isToggled());
    }
    player.stop();
    control(3);
    assertEquals(View.GONE, b.control.root.getVisibility());
    assertTrue(player.isPlaying());
    control(4);
    assertEquals(View.GONE, b.contentText.getVisibility());
  }

  @Test
  public void history() throws Exception {
    open("a$u1", false);
    assertEquals("S", ((TextView) row(3, 0)).getText());
    assertEquals("播放中", b.statusView.getText());
    control(2);
    control(2);
    assertEquals("1.5x", b.control.optionText.getText());
    controller.pause();
    var dao = AppDatabase.get().getHistoryDao();
    waitFor(() -> dao.getAll().size() > 0);
    assertEquals(2, dao.getAll().get(0).getOptionValue());
  }

  @Test
  public void playerSettings() throws Exception {
    open("a$u1", false);
    var p = b.playerView;
    var list = (ViewGroup) p.k.getContentView();
    p.O.performClick();
    list.getChildAt(0).performClick();
    list.getChildAt(4).performClick();
    assertEquals(1.5f, player.getSpeed(), 0);
    player.setTrackParameters(new TrackParameters(2, 0, false));
    p.O.performClick();
    list.getChildAt(1).performClick();
    list.getChildAt(0).performClick();
    assertEquals(0, player.getTrackParameters().disabled);
    p.m.shownButtons.get(1).performClick();
    list.getChildAt(0).performClick();
    assertTrue(player.getTrackParameters().textOff);
    p.getLayoutParams().width = 9;
    p.requestLayout();
    waitFor(() -> p.O.getVisibility() == View.INVISIBLE);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(2, p.m.uxState);
  }

  @Test
  public void optionsDialog() throws Exception {
    open("a$u1", false);
    ((ViewGroup) control(5).findViewById(R.id.options)).getChildAt(2).performClick();
    assertEquals(2, a.history.getOptionValue());
    control(5).findViewById(R.id.player).performClick();
    AlertDialog d = dialog();
    shadowOf(d).clickOnItem(3);
    d.getButton(-1).performClick();
    assertEquals(4, SettingStore.getInt("player_option", 1));
    d = control(6);
    ((TextView) d.findViewById(R.id.keywordInput)).setText(" w ");
    d.getButton(-1).performClick();
    assertEquals("w", next().getStringExtra("title"));
    d = control(7);
    ((TextView) d.findViewById(R.id.input)).setText("h/v");
    d.getButton(-1).performClick();
    assertEquals("h/v", next().getStringExtra("url"));
    TextView hint = b.overlay.hintView;
    shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), ShadowResolveInfo.newResolveInfo("p", "p", "p.P"));
    control(5).findViewById(R.id.subtitle).performClick();
    Intent r = shadowOf(a).getNextStartedActivityForResult().intent;
    shadowOf(a).receiveResult(r, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://d/s.srt")));
    waitFor(() -> hint.getVisibility() == View.VISIBLE);
    assertEquals("s.srt", hint.getText());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(View.GONE, hint.getVisibility());
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
    d = control(5);
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    d.findViewById(R.id.subtitle).performClick();
    assertEquals(PermissionActivity.class.getName(), next().getComponent().getClassName());
  }
}
