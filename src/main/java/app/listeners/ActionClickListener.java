/*
 * Routes clicks for many unrelated screens through one listener class. The constructor stores an
 * integer action code and an untyped target, and onClick switches on that code, casts the target
 * to the type the code expects and acts on it. The target's type must match its code, or the cast
 * throws ClassCastException when the click happens. Codes 0 to 15 are handled explicitly, and any
 * other value treats the target as an X5Dialog and starts a download. Both fields are final, so
 * each instance stays bound to one action.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bridge.ResultListener;

import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.CrashActivity;
import com.lvdou.android.tv.ui.activity.HistoryActivity;
import com.lvdou.android.tv.ui.activity.HomeActivity;
import com.lvdou.android.tv.ui.activity.PushActivity;

import dialog.ActionSheet;
import dialogs.ClearTask;
import dialog.ConfirmDialog;
import dialogs.ExitDialog;
import dialogs.InputDialog;
import dialogs.OptionsDialog;
import dialog.PlayerDialog;
import dialogs.X5Dialog;

import update.AppUpdater;
import app.main.DialogManager;

import actions.ClearHistoryListener;

import adapters.HistoryAdapter;

import alerts.AlertBuilder;

import api.ApiConfig;

import crash.CrashUtil;

import component.HostActivity;

import paths.FileUtil;

import textfield.ClearTextDelegate;

import storage.PrefStore;

import prefs.SettingStore;

import java.io.File;
import java.util.Objects;

import utils.Downloader;
import util.ToastUtil;
import utils.X5Files;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick and fixes which concrete type target must have.
    */
   public final int action;
   /**
    * Object the chosen action works on; it is cast on every click, never checked up front.
    */
   public final Object target;

   /**
    * The target comes first and the action code second, the reverse of the field order.
    */
   public ActionClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            androidx.media3.ui.PlayerControlView.SettingViewHolder holder = (androidx.media3.ui.PlayerControlView.SettingViewHolder)this.target;
            androidx.media3.ui.PlayerControlView player = holder.controlView;
            int clickedChildIndex = -1;
            // A position counts only while the holder is still bound to the RecyclerView's current
            // adapter; otherwise clickedChildIndex stays -1 and the click just closes the window.
            if (holder.bindingAdapter != null && holder.ownerRecyclerView != null && holder.ownerRecyclerView.getAdapter() != null) {
               int index = holder.ownerRecyclerView.getAdapterPositionInRecyclerView(holder);
               if (index != -1 && holder.bindingAdapter == holder.ownerRecyclerView.getAdapter()) {
                  clickedChildIndex = index;
               }
            }

            // Row 0 opens the playback speed list and row 1 the audio track list, both anchored to
            // the settings button; any other row, or an unresolved position, dismisses the
            // settings window.
            if (clickedChildIndex == 0) {
               RecyclerView.Adapter speedAdapter = player.playbackSpeedAdapter;
               view = player.settingsButton;
               // Throws NullPointerException here if the control view has no settings button,
               // instead of passing a null anchor.
               Objects.requireNonNull(view);
               player.displaySettingsWindow(speedAdapter, view);
            } else if (clickedChildIndex == 1) {
               RecyclerView.Adapter audioAdapter = player.audioTrackSelectionAdapter;
               view = player.settingsButton;
               Objects.requireNonNull(view);
               player.displaySettingsWindow(audioAdapter, view);
            } else {
               player.settingsWindow.dismiss();
            }
            break;
         }
         case 1:
            // Handing the clicked view to ControlsManager lets it tell which of its buttons was
            // pressed.
            ControlsManager.handleClick((ControlsManager)this.target, view);
            break;
         case 2: {
            ClearTextDelegate delegate = (ClearTextDelegate)this.target;
            // Without an EditText nothing happens, and updateState is not called either.
            if (delegate.editText != null) {
               Editable text = delegate.editText.getText();
               // Clearing the Editable in place keeps the same text object attached to the field.
               if (text != null) {
                  text.clear();
               }

               // Runs after the clear, so the delegate's state reflects the now empty text.
               delegate.updateState();
            }
            break;
         }
         case 3: {
            AppUpdater updateDialog = (AppUpdater)this.target;
            // force == 1 blocks dismissal and only shows a toast; any other value stores "update"
            // as false and then closes the dialog.
            if (updateDialog.force == 1) {
               ToastUtil.show("此版本为强制更新,不可取消");
            } else {
               SettingStore.put("update", false);
               updateDialog.dismiss();
            }
            break;
         }
         case 4:
            PushActivity.start((Activity)this.target, 2);
            break;
         case 5: {
            DialogManager dialog = (DialogManager)this.target;
            ((ResultListener)dialog.listener).onResult("alipay");
            dialog.dismissDialog();
            break;
         }
         case 6: {
            CrashActivity activity = (CrashActivity)this.target;
            AlertDialog.Builder detailsBuilder = new AlertDialog.Builder(activity);
            detailsBuilder.setTitle(R.string.crash_details_title);
            // Error details are rebuilt from the crash activity's own intent each time the button
            // is pressed.
            String details = CrashUtil.getAllErrorDetails(activity, activity.getIntent());
            detailsBuilder.setMessage(details);
            // A null click listener lets the positive button simply close the details dialog.
            detailsBuilder.setPositiveButton(R.string.crash_details_close, null).show();
            break;
         }
         case 7: {
            HistoryActivity activity = (HistoryActivity)this.target;
            HistoryAdapter adapter = activity.adapter;
            // Three states: in delete mode a confirmation dialog appears whose positive button
            // runs ClearHistoryListener; with items but not in delete mode, delete mode is
            // switched on, so a second click asks to confirm; with no items the delete button is
            // hidden.
            if (adapter.deleteMode) {
               AlertBuilder dialog = new AlertBuilder(activity, 0);
               dialog.setTitleText(R.string.dialog_delete_record);
               dialog.setMessageText(R.string.dialog_delete_history);
               dialog.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new ClearHistoryListener(activity)).show();
            } else if (adapter.getItemCount() > 0) {
               activity.adapter.setDeleteMode(true);
            } else {
               activity.binding.delete.setVisibility(View.GONE);
            }
            break;
         }
         case 8: {
            PushActivity activity = (PushActivity)this.target;
            Intent intent = new Intent("android.intent.action.VIEW");
            // The "tab" extra defaults to 2 when absent; the page URL for that tab is opened with
            // ACTION_VIEW, and startActivity throws ActivityNotFoundException if nothing can
            // handle it.
            intent.setData(Uri.parse(ApiConfig.Holder.INSTANCE.getPageUrl(activity.getIntent().getIntExtra("tab", 2))));
            activity.startActivity(intent);
            break;
         }
         case 9: {
            ConfirmDialog dialog = (ConfirmDialog)this.target;
            dialog.dialog.dismiss();
            break;
         }
         case 10: {
            ExitDialog dialog = (ExitDialog)this.target;
            ((HomeActivity.BackCallback.ExitAction)dialog.callback).callback.activity.finish();
            dialog.dialog.dismiss();
            break;
         }
         case 11: {
            ActionSheet dialog = (ActionSheet)this.target;
            // The trimmed name goes to the listener before dismissal and may be an empty string.
            dialog.listener.onConfirm(dialog.binding.nameInput.getText().toString().trim());
            dialog.dialog.dismiss();
            break;
         }
         case 12: {
            ClearTask dialog = (ClearTask)this.target;
            dialog.listener.onClear();
            dialog.dialog.dismiss();
            break;
         }
         case 13: {
            PlayerDialog dialog = (PlayerDialog)this.target;
            // The dialog's current selection is delivered first, then the dialog closes.
            dialog.listener.onPlayerChosen(dialog.selection);
            dialog.dialog.dismiss();
            break;
         }
         case 14: {
            OptionsDialog dialog = (OptionsDialog)this.target;
            HostActivity context = dialog.activity;
            // Opens a fresh PlayerDialog with showAll set, then closes the options dialog that
            // launched it.
            PlayerDialog playerDialog = new PlayerDialog(context);
            playerDialog.showAll = true;
            playerDialog.show();
            dialog.dismiss();
            break;
         }
         case 15: {
            InputDialog dialog = (InputDialog)this.target;
            // The input is trimmed before the callback sees it, so text made only of spaces
            // arrives as "".
            dialog.callback.onInput(dialog.binding.input.getText().toString().trim());
            dialog.dialog.dismiss();
            break;
         }
         default: {
            // Any action code not listed above reaches here.
            X5Dialog dialog = (X5Dialog)this.target;
            // The downloading flag is set and the confirm button disabled before any work, so
            // repeated clicks start no second download; nothing here resets the flag.
            if (!dialog.downloading) {
               dialog.downloading = true;
               dialog.binding.confirm.setEnabled(false);
               File apk = X5Files.getApkFile();
               // An old apk at the target path is deleted first, so the download does not mix with
               // stale content.
               if (apk.exists()) {
                  apk.delete();
               }

               String url;
               File file = new File(FileUtil.getRootDir(), "x5.tbs.apk");
               // A local x5.tbs.apk in the root directory switches to the "/file/TV/x5.tbs.apk"
               // path; otherwise the default file URL can be replaced from the custom_config JSON.
               if (file.exists()) {
                  url = ApiConfig.Holder.INSTANCE.getFileUrl("/file/TV/x5.tbs.apk");
               } else {
                  url = ApiConfig.Holder.INSTANCE.getFileUrl("x5.tbs.apk");
                  String config = PrefStore.getString("custom_config", "{}");

                  try {
                     // The default "{}" skips parsing entirely.
                     if (!config.equals("{}")) {
                        JSONObject json = new JSONObject(config);
                        // optString returns the current url when the key is missing, so a config
                        // lacking it leaves the default in place.
                        url = json.optString("x5_tbs_armeabi_v7a", url);
                     }
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }

               File destFile = X5Files.getApkFile();
               (new Downloader(url, destFile, dialog)).start();
            }
         }
      }

   }
}
