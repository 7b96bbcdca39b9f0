/*
 * Handles user-screen clicks by action code. Code 0 offers login or, when already logged in, shows
 * a toast. Codes 1 and 2 open the user panel. Any other code opens the settings navigation screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lvdou.android.tv.ui.activity.SettingNavActivity;
import com.lvdou.android.tv.ui.activity.UserActivity;

import app.main.UserSession;
import util.ToastUtil;

public final class UserActivityClickListener implements View.OnClickListener {
    public final int action;
    public final UserActivity activity;

    public UserActivityClickListener(UserActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                UserActivity activity = this.activity;
                // The login prompt appears only when UserSession reports no logged-in user.
                // Otherwise the click only shows a message.
                if (!UserSession.isLoggedIn()) {
                    activity.showLogin();
                    return;
                } else {
                    ToastUtil.show("您已登录,长按可退出登录");
                    return;
                }
            // Codes 1 and 2 behave identically.
            case 1:
                this.activity.openUserPanel();
                return;
            case 2:
                this.activity.openUserPanel();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, SettingNavActivity.class));
                return;
        }
    }
}
