/*
 * Handles dialog button clicks for two hosts, chosen by the action code fixed at construction.
 * Code 0 treats the host as the crash error screen and copies its full error details to the
 * clipboard. Any other code treats the host as the custom settings screen and runs a settings task
 * on a new thread.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.SettingCustomActivity;

import base.Host;

import tasks.SettingTasks;

import crash.CrashUtil;

import java.util.Objects;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Host host;

    public DialogActionListener(Host host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The host is cast separately in each branch, so the action code must match the host type
        // passed in, or the cast throws.
        switch (this.action) {
            case 0: {
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.host;
                String errorDetails = CrashUtil.getAllErrorDetails(defaultErrorActivity, defaultErrorActivity.getIntent());
                ClipboardManager clipboardManager = (ClipboardManager) defaultErrorActivity.getSystemService("clipboard");
                // Without a clipboard service nothing is copied and no toast is shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(defaultErrorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorDetails));
                    Toast.makeText(defaultErrorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) this.host;
                Objects.requireNonNull(settingCustomActivity);
                // Each click starts a fresh thread, and nothing waits for it.
                new Thread(SettingTasks.BACKGROUND_TASK).start();
                break;
            }
        }
    }
}
