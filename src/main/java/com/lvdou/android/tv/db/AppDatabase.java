/*
 * A lazily created SQLite helper for tv.db, shared across the process, whose single history table
 * is keyed by the history key. HistoryDao writes one row per key, replacing any existing row and
 * stamping the current time. It reads all rows back, newest first, into PlayHistory objects.
 * backup writes the same list as JSON to a file on external storage.
 */
package com.lvdou.android.tv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.leishen.tv.R;
import com.lvdou.android.tv.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import bean.PlayHistory;
import callback.BaseCallback;

/**
* The app's SQLite database: the play history, and its backup to a JSON file.
*/
public final class AppDatabase extends SQLiteOpenHelper {
  static AppDatabase instance;

  AppDatabase() {
    super(App.instance, "tv.db", null, 1);
  }

  /**
   * It is synchronized so that two threads calling get at once still share one instance.
   */
  public static synchronized AppDatabase get() {
    if (instance == null) instance = new AppDatabase();
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE history (key TEXT PRIMARY KEY, name TEXT, pic TEXT, position INTEGER, option_value INTEGER, toggled INTEGER, time INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public HistoryDao getHistoryDao() {
    return new HistoryDao();
  }

  public static File getBackupFile() {
    return new File(Environment.getExternalStorageDirectory(), "tv/backup.json");
  }

  public static String getBackupText() {
    return App.instance.getString(BaseCallback.isBackupAuto() ? R.string.setting_on : R.string.setting_off);
  }

  public void backup() throws IOException {
    File file = getBackupFile();
    // Creates the tv folder first, because FileWriter fails when the parent directory does not
    // exist.
    file.getParentFile().mkdirs();
    try (Writer writer = new FileWriter(file)) {
      App.instance.gson.toJson(getHistoryDao().getAll(), writer);
    }
  }

  public final class HistoryDao {
    public void save(PlayHistory history) {
      ContentValues values = new ContentValues();
      values.put("key", history.getKey());
      values.put("name", history.getName());
      values.put("pic", history.getPic());
      values.put("position", history.getPosition());
      values.put("option_value", history.getOptionValue());
      values.put("toggled", history.isToggled() ? 1 : 0);
      // The time is set on every save, so saving an entry again moves it to the top of getAll's
      // newest-first order.
      values.put("time", System.currentTimeMillis());
      // CONFLICT_REPLACE turns a save of an existing key into an overwrite, so each key has at
      // most one row.
      getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<PlayHistory> getAll() {
      List<PlayHistory> list = new ArrayList<>();
      try (Cursor cursor = getReadableDatabase().rawQuery("SELECT key, name, pic, position, option_value, toggled FROM history ORDER BY time DESC", null)) {
        while (cursor.moveToNext()) {
          PlayHistory history = new PlayHistory(cursor.getString(0), cursor.getString(1), cursor.getString(2));
          // Passing restart as false keeps the stored position unchanged.
          history.setPosition(cursor.getLong(3), false);
          history.setOptionValue(cursor.getInt(4));
          // toggled is stored as 1 or 0 and read back by comparing with 1.
          history.setToggled(cursor.getInt(5) == 1);
          list.add(history);
        }
      }
      return list;
    }

    public void delete(String key) {
      getWritableDatabase().delete("history", "key = ?", new String[]{key});
    }

    public void clear() {
      getWritableDatabase().delete("history", null, null);
    }
  }
}
