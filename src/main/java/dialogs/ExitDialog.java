package dialogs;

import android.app.*;
import com.leishen.tv.R;
import app.listeners.ActionClickListener;

/** Asks before leaving the app, shown at once; confirm runs the callback's exit action. */
public final class ExitDialog {
  public final Object callback;
  public final AlertDialog dialog;

  public ExitDialog(Activity activity, Object callback) {
    this.callback = callback;
    // show() runs in the constructor, so creating an ExitDialog shows it at once.
    dialog = new AlertDialog.Builder(activity).setMessage("确定退出吗?").setPositiveButton(R.string.dialog_positive, null).setNegativeButton(R.string.dialog_negative, null).show();
    // This is rewired after show(), when getButton returns the button. The negative button keeps
    // its default close.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 10));
  }
}
