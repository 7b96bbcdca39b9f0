/*
 * A long-press handler over an OptionItem holder. The action code decides which activity the
 * holder is cast to: codes 0 and 1 expect a SettingActivity, and other codes expect a
 * LiveActivity. Every branch returns true, consuming the long press.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.ui.activity.LiveActivity;
import com.lvdou.android.tv.ui.activity.SettingActivity;

import base.OptionItem;
import dialog.ConfirmDialog;
import dialog.PlayerDialog;
import update.AppUpdater;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final OptionItem holder;

    public ViewLongClickListener(OptionItem optionItem, int i) {
        this.action = i;
        this.holder = optionItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                // With codes 0 and 1 the holder must be a SettingActivity; any other holder type
                // throws ClassCastException here.
                SettingActivity settingActivity = (SettingActivity) this.holder;
                ConfirmDialog confirmDialog = new ConfirmDialog(settingActivity);
                settingActivity.type = 2;
                confirmDialog.type = 2;
                // This is the long-press form of the type-2 confirmation that SettingClickListener
                // code 4 shows on a click.
                confirmDialog.longPress = true;
                confirmDialog.show();
                return true;
            case 1:
                SettingActivity settingActivity2 = (SettingActivity) this.holder;
                AppUpdater instance = AppUpdater.Holder.instance;
                instance.force();
                instance.check(settingActivity2);
                return true;
            default:
                // Codes other than 0 and 1 require the holder to be a LiveActivity.
                LiveActivity liveActivity = (LiveActivity) this.holder;
                new PlayerDialog(liveActivity).show();
                // The activity is told after show(), so it is notified once the dialog is up.
                liveActivity.onDialogShown();
                return true;
        }
    }
}
