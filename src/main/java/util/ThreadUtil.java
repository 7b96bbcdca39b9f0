package util;

import com.lvdou.android.tv.App;

/**
* Runs work on the app's background executor.
*/
public final class ThreadUtil {
  public static void execute(Runnable runnable) {
    // Every call goes through App.execute, so all work shares that executor.
    App.execute(runnable);
  }
}
