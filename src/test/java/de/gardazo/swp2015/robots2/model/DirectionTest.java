/*
 * Checks that ids 0 to 3 give the enum constants in declaration order, and that an out-of-range id
 * falls back to NORTH.
 */
package de.gardazo.swp2015.robots2.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DirectionTest {

	@Test
	public void idsMapToDirectionsAndUnknownToNorth() {
		for (int id = 0; id < 4; id++)
			assertEquals(Direction.values()[id], Direction.getDirectionForID(id));
		assertEquals(Direction.NORTH, Direction.getDirectionForID(4));
	}
}
