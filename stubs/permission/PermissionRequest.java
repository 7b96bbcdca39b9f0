// Stand-in for a runtime-permission request library.
package permission;

import android.app.Activity;
import java.util.*;

/** Asks for missing permissions; tells if all granted. */
public final class PermissionRequest {
  static final Map<Integer, Callback> pending = new HashMap<>();
  static int next = 1;
  final Activity activity;
  final List<String> names = new ArrayList<>();

  public PermissionRequest(Activity activity) {
    this.activity = activity;
  }

  public PermissionRequest permission(String name) {
    return permissions(name);
  }

  public PermissionRequest permissions(String... names) {
    Collections.addAll(this.names, names);
    return this;
  }

  public void request(Callback callback) {
    names.removeIf(p -> activity.checkSelfPermission(p) == 0);
    if (names.isEmpty()) callback.onResult(true);
    else {
      pending.put(next, callback);
      activity.requestPermissions(names.toArray(new String[0]), next++);
    }
  }

  public static void onResult(int requestCode, int[] grantResults) {
    Callback callback = pending.remove(requestCode);
    boolean granted = grantResults.length > 0;
    for (int g : grantResults) granted &= g == 0;
    callback.onResult(granted);
  }

  public interface Callback {
    void onResult(boolean granted);
  }
}
