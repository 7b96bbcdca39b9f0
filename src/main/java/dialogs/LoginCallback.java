package dialogs;

import com.lvdou.android.tv.lvdou.bean.AdmUser;
import com.lvdou.android.tv.ui.activity.UserActivity;
import app.main.UserSession;
import callback.BaseCallback;
import util.ToastUtil;

/** Login reply of LoginDialog: stores the user, closes the dialog and refreshes the user screen. */
public final class LoginCallback extends BaseCallback {
  public final LoginDialog dialog;

  public LoginCallback(LoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(String body) {
    UserSession.saveUser(AdmUser.objectFromData(body));
    dialog.dialog.dismiss();
    UserActivity.refreshUser(dialog.activity);
  }

  @Override
  public void onError(String message) {
    ToastUtil.show(message);
  }
}
