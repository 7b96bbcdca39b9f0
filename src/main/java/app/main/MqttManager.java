/*
 * Holds an MQTT client built for a server URI and client id, together with a listener slot that
 * MqttMessageListener reads when messages arrive.
 */
package app.main;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT 管理器，持有客户端与消息监听器
 */
public final class MqttManager {
    // 消息监听器接口
    public interface MessageListener {
        
    }
    public MqttClient client;
    public final String clientId;
    public MessageListener listener;

    public MqttManager(String serverUri, String clientId) throws MqttException {
        this.clientId = clientId;
        // Creating a Paho client does not connect it. With MemoryPersistence, in-flight message
        // state is kept only in memory.
        this.client = new MqttClient(serverUri, clientId, new MemoryPersistence());
    }
}
