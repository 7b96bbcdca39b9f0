/*
 * Wraps the private "setting" SharedPreferences. put() chooses the typed setter by the value's
 * runtime class and saves asynchronously with apply(), and each getter reads with the given
 * default.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lvdou.android.tv.App;

/**
* Settings (booleans, numbers and texts) in their own SharedPreferences file.
*/
public final class SettingStore {
  static SharedPreferences prefs() {
    return App.instance.getSharedPreferences("setting", Context.MODE_PRIVATE);
  }

  public static void put(String key, Object value) {
    SharedPreferences.Editor editor = prefs().edit();
    // Any other value, Long and Float included, is stored as its String.valueOf text, and null as
    // "null", so it has to be read back with getString.
    if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
    else if (value instanceof Integer) editor.putInt(key, (Integer) value);
    else editor.putString(key, String.valueOf(value));
    editor.apply();
  }

  public static boolean getBoolean(String key, boolean def) {
    return prefs().getBoolean(key, def);
  }

  public static int getInt(String key, int def) {
    return prefs().getInt(key, def);
  }

  public static String getString(String key, String def) {
    return prefs().getString(key, def);
  }
}
