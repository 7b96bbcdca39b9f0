package playback;

import app.main.ConfigCallback;
import app.main.DataLoader;
import bean.VodSource;
import callback.BaseCallback;
import prefs.SettingStore;

/**
* The current play source; a switch loads the new source's config (ConfigCallback) and then tells
* the listener.
*/
public final class PlaybackUtil {
  public static int getCurrentId() {
    return SettingStore.getInt("source_id", 0);
  }

  public static void change(VodSource source, BaseCallback listener) {
    SettingStore.put("source_id", source.getId());
    new DataLoader().config(source.getId(), new ConfigCallback(listener));
  }
}
