/*
 * Logout result handler. On success the stored user is cleared by saving null, the server's
 * message is toasted and the user view refreshed. On error only the message is toasted, and the
 * session is left as it was.
 */
package app.ui.listener;

import com.lvdou.android.tv.ui.activity.UserActivity;

import app.main.UserSession;
import callback.BaseCallback;
import util.ToastUtil;

public final class UserLogoutCallback extends BaseCallback {
    public final UserActivity activity;

    public UserLogoutCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String str) {
        ToastUtil.show(str);
    }

    @Override
    public final void onSuccess(String str) {
        UserSession.saveUser(null);
        ToastUtil.show(str);
        UserActivity.refreshUser(this.activity);
    }
}
