/*
 * Shows the "login/" topic for a newly generated MQTT client id, then runs a TaskRunner through
 * App.execute. connect() builds an MqttManager from the stored "mqtt_url" and that id, and sets a
 * MqttMessageListener as the client callback. It then connects and subscribes to that same topic.
 * onToken only changes the dialog's message.
 */
package dialogs;

import android.app.AlertDialog;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.UserActivity;
import org.eclipse.paho.client.mqttv3.*;
import app.main.*;
import storage.PrefStore;
import tasks.TaskRunner;
import util.ToastUtil;

/** Scan login: waits on its own MQTT topic (shown) for the login token a phone publishes. */
public final class ScanLoginDialog {
  public final UserActivity activity;
  public final AlertDialog dialog;
  final String clientId = MqttClient.generateClientId();

  public ScanLoginDialog(UserActivity activity) {
    this.activity = activity;
    dialog = new AlertDialog.Builder(activity).setMessage("扫码登录 login/" + clientId).show();
    App.execute(new TaskRunner(this, 13));
  }

  public void connect() {
    try {
      MqttManager manager = new MqttManager(PrefStore.getString("mqtt_url", ""), clientId);
      manager.client.setCallback(new MqttMessageListener(manager));
      manager.listener = new TaskRunner(this, 13);
      manager.client.connect();
      manager.client.subscribe("login/" + clientId);
    } catch (MqttException e) {
      // On failure the toast goes through App.post instead of being shown directly from
      // connect()'s thread.
      App.post(() -> ToastUtil.show(e.getMessage()));
    }
  }

  public void onToken(String token) {
    dialog.setMessage("登录成功");
  }
}
