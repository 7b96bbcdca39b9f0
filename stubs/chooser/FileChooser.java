// Stand-in for the file-chooser library's ChooserDialog.
package chooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import java.io.File;
import java.io.FileFilter;

/** Lists currentDir in a dialog: a directory opens, a file goes to the listener. */
public class FileChooser {
  public final Context context;
  public boolean dirOnly;
  public FileFilter fileFilter;
  public File currentDir;
  public Listener listener;
  public AlertDialog alertDialog;
  public File[] entries;
  public PermissionHandler permissionListener;

  public interface Listener {
    void onChosen(String path, File file);
  }

  public FileChooser(Activity activity) {
    context = activity;
  }

  public void build() {
    File[] files = currentDir.listFiles(f -> fileFilter.accept(f) && (!dirOnly || f.isDirectory()));
    entries = files == null ? new File[0] : files;
    String[] names = new String[entries.length];
    for (int i = 0; i < names.length; i++) names[i] = entries[i].getName();
    alertDialog = new AlertDialog.Builder(context).setTitle(currentDir.getPath()).setItems(names, (d, which) -> {
      File file = entries[which];
      if (file.isDirectory()) {
        currentDir = file;
        build();
        show();
      } else listener.onChosen(file.getPath(), file);
    }).create();
  }

  public void show() {
    alertDialog.show();
  }
}
