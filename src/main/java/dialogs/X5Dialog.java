/*
 * Shows a download prompt at once. Through Binding it takes the positive and negative buttons and
 * replaces their handlers with numbered listener objects holding this dialog. close() dismisses
 * it.
 */
package dialogs;

import android.app.*;
import android.widget.TextView;
import com.leishen.tv.R;
import app.listeners.*;

/** Offers the X5 web core download, shown at once; close dismisses it. */
public final class X5Dialog {
  public boolean downloading;
  public final Binding binding;
  final AlertDialog dialog;

  public X5Dialog(Activity activity) {
    dialog = new AlertDialog.Builder(activity).setMessage("需要下载X5内核").setPositiveButton("下载", null).setNegativeButton(R.string.dialog_negative, null).show();
    // Binding reads the buttons of the shown dialog, so it has to come after show(); before that,
    // getButton returns null.
    binding = new Binding();
    binding.confirm.setOnClickListener(new ActionClickListener(this, 16));
    binding.close.setOnClickListener(new ClickDispatcher(this, 19));
  }

  public void close() {
    dialog.dismiss();
  }

  public final class Binding {
    public final TextView confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE), close = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
  }
}
