/*
 * Compass directions with ids 0 to 3 that serve as array indexes; random picks one uniformly by
 * id.
 */
package de.gardazo.swp2015.robots2.model;

public enum Direction {
	NORTH(0), EAST(1), SOUTH(2), WEST(3);

	public int id = 0;

	private Direction(int dir) {
		this.id = dir;
	}

	public static Direction random() {
		return getDirectionForID((int) (Math.random() * 4));
	}

	public static Direction getDirectionForID(int id) {
		switch (id) {
		case 0:
			return NORTH;
		case 1:
			return EAST;
		case 2:
			return SOUTH;
		case 3:
			return WEST;
		}
		// Any id outside 0 to 3 falls back to NORTH.
		return NORTH;
	}

	public int getID() {
		return id;
	}

}
