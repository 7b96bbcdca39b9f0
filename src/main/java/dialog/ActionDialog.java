package dialog;

import android.app.AlertDialog;
import android.view.View;
import com.lvdou.android.tv.ui.activity.SettingActivity;
import adapters.ToggleAdapter;
import app.listeners.ClickDispatcher;
import app.ui.listener.SettingResultCallback;
import model.ToggleItem;
import playback.PlaybackUtil;
import util.ToastUtil;

/** The play sources; a row picks, checks or marks one by the mode (a button cycles it); another checks or clears all. */
public class ActionDialog {
  public final ToggleAdapter adapter = new ToggleAdapter(this);
  public final Listener listener;
  public final AlertDialog dialog;

  public ActionDialog(SettingActivity activity) {
    listener = item -> PlaybackUtil.change(item.source, new SettingResultCallback(activity));
    String[] modes = {"选择", "勾选", "标记", "全选"};
    // Each press moves adapter.mode on by one and wraps at four, so 3 goes back to 0. The toast
    // shows the new mode's label, so modes needs exactly four entries.
    View.OnClickListener mode = v -> ToastUtil.show(modes[adapter.mode = (adapter.mode + 1) % 4]);
    // The mode button only cycles the mode, and the other button runs the check or clear of all
    // rows.
    dialog = adapter.dialog(activity, "站点操作", "切换模式", mode, "全部切换", new ClickDispatcher(this, 16));
  }

  public void show() { dialog.show(); }

  public void load() { adapter.load(); }

  public interface Listener {
    void onItemClick(ToggleItem item);
  }
}
