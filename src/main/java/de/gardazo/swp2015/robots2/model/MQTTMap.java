/*
 * Wall grid kept in step over the topic pi/map. Local setWall calls update the grid and then
 * publish the change. Received messages call the superclass setWall directly, so they are applied
 * without being published again.
 */
package de.gardazo.swp2015.robots2.model;

import de.gardazo.swp2015.robots2.mqtt.MQTTController;

import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javafx.util.Pair;

/**
 * Map that is synchronized over MQTT.
 */
public class MQTTMap extends MapEditable implements Observer {

	MQTTController mqttController;

	public MQTTMap(Dimension dimension, MQTTController mqttController) {
		super(dimension);
		this.mqttController = mqttController;
		mqttController.subscribe("pi/map", 0);
		mqttController.addObserver(this);
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof MQTTController && arg instanceof Pair) {
			@SuppressWarnings("unchecked")
			Pair<String, String> msg = (Pair<String, String>) arg;
			if (msg.getKey().equals("pi/map")) {
				// Payload is x,y,direction name,oneWay,setOrReset, e.g. "2,3,EAST,false,true" sets
				// the east wall of cell 2,3 and the west wall of cell 3,3.
				String[] data = msg.getValue().split(",");
				super.setWall(Integer.parseInt(data[0]),
						Integer.parseInt(data[1]),
						Direction.valueOf(data[2]),
						Boolean.parseBoolean(data[3]),
						Boolean.parseBoolean(data[4]));
			}
		}
	}

	@Override
	public void setWall(int x, int y, Direction direction, boolean oneWay,
			boolean setOrReset) {
		super.setWall(x, y, direction, oneWay, setOrReset);
		// The direction is written by its enum name, which is the form valueOf expects when the
		// message is parsed.
		mqttController.publish("pi/map", x + "," + y + "," + direction + ","
				+ Boolean.toString(oneWay) + ","
				+ Boolean.toString(setOrReset), 0);
	}
}
