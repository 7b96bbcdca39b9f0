package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.leishen.tv.R;

/**
* A plain text message with one button that closes it.
*/
public final class MessageDialog {
  /**
   * The button has no listener of its own; AlertDialog closes itself when it is tapped.
   */
  public static AlertDialog show(Activity activity, CharSequence message) {
    return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_positive, null).show();
  }
}
