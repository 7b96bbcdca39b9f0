// Stand-in for the crash-screen library's config (CaocConfig).
package crashconfig;

import java.io.Serializable;

/** Class names of the error and restart screens; the close listener. */
public class CrashConfig implements Serializable {
  public transient crash.CrashUtil.CrashListener listener;
  public String errorActivity;
  public String restartActivity;
}
