package de.gardazo.swp2015.robots2.mqtt;

import java.util.Observable;

import javafx.util.Pair;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT client class. Handles connection and provides functions for publishing
 * and subscribing
 *
 */
public class MQTTController extends Observable {

	private String broker = "tcp://m20.cloudmqtt.com:13714";
	private String clientId;
	private MqttClient mqttClient;

	public MQTTController() {
		// Random numeric id from 0 to 99999; two clients with the same id on one broker would push
		// each other off.
		this.clientId = (int) (Math.random() * 100000) + "";
	}

	public MQTTController(String clientId) {
		this.clientId = clientId;
	}

	public MQTTController(String broker, String clientId) {
		this.broker = broker;
		this.clientId = clientId;
	}

	/**
	 * Connects to the broker with default parameters.
	 * 
	 * @return this controller, or null if the connection failed
	 */
	public MQTTController connect() {
		MemoryPersistence persistence = new MemoryPersistence();
		try {
			this.mqttClient = new MqttClient(broker, clientId, persistence);
			this.mqttClient.setCallback(new MqttCallback() {
				// Runs on the MQTT client's thread, so observers are notified there; their
				// exceptions are swallowed so a bad payload does not reach the client.
				public void messageArrived(String topic, MqttMessage msg) {
					try {
						// Decoded with the platform default charset, as publish encodes, so both
						// ends need matching defaults for non-ASCII text.
						String message = new String(msg.getPayload());
						System.out.println("Received:" + topic + " " + message);
						// Without setChanged, notifyObservers does nothing.
						setChanged();
						notifyObservers(new Pair<String, String>(topic, message));
					} catch (Exception e) {
					}
				}

				@Override
				public void deliveryComplete(IMqttDeliveryToken token) {
					System.out.println("Delivary complete");
				}

				@Override
				public void connectionLost(Throwable cause) {
					System.out.println("Lost connection!");
				}
			});
			MqttConnectOptions connOpts = new MqttConnectOptions();
			// With a clean session subscriptions do not survive a reconnect; the model classes
			// subscribe in their constructors, so connect must succeed before they are created.
			connOpts.setCleanSession(true);
			connOpts.setUserName("pi");
			connOpts.setPassword(new char[] { 'C', 'H', 'A', 'N', 'G', 'E',
					'_', 'M', 'E' });
			this.mqttClient.connect(connOpts);
		} catch (MqttException me) {
			// Cleared so publish, subscribe and unsubscribe return false instead of using a
			// half-built client.
			this.mqttClient = null;
			printMQTTException(me);
			// Callers must check for null before chaining on the result.
			return null;
		}
		return this;
	}

	/**
	 * Send a publish message
	 * 
	 * @param topic
	 *            the topic to distribute to
	 * @param content
	 *            the message content
	 * @param qos
	 *            the quality of service level: 0 at most once, 1 at least
	 *            once, 2 exactly once
	 * @return true if the message was published
	 */
	public boolean publish(String topic, String content, int qos) {
		// Before a successful connect this only returns false; nothing is queued.
		if (this.mqttClient == null)
			return false;
		try {
			MqttMessage message = new MqttMessage(content.getBytes());
			message.setQos(qos);
			System.out.println("Publish: " + topic + " " + message);
			this.mqttClient.publish(topic, message);
		} catch (MqttException me) {
			printMQTTException(me);
			return false;
		}
		return true;
	}

	/**
	 * Subscribe on a topic
	 * 
	 * @param topic
	 *            the topic that can be subscribed. MQTT wildcards allow
	 *            several topics at once: '+' matches one topic level, '#'
	 *            matches all remaining levels.
	 * @param qos
	 *            the quality of service level: 0 at most once, 1 at least
	 *            once, 2 exactly once
	 * @return true if the subscription succeeded
	 */
	public boolean subscribe(String topic, int qos) {
		if (this.mqttClient == null)
			return false;
		try {
			this.mqttClient.subscribe(topic, qos);
		} catch (MqttException me) {
			printMQTTException(me);
			return false;
		}
		return true;
	}

	/**
	 * Un-subscribe on a topic
	 * 
	 * @param topic
	 *            the topic that was subscribed. MQTT wildcards allow several
	 *            topics at once: '+' matches one topic level, '#' matches all
	 *            remaining levels.
	 * @return true if the un-subscription succeeded
	 */
	public boolean unsubscribe(String topic) {
		if (this.mqttClient == null)
			return false;
		try {
			this.mqttClient.unsubscribe(topic);
		} catch (MqttException me) {
			printMQTTException(me);
			return false;
		}
		return true;
	}

	/**
	 * Ends the connection
	 */
	public void disconnect() {
		if (this.mqttClient == null)
			return;
		try {
			// The client is kept, so later calls throw MqttException inside and return false.
			this.mqttClient.disconnect();
		} catch (MqttException me) {
			printMQTTException(me);
		}
	}

	private void printMQTTException(MqttException me) {
		System.out.println("reason " + me.getReasonCode());
		System.out.println("msg " + me.getMessage());
		System.out.println("loc " + me.getLocalizedMessage());
		System.out.println("cause " + me.getCause());
		System.out.println("excep " + me);
		me.printStackTrace();
	}

}
