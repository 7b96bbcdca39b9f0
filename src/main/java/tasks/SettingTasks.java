/*
 * Runs the player configuration load on the calling thread, then shows the text it returns as a
 * toast on the main thread.
 */
package tasks;

import com.lvdou.android.tv.App;
import player.PlayerConfig;
import util.ToastUtil;

/** Background work of the settings screens. */
public final class SettingTasks {
  public static final Runnable BACKGROUND_TASK = () -> {
    String result = PlayerConfig.Holder.instance.load();
    App.post(() -> ToastUtil.show(result));
  };
}
