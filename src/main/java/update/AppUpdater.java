/*
 * Asks the backend's /api/version for the latest release and compares it with the installed
 * versionCode. When the release is newer, it shows a dialog whose update button opens the returned
 * URL. The stored "update" setting can skip the check, and force() makes only the next check run
 * regardless. The dialog is kept in a field so that dismiss() can close it later.
 */
package update;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import com.google.gson.JsonObject;
import com.lvdou.android.tv.App;
import app.listeners.ActionClickListener;
import app.main.DataLoader;
import callback.BaseCallback;
import prefs.SettingStore;
import util.ToastUtil;

/** Offers a newer version from the backend, unless the user declined one and the check is not forced; force 1 cannot be cancelled. */
public final class AppUpdater {
  public int force;
  boolean forced;
  AlertDialog dialog;

  public void force() { forced = true; }

  public void check(Activity activity) {
    // forced is cleared right after the gate, so one force() call covers exactly one check.
    if (!forced && !SettingStore.getBoolean("update", true)) return;
    forced = false;
    new DataLoader().get("/api/version", new BaseCallback() {
      public void onSuccess(String body) {
        JsonObject data = App.instance.gson.fromJson(body, JsonObject.class).getAsJsonObject("data");
        // force is stored on the shared instance before the version comparison, so it changes even
        // when no dialog follows.
        force = data.get("force").getAsInt();
        try {
          // An equal version counts as current. For example, a reply of 2 against an installed 2
          // shows the "latest" toast and stops.
          if (data.get("version").getAsInt() <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
            ToastUtil.show("已是最新版本");
            return;
          }
        } catch (PackageManager.NameNotFoundException e) {
          throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("url").getAsString()));
        View.OnClickListener update = v -> activity.startActivity(intent);
        dialog = dialog(list(activity), "发现新版本", "立即更新", update, "取消", new ActionClickListener(AppUpdater.this, 3));
        // With force 1 the dialog cannot be closed by back or an outside touch; any other value
        // leaves it cancellable.
        dialog.setCancelable(force != 1);
        dialog.show();
      }

      public void onError(String message) { ToastUtil.show(message); }
    });
  }

  public void dismiss() { dialog.dismiss(); }

  public static final class Holder {
    public static final AppUpdater instance = new AppUpdater();
  }
}
