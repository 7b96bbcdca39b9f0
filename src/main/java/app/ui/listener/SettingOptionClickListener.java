/*
 * Dispatches settings-row clicks by action code. Code 4 is split off before the switch and runs
 * SettingClickTask through ThreadUtil. The switch covers codes 0 to 3 and its default, which opens
 * the player settings screen. Code 2 shows a progress indicator and then runs a DelayedTask that
 * carries the player config and a SettingResultCallback.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.SettingActivity;
import com.lvdou.android.tv.ui.activity.SettingPlayerActivity;

import async.DelayedTask;
import dialog.ConfirmDialog;
import dialog.OptionDialog;
import player.PlayerConfig;
import util.ThreadUtil;
import util.ToastUtil;

public final class SettingOptionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingOptionClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Because code 4 is tested first, the switch's default only receives codes outside 0 to 4.
        if (this.action == 4) {
            ThreadUtil.execute(new SettingClickTask(this.activity));
        } else {
            SettingActivity settingActivity2;
            switch (this.action) {
                case 0:
                    settingActivity2 = this.activity;
                    if (settingActivity2.ready) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(settingActivity2);
                        // Type 0 on both sides. SettingResetLongClickListener code 0 opens the
                        // same confirmation as a long press.
                        settingActivity2.type = 0;
                        confirmDialog.type = 0;
                        confirmDialog.show();
                        return;
                    }
                    return;
                case 1:
                    settingActivity2 = this.activity;
                    OptionDialog optionDialog = new OptionDialog(settingActivity2);
                    settingActivity2.type = 1;
                    // Type 1 here; SettingClickListener code 1 opens the same dialog with type 0.
                    optionDialog.type = 1;
                    optionDialog.show();
                    return;
                case 2:
                    settingActivity2 = this.activity;
                    // Progress is shown before the task starts. SettingResultCallback receives the
                    // outcome of the DelayedTask built with code 16.
                    ToastUtil.showProgress(settingActivity2);
                    PlayerConfig config = PlayerConfig.Holder.instance;
                    SettingResultCallback callback = new SettingResultCallback(settingActivity2);
                    App.execute(new DelayedTask(config, callback, 16));
                    return;
                case 3:
                    // Writes a fixed build label into the version text instead of reading it from
                    // anywhere.
                    this.activity.binding.versionText.setText("leanback-java-armeabi_v7a");
                    return;
                default:
                    settingActivity2 = this.activity;
                    settingActivity2.startActivity(new Intent(settingActivity2, SettingPlayerActivity.class));
                    return;
            }
        }
    }
}
