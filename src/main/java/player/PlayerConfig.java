/*
 * load() fetches the current source's config synchronously from the API. On a successful status it
 * saves the body under "custom_config" and stores its player_option, keeping the current option
 * when the JSON lacks one. It returns a message: the body on a failed status, a fixed text on
 * success, or the error text.
 */
package player;

import org.json.*;
import java.io.IOException;
import api.ApiConfig;
import app.main.DataLoader;
import callback.BaseCallback;
import okhttp3.*;
import playback.PlaybackUtil;
import prefs.SettingStore;
import storage.PrefStore;

/** The player option, also taken from the current source's config ("player_option"). */
public final class PlayerConfig {
  public static void setPlayerOption(int option) { SettingStore.put("player_option", option); }

  public String load() {
    String url = ApiConfig.Holder.INSTANCE.getUrl("/api/config?source=" + PlaybackUtil.getCurrentId());
    // execute() blocks until the response arrives, so load() has to be called off the main thread.
    try (Response response = DataLoader.client.newCall(new Request.Builder().url(url).build()).execute()) {
      String body = response.body().string();
      if (!response.isSuccessful()) return body;
      PrefStore.putString("custom_config", body);
      setPlayerOption(new JSONObject(body).optInt("player_option", BaseCallback.getPlayerOption()));
      return "播放器配置已更新";
    } catch (IOException | JSONException e) {
      return "获取失败: " + e.getMessage();
    }
  }

  public static final class Holder {
    public static final PlayerConfig instance = new PlayerConfig();
  }
}
