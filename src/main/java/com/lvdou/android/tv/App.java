package com.lvdou.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crash.CrashUtil;

/**
* The application: one Gson, the main-thread handler and a background executor; installs the
* crash handler that opens the error screen.
*/
public class App extends Application {
  public static App instance;
  public final Gson gson = new Gson();
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Cached pool: a queued task runs at once on an idle or new thread.
   */
  private final ExecutorService executor = Executors.newCachedThreadPool();

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first; the static helpers below fail if called before onCreate runs.
    instance = this;
    CrashUtil.install(this);
  }

  public static void post(Runnable runnable) {
    // Always queued to run later on the main thread, even when called from it.
    instance.handler.post(runnable);
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    instance.handler.postDelayed(runnable, delayMillis);
  }

  public static void execute(Runnable runnable) {
    instance.executor.execute(runnable);
  }
}
