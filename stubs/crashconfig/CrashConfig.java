// Stand-in for the crash-screen library's config (CaocConfig).
package crashconfig;

import java.io.Serializable;

/** The error screen's close listener. */
public class CrashConfig implements Serializable {
  public transient crash.CrashUtil.CrashListener listener;
}
