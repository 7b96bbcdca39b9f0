/*
 * Drives VideoActivity, built by Robolectric from an intent carrying key 1|1, an episode url
 * string, title F and a locked flag, against a server offering source 1 named S. open() stores the
 * controller, activity, binding and player for the helpers, which reach list rows and control-bar
 * buttons by child index.
 */
package com.lvdou.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.*;
import android.widget.TextView;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import bean.PlayHistory;
import playback.*;
import prefs.SettingStore;

/** Jobs 21-25: the video screen. */
public class VideoTest extends TestBase {
  ActivityController<VideoActivity> controller;
  VideoActivity a;
  VideoActivity.Binding b;
  PlayerControl player;

  /**
   * setup() takes the activity through create, start and resume, and the wait ends once list 3 has
   * a first row, which holds the source name.
   */
  void open(String url, boolean locked) throws Exception {
    server.addSource(1, "S");
    controller = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("key", "1|1").putExtra("url", url).putExtra("title", "F").putExtra("locked", locked)).setup();
    a = controller.get();
    b = a.binding;
    player = a.player.control;
    waitFor(() -> row(3, 0) != null);
  }

  View row(int list, int item) {
    return child(child(b.lists, list), item);
  }

  /**
   * Returns the latest alert dialog, which is null when the button showed none.
   */
  AlertDialog control(int index) {
    click(child(b.control.root, index));
    return alert();
  }

  @Test
  public void rows() throws Exception {
    dao().save(new PlayHistory("2|1===v", "B", ""));
    // The history saved under 2|1===v is what row 8 later opens as key 2|1.
    open("a$u1#b$u2$$$c$u3", true);
    click(row(5, 1));
    assertEquals("u1", player.getUrl());
    click(row(6, 0));
    click(row(4, 1));
    click(row(5, 0));
    assertEquals("u3", player.getUrl());
    click(row(9, 1));
    assertTrue(a.history.isToggled());
    click(row(7, 0));
    assertEquals("F", next(a).getStringExtra("title"));
    click(row(8, 0));
    assertEquals("2|1", next(a).getStringExtra("key"));
    click(row(3, 0));
    waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals("1|1", next(a).getStringExtra("key"));
  }

  @Test
  public void controls() throws Exception {
    open("a$u1", false);
    click(b.contentText);
    assertEquals("F", message());
    // Clearing the shadow's latest dialog lets assertNull prove that clicking the now non-empty
    // text opens no new dialog.
    ShadowAlertDialog.reset();
    b.contentText.setText("abc");
    click(b.contentText);
    assertNull(alert());
    for (boolean on : new boolean[]{true, false}) {
      control(0);
      assertEquals(on, b.danmaku.getVisibility() == View.VISIBLE);
      control(1);
      assertEquals(on, a.history.isToggled());
    }
    // From a stopped player, control 3 must hide the bar and leave playback running, with the
    // player view 320 wide after idling.
    player.stop();
    control(3);
    assertEquals(View.GONE, b.control.root.getVisibility());
    idle(0);
    assertEquals(320, b.playerView.getWidth());
    assertTrue(player.isPlaying());
    control(4);
    assertEquals(View.GONE, b.contentText.getVisibility());
  }

  @Test
  public void history() throws Exception {
    open("a$u1", false);
    assertEquals("S", ((TextView) row(3, 0)).getText());
    assertEquals("播放中", b.statusView.getText());
    // Two presses step the option to 1.5x, and pausing saves history asynchronously, hence the
    // wait before reading value 2.
    control(2);
    control(2);
    assertEquals("1.5x", b.control.optionText.getText());
    controller.pause();
    waitFor(() -> dao().getAll().size() > 0);
    assertEquals(2, dao().getAll().get(0).getOptionValue());
  }

  @Test
  public void playerSettings() throws Exception {
    open("a$u1", false);
    var p = b.playerView;
    // displaySettingsWindow puts each adapter into this same RecyclerView, so one captured list
    // serves the settings, speed and track rows alike.
    var list = p.settingsWindow.getContentView();
    click(p.settingsButton);
    click(child(list, 0));
    // Speed index 4 is 1.5 in the stub's list {0.5, 0.75, 1, 1.25, 1.5, 2}.
    click(child(list, 4));
    assertEquals(1.5f, player.getSpeed(), 0);
    player.setTrackParameters(new TrackParameters(2, 0, false));
    click(p.settingsButton);
    // Settings row 1 opens the audio list, whose single auto row must reset disabled to 0.
    click(child(list, 1));
    click(child(list, 0));
    assertEquals(0, player.getTrackParameters().disabled);
    // Button 1 is the subtitle button, and its none row turns text off.
    click(p.controlsManager.shownButtons.get(1));
    click(child(list, 0));
    assertTrue(player.getTrackParameters().textOff);
    // At 9 px the buttons' minimum widths no longer fit, so ControlsManager switches to minimal
    // mode, and idle(5000) spans the 5000 ms hide delay it posts.
    p.getLayoutParams().width = 9;
    p.requestLayout();
    waitFor(() -> p.settingsButton.getVisibility() == View.INVISIBLE);
    idle(5000);
    assertEquals(2, p.controlsManager.uxState);
  }

  @Test
  public void optionsDialog() throws Exception {
    open("a$u1", false);
    click(child(control(5).findViewById(R.id.options), 2));
    assertEquals(2, a.history.getOptionValue());
    click(control(5).findViewById(R.id.player));
    var d = alert();
    shadowOf(d).clickOnItem(3);
    click(d.getButton(-1));
    assertEquals(4, SettingStore.getInt("player_option", 1));
    d = control(6);
    ((TextView) d.findViewById(R.id.keywordInput)).setText(" w ");
    click(d.getButton(-1));
    assertEquals("w", next(a).getStringExtra("title"));
    d = control(7);
    ((TextView) d.findViewById(R.id.input)).setText("h/v");
    click(d.getButton(-1));
    assertEquals("h/v", next(a).getStringExtra("url"));
    var hint = b.overlay.hintView;
    shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), ShadowResolveInfo.newResolveInfo("p", "p", "p.P"));
    click(control(5).findViewById(R.id.subtitle));
    var r = shadowOf(a).getNextStartedActivityForResult().intent;
    shadowOf(a).receiveResult(r, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://d/s.srt")));
    waitFor(() -> hint.getVisibility() == View.VISIBLE);
    assertEquals("s.srt", hint.getText());
    idle(500);
    assertEquals(View.GONE, hint.getVisibility());
    // SDK_INT is 29 while the options dialog is built and 35 when its subtitle button is clicked,
    // which must lead to PermissionActivity.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
    d = control(5);
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    click(d.findViewById(R.id.subtitle));
    started(PermissionActivity.class, next(a));
  }
}
