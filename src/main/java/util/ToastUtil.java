/*
 * Shows short toasts through the application context and keeps at most one loading dialog, in the
 * static field.
 */
package util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lvdou.android.tv.App;

/**
* Short toasts, and the one loading dialog that stays up until dismiss().
*/
public final class ToastUtil {
  static ProgressDialog loading;

  public static void show(String text) {
    Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
  }

  public static void showLoading(Activity activity) {
    // Closing the previous dialog first means that opening a new one never leaves an earlier
    // loading dialog on screen.
    dismiss();
    loading = new ProgressDialog(activity);
    loading.setMessage("加载中...");
    loading.show();
  }

  public static void show(Activity activity) {
    showLoading(activity);
  }

  public static void showProgress(Activity activity) {
    showLoading(activity);
  }

  public static void dismiss() {
    if (loading != null) loading.dismiss();
    loading = null;
  }
}
