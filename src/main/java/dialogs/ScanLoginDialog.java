package dialogs;

import android.app.AlertDialog;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.UserActivity;
import org.eclipse.paho.client.mqttv3.MqttException;
import java.util.UUID;
import app.main.MqttManager;
import app.main.MqttMessageListener;
import storage.PrefStore;
import tasks.TaskRunner;
import util.ToastUtil;

/** Scan login: waits on its own MQTT topic (shown) for the login token a phone publishes. */
public final class ScanLoginDialog {
  public final UserActivity activity;
  public final AlertDialog dialog;
  MqttManager manager;

  public ScanLoginDialog(UserActivity activity) {
    this.activity = activity;
    String clientId = "tv" + UUID.randomUUID().toString().substring(24);
    dialog = new AlertDialog.Builder(activity).setTitle("扫码登录").setMessage("扫码, 或向主题 login/" + clientId + " 发送登录令牌").create();
    try {
      manager = new MqttManager(PrefStore.getString("mqtt_url", ""), clientId);
    } catch (MqttException e) {
      ToastUtil.show(e.getMessage());
      return;
    }
    manager.client.setCallback(new MqttMessageListener(manager));
    manager.listener = new TaskRunner(this, 13);
    dialog.setOnDismissListener(d -> App.execute(() -> {
      try {
        manager.client.disconnect();
      } catch (MqttException e) {
        e.printStackTrace();
      }
    }));
    dialog.show();
    App.execute((TaskRunner) manager.listener);
  }

  public void connect() {
    try {
      manager.client.connect();
      manager.client.subscribe("login/" + manager.clientId);
    } catch (MqttException e) {
      App.post(() -> ToastUtil.show(e.getMessage()));
    }
  }

  public void onToken(String token) {
    dialog.setMessage("登录成功");
  }
}
