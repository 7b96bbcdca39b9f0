package playback;

import app.main.ConfigCallback;
import app.main.DataLoader;
import bean.VodSource;
import callback.BaseCallback;
import prefs.SettingStore;

/**
* The current play source; a switch loads the new source's config (ConfigCallback), makes the source
* current only once that succeeded, and then tells the listener.
*/
public final class PlaybackUtil {
  public static int getCurrentId() {
    // Source 0 stays current until a switch succeeds.
    return SettingStore.getInt("source_id", 0);
  }

  public static void change(VodSource source, BaseCallback listener) {
    new DataLoader().config(source.getId(), new ConfigCallback(new BaseCallback() {
      @Override
      public void onAuthSuccess() {
        // The id is stored only on success, so a failed switch leaves the old source current.
        SettingStore.put("source_id", source.getId());
        listener.onAuthSuccess();
      }

      @Override
      public void onAuthFailed(String message) { listener.onAuthFailed(message); }
    }));
  }
}
