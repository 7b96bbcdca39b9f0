// Stand-in for the crash-screen library's config (CaocConfig).
package crashconfig;

import java.io.Serializable;

/** Class names of the error screen and of the screen a restart opens; the close listener. */
public class CrashConfig implements Serializable {
  public transient crash.CrashUtil.CrashListener listener;
  public String errorActivity = "cat.ereza.customactivityoncrash.activity.DefaultErrorActivity";
  public String restartActivity;
}
