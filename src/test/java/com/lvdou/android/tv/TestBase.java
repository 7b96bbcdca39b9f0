/*
 * Base of the Robolectric tests. Before each test it starts a new AdmServer and stores adm_url
 * pointing at it, and after each test it stops the server. The static helpers wrap Robolectric
 * shadows to start screens, read started intents, dialogs and toasts, and reach the history store.
 * waitFor drives the main looper while it polls.
 */
package com.lvdou.android.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.lvdou.android.tv.db.AppDatabase;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import backend.AdmServer;
import prefs.SettingStore;
import storage.PrefStore;

/**
* Starts the backend stand-in for each test and points "adm_url" at it; small helpers the tests
* share. Test classes inherit its runner.
*/
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
  AdmServer server;
  static String brokerUrl;

  @Before
  public void startServer() throws Exception {
    server = new AdmServer();
    PrefStore.putString("adm_url", server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /**
   * Polls every 20 ms for up to 5 s. It runs the due main-looper tasks before each check so posted
   * results can arrive, and throws an AssertionError when time runs out.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
      idle(0);
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
    }
  }

  /**
   * Starts one mosquitto broker per JVM on a free port, and stores mqtt_url on every call. The
   * port comes from binding and closing a ServerSocket on port 0. The half-second sleep gives the
   * broker time to listen, and a shutdown hook ends the process.
   */
  static synchronized String startBroker() throws Exception {
    if (brokerUrl == null) {
      var socket = new ServerSocket(0);
      socket.close();
      brokerUrl = "tcp://127.0.0.1:" + socket.getLocalPort();
      String command = "PATH=$PATH:/usr/sbin exec mosquitto -p " + socket.getLocalPort();
      var broker = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
      Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
      Thread.sleep(500);
    }
    PrefStore.putString("mqtt_url", brokerUrl);
    return brokerUrl;
  }

  void addSources() {
    server.addSource(1, "A");
    server.addSource(2, "B");
    // Source 1 becomes the current source.
    SettingStore.put("source_id", 1);
  }

  static <T extends Activity> T start(Class<T> type, Intent intent) { return Robolectric.buildActivity(type, intent).setup().get(); }
  static Intent next(Activity activity) { return shadowOf(activity).getNextStartedActivity(); }
  static void started(Class<?> type, Intent intent) { assertEquals(type.getName(), intent.getComponent().getClassName()); }
  static void click(View view) { view.performClick(); }
  static View child(Object parent, int i) { return ((ViewGroup) parent).getChildAt(i); }
  static Dialog latestDialog() { return ShadowDialog.getLatestDialog(); }
  static AlertDialog alert() { return ShadowAlertDialog.getLatestAlertDialog(); }
  static String message() { return shadowOf(alert()).getMessage().toString(); }
  static String text(TextView v) { return v.getText().toString(); }
  static String toast() { return ShadowToast.getTextOfLatestToast(); }
  static AppDatabase.HistoryDao dao() { return AppDatabase.get().getHistoryDao(); }
  /**
   * Advances the main looper clock by millis and runs the tasks due in that span; idle(0) runs
   * only the tasks already due.
   */
  static void idle(long millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); }
}
