package paths;

import com.lvdou.android.tv.App;
import java.io.File;

/** The app's files root on external storage. */
public final class FileUtil {
  public static File getRootDir() {
    // A null type gives the files root itself. The platform may return null when external storage
    // is unavailable.
    return App.instance.getExternalFilesDir(null);
  }
}
