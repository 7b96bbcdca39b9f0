package dialog;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import adapters.ToggleAdapter;
import app.ui.listener.SettingResultCallback;
import bean.*;
import model.ToggleItem;
import playback.PlaybackUtil;

/** The play sources as collect sites: a row switches to one; when enabled, its buttons check or mark it. */
public class ToggleDialog {
  public final Config config = new Config();
  public final ToggleAdapter adapter = new ToggleAdapter(this);
  public final Listener listener;
  public final AlertDialog dialog;

  public ToggleDialog(SettingActivity activity) {
    listener = item -> PlaybackUtil.change(VodSource.find(Integer.parseInt(item.key)), new SettingResultCallback(activity));
    for (VodSource source : VodSource.getAll()) adapter.items.add(new ToggleItem(source));
    RecyclerView view = new RecyclerView(activity);
    view.setAdapter(adapter);
    dialog = SettingActivity.dialog(activity, "站点管理", view);
  }

  public void show() {
    adapter.notifyDataSetChanged();
    dialog.show();
  }

  public static class Config {
    public boolean enabled;
  }

  public interface Listener {
    void onCollectSelected(CollectItem item);
  }
}
