package dialog;

import android.app.AlertDialog;
import com.lvdou.android.tv.ui.activity.SettingActivity;
import adapters.ToggleAdapter;
import app.ui.listener.SettingResultCallback;
import bean.CollectItem;
import playback.PlaybackUtil;

/** The play sources as collect sites: a row switches to one; when enabled, its buttons check or mark it. */
public class ToggleDialog {
  public final Config config = new Config();
  public final ToggleAdapter adapter = new ToggleAdapter(this);
  public final Listener listener;
  public final AlertDialog dialog;

  public ToggleDialog(SettingActivity activity) {
    listener = item -> PlaybackUtil.change(item.source, new SettingResultCallback(activity));
    dialog = adapter.dialog(activity, "站点管理");
  }

  public void show() {
    // The adapter's items are reloaded on every show, before the dialog appears.
    adapter.load();
    dialog.show();
  }

  public static class Config {
    /**
     * This starts false, so the check and mark buttons are off until it is set.
     */
    public boolean enabled;
  }

  public interface Listener {
    void onCollectSelected(CollectItem item);
  }
}
