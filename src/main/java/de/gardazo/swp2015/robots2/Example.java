/*
 * Connects two MQTT controllers, named robot and viewer, to one broker and gives each its own 3x3
 * map, resources and robot model. Changes made through the robot side's models are expected to
 * reach the viewer's models. The viewer's mining of a cell is expected to reach back, so both
 * final printouts should agree.
 */
package de.gardazo.swp2015.robots2;

import de.gardazo.swp2015.robots2.model.Direction;
import de.gardazo.swp2015.robots2.model.MQTTMap;
import de.gardazo.swp2015.robots2.model.MQTTResources;
import de.gardazo.swp2015.robots2.model.MQTTRobot;
import de.gardazo.swp2015.robots2.mqtt.MQTTController;

import java.awt.Dimension;

/**
 * Example of two programs, a robot and a viewer, kept in step through a
 * broker. The broker URL is the first argument.
 */
public class Example {

	public static void main(String[] args) throws InterruptedException {
		String broker = args.length > 0 ? args[0] : "tcp://localhost:1883";
		MQTTController robotSide = new MQTTController(broker, "robot").connect();
		MQTTController viewerSide = new MQTTController(broker, "viewer").connect();
		// connect() returns null when no broker answers, so both controllers must be checked
		// before any model is built on them.
		if (robotSide == null || viewerSide == null) {
			System.out.println("No broker answers at " + broker);
			System.exit(1);
		}
		Dimension dimension = new Dimension(3, 3);
		MQTTMap robotMap = new MQTTMap(dimension, robotSide);
		MQTTResources robotResources = new MQTTResources(dimension, robotSide);
		MQTTRobot robot = new MQTTRobot(robotSide);
		MQTTMap viewerMap = new MQTTMap(dimension, viewerSide);
		MQTTResources viewerResources = new MQTTResources(dimension, viewerSide);
		MQTTRobot viewerRobot = new MQTTRobot(viewerSide);

		// One call sets both faces of the wall between (1,1) and (2,1), which print reads back as
		// EAST of (1,1) and WEST of (2,1).
		robotMap.setWall(1, 1, Direction.EAST, false, true);
		robotResources.setResource(2, 1, 6);
		robot.setPositioning(2, 1, Direction.SOUTH);
		robot.addPoints(4);
		// Updates from the other side arrive asynchronously, so these pauses give messages time to
		// cross before the other side is read.
		Thread.sleep(500);
		System.out.println("viewer mined " + viewerResources.mineResource(2, 1));
		Thread.sleep(500);

		print("robot", robotMap, robotResources, robot);
		print("viewer", viewerMap, viewerResources, viewerRobot);
		robotSide.disconnect();
		viewerSide.disconnect();
	}

	private static void print(String side, MQTTMap map,
			MQTTResources resources, MQTTRobot robot) {
		System.out.println(side + ": wall (1,1) EAST "
				+ map.isWallInDirection(1, 1, Direction.EAST) + ", (2,1) WEST "
				+ map.isWallInDirection(2, 1, Direction.WEST)
				+ "; resource (2,1) " + resources.getResource(2, 1)
				+ "; robot at " + robot.getPositionX() + ","
				+ robot.getPositionY() + " " + robot.getDirection() + ", "
				+ robot.getPoints() + " points");
	}
}
