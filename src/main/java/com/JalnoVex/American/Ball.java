/*
 * Holds one ball's colour and its selected and visible flags; toString reduces these to one
 * symbol, with hidden taking priority over selected and selected over colour.
 */
package com.JalnoVex.American;

public class Ball {
	private Color color;
	private boolean selected;
	private boolean visible;
	
	public Ball () {
		color = Color.pickOneAtRandom();
		selected = false;
		visible = true;
	}
	
	/**
	 * Runs the no-argument constructor to set the flags, then overwrites the random colour it
	 * picked.
	 */
	public Ball (Color myColor) {
		this();
		color = myColor;
	}
	
	public void deselect () {
		selected = false;
	}
	
	public Color getColor() {
		return color;
	}
	
	public void hide () {
		visible = false;
	}
	
	public boolean isHidden() {
		return !visible;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void select () {
		selected = true;
	}
	
	public void setColor (Color myColor) {
		color = myColor;
	}
	
	@Override
	public String toString () {
		return !visible ? "." : selected ? "*" :
			color == Color.BLUE ? "b" : color == Color.YELLOW ?
					"y" : color == Color.GREEN ? "g" : "r";
	}
}
