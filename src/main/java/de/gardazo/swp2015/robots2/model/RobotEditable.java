/*
 * Makes addPoints public and adds setPositioning, which moves the robot in place and sets its
 * facing.
 */
package de.gardazo.swp2015.robots2.model;

/**
 * Allows to edit the robot.
 */
public class RobotEditable extends Robot {

	@Override
	public void addPoints(int points) {
		this.points += points;
	}

	public void setPositioning(int x, int y, Direction direction) {
		this.position.setLocation(x, y);
		this.direction = direction;
	}
}
