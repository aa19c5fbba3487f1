// Stand-in for the vendor IoT SDK (not served by any registry): the MQTT plugin; the cloud's broker is a server, so the stand-in server records what is subscribed.
package com.tuya.smart.interior.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ITuyaMqttPlugin {
    MqttServer getMqttServerInstance();

    class MqttServer {
        private final List<String> topics = new CopyOnWriteArrayList<>();

        public void subscribe(String topic, Object callback) {
            if (!topics.contains(topic)) {
                topics.add(topic);
            }
        }

        public List<String> getSubscribedTopics() {
            return topics;
        }
    }
}
