/*
 * Shows a custom-layout login dialog at once, with the account and password fields exposed through
 * binding. The login button gets a ClickDispatcher holding this dialog. The scan button closes it
 * and opens a ScanLoginDialog for the same activity.
 */
package dialogs;

import android.app.Dialog;
import android.widget.EditText;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.UserActivity;
import app.listeners.ClickDispatcher;

/** Account login dialog; its scan button opens the scan login. */
public final class LoginDialog {
  public final UserActivity activity;
  public final Dialog dialog;
  public final Binding binding;

  public LoginDialog(UserActivity activity) {
    this.activity = activity;
    dialog = new Dialog(activity);
    dialog.setContentView(R.layout.dialog_login);
    // Binding looks up its fields in the content view, so it has to come after setContentView.
    binding = new Binding();
    dialog.findViewById(R.id.login).setOnClickListener(new ClickDispatcher(this, 12));
    dialog.findViewById(R.id.scan).setOnClickListener(v -> {
      dialog.dismiss();
      new ScanLoginDialog(activity);
    });
    dialog.show();
  }

  public final class Binding {
    public final EditText account = dialog.findViewById(R.id.account), password = dialog.findViewById(R.id.password);
  }
}
