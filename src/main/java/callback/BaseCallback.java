package callback;

import com.lvdou.android.tv.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import prefs.SettingStore;

/**
* Callback of the app's requests: a reply whose JSON "code" is 1 goes to onSuccess with the whole
* body, any other reply or a failure to onError with its message, then onComplete; all on the main
* thread. Source switches report through onAuthSuccess / onAuthFailed. Also reads the settings.
*/
public abstract class BaseCallback implements Callback {
  public void onSuccess(String body) {
  }

  public void onError(String message) {
  }

  public void onComplete() {
  }

  public void onAuthSuccess() {
  }

  public void onAuthFailed(String message) {
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // The body can be read only once; it is kept whole for onSuccess.
    String body = response.body().string();
    JSONObject json;
    try {
      json = new JSONObject(body);
    } catch (JSONException e) {
      // A non-JSON reply parses as empty: code reads 0, so it fails with its raw text as the
      // message.
      json = new JSONObject();
    }
    boolean success = json.optInt("code") == 1;
    // Without a msg field the whole body becomes the message.
    String message = json.optString("msg", body);
    // Either result and then onComplete run on the main thread; onComplete always follows.
    App.post(() -> {
      if (success) onSuccess(body);
      else onError(message);
      onComplete();
    });
  }

  @Override
  public void onFailure(Call call, IOException e) {
    App.post(() -> {
      // String.valueOf turns a null message into the text "null".
      onError(String.valueOf(e.getMessage()));
      onComplete();
    });
  }

  public static int getHomeMode() {
    return SettingStore.getInt("home_mode", 0);
  }

  public static boolean isBackupAuto() {
    return SettingStore.getBoolean("backup_auto", false);
  }

  /**
   * Player option defaults to 1; the other settings default to 0 or false.
   */
  public static int getPlayerOption() {
    return SettingStore.getInt("player_option", 1);
  }

  public static boolean isDanmuEnabled() {
    return SettingStore.getBoolean("danmu", false);
  }

  public static boolean isDanmuLoad() {
    return SettingStore.getBoolean("danmu_load", false);
  }
}
