/*
 * Long-press handlers for resetting settings. Code 0 opens the type-0 confirm dialog marked as a
 * long press. Any other code runs SettingLongClickTask through ThreadUtil. Both return true, so
 * the press is consumed.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import dialog.ConfirmDialog;
import util.ThreadUtil;

public final class SettingResetLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingResetLongClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity settingActivity = this.activity;
                ConfirmDialog confirmDialog = new ConfirmDialog(settingActivity);
                settingActivity.type = 0;
                confirmDialog.type = 0;
                // Unlike the click path in SettingOptionClickListener code 0, this branch shows
                // the dialog without checking the activity's ready flag.
                confirmDialog.longPress = true;
                confirmDialog.show();
                return true;
            default:
                ThreadUtil.execute(new SettingLongClickTask(this.activity));
                return true;
        }
    }
}
