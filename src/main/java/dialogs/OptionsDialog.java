/*
 * Inflates dialog_options and shows it at once. The subtitle and player buttons get numbered
 * listener objects, and the list uses an OptionAdapter over PlayerUtil.OPTIONS with this dialog as
 * its listener. A tapped position is stored on the video screen's history, its controls are
 * refreshed, and the dialog closes. startActivityForResult forwards to the activity, so the result
 * comes back to that activity.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import java.util.Arrays;
import adapters.OptionAdapter;
import app.listeners.*;
import component.HostActivity;
import helper.PlayerUtil;

/** The video options: subtitle (file chooser before Android 11, else the system picker), player choice, speed list. */
public final class OptionsDialog implements OptionAdapter.Listener {
  public final HostActivity activity;
  public final Object callback;
  public final VideoActivity host;
  final AlertDialog dialog;

  public OptionsDialog(VideoActivity activity) {
    this.activity = activity;
    host = activity;
    // callback holds the activity only below API 30 and is null from Android 11 on.
    callback = Build.VERSION.SDK_INT < 30 ? activity : null;
    View view = activity.getLayoutInflater().inflate(R.layout.dialog_options, null);
    view.findViewById(R.id.subtitle).setOnClickListener(new ClickDispatcher(this, 17));
    view.findViewById(R.id.player).setOnClickListener(new ActionClickListener(this, 14));
    ((RecyclerView) view.findViewById(R.id.options)).setAdapter(new OptionAdapter(Arrays.asList(PlayerUtil.OPTIONS), this));
    dialog = new AlertDialog.Builder(activity).setView(view).show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public void startActivityForResult(Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onItemClick(int position) {
    host.history.setOptionValue(position);
    host.refreshControls();
    dismiss();
  }
}
