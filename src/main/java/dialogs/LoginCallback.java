package dialogs;

import app.ui.listener.UserLoginCallback;
import callback.BaseCallback;
import util.ToastUtil;

/** Login reply of LoginDialog: stores the user and closes the dialog, or shows the error. */
public final class LoginCallback extends BaseCallback {
  public final LoginDialog dialog;

  public LoginCallback(LoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(String body) {
    // The user is stored before the dialog closes.
    new UserLoginCallback(dialog.activity).onSuccess(body);
    dialog.dialog.dismiss();
  }

  @Override
  public void onError(String message) {
    // On error the dialog stays open, so the user can try again.
    ToastUtil.show(message);
  }
}
