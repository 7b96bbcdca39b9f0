package dialogs;

import android.app.*;
import android.widget.TextView;

import com.leishen.tv.R;

import app.listeners.*;

/** Offers the X5 web core download; its confirm button shows the progress. */
public final class X5Dialog {
  public boolean downloading;
  public final Binding binding;
  final AlertDialog dialog;

  public X5Dialog(Activity activity) {
    dialog = new AlertDialog.Builder(activity).setMessage(R.string.x5_title).setPositiveButton(R.string.x5_download, null).setNegativeButton(R.string.dialog_negative, null).create();
    dialog.create();
    binding = new Binding(dialog);
    binding.confirm.setOnClickListener(new ActionClickListener(this, 16));
    binding.close.setOnClickListener(new ClickDispatcher(this, 19));
  }

  public void show() {
    dialog.show();
  }

  public void close() {
    dialog.dismiss();
  }

  public static final class Binding {
    public final TextView confirm, close;

    Binding(AlertDialog d) {
      confirm = d.getButton(AlertDialog.BUTTON_POSITIVE);
      close = d.getButton(AlertDialog.BUTTON_NEGATIVE);
    }
  }
}
