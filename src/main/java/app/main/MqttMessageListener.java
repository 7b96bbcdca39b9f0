/*
 * Paho callback for the manager's client. When a payload arrives and a listener is set, any
 * payload other than "1" is taken as a user token. The token is posted to the login dialog, stored
 * under user_token, and followed by a login refresh request. A lost connection is only printed,
 * and delivery completion is ignored.
 */
package app.main;

import com.lvdou.android.tv.App;

import dialogs.LoginRefreshCallback;
import dialogs.ScanLoginDialog;

import storage.PrefStore;

import tasks.SearchUpdateTask;
import tasks.TaskRunner;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT 消息监听器
 * 实现功能:
 * 1. 处理消息到达事件
 * 2. 处理连接丢失事件
 * 3. 处理消息发送完成事件 (未使用)
 */
public final class MqttMessageListener implements MqttCallback {
    public final MqttManager owner;

    public MqttMessageListener(MqttManager manager) {
        this.owner = manager;
    }
    /**
     * 处理连接丢失事件
     * @param cause 异常原因
     */
    @Override
    public void connectionLost(Throwable cause) {
        // Only prints the cause; nothing here reconnects.
        System.out.println("连接丢失: " + cause.getMessage());
    }
    /**
     * 处理消息到达事件
     * @param topic 主题
     * @param message 消息
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        MqttManager.MessageListener listener = owner.listener;
        if (listener != null) {
            // Requires the listener to be a TaskRunner whose target is a ScanLoginDialog;
            // otherwise the cast throws ClassCastException.
            ScanLoginDialog dialog = (ScanLoginDialog) ((TaskRunner) listener).target;
            // Decodes the payload bytes with the platform default charset.
            String data = new String(message.getPayload());
            // A payload of exactly "1" is ignored; any other text is treated as the token.
            if (!data.equals("1")) {
                App.post(new SearchUpdateTask(dialog, data, 23));
                // Stored under the same key that UserSession reads, saves and clears.
                PrefStore.putString("user_token", data);
                new DataLoader().request(new LoginRefreshCallback(dialog));
            }
        } else {
            System.out.println("消息已到达");
        }
    }
    /**
     * 处理消息发送完成事件
     * @param token 消息令牌
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
