/*
 * Dispatches clicks for media3 player controls, crash screens, a date picker, settings toggles,
 * several dialogs and subtitle picking through one listener class. The constructor stores an
 * integer action code and an untyped target, and onClick switches on the code and casts the target
 * to the type that branch needs. Codes 0 to 4 and 6 to 18 have their own branches; code 5 and any
 * other value fall to the default, which closes an X5Dialog. A target of the wrong type throws
 * ClassCastException when the view is clicked.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import bridge.ResultListener;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.leishen.tv.R;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.CrashActivity;
import com.lvdou.android.tv.ui.activity.PushActivity;
import com.lvdou.android.tv.ui.activity.ServiceActivity;
import com.lvdou.android.tv.ui.activity.SettingDanmuActivity;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;

import adapters.ToggleAdapter;

import dialog.ActionDialog;
import dialog.ActionSheet;
import dialogs.ClearTask;
import dialog.ConfirmDialog;
import dialogs.InputDialog;
import dialogs.KeywordDialog;
import dialogs.LoginCallback;
import dialogs.LoginDialog;
import dialogs.OptionsDialog;
import dialogs.SubtitleChooser;
import dialogs.X5Dialog;

import permission.PermissionRequest;

import app.main.DataLoader;
import app.main.DialogManager;

import crash.CrashUtil;
import crashconfig.CrashConfig;
import app.listener.DialogActionListener;

import chooser.FileChooser;
import chooser.PermissionHandler;

import files.ExtensionFilter;
import files.StorageUtil;

import api.ApiConfig;

import prefs.SettingStore;

import callback.BaseCallback;

import utils.LinkParser;
import util.ToastUtil;

import java.io.File;
import java.util.Objects;

import callbacks.ActionCallback;

import playback.PlayerControl;
import playback.TrackParameters;

public final class ClickDispatcher implements View.OnClickListener {
   public final int action;
   public final Object target;

   /**
    * The target comes first and the action code second.
    */
   public ClickDispatcher(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            // Delegates to the control view's static method that shows the settings window.
            androidx.media3.ui.PlayerControlView.showSettings((androidx.media3.ui.PlayerControlView)this.target);
            return;
         case 1: {
            androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter item = (androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter)this.target;
            PlayerControl player = item.controlView.player;
            // Acts only when a player exists and reports command 29 as available; otherwise the
            // click does nothing and the settings window stays open.
            if (player != null && player.isCommandAvailable(29)) {
               // Clears type 1 overrides and re-enables type 1, returning that track type to
               // automatic selection.
               TrackParameters params = item.controlView.player.getTrackParameters().buildUpon().clearOverridesOfType(1).enableTrackType(1).build();
               item.controlView.player.setTrackParameters(params);
               androidx.media3.ui.PlayerControlView.SettingsAdapter track = item.controlView.settingsAdapter;
               String value = item.controlView.getResources().getString(R.string.exo_track_selection_auto);
               // Settings row 1 is the audio row that ActionClickListener case 0 opens, so its
               // subtitle is set to the localized auto label to match the new selection.
               track.subTexts[1] = value;
               item.controlView.settingsWindow.dismiss();
               return;
            }
            return;
         }
         case 2: {
            androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter item = (androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter)this.target;
            PlayerControl player = item.controlView.player;
            if (player != null && player.isCommandAvailable(29)) {
               // Same pattern for type 3: its overrides are cleared and text selection reset, but
               // no settings row subtitle is updated.
               TrackParameters params = item.controlView.player.getTrackParameters().buildUpon().clearOverridesOfType(3).resetTextSelection().build();
               item.controlView.player.setTrackParameters(params);
               item.controlView.settingsWindow.dismiss();
               return;
            }
            return;
         }
         case 3: {
            DefaultErrorActivity activity = (DefaultErrorActivity)this.target;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
            builder.setMessage(CrashUtil.getAllErrorDetails(activity, activity.getIntent()));
            // The copy button is handled by DialogActionListener with code 0. The message view is
            // looked up on the dialog returned by show(), after the dialog is showing.
            TextView message = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null).setNeutralButton(android.R.string.copy, new DialogActionListener(activity, 0)).show().findViewById(android.R.id.message);
            if (message != null) {
               // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
               // to avoid scaling it twice.
               message.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
            }
            return;
         }
         case 4: {
            com.google.android.material.datepicker.MaterialDatePicker picker = (com.google.android.material.datepicker.MaterialDatePicker)this.target;
            // The confirm button's enabled state is taken from the current selection before the
            // input mode changes.
            picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
            picker.headerToggleButton.toggle();
            // Flips between the two modes: 1 becomes 0, and 0 or any other value becomes 1. The
            // toggle's description is then updated and the picker fragment restarted for the new
            // mode.
            picker.inputMode = picker.inputMode == 1 ? 0 : 1;
            picker.updateToggleContentDescription(picker.headerToggleButton);
            picker.startPickerFragment();
            return;
         }
         case 6: {
            DialogManager dialog = (DialogManager)this.target;
            ((ResultListener)dialog.listener).onResult("cancel");
            dialog.dismissDialog();
            return;
         }
         case 7: {
            CrashActivity activity = (CrashActivity)this.target;
            // Both buttons are disabled before the restart begins.
            activity.disableButton(0);
            activity.disableButton(1);
            CrashConfig crashConfig = CrashUtil.getConfig(activity.getIntent());
            // Throws NullPointerException if the intent carries no crash configuration, so a
            // restart never runs without one.
            Objects.requireNonNull(crashConfig);
            CrashUtil.restartApplication(activity, crashConfig);
            return;
         }
         case 8: {
            PushActivity activity = (PushActivity)this.target;
            // Reads the primary clip as text through the app instance's clipboard service; null or
            // empty text opens nothing.
            CharSequence text = ((ClipboardManager)App.instance.getSystemService("clipboard")).getText();
            if (!TextUtils.isEmpty(text)) {
               VideoActivity.open(activity, LinkParser.parse(text.toString()), false);
            }

            return;
         }
         case 9: {
            ServiceActivity activity = (ServiceActivity)this.target;
            Intent intent = new Intent("android.intent.action.VIEW");
            // Same as ActionClickListener case 8, but for ServiceActivity: tab defaults to 2 and
            // the page opens through ACTION_VIEW.
            intent.setData(Uri.parse(ApiConfig.Holder.INSTANCE.getPageUrl(activity.getIntent().getIntExtra("tab", 2))));
            activity.startActivity(intent);
            return;
         }
         case 10: {
            SettingDanmuActivity activity = (SettingDanmuActivity)this.target;
            // Stores the inverse of the current flag, then reads it back for the label, so the
            // label shows the new value; for example, off becomes stored true and shows the "on"
            // string.
            SettingStore.put("danmu_load", !BaseCallback.isDanmuLoad());
            activity.binding.loadText.setText(activity.getString(BaseCallback.isDanmuLoad() ? R.string.setting_on : R.string.setting_off));
            return;
         }
         case 11: {
            ConfirmDialog dialog = (ConfirmDialog)this.target;
            (new PermissionRequest(dialog.activity)).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new ActionCallback(dialog, 8));
            return;
         }
         case 12: {
            LoginDialog dialog = (LoginDialog)this.target;
            String account = dialog.binding.account.getText().toString();
            String password = dialog.binding.password.getText().toString();
            // Requires at least 5 characters of account and 6 of password; shorter input shows a
            // toast and sends nothing.
            if (account.length() < 5 || password.length() < 6) {
               ToastUtil.show("账号/密码不能小于6位");
               return;
            }

            // Account and password are joined with a bar, for example "alice1" and "pass123" give
            // "alice1|pass123", and LoginCallback handles the load result.
            String credentials = account + "|" + password;
            (new DataLoader()).load(credentials, new LoginCallback(dialog));
            return;
         }
         case 13: {
            KeywordDialog dialog = (KeywordDialog)this.target;
            String keyword = dialog.binding.keywordInput.getText().toString().trim();
            // An empty keyword after trimming is not reported, but the dialog is dismissed either
            // way.
            if (keyword.length() > 0) {
               dialog.listener.onKeyword(keyword);
            }

            dialog.dismiss();
            return;
         }
         case 14:
            ((ActionSheet)this.target).dialog.dismiss();
            return;
         case 15:
            ((ClearTask)this.target).dialog.dismiss();
            return;
         case 16: {
            ActionDialog dialog = (ActionDialog)this.target;
            ToggleAdapter adapter = dialog.adapter;
            // Turns the toggle on only when the adapter's mode is 3; any other mode turns it off.
            adapter.setToggled(adapter.mode == 3);
            return;
         }
         case 17: {
            OptionsDialog dialog = (OptionsDialog)this.target;
            // A non-null callback uses the in-app file chooser and must be a VideoActivity; a null
            // callback launches the system document picker instead.
            if (dialog.callback != null) {
               VideoActivity activity = (VideoActivity)dialog.callback;
               SubtitleChooser subtitleChooser = new SubtitleChooser();
               subtitleChooser.helper = activity.playerHelper;
               subtitleChooser.dialog = dialog;
               FileChooser fileChooser = new FileChooser(activity);
               subtitleChooser.chooser = fileChooser;
               // Only files with these subtitle extensions are listed, and dirOnly is false so
               // files can be selected.
               String[] extensions = new String[]{"srt", "ass", "scc", "stl", "ttml"};
               fileChooser.dirOnly = false;
               fileChooser.fileFilter = new ExtensionFilter(extensions);
               // The start directory is the public Downloads folder; if that is not a directory
               // its parent is used, and if the parent is null the storage path from StorageUtil
               // is used.
               String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
               if (downloadsPath != null) {
                  fileChooser.currentDir = new File(downloadsPath);
               } else {
                  String storagePath = StorageUtil.getStoragePath(fileChooser.context, false);
                  fileChooser.currentDir = new File(storagePath);
               }

               if (!fileChooser.currentDir.isDirectory()) {
                  fileChooser.currentDir = fileChooser.currentDir.getParentFile();
               }

               if (fileChooser.currentDir == null) {
                  String storagePath = StorageUtil.getStoragePath(fileChooser.context, false);
                  fileChooser.currentDir = new File(storagePath);
               }

               FileChooser chooserDialog = subtitleChooser.chooser;
               // The chosen file goes to ActionCallback with code 10, which holds the subtitle
               // chooser, its player helper and the options dialog.
               chooserDialog.listener = new ActionCallback(subtitleChooser, 10);
               chooserDialog.build();
               // build runs a second time only if the first call left the alert dialog or the
               // entry list null.
               if (chooserDialog.alertDialog == null || chooserDialog.entries == null) {
                  chooserDialog.build();
               }

               // Below API 23 the chooser is shown directly; otherwise it first asks for read
               // permission through PermissionActivity.
               if (Build.VERSION.SDK_INT < 23) {
                  chooserDialog.show();
               } else {
                  if (chooserDialog.permissionListener == null) {
                     chooserDialog.permissionListener = new PermissionHandler(chooserDialog);
                  }

                  String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                  Context context = chooserDialog.context;
                  PermissionHandler callback = chooserDialog.permissionListener;
                  if (Build.VERSION.SDK_INT >= 23) {
                     // A random request code from 0 to 1023 is registered in the shared listener
                     // map so the permission activity can find this handler by that code when
                     // results return.
                     int reqCode = com.obsez.android.lib.filechooser.permissions.PermissionsUtil.random.nextInt(1024);
                     com.obsez.android.lib.filechooser.permissions.PermissionsUtil.permissionListeners.put(reqCode, callback);
                     context.startActivity((new Intent(context, PermissionActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("PERMISSIONS", permissions).putExtra("REQUEST_CODE", reqCode));
                  } else if (callback != null) {
                     callback.onPermissionGranted(permissions);
                  }
               }
            } else {
               String[] mimeTypes = new String[]{"application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml", "text/*", "application/octet-stream"};
               PackageManager manager = App.instance.getPackageManager();
               // A device counts as TV when its UI mode is television or it reports a vendor TV
               // hardware feature.
               boolean isTv = ((UiModeManager)App.instance.getSystemService("uimode")).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION || manager.hasSystemFeature("amazon.hardware.fire_tv");
               // TV devices and devices without a usable document picker fall back to GET_CONTENT
               boolean androidTreeBrowser = true;
               if (!isTv) {
                  Intent openDocument = new Intent("android.intent.action.OPEN_DOCUMENT");
                  openDocument.addCategory("android.intent.category.OPENABLE");
                  openDocument.setType("video/*");
                  boolean hasDocumentPicker = openDocument.resolveActivity(App.instance.getPackageManager()) != null;
                  // OPEN_DOCUMENT is used only when a document picker resolves and either the API
                  // level is 30 or higher, or the device has a touchscreen, lacks HDMI-CEC and is
                  // not from one excluded manufacturer.
                  if (hasDocumentPicker && (Build.VERSION.SDK_INT >= 30 || manager.hasSystemFeature("android.hardware.touchscreen") && !manager.hasSystemFeature("android.hardware.hdmi.cec") && !Build.MANUFACTURER.equalsIgnoreCase("zidoo"))) {
                     androidTreeBrowser = false;
                  } else {
                     androidTreeBrowser = true;
                  }
               }

               String action = "android.intent.action.OPEN_DOCUMENT";
               if (androidTreeBrowser) {
                  action = "android.intent.action.GET_CONTENT";
               }

               Intent intent = new Intent(action);
               intent.setType("*/*");
               intent.addCategory("android.intent.category.OPENABLE");
               intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
               intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
               intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
               // The chooser starts only when some activity resolves the intent; otherwise the
               // click opens nothing. Results return to the dialog under request code 9999.
               if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
                  dialog.startActivityForResult(Intent.createChooser(intent, ""), 9999);
               }
            }

            // Runs on both branches right after the picker is launched, before any file has been
            // chosen.
            dialog.host.onOptionHandled();
            return;
         }
         case 18:
            ((InputDialog)this.target).dialog.dismiss();
            return;
         default:
            ((X5Dialog)this.target).close();
            return;
      }
   }
}
