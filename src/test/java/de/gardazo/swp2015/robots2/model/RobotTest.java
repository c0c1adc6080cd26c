/*
 * Checks that setPositioning stores both coordinates and the facing together, and that addPoints
 * accumulates, so adding 2 and then 5 gives 7.
 */
package de.gardazo.swp2015.robots2.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RobotTest {

	@Test
	public void positioningAndPoints() {
		RobotEditable robot = new RobotEditable();
		robot.setPositioning(3, 4, Direction.WEST);
		assertEquals(3, robot.getPositionX());
		assertEquals(4, robot.getPositionY());
		assertEquals(Direction.WEST, robot.getDirection());

		robot.addPoints(2);
		robot.addPoints(5);
		assertEquals(7, robot.getPoints());
	}
}
