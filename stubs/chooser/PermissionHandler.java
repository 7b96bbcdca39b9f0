// Stand-in for the file-chooser library's permission listener.
package chooser;

/** Lists and shows its chooser once the read permission is granted. */
public class PermissionHandler {
  final FileChooser chooser;

  public PermissionHandler(FileChooser chooser) {
    this.chooser = chooser;
  }

  public void onPermissionGranted(String[] granted) {
    if (granted.length > 0) {
      chooser.build();
      chooser.show();
    }
  }
}
