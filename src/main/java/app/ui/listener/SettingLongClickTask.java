/*
 * Deletes everything under the cache directory on the calling thread, then recounts it so the
 * settings row shows the new size.
 */
package app.ui.listener;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import java.io.File;

/** Empties the app's cache in the background, then counts it again. */
public final class SettingLongClickTask implements Runnable {
  public final SettingActivity activity;

  public SettingLongClickTask(SettingActivity activity) { this.activity = activity; }

  @Override
  public void run() {
    clear(activity.getCacheDir());
    new SettingClickTask(activity).run();
  }

  static void clear(File dir) {
    for (File file : dir.listFiles()) {
      if (file.isDirectory()) clear(file);
      // Children are cleared first because File.delete removes only empty directories.
      file.delete();
    }
  }
}
