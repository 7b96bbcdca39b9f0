// Stand-in for the crash-screen library (CustomActivityOnCrash).
package crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import crashconfig.CrashConfig;

/** Crash handler: opens the app's ERROR-action screen (DefaultErrorActivity if none or if it crashed). */
public final class CrashUtil {
  public static Application application;

  public interface CrashListener {
    void onCloseAppFromErrorActivity();
  }

  public static void install(Application app) {
    application = app;
    CrashConfig config = new CrashConfig();
    config.restartActivity = find(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
    config.errorActivity = find(new Intent("cat.ereza.customactivityoncrash.ERROR"), config.errorActivity);
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      String trace = Log.getStackTraceString(e);
      String screen = trace.contains(config.errorActivity) ? DefaultErrorActivity.class.getName() : config.errorActivity;
      app.startActivity(new Intent().setClassName(app, screen).putExtra("trace", trace).putExtra("config", config)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      restart();
    });
  }

  static String find(Intent intent, String other) {
    ResolveInfo info = application.getPackageManager().resolveActivity(intent.setPackage(application.getPackageName()), 0);
    return info == null ? other : info.activityInfo.name;
  }

  public static String getAllErrorDetails(Context context, Intent intent) {
    return "Device: " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n\n" + intent.getStringExtra("trace");
  }

  public static CrashConfig getConfig(Intent intent) {
    return (CrashConfig) intent.getSerializableExtra("config");
  }

  public static void restartApplication(Activity activity, CrashConfig config) {
    activity.startActivity(new Intent().setClassName(activity, config.restartActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    activity.finish();
    restart();
  }

  public static void restart() {
    Process.killProcess(Process.myPid());
  }
}
