// Stand-in for the file-chooser library's ChooserDialog.
package chooser;

import android.app.*;
import java.io.*;

/** Lists currentDir in a dialog: a directory opens, a file goes to the listener. */
public class FileChooser {
  public final Activity context;
  public boolean dirOnly;
  public FileFilter fileFilter;
  public File currentDir;
  public Listener listener;
  public AlertDialog alertDialog;
  public String[] entries;
  public PermissionHandler permissionListener;

  public interface Listener {
    void onChosen(String path, File file);
  }

  public FileChooser(Activity activity) {
    context = activity;
  }

  public void build() {
    // Entries stay unsorted and there is no entry for going up to the parent directory, unlike the
    // library's chooser.
    entries = currentDir.list((dir, name) -> fileFilter.accept(new File(dir, name)) && (!dirOnly || new File(dir, name).isDirectory()));
    alertDialog = new AlertDialog.Builder(context).setTitle(currentDir.getPath()).setItems(entries, (d, which) -> {
      File file = new File(currentDir, entries[which]);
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
