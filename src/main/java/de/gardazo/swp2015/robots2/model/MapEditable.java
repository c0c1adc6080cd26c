/*
 * Adds wall editing that can set both sides of a cell border at once.
 */
package de.gardazo.swp2015.robots2.model;

import java.awt.Dimension;

/**
 * Allows to edit the wall locations.
 */
public class MapEditable extends Map {

	public MapEditable(Dimension dimension) {
		super(dimension);
	}

	public void setWall(int x, int y, Direction direction, boolean oneWay,
			boolean setOrReset) {
		walls[x][y][direction.getID()] = setOrReset;
		// A two-way wall also sets the facing side of the neighbouring cell, so that neighbour
		// must lie inside the grid.
		if (!oneWay)
			switch (direction) {
			case NORTH:
				walls[x][y - 1][Direction.SOUTH.id] = setOrReset;
				break;
			case SOUTH:
				walls[x][y + 1][Direction.NORTH.id] = setOrReset;
				break;
			case EAST:
				walls[x + 1][y][Direction.WEST.id] = setOrReset;
				break;
			case WEST:
				walls[x - 1][y][Direction.EAST.id] = setOrReset;
				break;
			}
	}

}
