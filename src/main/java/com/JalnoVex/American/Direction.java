/*
 * Five compass directions, with size returning how many are declared.
 */
package com.JalnoVex.American;

public enum Direction {
	NORTH,
	SOUTH,
	EAST,
	WEST,
	NORTHWEST;
	
	public static int size () {
		return values().length;
	}
}
