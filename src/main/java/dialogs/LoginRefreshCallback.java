package dialogs;

import com.lvdou.android.tv.lvdou.bean.AdmUser;
import com.lvdou.android.tv.ui.activity.UserActivity;
import app.main.UserSession;
import callback.BaseCallback;

/** User-info reply after a scan login: stores the user, refreshes the user screen, closes the dialog. */
public final class LoginRefreshCallback extends BaseCallback {
  public final ScanLoginDialog dialog;

  public LoginRefreshCallback(ScanLoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(String body) {
    UserSession.saveUser(AdmUser.objectFromData(body));
    UserActivity.refreshUser(dialog.activity);
    dialog.dialog.dismiss();
  }
}
