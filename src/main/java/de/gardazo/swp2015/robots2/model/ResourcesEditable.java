package de.gardazo.swp2015.robots2.model;

import java.awt.Dimension;

/**
 * Allows to change the amount of resources in the grid.
 */
public class ResourcesEditable extends Resources {

	public ResourcesEditable(Dimension dimension) {
		super(dimension);
	}

	/**
	 * Returns the amount before clearing it; going through setResource lets subclasses see the
	 * change.
	 */
	public int mineResource(int x, int y) {
		int mined = resources[x][y];
		setResource(x, y, EMPTY_RESOURCE);
		return mined;
	}

	public void setResource(int x, int y, int resources) {
		this.resources[x][y] = resources;
	}
}
