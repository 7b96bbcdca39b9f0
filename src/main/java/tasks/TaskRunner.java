package tasks;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import app.main.MqttManager;
import dialogs.ScanLoginDialog;
import permission.PermissionRequest;
import util.ToastUtil;

/**
* Work on a screen or dialog chosen by the action code: 12 backs up the history of a
* SettingActivity; any other code connects a ScanLoginDialog's MQTT client (it is that client's
* message listener too). As a permission callback it runs once the permission is granted.
*/
public final class TaskRunner implements Runnable, MqttManager.MessageListener, PermissionRequest.Callback {
  public final Object target;
  public final int action;

  public TaskRunner(Object target, int action) {
    this.target = target;
    this.action = action;
  }

  @Override
  public void run() {
    switch (action) {
      // Code 12 needs a SettingActivity target.
      case 12:
        ((SettingActivity) target).backup();
        return;
      // Every other code, including unknown ones, treats target as a ScanLoginDialog.
      default:
        ((ScanLoginDialog) target).connect();
    }
  }

  @Override
  public void onResult(boolean granted) {
    // On denial the work is skipped and only the toast is shown.
    if (granted) run();
    else ToastUtil.show("没有存储权限");
  }
}
