/*
 * Checks that mining a cell returns the amount set there, 7, and leaves the cell at EMPTY_RESOURCE
 * afterwards.
 */
package de.gardazo.swp2015.robots2.model;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;

import org.junit.Test;

public class ResourcesTest {

	@Test
	public void miningTakesTheAmountAndEmptiesTheCell() {
		ResourcesEditable resources = new ResourcesEditable(new Dimension(2, 2));
		resources.setResource(1, 0, 7);
		assertEquals(7, resources.getResource(1, 0));
		assertEquals(7, resources.mineResource(1, 0));
		assertEquals(Resources.EMPTY_RESOURCE, resources.getResource(1, 0));
	}
}
