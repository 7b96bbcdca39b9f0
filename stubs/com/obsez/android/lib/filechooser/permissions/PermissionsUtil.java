// Stand-in for the file-chooser library's permission registry.
package com.obsez.android.lib.filechooser.permissions;

import java.util.*;

/** Handlers waiting for a PermissionActivity result, by request code. */
public final class PermissionsUtil {
  public static final Random random = new Random();
  public static final Map<Integer, chooser.PermissionHandler> permissionListeners = new HashMap<>();
}
