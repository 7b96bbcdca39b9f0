/*
 * Long-press handlers for backup settings. Code 0 opens the type-1 confirm dialog marked as a long
 * press. Any other code flips the automatic-backup preference and rewrites its label. Both
 * branches return true, which consumes the long press so no ordinary click is delivered.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.SettingActivity;

import callback.BaseCallback;
import dialog.ConfirmDialog;
import prefs.SettingStore;

public final class SettingBackupLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingBackupLongClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        SettingActivity settingActivity;
        ConfirmDialog confirmDialog;
        switch (this.action) {
            case 0:
                settingActivity = this.activity;
                confirmDialog = new ConfirmDialog(settingActivity);
                settingActivity.type = 1;
                confirmDialog.type = 1;
                confirmDialog.longPress = true;
                confirmDialog.show();
                return true;
            default:
                settingActivity = this.activity;
                // The stored value is the inverse of what isBackupAuto() reads now; for example,
                // true becomes false. The label is rewritten afterwards so it reflects the new
                // value.
                SettingStore.put("backup_auto", !BaseCallback.isBackupAuto());
                settingActivity.binding.backupText.setText(AppDatabase.getBackupText());
                return true;
        }
    }
}
