/*
 * Dispatches settings-row clicks by action code. Codes 0 and 1 open a toggle dialog and an option
 * dialog. Code 2 advances the player option. Codes 3 and 5 (and above) launch the custom and danmu
 * settings screens. Code 4 shows the type-2 confirmation. Dialog branches set the activity's type
 * field to match the dialog before showing it, because the two share that value.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lvdou.android.tv.ui.activity.SettingActivity;
import com.lvdou.android.tv.ui.activity.SettingCustomActivity;
import com.lvdou.android.tv.ui.activity.SettingDanmuActivity;

import callback.BaseCallback;
import dialog.ConfirmDialog;
import dialog.OptionDialog;
import dialog.ToggleDialog;
import player.PlayerConfig;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1 so that the wrap case needs no assignment.
        int option = 1;
        switch (this.action) {
            case 0:
                SettingActivity settingActivity = this.activity;
                ToggleDialog toggleDialog = new ToggleDialog(settingActivity);
                // Enabled is set before show(), so the dialog opens in the enabled state.
                toggleDialog.config.enabled = true;
                toggleDialog.show();
                return;
            case 1:
                SettingActivity settingActivity2 = this.activity;
                OptionDialog optionDialog = new OptionDialog(settingActivity2);
                // Type 0 here; SettingOptionClickListener code 1 opens the same dialog with type
                // 1.
                settingActivity2.type = 0;
                optionDialog.type = 0;
                optionDialog.show();
                return;
            case 2:
                // cycles the option through 1..4
                if (BaseCallback.getPlayerOption() != 4) {
                    option = 1 + BaseCallback.getPlayerOption();
                }
                // Worked values: a stored 2 gives 3 and a stored 4 keeps the preset 1. Any value
                // other than 4 is simply incremented, so 0 gives 1.
                PlayerConfig.setPlayerOption(option);
                return;
            case 3:
                SettingActivity settingActivity3 = this.activity;
                settingActivity3.startActivity(new Intent(settingActivity3, SettingCustomActivity.class));
                return;
            case 4:
                SettingActivity settingActivity4 = this.activity;
                // Ignored until ready. Type 2 is shared with ViewLongClickListener code 0, which
                // opens the same confirmation as a long press.
                if (settingActivity4.ready) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(settingActivity4);
                    settingActivity4.type = 2;
                    confirmDialog.type = 2;
                    confirmDialog.show();
                    return;
                }
                return;
            default:
                SettingActivity settingActivity5 = this.activity;
                settingActivity5.startActivity(new Intent(settingActivity5, SettingDanmuActivity.class));
                return;
        }
    }
}
