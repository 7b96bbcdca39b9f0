package com.lvdou.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import backend.AdmServer;
import storage.PrefStore;

/**
* Starts the backend stand-in for each test and points "adm_url" at it; sets "app_e" as a user
* past that gate would have it.
*/
public abstract class TestBase {
  protected AdmServer server;
  static String brokerUrl;

  @Before
  public void startServer() throws Exception {
    server = new AdmServer();
    PrefStore.putString("adm_url", server.url());
    PrefStore.putString("app_e", "true");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
      Thread.sleep(20);
    }
  }

  public static synchronized String startBroker() throws Exception {
    if (brokerUrl == null) {
      int port;
      try (ServerSocket socket = new ServerSocket(0)) {
        port = socket.getLocalPort();
      }
      String bin = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
      Process broker = new ProcessBuilder(bin, "-p", String.valueOf(port)).redirectErrorStream(true).start();
      Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
      brokerUrl = "tcp://127.0.0.1:" + port;
      Thread.sleep(500);
    }
    PrefStore.putString("mqtt_url", brokerUrl);
    return brokerUrl;
  }
}
