package app.ui.listener;

import android.text.format.Formatter;

import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.SettingActivity;

import java.io.File;

/** Counts the app's cache size in the background and shows it in the cache row. */
public final class SettingClickTask implements Runnable {
  public final SettingActivity activity;

  public SettingClickTask(SettingActivity activity) { this.activity = activity; }

  @Override
  public void run() {
    // Runs off the main thread; only the text update is posted back to it.
    String size = Formatter.formatFileSize(activity, size(activity.getCacheDir()));
    App.post(() -> activity.binding.cacheText.setText(size));
  }

  static long size(File dir) {
    long size = 0;
    // Sums file lengths in bytes, recursing into subdirectories.
    for (File file : dir.listFiles()) size += file.isDirectory() ? size(file) : file.length();
    return size;
  }
}
