package dialogs;

import app.ui.listener.UserLoginCallback;
import callback.BaseCallback;

/** User-info reply after a scan login: stores the user and closes the dialog. */
public final class LoginRefreshCallback extends BaseCallback {
  public final ScanLoginDialog dialog;

  public LoginRefreshCallback(ScanLoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(String body) {
    // The reply goes to the same handler LoginCallback uses, so both login routes store the user
    // the same way.
    new UserLoginCallback(dialog.activity).onSuccess(body);
    dialog.dialog.dismiss();
  }
}
