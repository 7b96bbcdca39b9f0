package dialog;

import android.app.AlertDialog;
import android.widget.*;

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
    list = new LinearLayout(activity);
    list.setOrientation(LinearLayout.VERTICAL);
    dialog = SettingActivity.dialog(activity, "播放源", list);
  }

  public void show() {
    for (VodSource source : VodSource.getAll()) {
      TextView view = SettingActivity.focus(new TextView(activity));
      OptionHolder holder = new OptionHolder(view, this);
      view.setText(source.getName());
      view.setOnClickListener(type == 0 ? new NavigationClickListener(holder, source, 1) : new ViewActionListener(holder, source, 1));
      list.addView(view);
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
