package async;

import com.lvdou.android.tv.App;

import app.ui.listener.SettingResultCallback;
import player.PlayerConfig;

/**
* Background work chosen by the action code whose result goes back to the main thread; 16 loads
* the player config and hands its result to a SettingResultCallback.
*/
public final class DelayedTask implements Runnable {
  public final Object target;
  public final Object callback;
  public final int action;

  public DelayedTask(Object target, Object callback, int action) {
    this.target = target;
    this.callback = callback;
    this.action = action;
  }

  @Override
  public void run() {
    // Runs on a worker thread; both casts assume the action-16 pairing, and action itself is never
    // checked.
    String result = ((PlayerConfig) target).load();
    // Only the hand-off to the callback runs on the main thread.
    App.post(() -> ((SettingResultCallback) callback).onResult(result));
  }
}
