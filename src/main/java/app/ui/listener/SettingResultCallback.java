package app.ui.listener;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import callback.BaseCallback;
import util.ToastUtil;

/** Shows a settings result (or a source switch's) instead of the loading dialog and refreshes the screen. */
public final class SettingResultCallback extends BaseCallback {
  public final SettingActivity activity;

  public SettingResultCallback(SettingActivity activity) { this.activity = activity; }

  /**
   * Dismisses the loading toast before showing the result, then redraws the settings screen.
   */
  public void onResult(String result) {
    ToastUtil.dismiss();
    ToastUtil.show(result);
    SettingActivity.refresh(activity);
  }

  @Override
  public void onAuthSuccess() { onResult("已切换播放源"); }

  @Override
  public void onAuthFailed(String message) { onResult(message); }
}
