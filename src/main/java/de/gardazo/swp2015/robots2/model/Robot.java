package de.gardazo.swp2015.robots2.model;

import java.awt.Point;

/**
 * Abstraction of the robot datatype. Stores its position and the points. See
 * {@link RobotEditable} for editting.
 *
 */
public class Robot {

	protected Point position;
	protected Direction direction;
	protected int points = 0;

	/**
	 * A new robot stands at (0,0) facing NORTH with zero points.
	 */
	public Robot() {
		this.position = new Point(0, 0);
		this.direction = Direction.NORTH;
	}

	public Direction getDirection() {
		return direction;
	}

	public int getPositionX() {
		return position.x;
	}

	public int getPositionY() {
		return position.y;
	}

	public int getPoints() {
		return points;
	}

	/**
	 * Protected here; RobotEditable makes it public.
	 */
	protected void addPoints(int points) {
		this.points += points;
	}
}
