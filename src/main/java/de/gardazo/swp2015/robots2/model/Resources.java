package de.gardazo.swp2015.robots2.model;

import java.awt.Dimension;

/**
 * Store the resources in a given dimension. The resource positions will not
 * change, but the resource amount. See {@link ResourcesEditable} for editting
 */
public class Resources {

	/**
	 * The dimension when the placement of the resources is designed.
	 */
	Dimension dimension;

	/**
	 * resource amount per grid position
	 */
	int[][] resources;

	/**
	 * Every cell starts at 0, which equals EMPTY_RESOURCE.
	 */
	public Resources(Dimension dimension) {
		this.dimension = dimension;
		this.resources = new int[dimension.width][dimension.height];
	}

	public int getResource(int x, int y) {
		return resources[x][y];
	}

	public static final int EMPTY_RESOURCE = 0;

	/**
	 * setResource does not limit amounts to this bound.
	 */
	public static final int MAX_RESOURCE = 10;
}
