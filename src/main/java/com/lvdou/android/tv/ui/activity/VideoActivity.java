/*
 * Plays one title. onCreate splits the Intent's "url" on "$$$" into lines. The line listener then
 * splits the chosen line on "#" into episodes and each episode into name and url around "$",
 * filling urls. The first episode of the first line becomes url, and getPlayKey joins key and url
 * with "===" to find or create the PlayHistory. Seven adapters are shown as stacked RecyclerViews.
 * play restarts the player for the current key, and onPause and episode changes run the history
 * saver first.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.*;
import android.widget.TextView;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;
import com.leishen.tv.R;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.db.AppDatabase;
import java.util.*;
import app.main.PlayAfterAuthCallback;
import app.ui.listener.*;
import bean.*;
import callback.BaseCallback;
import component.HostActivity;
import dialog.PlayerDialog;
import dialogs.*;
import helper.PlayerUtil;
import master.flame.danmaku.ui.widget.DanmakuView;
import picker.*;
import playback.PlaybackUtil;
import prefs.SettingStore;
import presenter.*;
import video.PlayerHolder;

/** Plays a video ("name$url#name$url" per line, lines split by "$$$") with its controls and rows; locked ignores episode picks. */
public class VideoActivity extends HostActivity implements PlayerDialog.Listener {
  public Binding binding;
  public PlayHistory history;
  /**
   * player and playerHelper refer to the same PlayerUtil instance.
   */
  public final PlayerUtil player = new PlayerUtil(this), playerHelper = player;
  public boolean locked;
  /**
   * A single Runnable instance that hides the overlay hint, so the same object can be posted and
   * removed.
   */
  public final Runnable hideTask = () -> binding.overlay.hintView.setVisibility(View.GONE);
  String key, url, title, cover;
  final SourceHolder sources = new SourceHolder();
  final ListHolder lines = new ListHolder();
  final UrlHolder urls = new UrlHolder();
  final PlayEntryHolder entries = new PlayEntryHolder();
  final DetailHolder details = new DetailHolder();
  final PlayRequestHolder requests = new PlayRequestHolder();
  final VideoControl controls = new VideoControl();

  public static void start(Activity activity, String key, String url, String title, String cover) {
    activity.startActivity(intent(activity, key, url, title).putExtra("cover", cover));
  }

  public static void open(Activity activity, String url, boolean locked) {
    activity.startActivity(intent(activity, "push", url, url).putExtra("locked", locked));
  }

  static Intent intent(Activity activity, String key, String url, String title) {
    return new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("url", url).putExtra("title", title);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    binding = new Binding();
    Intent intent = getIntent();
    key = intent.getStringExtra("key");
    title = intent.getStringExtra("title");
    cover = intent.getStringExtra("cover");
    locked = intent.getBooleanExtra("locked", false);
    // "a$1#b$2$$$c$3" yields 线路1 for "a$1#b$2" and 线路2 for "c$3"; the number is taken from the
    // list size before adding, so it starts at one.
    for (String line : intent.getStringExtra("url").split("\\$\\$\\$")) lines.items.add(new ListHolder.ListItem(new PlayUrl("线路" + (lines.items.size() + 1), line)));
    lines.listener = value -> {
      urls.items = new ArrayList<>();
      // The name is the text before the first "$" and the url the text after the last "$". So
      // "ep$x$y" gives name "ep" and url "y", and an episode without "$" uses its whole text for
      // both.
      for (String episode : value.split("#")) urls.items.add(new PlayUrl(episode.split("\\$")[0], episode.substring(episode.lastIndexOf('$') + 1)));
      urls.notifyDataSetChanged();
    };
    // Calling the listener directly fills urls for the first line before url is read from it.
    lines.listener.onItemClick(lines.items.get(0).data.value);
    url = urls.items.get(0).value;
    entries.items.add(urls.items.get(0));
    details.items.add(new PlayEntry(title, cover));
    // load must run after url is set, since the history key is key===url.
    history = load();
    binding.contentText.setText("简介：" + title);
    binding.contentText.setOnClickListener(new VideoControlClickListener(this, 0));
    ViewGroup bar = (ViewGroup) binding.control.root;
    for (int i = 0; i < bar.getChildCount(); i++) {
      // Child i gets click code i+1, capped at 6, so the sixth and later buttons all share code 6.
      // Each child must be a TextView, because its text and index become a PlayEvent.
      bar.getChildAt(i).setOnClickListener(new VideoControlClickListener(this, Math.min(i + 1, 6)));
      controls.items.add(new PlayEvent(((TextView) bar.getChildAt(i)).getText().toString(), i));
    }
    // A source change keeps the part of key before the first "|" and appends the source id, so key
    // "abc|2" with source 5 gives "abc|5". The full original url extra is passed again.
    sources.listener = source -> PlaybackUtil.change(VodSource.find(Integer.parseInt(source.value)), new PlayAfterAuthCallback(this, key.split("\\|")[0] + "|" + source.value, intent.getStringExtra("url"), title, cover));
    urls.listener = this::onPlayUrl;
    details.listener = entry -> CollectActivity.start(this, entry.name, false);
    // One PlayerHolder handles clicks from entries, requests and controls.
    entries.listener = requests.listener = controls.listener = new PlayerHolder(this);
    // This order fixes child positions in lists: sources is child 0, which setFocusMode never
    // hides.
    for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{sources, lines, urls, entries, details, requests, controls}) {
      RecyclerView list = new RecyclerView(this);
      list.setAdapter(adapter);
      binding.lists.addView(list);
    }
    App.post(new VideoHistoryRunnable(this, 0));
    App.post(new VideoPlayerRunnable(this, 1));
  }

  PlayHistory load() {
    // Matches the key exactly against every stored row; with no match, a new PlayHistory is built
    // here from the title and cover.
    for (PlayHistory item : AppDatabase.get().getHistoryDao().getAll()) if (item.getKey().equals(getPlayKey())) return item;
    return new PlayHistory(getPlayKey(), title, cover);
  }

  public String getPlayKey() {
    return key + "===" + url;
  }

  public void refresh(boolean start) {
    sources.items.clear();
    for (VodSource source : VodSource.getAll()) sources.items.add(new PlayUrl(source.getName(), "" + source.getId()));
    sources.notifyDataSetChanged();
    requests.items.clear();
    // Only rows whose key has the key===url form become play requests.
    for (PlayHistory item : AppDatabase.get().getHistoryDao().getAll()) if (item.getKey().contains("===")) requests.items.add(new PlayRequest(item.getName(), item.getKey(), item.getPic()));
    requests.notifyDataSetChanged();
    if (start) play();
  }

  /**
   * Stops the old playback before starting the new key, then refreshes the controls and posts
   * history task 1.
   */
  void play() {
    player.stop();
    player.start(getPlayKey(), binding.playerView);
    refreshControls();
    App.post(new VideoHistoryRunnable(this, 1));
  }

  public void updateStatus() {
    // Playing maps to state 1 and anything else to 2.
    binding.statusView.setState(player.control.isPlaying() ? 1 : 2);
  }

  public void refreshControls() {
    binding.control.danmu.setActivated(BaseCallback.isDanmuEnabled());
    binding.control.toggle.setActivated(history.isToggled());
    binding.control.optionText.setText(player.setOption(history.getOptionValue()));
  }

  public void showControls(boolean show) {
    binding.control.root.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void setFocusMode(boolean focus) {
    // The loop starts at 1, so child 0, the sources list, stays visible.
    for (int i = 1; i < binding.lists.getChildCount(); i++) binding.lists.getChildAt(i).setVisibility(focus ? View.GONE : View.VISIBLE);
  }

  public void applyToggledState() {
    history.setToggled(false);
    refreshControls();
  }

  public void applyNormalState() {
    history.setToggled(true);
    refreshControls();
  }

  public void onPlayRequest(PlayRequest request) {
    // The split stops at the first "===", so "k===u===x" gives key "k" and url "u===x". Requests
    // are only built from keys containing "===", so parts has two entries.
    String[] parts = request.value.split("===", 2);
    start(this, parts[0], parts[1], request.name, request.pic);
    finish();
  }

  public void onPlayUrl(PlayUrl playUrl) {
    // When locked, episode picks are ignored before any history is saved.
    if (locked) return;
    // Saves history for the current episode before url changes, then loads the history for the new
    // key.
    new VideoHistoryRunnable(this, 2).run();
    url = playUrl.value;
    history = load();
    play();
  }

  /**
   * event.value must be the numeric index of a control-bar child; that button is clicked again
   * programmatically.
   */
  public void onPlayEvent(PlayEvent event) {
    ((ViewGroup) binding.control.root).getChildAt(Integer.parseInt(event.value)).performClick();
  }

  /**
   * Any view other than options or keyword opens InputDialog.
   */
  public static void onControlClick(VideoActivity activity, View view) {
    if (view.getId() == R.id.options) new OptionsDialog(activity);
    else if (view.getId() == R.id.keyword) new KeywordDialog(activity);
    else new InputDialog(activity);
  }

  public void onKeyword(String keyword) {
    startActivity(new Intent(this, SearchActivity.class).putExtra("title", keyword));
  }

  public void onInput(String link) {
    // Opens a new VideoActivity with key "push", where the link also serves as the title.
    open(this, link, false);
  }

  @Override
  public void onPlayerChosen(int index) {
    SettingStore.put("player_option", index + 1);
    play();
  }

  public void onOptionHandled() {
    showControls(false);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 9999 with RESULT_OK sets the subtitle, from the returned Uri as a string.
    if (requestCode == 9999 && resultCode == RESULT_OK) player.setSubtitle(data.getData().toString());
  }

  @Override
  public void onBackPressed() {
    // Back leaves the screen only while the control bar is visible; otherwise it restores the
    // hidden lists.
    if (binding.control.root.getVisibility() == View.VISIBLE) super.onBackPressed();
    else setFocusMode(false);
  }

  @Override
  protected void onPause() {
    super.onPause();
    new VideoHistoryRunnable(this, 2).run();
  }

  public static class StatusView extends TextView {
    public StatusView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public void setState(int state) {
      // state indexes the label array, so only 0–3 are valid, and 0 clears the text.
      setText(new String[]{"", "播放中", "已停止", "加载中"}[state]);
    }
  }

  public final class Binding {
    public final TextView contentText = findViewById(R.id.contentText);
    /**
     * control and overlay are both wrapped in Part, so each layout is searched for the same four
     * ids.
     */
    public final Part control = new Part(findViewById(R.id.control)), overlay = new Part(findViewById(R.id.overlay));
    public final DanmakuView danmaku = findViewById(R.id.danmaku);
    public final PlayerControlView playerView = findViewById(R.id.playerView);
    public final StatusView statusView = findViewById(R.id.statusView);
    public final ViewGroup lists = findViewById(R.id.lists);
  }

  public static final class Part {
    public final View root;
    public final TextView danmu, optionText, toggle, hintView;

    Part(View root) {
      this.root = root;
      danmu = root.findViewById(R.id.danmu);
      optionText = root.findViewById(R.id.optionText);
      toggle = root.findViewById(R.id.toggle);
      hintView = root.findViewById(R.id.hintView);
    }
  }
}
