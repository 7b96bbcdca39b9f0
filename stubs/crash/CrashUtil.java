// Stand-in for the crash-screen library (CustomActivityOnCrash).
package crash;

import android.app.*;
import android.content.*;
import android.os.Process;
import android.util.Log;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import crashconfig.CrashConfig;

/** Crash handler: opens the app's ERROR-action screen, or DefaultErrorActivity if that crashed. */
public final class CrashUtil {
  public interface CrashListener {
    void onCloseAppFromErrorActivity();
  }

  public static void install(Application app) {
    CrashConfig config = new CrashConfig();
    String errorActivity = app.getPackageManager().resolveActivity(new Intent("cat.ereza.customactivityoncrash.ERROR").setPackage(app.getPackageName()), 0).activityInfo.name;
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      String trace = Log.getStackTraceString(e);
      String screen = trace.contains(errorActivity) ? DefaultErrorActivity.class.getName() : errorActivity;
      app.startActivity(new Intent().setClassName(app, screen).putExtra("trace", trace).putExtra("config", config)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      restart();
    });
  }

  public static String getAllErrorDetails(Context context, Intent intent) {
    // This returns only the stack trace; the library's version also adds app and device details.
    return intent.getStringExtra("trace");
  }

  public static CrashConfig getConfig(Intent intent) {
    return (CrashConfig) intent.getSerializableExtra("config");
  }

  public static void restartApplication(Activity activity, CrashConfig config) {
    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
    activity.finish();
    restart();
  }

  public static void restart() {
    Process.killProcess(Process.myPid());
  }
}
