/*
 * Builds the launcher. onCreate inflates the layout, wires the top buttons to shared listeners and
 * fetches the site config, which is stored through SiteConfigStore and then drawn by show: one
 * button per home config entry, then the logo and the notice icon. When the launching Intent
 * carries a "url", a cast request is issued, and onCastEvent starts casting and opens
 * VideoActivity. The three pending flags keep onResume and onBackPressed from queuing the same
 * work twice.
 */
package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.leishen.tv.R;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.lvdou.bean.Adm;
import java.util.*;
import app.main.*;
import app.ui.listener.*;
import browse.BrowseFragment;
import callback.BaseCallback;
import cast.*;
import component.HostActivity;
import dialogs.ExitDialog;
import image.ImageLoader;
import storage.PrefStore;

/** The launcher: logo, top buttons, home items, notices and the history row. */
public class HomeActivity extends HostActivity {
  public Binding binding;
  /**
   * Each flag is set right before its work is queued and is read here only to skip queuing again;
   * nothing in this class clears them.
   */
  public boolean refreshPending, focusPending, exitPending;
  public View lastFocused;
  BrowseFragment browse;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    binding = new Binding();
    browse = new BrowseFragment(this);
    findViewById(R.id.push).setOnClickListener(new HomeClickListener(this, 0));
    binding.infoIcon.setOnClickListener(new HomeClickListener(this, 1));
    findViewById(R.id.service).setOnClickListener(new HomeNavClickListener(this, 0));
    findViewById(R.id.user).setOnClickListener(new HomeNavClickListener(this, 1));
    findViewById(R.id.live).setOnClickListener(v -> new DataLoader().get("/api/live", new HomeLiveCallback(this)));
    // The body is saved first, so show and later updateInfoIcon read the parsed data back from
    // SiteConfigStore rather than from the raw string.
    new DataLoader().load(new BaseCallback() {
      @Override
      public void onSuccess(String body) {
        SiteConfigStore.save(body);
        show(SiteConfigStore.getData());
      }
    });
    String url = getIntent().getStringExtra("url");
    // A cast request is made only when the Intent has a "url"; "name" may be null and is passed on
    // as is.
    if (url != null) new DataLoader().request(new HomeCastCallback(this, new CastEvent(url, getIntent().getStringExtra("name"))));
  }

  void show(Adm.DataBean data) {
    List<Adm.DataBean.HomeConfigBean> list = data.getHome_config();
    // Mode 0 gives each item only an ItemClickListener. Any other mode uses a MultiClickListener
    // and also adds a nav button per item. MultiClickListener gets 0 for mode 1 and 1 for every
    // other nonzero mode, so mode 2 and mode 5 behave alike here.
    int mode = BaseCallback.getHomeMode();
    for (int i = 0; i < list.size(); i++) {
      String title = list.get(i).getTitle();
      add(binding.items, title, mode == 0 ? new ItemClickListener(this, list, i) : new MultiClickListener(this, list, i, mode == 1 ? 0 : 1));
      if (mode != 0) add(binding.navView, title, new ActionClickListener(this, list, i, 0));
    }
    ImageLoader.load(data.getSite_config().getLogo(), binding.logo, new HomeImageLoadListener(this));
    updateInfoIcon();
  }

  /**
   * Also used by other screens: it makes a Button in the parent's own context and appends it as
   * the last child.
   */
  static void add(LinearLayout parent, CharSequence title, View.OnClickListener listener) {
    Button button = new Button(parent.getContext());
    button.setText(title);
    button.setOnClickListener(listener);
    parent.addView(button);
  }

  /**
   * Notice ids are compared as strings with the stored "read_messages" list. With notices 3 and 5
   * and a read list of ["3"], id 5 is missing, so HomeUiUpdater code 2 is posted; otherwise
   * HomeRefreshRunnable code 2 is posted. An empty notice list leaves unread false.
   */
  public void updateInfoIcon() {
    List<?> read = PrefStore.get("read_messages", new ArrayList<String>());
    boolean unread = false;
    for (Adm.DataBean.NoticeListBean notice : SiteConfigStore.getData().getNotice_list()) unread |= !read.contains(String.valueOf(notice.getId()));
    App.post(unread ? new HomeUiUpdater(this, 2) : new HomeRefreshRunnable(this, 2));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // browse.refresh and its follow-up task run only while refreshPending is false; later resumes
    // skip both.
    if (!refreshPending) {
      refreshPending = true;
      browse.refresh();
      App.post(new HomeRefreshRunnable(this, 0));
    }
    if (!focusPending) {
      focusPending = true;
      App.post(new HomeRefreshRunnable(this, 1));
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Keeps the view that had focus at pause; getCurrentFocus gives null when nothing was focused.
    lastFocused = getCurrentFocus();
  }

  /**
   * Starts and syncs the cast, then opens VideoActivity on the event's url with locked false, so
   * episode picks stay active.
   */
  public void onCastEvent(CastEvent event) {
    CastManager.start(event);
    CastManager.sync();
    VideoActivity.open(this, event.url, false);
  }

  @Override
  public void onBackPressed() {
    // Repeated back presses are ignored while an exit is pending. Otherwise HomeUiUpdater code 0
    // is scheduled for one second later and the exit dialog opens at once.
    if (exitPending) return;
    exitPending = true;
    App.postDelayed(new HomeUiUpdater(this, 0), 1000);
    new ExitDialog(this, new BackCallback.ExitAction(new BackCallback(this)));
  }

  public BrowseFragment getHomeFragment() {
    return browse;
  }

  /**
   * BackCallback and ExitAction only hold references, linking the exit dialog back to this
   * activity.
   */
  public static final class BackCallback {
    public final HomeActivity activity;

    BackCallback(HomeActivity activity) {
      this.activity = activity;
    }

    public static final class ExitAction {
      public final BackCallback callback;

      ExitAction(BackCallback callback) {
        this.callback = callback;
      }
    }
  }

  /**
   * The initializers look views up, so a Binding must be built after setContentView.
   */
  public final class Binding {
    public final ImageView logo = findViewById(R.id.logo), infoIcon = findViewById(R.id.infoIcon);
    public final LinearLayout topBar = findViewById(R.id.topBar), navView = findViewById(R.id.navView), items = findViewById(R.id.items);
  }
}
