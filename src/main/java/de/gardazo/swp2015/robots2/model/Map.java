package de.gardazo.swp2015.robots2.model;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Stores map data in a given dimension. See {@link MapEditable} for editing.
 */
public class Map {

	private Dimension dimension;

	/**
	 * Indexed [x][y][direction id]; true means a wall on that side of the cell.
	 */
	boolean walls[][][];

	/**
	 * One shared Point per cell, so getNeighbour returns the same instance for a cell; callers
	 * must not modify it.
	 */
	Point[][] positions;

	public Map(Dimension dimension) {
		this.dimension = dimension;
		walls = new boolean[dimension.width][dimension.height][4];
		positions = new Point[dimension.width][dimension.height];
		for (int w = 0; w < dimension.width; w++)
			for (int h = 0; h < dimension.height; h++)
				positions[w][h] = new Point(w, h);
	}

	/**
	 * Checks if there is a wall at given position into a given direction.
	 * 
	 * @param x
	 *            grid x value
	 * @param y
	 *            grid y value
	 * @param direction
	 *            the direction
	 * @return true if there is a wall into given direction
	 */
	public boolean isWallInDirection(int x, int y, Direction direction) {
		return walls[x][y][direction.getID()];
	}

	/**
	 * Checks whether the robot stays inside the map and is not blocked by a
	 * wall when moving into a given direction.
	 * 
	 * @param x
	 *            grid x value
	 * @param y
	 *            grid y value
	 * @param newDirection
	 *            the direction
	 * @return true if the direction is valid
	 */
	public boolean isValidDirection(int x, int y, Direction newDirection) {
		if (isWallInDirection(x, y, newDirection))
			return false;
		// NORTH lowers y and SOUTH raises it, matching getNeighbour, so y 0 is the northern edge.
		switch (newDirection) {
		case NORTH:
			return y != 0;
		case SOUTH:
			return y != dimension.height - 1;
		case EAST:
			return x != dimension.width - 1;
		case WEST:
			return x != 0;
		}
		return false;
	}

	/**
	 * Returns the dimension of the robot position grid.
	 * 
	 * @return dimension
	 */
	public Dimension getDimension() {
		return dimension;
	}

	/**
	 * No bounds check: call isValidDirection first, e.g. NORTH from (3,0) would index y -1 and
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public Point getNeighbour(Point position, Direction direction) {
		switch (direction) {
		case NORTH:
			return positions[position.x][position.y - 1];
		case SOUTH:
			return positions[position.x][position.y + 1];
		case EAST:
			return positions[position.x + 1][position.y];
		case WEST:
			return positions[position.x - 1][position.y];
		}
		return position;
	}

}
