/*
 * Lists every VodSource.getAll() entry as a row from SettingActivity's row helper. Each row's
 * click listener carries an OptionHolder and that source. type picks the listener:
 * NavigationClickListener when it is 0, ViewActionListener otherwise. select() shows progress,
 * hands the source to the listener, which starts PlaybackUtil.change with a SettingResultCallback,
 * and then closes the dialog.
 */
package dialog;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import com.lvdou.android.tv.ui.activity.SettingActivity;
import adapter.OptionHolder;
import app.listener.*;
import app.ui.listener.SettingResultCallback;
import bean.VodSource;
import playback.PlaybackUtil;
import util.ToastUtil;

/** Lists the play sources; a tapped one becomes the current source (type 0 by select, 1 by the listener). */
public class OptionDialog {
  public int type;
  public final Listener listener;
  public final AlertDialog dialog;
  final SettingActivity activity;
  final LinearLayout list;

  public OptionDialog(SettingActivity activity) {
    this.activity = activity;
    listener = source -> PlaybackUtil.change(source, new SettingResultCallback(activity));
    dialog = dialog(list = list(activity), "播放源");
  }

  public void show() {
    for (VodSource source : VodSource.getAll()) {
      // The helper returns a child view, so its parent is taken as the clickable row.
      View row = (View) row(list, source.getName(), null).getParent();
      OptionHolder holder = new OptionHolder(row, this);
      row.setOnClickListener(type == 0 ? new NavigationClickListener(holder, source, 1) : new ViewActionListener(holder, source, 1));
    }
    dialog.show();
  }

  public void select(VodSource source) {
    ToastUtil.showProgress(activity);
    listener.onSourceSelected(source);
    dialog.dismiss();
  }

  public interface Listener {
    void onSourceSelected(VodSource source);
  }
}
