/*
 * Runs each model type on two controllers connected to one embedded broker, and waits until a
 * change made on one side shows up in the other side's model. The broker starts once for the whole
 * class, while each test gets fresh connections from connect and closes them in disconnect. Checks
 * go through await because received messages update the models off the test thread.
 */
package de.gardazo.swp2015.robots2.model;

import static de.gardazo.swp2015.robots2.mqtt.TestBroker.await;
import static org.junit.Assert.assertEquals;

import de.gardazo.swp2015.robots2.mqtt.MQTTController;
import de.gardazo.swp2015.robots2.mqtt.TestBroker;

import java.awt.Dimension;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * Two programs, each with its own controller, kept in step through a broker.
 */
public class MQTTSyncTest {

	@ClassRule
	public static final TestBroker broker = new TestBroker();
	private MQTTController robotSide;
	private MQTTController viewerSide;
	private final Dimension dimension = new Dimension(3, 3);

	@Before
	public void connect() {
		robotSide = new MQTTController(broker.url, "robot").connect();
		viewerSide = new MQTTController(broker.url, "viewer").connect();
	}

	@After
	public void disconnect() {
		robotSide.disconnect();
		viewerSide.disconnect();
	}

	@Test
	public void wallsReachTheOtherMap() throws Exception {
		MQTTMap robotMap = new MQTTMap(dimension, robotSide);
		MQTTMap viewerMap = new MQTTMap(dimension, viewerSide);
		// Setting the wall from the robot side must reach both faces on the viewer: EAST of (1,1)
		// and WEST of its neighbour (2,1).
		robotMap.setWall(1, 1, Direction.EAST, false, true);
		await(() -> viewerMap.isWallInDirection(1, 1, Direction.EAST)
				&& viewerMap.isWallInDirection(2, 1, Direction.WEST));
	}

	@Test
	public void resourcesAndMiningReachTheOtherSide() throws Exception {
		MQTTResources robotResources = new MQTTResources(dimension, robotSide);
		MQTTResources viewerResources = new MQTTResources(dimension, viewerSide);
		robotResources.setResource(2, 1, 6);
		await(() -> viewerResources.getResource(2, 1) == 6);
		// Mining on the viewer returns the 6 it received, and the emptied cell must then travel
		// back to the robot side.
		assertEquals(6, viewerResources.mineResource(2, 1));
		await(() -> robotResources.getResource(2, 1) == Resources.EMPTY_RESOURCE);
	}

	@Test
	public void robotReachesTheOtherSide() throws Exception {
		MQTTRobot robot = new MQTTRobot(robotSide);
		MQTTRobot viewerRobot = new MQTTRobot(viewerSide);
		robot.setPositioning(2, 1, Direction.SOUTH);
		robot.addPoints(4);
		await(() -> viewerRobot.getPositionX() == 2
				&& viewerRobot.getPositionY() == 1
				&& viewerRobot.getDirection() == Direction.SOUTH
				&& viewerRobot.getPoints() == 4);
	}
}
