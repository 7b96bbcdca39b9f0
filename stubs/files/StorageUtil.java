// Stand-in for the file-chooser library's storage helper.
package files;

import android.content.Context;
import java.io.File;

/** Root of the primary (removable false) or a removable storage volume. */
public final class StorageUtil {
  public static String getStoragePath(Context context, boolean removable) {
    for (File dir : context.getExternalFilesDirs(null))
      if (android.os.Environment.isExternalStorageRemovable(dir) == removable) return dir.getPath().split("/Android/")[0];
    return null;
  }
}
