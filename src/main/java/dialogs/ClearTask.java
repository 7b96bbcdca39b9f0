/*
 * Builds a confirm prompt with SettingActivity's helpers, and both buttons get listener objects
 * holding this task. Its Listener clears the history table through the DAO and then shows a toast.
 */
package dialogs;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.*;
import com.lvdou.android.tv.db.AppDatabase;
import app.listeners.*;
import util.ToastUtil;

/** Asks before clearing the play history. */
public class ClearTask {
  public final Listener listener = () -> {
    AppDatabase.get().getHistoryDao().clear();
    ToastUtil.show("历史已清除");
  };
  public final AlertDialog dialog;

  public ClearTask(Activity activity) {
    dialog = dialog(list(activity), "清除历史?", "确定", new ActionClickListener(this, 12), "取消", new ClickDispatcher(this, 15));
  }

  public interface Listener {
    void onClear();
  }
}
