/*
 * Checks Board's text form, its move rules and Ball's letters. The checkerboard helper builds a
 * board with no move, so a test can paint one small group on it and know that only that group can
 * be taken. A move is two makeMove calls on balls of the group, and the result is then read back
 * through getScore, countRemaining and toString.
 */
package com.JalnoVex.American;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {
	/** Blue and yellow in a checkerboard: no ball has a same-coloured neighbour. */
	static Board checkerboard() {
		Board board = new Board(Color.BLUE);
		// With (x + y) % 2 == 1 every second ball turns yellow, so no two neighbours share a
		// colour.
		for (int x = 0; x < Board.NUM_COLS; x++)
			for (int y = 0; y < Board.NUM_ROWS; y++)
				if ((x + y) % 2 == 1) board.get(x, y).setColor(Color.YELLOW);
		return board;
	}

	@Test
	public void boardOfOneColourPrintsAsGrid() {
		String row = " b b b b b b b ";
		StringBuilder expected = new StringBuilder("  1 2 3 4 5 6 7");
		for (int j = 1; j <= Board.NUM_ROWS; j++) expected.append("\n" + j + row);
		assertEquals(expected.toString(), new Board(Color.BLUE).toString());
	}

	@Test
	public void removedGroupScoresItsSquareThenBallsFallAndShiftRight() {
		Board board = checkerboard();
		assertFalse(board.hasMove());
		board.get(6, 5).setColor(Color.GREEN);
		board.get(6, 6).setColor(Color.GREEN);
		board.get(5, 6).setColor(Color.GREEN);
		board.get(6, 7).setColor(Color.GREEN);
		assertTrue(board.hasMove());
		int before = board.getScore();

		board.makeMove(6, 6);
		board.makeMove(5, 6);
		// The four green balls score 4 × 4 = 16 and leave 7 × 8 − 4 = 52.
		assertEquals(16, board.getScore() - before);
		assertEquals(52, board.countRemaining());
		assertEquals(
				"  1 2 3 4 5 6 7\n" +
				"1 . . b y b y b \n" +
				"2 . y b y b y y \n" +
				"3 . b y b y b b \n" +
				"4 y b y b y y b \n" +
				"5 b y b y b b y \n" +
				"6 y b y b y y b \n" +
				"7 b y b y b b y \n" +
				"8 y b y b y b b ", board.toString());
	}

	@Test
	public void ballPrintsHiddenOverSelectedOverColour() {
		Ball ball = new Ball(Color.GREEN);
		assertEquals("g", ball.toString());
		ball.select();
		assertEquals("*", ball.toString());
		// After both select and hide the dot is printed, so hidden outranks selected, which
		// outranks the colour letter.
		ball.hide();
		assertEquals(".", ball.toString());
	}
}
