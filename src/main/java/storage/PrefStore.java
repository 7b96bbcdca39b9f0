/*
 * Reads and writes the default SharedPreferences of App.instance. Every write goes through apply,
 * so it is queued rather than waited on. Values that are not strings are turned into JSON strings
 * by the app's Gson and kept under the same key.
 */
package storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lvdou.android.tv.App;

/**
* The app's stored values over the default SharedPreferences; values other than strings are kept
* as JSON.
*/
public final class PrefStore {
  static SharedPreferences prefs() {
    return PreferenceManager.getDefaultSharedPreferences(App.instance);
  }

  public static String getString(String key, String def) {
    return prefs().getString(key, def);
  }

  public static void putString(String key, String value) {
    prefs().edit().putString(key, value).apply();
  }

  public static void remove(String key) {
    prefs().edit().remove(key).apply();
  }

  public static boolean contains(String key) {
    return prefs().contains(key);
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(String key, T def) {
    String value = getString(key, null);
    if (value == null) return def;
    // The runtime class of def picks the Gson target type, so def must be non-null once a value is
    // stored. For example, get("k", 0) with "5" stored returns Integer 5.
    return def instanceof String ? (T) value : (T) App.instance.gson.fromJson(value, def.getClass());
  }

  public static void put(String key, Object value) {
    putString(key, value instanceof String ? (String) value : App.instance.gson.toJson(value));
  }
}
