package utils;

import com.lvdou.android.tv.App;
import java.io.File;

/** Where the X5 web core is kept. */
public final class X5Files {
  public static File getApkFile() {
    // Fixed name in the app's private files directory.
    return new File(App.instance.getFilesDir(), "x5.tbs.apk");
  }
}
