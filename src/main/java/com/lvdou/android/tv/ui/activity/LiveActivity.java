/*
 * Fetches "/api/live", parses the "data" array of the JSON body into LiveItem objects with the
 * app's Gson, and adds one view per item built by a LiveHolder whose listener is this activity.
 * Clicking a channel plays its url on the shared PlayerControl and puts its name in the player
 * text view. A long press on that view goes to ViewLongClickListener code 2, and choosing a player
 * stores the option and replays the current url.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;
import com.google.gson.JsonParser;
import com.leishen.tv.R;
import com.lvdou.android.tv.App;
import app.main.DataLoader;
import app.ui.listener.ViewLongClickListener;
import bean.LiveItem;
import callback.BaseCallback;
import component.HostActivity;
import dialog.PlayerDialog;
import playback.PlayerControl;
import prefs.SettingStore;
import presenter.LiveHolder;

/** Live screen: channels and the one playing; a long press on it picks the player. */
public class LiveActivity extends HostActivity implements PlayerDialog.Listener {
  public Binding binding;
  public final PlayerControl player = new PlayerControl();

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, LiveActivity.class));
  }

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.activity_live);
    binding = new Binding();
    LiveHolder holder = new LiveHolder();
    holder.listener = this;
    binding.player.setOnLongClickListener(new ViewLongClickListener(this, 2));
    new DataLoader().get("/api/live", new BaseCallback() {
      @Override
      public void onSuccess(String body) {
        // The body must be a JSON object whose "data" member is an array of channel objects; each
        // parsed item is added in response order.
        for (LiveItem item : App.instance.gson.fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), LiveItem[].class))
          binding.list.addView(holder.onCreate(LiveActivity.this, item));
      }
    });
  }

  public void onLiveItemClick(LiveItem item) {
    player.play(item.url);
    binding.player.setText(item.name);
  }

  public void onDialogShown() {
    player.stop();
  }

  @Override
  public void onPlayerChosen(int index) {
    // The dialog index is zero-based and the stored option one-based, so index 0 stores 1; the
    // current url is replayed only if one was set.
    SettingStore.put("player_option", index + 1);
    if (player.getUrl() != null) player.play(player.getUrl());
  }

  public class Binding {
    public final LinearLayout list = findViewById(R.id.list);
    public final TextView player = findViewById(R.id.player);
  }
}
