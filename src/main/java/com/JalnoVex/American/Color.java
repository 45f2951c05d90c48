/*
 * Four ball colours; pickOneAtRandom maps a random value in [0, 4) to one of them.
 */
package com.JalnoVex.American;

public enum Color {
	YELLOW,
	BLUE,
	GREEN,
	RED;
	public static int size () {
		return values().length;
	}
	
	public static Color pickOneAtRandom () {
		final double rand = Math.random()*size();
		int i;
		for (i = 1; i < rand; i++);
		return Color.values()[i-1];
	}
}
