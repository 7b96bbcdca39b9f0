/*
 * Refreshes the settings screen after a login request on either outcome. On error the message is
 * toasted first, and then the same static refresh runs as on completion.
 */
package app.ui.listener;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import callback.BaseCallback;
import util.ToastUtil;

public final class SettingLoginCallback extends BaseCallback {
    public final SettingActivity activity;

    public SettingLoginCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onError(String str) {
        ToastUtil.show(str);
        SettingActivity.refresh(this.activity);
    }

    @Override
    public final void onComplete() {
        SettingActivity.refresh(this.activity);
    }
}
