/*
 * Processes the user-info response. On success the body is parsed and stored only if it is a valid
 * user, and the user view is refreshed on every success. Errors are only written to the debug log.
 */
package app.ui.listener;

import android.util.Log;

import com.lvdou.android.tv.lvdou.bean.AdmUser;
import com.lvdou.android.tv.ui.activity.UserActivity;

import app.main.UserSession;
import callback.BaseCallback;

public final class UserLoginCallback extends BaseCallback {
    public final UserActivity activity;

    public UserLoginCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String str) {
        Log.d("TAG", "token有效: ".concat(String.valueOf(str)));
    }

    @Override
    public final void onSuccess(String str) {
        AdmUser user = AdmUser.objectFromData(str);
        // The user is saved only when parsing gives an object with code 1 and non-null data. A
        // response with code 0, for example, is not saved, but the refresh below still runs.
        if (!(user == null || user.getCode() != 1 || user.getData() == null)) {
            UserSession.saveUser(user);
        }
        UserActivity.refreshUser(this.activity);
    }
}
