/*
 * Robot state kept in step over MQTT: position and facing on pi/robot/pos, score on
 * pi/robot/points. Local setPositioning and addPoints update the state first and then publish.
 * Received messages update the state without publishing.
 */
package de.gardazo.swp2015.robots2.model;

import de.gardazo.swp2015.robots2.mqtt.MQTTController;

import java.util.Observable;
import java.util.Observer;

import javafx.util.Pair;

/**
 * Robot editable that is synchronized over mqtt.
 */
public class MQTTRobot extends RobotEditable implements Observer {
	MQTTController mqttController;

	public MQTTRobot(MQTTController mqttController) {
		this.mqttController = mqttController;
		mqttController.subscribe("pi/robot/pos", 0);
		mqttController.subscribe("pi/robot/points", 0);
		mqttController.addObserver(this);
	}

	@Override
	public void update(Observable observable, Object object) {
		if (observable instanceof MQTTController && object instanceof Pair) {
			@SuppressWarnings("unchecked")
			Pair<String, String> msg = (Pair<String, String>) object;
			String data[];
			switch (msg.getKey()) {
			case "pi/robot/pos":
				// Payload is x,y,direction name, the same format setPositioning sends.
				data = msg.getValue().split(",");
				super.setPositioning(Integer.parseInt(data[0]),
						Integer.parseInt(data[1]), Direction.valueOf(data[2]));
				break;
			case "pi/robot/points":
				// Points arrive as the absolute total, not an increment, so the field is
				// overwritten.
				points = Integer.parseInt(msg.getValue());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void setPositioning(int x, int y, Direction direction) {
		super.setPositioning(x, y, direction);
		this.mqttController.publish("pi/robot/pos", x + "," + y + ","
				+ direction.name(), 0);
	}

	@Override
	public void addPoints(int points) {
		super.addPoints(points);
		// Publishes the new total after adding, e.g. 5 plus 3 sends "8".
		this.mqttController.publish("pi/robot/points", this.points + "", 0);
	}

}
