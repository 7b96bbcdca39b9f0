/*
 * Handles clicks on the user screen's about area by action code. Code 0 forces an update check,
 * code 1 opens the user panel, and code 2 starts the keep screen. Any other code shows the "about"
 * text read from the stored custom configuration, falling back to a fixed message.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.ui.activity.KeepActivity;
import com.lvdou.android.tv.ui.activity.UserActivity;

import dialog.MessageDialog;
import storage.PrefStore;
import update.AppUpdater;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAboutClickListener implements View.OnClickListener {
    public final int action;
    public final UserActivity activity;

    public UserAboutClickListener(UserActivity userActivity, int i) {
        this.action = i;
        this.activity = userActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                UserActivity userActivity = this.activity;
                AppUpdater instance = AppUpdater.Holder.instance;
                instance.force();
                instance.check(userActivity);
                return;
            case 1:
                this.activity.openUserPanel();
                return;
            case 2:
                UserActivity userActivity2 = this.activity;
                KeepActivity.start(userActivity2);
                return;
            default:
                // The fallback text is used when no config is stored, when the config lacks an
                // "about" key, or when parsing fails.
                String about = "获取失败";
                UserActivity userActivity3 = this.activity;
                String config = PrefStore.getString("custom_config", "{}");
                try {
                    // The default "{}" means nothing is stored, so parsing is skipped. For
                    // example, a stored {"about":"x"} shows x, and a config without "about" shows
                    // the fallback.
                    if (!config.equals("{}")) {
                        about = new JSONObject(config).optString("about", "获取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MessageDialog.show(userActivity3, about);
                return;
        }
    }
}
