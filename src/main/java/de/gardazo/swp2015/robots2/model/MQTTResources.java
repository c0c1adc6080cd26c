/*
 * Resource grid kept in step over pi/resources. Each local setResource call is published, and
 * amounts received on that topic go to the superclass setter, so they are not echoed back.
 */
package de.gardazo.swp2015.robots2.model;

import de.gardazo.swp2015.robots2.mqtt.MQTTController;

import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javafx.util.Pair;

/**
 * Resource positioning that is synchronized over MQTT.
 */
public class MQTTResources extends ResourcesEditable implements Observer {

	MQTTController mqttController;

	public MQTTResources(Dimension dimension, MQTTController mqttController) {
		super(dimension);
		this.mqttController = mqttController;
		mqttController.subscribe("pi/resources", 0);
		mqttController.addObserver(this);
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof MQTTController && arg instanceof Pair) {
			@SuppressWarnings("unchecked")
			Pair<String, String> msg = (Pair<String, String>) arg;
			if (msg.getKey().equals("pi/resources")) {
				// Payload is x,y,amount, e.g. "4,1,0" empties cell 4,1.
				String[] data = msg.getValue().split(",");
				super.setResource(Integer.parseInt(data[0]),
						Integer.parseInt(data[1]), Integer.parseInt(data[2]));
			}
		}
	}

	/**
	 * mineResource in the superclass calls setResource and so reaches this override, which means
	 * mining also publishes the emptied cell.
	 */
	@Override
	public void setResource(int x, int y, int resources) {
		super.setResource(x, y, resources);
		this.mqttController.publish("pi/resources", x + "," + y + "," + resources,
				0);
	}
}
