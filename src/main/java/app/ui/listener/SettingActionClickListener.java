/*
 * Dispatches clicks on several settings rows by the action code given at construction. Each branch
 * builds a dialog or request bound to the settings activity and starts it. Code 4 asks for storage
 * write permission, any code above 4 forces an update check, and the confirm branch sets the
 * activity's type field and the dialog's type to the same value before showing.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import dialog.ActionDialog;
import dialog.ActionSheet;
import dialog.ConfirmDialog;
import dialog.SelectDialog;
import permission.PermissionRequest;
import tasks.TaskRunner;
import update.AppUpdater;

public final class SettingActionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingActionClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity settingActivity = this.activity;
                // show() comes before load(), so the dialog is already on screen while its content
                // loads.
                ActionDialog actionDialog = new ActionDialog(settingActivity);
                actionDialog.show();
                actionDialog.load();
                return;
            case 1:
                SettingActivity settingActivity2 = this.activity;
                // The click is ignored until the activity reports ready.
                if (settingActivity2.ready) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(settingActivity2);
                    // The activity and the dialog both get type 1, so they agree on which
                    // confirmation this is. SettingBackupLongClickListener code 0 uses the same
                    // type for its long-press variant.
                    settingActivity2.type = 1;
                    confirmDialog.type = 1;
                    confirmDialog.show();
                    return;
                }
                return;
            case 2:
                SettingActivity settingActivity3 = this.activity;
                SelectDialog selectDialog = new SelectDialog(settingActivity3);
                // The activity's current index is preselected, so the dialog opens on the active
                // choice.
                int currentIndex = settingActivity3.getCurrentIndex();
                selectDialog.adapter.selected = currentIndex;
                selectDialog.show();
                return;
            case 3:
                SettingActivity settingActivity4 = this.activity;
                new ActionSheet(settingActivity4).show();
                return;
            case 4:
                SettingActivity settingActivity5 = this.activity;
                // The TaskRunner with code 12 is what request() is given to run for this
                // permission request.
                new PermissionRequest(settingActivity5).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new TaskRunner(settingActivity5, 12));
                return;
            default:
                SettingActivity settingActivity6 = this.activity;
                AppUpdater instance = AppUpdater.Holder.instance;
                // force() is called before check(), so this check runs in forced mode.
                // UserAboutClickListener and ViewLongClickListener use the same pair.
                instance.force();
                instance.check(settingActivity6);
                return;
        }
    }
}
