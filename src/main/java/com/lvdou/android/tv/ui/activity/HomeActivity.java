package com.lvdou.android.tv.ui.activity;

import android.content.Intent;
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

/** The launcher: logo, top buttons, the home items and notices of the home data, and the history row. */
public class HomeActivity extends HostActivity {
  public Binding binding;
  public boolean refreshPending, focusPending, exitPending;
  public View lastFocused;
  BrowseFragment browse;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    binding = new Binding(this);
    browse = new BrowseFragment(this);
    findViewById(R.id.push).setOnClickListener(new HomeClickListener(this, 0));
    binding.infoIcon.setOnClickListener(new HomeClickListener(this, 1));
    findViewById(R.id.service).setOnClickListener(new HomeNavClickListener(this, 0));
    findViewById(R.id.user).setOnClickListener(new HomeNavClickListener(this, 1));
    findViewById(R.id.live).setOnClickListener(v -> new DataLoader().get("/api/live", new HomeLiveCallback(this)));
    new DataLoader().load(new BaseCallback() {
      @Override
      public void onSuccess(String body) {
        SiteConfigStore.save(body);
        show(SiteConfigStore.getData());
      }
    });
    onNewIntent(getIntent());
  }

  void show(Adm.DataBean data) {
    List<Adm.DataBean.HomeConfigBean> list = data.getHome_config();
    int mode = BaseCallback.getHomeMode();
    binding.navView.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    for (int i = 0; i < list.size(); i++) {
      String title = list.get(i).getTitle();
      add(binding.items, title, mode == 0 ? new ItemClickListener(this, list, i) : new MultiClickListener(this, list, i, mode == 1 ? 0 : 1));
      if (mode != 0) add(binding.navView, title, new ActionClickListener(this, list, i, 0));
    }
    ImageLoader.load(data.getSite_config().getLogo(), binding.logo, new HomeImageLoadListener(this));
    updateInfoIcon();
  }

  void add(LinearLayout parent, String title, View.OnClickListener listener) {
    Button button = new Button(this);
    button.setText(title);
    button.setOnClickListener(listener);
    parent.addView(button);
  }

  public void updateInfoIcon() {
    Adm.DataBean data = SiteConfigStore.getData();
    List<?> read = PrefStore.get("read_messages", new ArrayList<String>());
    boolean unread = false;
    if (data != null) for (Adm.DataBean.NoticeListBean notice : data.getNotice_list()) unread |= !read.contains(String.valueOf(notice.getId()));
    App.post(unread ? new HomeUiUpdater(this, 2) : new HomeRefreshRunnable(this, 2));
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!refreshPending) {
      refreshPending = true;
      browse.refresh();
      App.post(new HomeRefreshRunnable(this, 0));
    }
    if (!focusPending) {
      focusPending = true;
      App.post(new HomeRefreshRunnable(this, 1));
    }
    updateInfoIcon();
  }

  @Override
  protected void onPause() {
    super.onPause();
    lastFocused = getCurrentFocus();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String url = intent.getStringExtra("url");
    if (url != null) new DataLoader().request(new HomeCastCallback(this, new CastEvent(url, intent.getStringExtra("name"))));
  }

  public void onCastEvent(CastEvent event) {
    CastManager.start(event);
    CastManager.sync();
    VideoActivity.open(this, event.url, false);
  }

  @Override
  public void onBackPressed() {
    if (exitPending) return;
    exitPending = true;
    App.postDelayed(new HomeUiUpdater(this, 0), 1000);
    new ExitDialog(this, new BackCallback.ExitAction(new BackCallback(this))).show();
  }

  public BrowseFragment getHomeFragment() {
    return browse;
  }

  public static final class BackCallback {
    public final HomeActivity this$0;

    BackCallback(HomeActivity activity) {
      this$0 = activity;
    }

    public static final class ExitAction {
      public final BackCallback this$1;

      ExitAction(BackCallback callback) {
        this$1 = callback;
      }
    }
  }

  public static final class Binding {
    public final ImageView logo, infoIcon;
    public final LinearLayout topBar, navView, items;

    Binding(HomeActivity a) {
      logo = a.findViewById(R.id.logo);
      infoIcon = a.findViewById(R.id.infoIcon);
      topBar = a.findViewById(R.id.topBar);
      navView = a.findViewById(R.id.navView);
      items = a.findViewById(R.id.items);
    }
  }
}
