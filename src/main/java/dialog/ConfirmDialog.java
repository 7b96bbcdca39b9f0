/*
 * Each show() builds a new confirm dialog whose title comes from type (0 to 2) plus a suffix
 * chosen by longPress. confirm() then does the work for that type, shows a toast and refreshes the
 * settings screen. Type 0 clears the "setting" preferences. Type 1 restores history from the
 * backup JSON, or deletes the backup file with longPress. Type 2 removes two PrefStore keys.
 */
package dialog;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.*;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.SettingActivity;
import java.io.*;
import app.listeners.*;
import bean.PlayHistory;
import storage.PrefStore;
import util.ToastUtil;

/** Asks before a settings action, after the storage permission: 0 reset, 1 restore backup, 2 clear server data; a long press also clears the history (1: deletes the backup). */
public class ConfirmDialog {
  public final Activity activity;
  public int type;
  public boolean longPress;
  public AlertDialog dialog;

  public ConfirmDialog(Activity activity) { this.activity = activity; }

  public void show() {
    // A type outside 0 to 2 throws ArrayIndexOutOfBoundsException on this array index.
    String title = new String[]{"重置设置", "恢复备份", "清除数据"}[type] + (longPress ? "(全部)?" : "?");
    dialog = dialog(list(activity), title, "确定", new ClickDispatcher(this, 11), "取消", new ActionClickListener(this, 9));
    dialog.show();
  }

  public void confirm() {
    AppDatabase.HistoryDao dao = AppDatabase.get().getHistoryDao();
    try {
      if (type == 0) activity.getSharedPreferences("setting", 0).edit().clear().apply();
      if (type == 1 && longPress) AppDatabase.getBackupFile().delete();
      if (type == 1 && !longPress) try (Reader reader = new FileReader(AppDatabase.getBackupFile())) {
        // Every record in the array read from the backup is passed to dao.save, in file order.
        for (PlayHistory history : App.instance.gson.fromJson(reader, PlayHistory[].class)) dao.save(history);
      }
      if (type == 2) {
        PrefStore.remove("adm_data");
        PrefStore.remove("custom_config");
      }
      // With longPress, types 0 and 2 also clear the history table; type 1 never does.
      if (type != 1 && longPress) dao.clear();
      ToastUtil.show("完成");
      refresh((SettingActivity) activity);
    } catch (IOException e) {
      ToastUtil.show(e.getMessage());
    }
    // This runs after the catch as well, so an IOException shows its message and still closes the
    // dialog.
    dialog.dismiss();
  }
}
