/*
 * Exercises the editable map alone on a 3x3 grid where y grows southward. It covers walls on one
 * or both faces of a border, moves blocked by the grid edge or a wall, and neighbour coordinates.
 * JUnit makes a new instance, and so a new map, for each test.
 */
package de.gardazo.swp2015.robots2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

public class MapTest {

	private final MapEditable map = new MapEditable(new Dimension(3, 3));

	@Test
	public void wallsAreSetOnOneOrBothSidesAndReset() {
		map.setWall(1, 1, Direction.EAST, false, true);
		assertTrue(map.isWallInDirection(1, 1, Direction.EAST));
		assertTrue(map.isWallInDirection(2, 1, Direction.WEST));

		// With the fourth argument true, only the face on (1,1) is set, and (1,0) SOUTH stays
		// open.
		map.setWall(1, 1, Direction.NORTH, true, true);
		assertTrue(map.isWallInDirection(1, 1, Direction.NORTH));
		assertFalse(map.isWallInDirection(1, 0, Direction.SOUTH));

		// A false last argument clears both faces again.
		map.setWall(1, 1, Direction.EAST, false, false);
		assertFalse(map.isWallInDirection(1, 1, Direction.EAST));
		assertFalse(map.isWallInDirection(2, 1, Direction.WEST));
	}

	@Test
	public void movesStopAtBordersAndWalls() {
		// Each middle-of-edge cell blocks the one move that leaves the grid, while the centre
		// allows all four moves until a wall is added.
		assertFalse(map.isValidDirection(1, 0, Direction.NORTH));
		assertFalse(map.isValidDirection(1, 2, Direction.SOUTH));
		assertFalse(map.isValidDirection(2, 1, Direction.EAST));
		assertFalse(map.isValidDirection(0, 1, Direction.WEST));
		for (Direction direction : Direction.values())
			assertTrue(map.isValidDirection(1, 1, direction));

		map.setWall(1, 1, Direction.SOUTH, true, true);
		assertFalse(map.isValidDirection(1, 1, Direction.SOUTH));
	}

	@Test
	public void neighboursAreAdjacent() {
		Point center = new Point(1, 1);
		assertEquals(new Point(1, 0), map.getNeighbour(center, Direction.NORTH));
		assertEquals(new Point(2, 1), map.getNeighbour(center, Direction.EAST));
		assertEquals(new Point(1, 2), map.getNeighbour(center, Direction.SOUTH));
		assertEquals(new Point(0, 1), map.getNeighbour(center, Direction.WEST));
	}
}
