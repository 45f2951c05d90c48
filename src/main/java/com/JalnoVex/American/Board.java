/*
 * Keeps a 7-column by 8-row grid of balls, indexed [column][row] with row 0 printed at the top,
 * and runs the play loop: makeMove selects a same-coloured region on a first tap and clears it on
 * a second. Clearing hides the balls, lets fallDown pack each column downward and shiftRight pack
 * each row rightward, then adds the square of the cleared count to a static score shared by every
 * Board. hasMove and countRemaining report whether play can continue and how many balls are left.
 */
package com.JalnoVex.American;

public class Board {
	public Ball[][] Board;
	public static final int NUM_COLS = 7;
	public static final int NUM_ROWS = 8;
	private static int score = 0;
	
	public int getScore () {
		return score;
	}
	
	public int countRemaining () {
		int count = 0;
		for (int row = 0; row < NUM_ROWS; row++) {	
			for (int col = 0; col < NUM_COLS; col++)
				if (this.get(col, row).isVisible()) count++; 
		}
		return count;
	}
	
	/**
	 * Within each row, swaps every hidden slot, scanning from the right, with the nearest visible
	 * ball to its left, so visible balls end up packed rightward in their original order.
	 */
	public void shiftRight () {
		for (int row = 0; row < NUM_ROWS; row++) {	
			for (int i = NUM_COLS - 1; i >= 0; i--) {
				if (Board[i][row].isHidden()) {
					for (int j = i - 1; j >= 0; j--) {
						if (!Board[j][row].isHidden()) {
							Ball tmp = Board[i][row];
							Board[i][row] = Board[j][row];
							Board[j][row] = tmp;
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Tapping a selected visible ball clears its group; tapping any other visible ball drops the
	 * earlier selection and selects its region only when a neighbour shows the same symbol. Taps
	 * on hidden cells change nothing.
	 */
	public void makeMove (int x, int y) {
		if (!Board[x][y].isHidden()) {
			if (Board[x][y].isSelected()) removeSelection();
			else {
				cancelSelection();
				if (isFeasible (x,y)) selectRegion(Board[x][y].getColor(),x,y);
			}
		}
	}
	
	public boolean isRightEnabled () {
		return true;
	}
	
	public Board () {
		Board = new Ball[NUM_COLS][NUM_ROWS];
		for (int i = 0; i < NUM_COLS; i++) {
			for (int j = 0; j < NUM_ROWS; j++) {
				Board[i][j] = new Ball();
			}
		}
	}
	
	public Board (Color color) {
		Board = new Ball[NUM_COLS][NUM_ROWS];
		for (int i = 0; i < NUM_COLS; i++) {
			for (int j = 0; j < NUM_ROWS; j++) {
				Board[i][j] = new Ball(color);
			}
		}
	}
	
	public Ball get (int x, int y) {
		return Board[x][y];
	}
	
	@Override
	public String toString () {
		StringBuilder sb = new StringBuilder(" ");
		for (int i = 1; i <= NUM_COLS; i++) sb.append(" " + i);
		for (int j = 1; j <= NUM_ROWS; j++) {
			sb.append ("\n" + j + " ");
			for (int k = 0; k < NUM_COLS; k++) {
				sb.append (get(k,j-1).toString()+" ");
			}
		}
		return sb.toString();
	}
	
	public boolean isFeasible (int x, int y) {
		String color = get(x,y).toString();
		if (get(x,y).isHidden()) return false;
		if (y != 0 && (color == get(x,y-1).toString())) return true;
		else if (x != NUM_COLS - 1 && (color == get(x+1,y).toString())) return true;
		else if (y != NUM_ROWS - 1 && (color == get(x,y+1).toString())) return true;
		else if (x != 0 && (color == get(x-1,y).toString())) return true;
		else return false;
	}
	
	public boolean hasMove () {
		for (int x = 0; x < NUM_COLS; x++) {
			for (int y = 0; y < NUM_ROWS; y++)
				if (isFeasible(x,y)) return true;
		}
		return false;
	}
	
	/**
	 * Packs each column downward: rows 0 to 3 holding [A, hidden, B, hidden] become [hidden,
	 * hidden, A, B] after two swaps.
	 */
	public void fallDown () {
		for (int col = 0; col < NUM_COLS; col++) {
			for (int i = NUM_ROWS - 1; i >= 0; i--) {
				if (Board[col][i].isHidden()) {
					for (int j = i - 1; j >= 0; j--) {
						if (!Board[col][j].isHidden()) {
							Ball tmp = Board [col][i];
							Board[col][i] = Board [col][j];
							Board [col][j] = tmp;
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Flood fill over the four neighbours; marking a cell before recursing means no cell is
	 * entered twice, so the recursion ends.
	 */
	public void selectRegion (Color color, int x, int y) {
		Board[x][y].select();
		if ((y > 0) && (color == get(x,y-1).getColor()) &&
				(get(x,y-1).isVisible()) && !(get(x,y-1).isSelected()))
			selectRegion(color, x, y-1);
		if ((x < NUM_COLS - 1) && (color == get(x+1,y).getColor()) && 
				(get(x+1,y).isVisible()) && !(get(x+1,y).isSelected()))
			selectRegion(color, x+1, y);
		if ((y < NUM_ROWS - 1) && (color == get(x,y+1).getColor()) &&
				(get(x,y+1).isVisible()) && !(get(x,y+1).isSelected()))
			selectRegion (color, x, y+1);
		if ((x > 0) && (color == get(x-1,y).getColor()) && 
				(get(x-1,y).isVisible()) && !(get(x-1,y).isSelected()))
			selectRegion(color,x-1,y);
	}
	
	public void removeSelection () {
		int numSelected = 0;
		for (int x = 0; x < NUM_COLS; x++) {
			for (int y = 0; y < NUM_ROWS; y++) {
				if (Board[x][y].isSelected() && !Board[x][y].isHidden()) {
					Board[x][y].hide();
					Board[x][y].deselect();
					numSelected++;
				}
			}
		}
		fallDown();
		if (isRightEnabled()) shiftRight();
		// Squaring rewards larger groups: clearing 3 balls adds 9 points, while clearing 6 adds
		// 36.
		score += numSelected*numSelected;
	}
	
	public void cancelSelection () {
		for (int x = 0; x < NUM_COLS; x++) {
			for (int y = 0; y < NUM_ROWS; y++) {
				if (Board[x][y].isSelected() && !Board[x][y].isHidden())
					Board[x][y].deselect();
			}
		}
	}
}
