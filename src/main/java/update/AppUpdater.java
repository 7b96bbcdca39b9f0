package update;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.SettingActivity;

import app.listeners.ActionClickListener;
import app.main.DataLoader;
import callback.BaseCallback;
import prefs.SettingStore;
import util.ToastUtil;

/** Offers a newer version from the backend; a check the user asked for always reports; force 1 cannot be cancelled. */
public final class AppUpdater {
  public int force;
  boolean forced;
  AlertDialog dialog;

  public void force() { forced = true; }

  public void check(Activity activity) {
    boolean asked = forced;
    forced = false;
    new DataLoader().get("/api/version", new BaseCallback() {
        public void onSuccess(String body) {
        JsonObject data = App.instance.gson.fromJson(body, JsonObject.class).getAsJsonObject("data");
        force = data.get("force").getAsInt();
        int version;
        try {
          version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
          throw new IllegalStateException(e);
        }
        if (data.get("version").getAsInt() <= version) {
          if (asked) ToastUtil.show("已是最新版本");
        } else if (asked || force == 1 || SettingStore.getBoolean("update", true)) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("url").getAsString()));
          View.OnClickListener update = v -> activity.startActivity(intent);
          dialog = SettingActivity.dialog(activity, "发现新版本", null, "立即更新", update, "取消", new ActionClickListener(AppUpdater.this, 3));
          dialog.setCancelable(force != 1);
          dialog.show();
        }
      }

        public void onError(String message) {
        if (asked) ToastUtil.show(message);
      }
    });
  }

  public void dismiss() { dialog.dismiss(); }

  public static final class Holder {
    public static final AppUpdater instance = new AppUpdater();
  }
}
