/*
 * Drives the REPL activity by tapping its views and reads the results from button backgrounds,
 * label texts and the saved Highscore table. The grid test puts a prepared Board in the board
 * field and calls setView so that the buttons show it.
 */
package com.JalnoVex.American;

import static com.JalnoVex.American.ScreensTest.backgroundOf;
import static com.JalnoVex.American.ScreensTest.textOf;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class REPLTest {
	private REPL repl;

	@Before
	public void startBoard() {
		repl = Robolectric.buildActivity(REPL.class).setup().get();
	}

	/** The grid as its buttons show it, one line a row, in Ball.toString's letters. */
	private String shown() {
		StringBuilder sb = new StringBuilder();
		for (int row = 0; row < Board.NUM_ROWS; row++) {
			for (int col = 0; col < Board.NUM_COLS; col++) {
				// backgroundOf gives 0 for an empty place; an unknown drawable prints '?' and
				// fails the comparison.
				int id = backgroundOf(repl.buttonArray[row][col]);
				sb.append(id == 0 ? '.' : id == R.drawable.selected ? '*' : id == R.drawable.ball1 ? 'y'
						: id == R.drawable.ball2 ? 'b' : id == R.drawable.ball3 ? 'g'
						: id == R.drawable.ball4 ? 'r' : '?');
			}
			sb.append('\n');
		}
		return sb.toString();
	}

	private void tap(int id) {
		repl.findViewById(id).performClick();
	}

	@Test
	public void tapsSelectAndRemoveGroups() {
		// Blue and yellow in a checkerboard, with one red group of three at the bottom left.
		Board board = BoardTest.checkerboard();
		board.get(0, 7).setColor(Color.RED);
		board.get(1, 7).setColor(Color.RED);
		board.get(1, 6).setColor(Color.RED);
		repl.board = board;
		repl.setView();
		String start = shown();

		tap(R.id.b17);
		// One tap on a red ball marks its whole group of three as selected.
		assertEquals(start.replace("brbybyb\nrry", "b*bybyb\n**y"), shown());

		tap(R.id.b33);
		// Tapping a ball with no same-coloured neighbour clears the selection.
		assertEquals(start, shown());

		tap(R.id.b07);
		// A second tap on the selected group removes it.
		tap(R.id.b07);
		assertEquals(
				"..bybyb\n" +
				".bybyby\n" +
				"yybybyb\n" +
				"bbybyby\n" +
				"yybybyb\n" +
				"bbybyby\n" +
				"yybybyb\n" +
				"bbybyby\n", shown());

		String removed = shown();
		tap(R.id.b00);
		// Tapping an empty place changes nothing.
		assertEquals(removed, shown());
	}

	@Test
	public void fifthBoardSavesTheSetAverage() {
		tap(R.id.newBoard);
		// No move was made, so all 56 balls remain and the average is 56.
		assertEquals("Curr Avg: 56", textOf(repl, R.id.currScore));
		assertEquals("Prev Avg: 0", textOf(repl, R.id.prevScore));
		assertEquals("Rounds Left: 3", textOf(repl, R.id.roundsLeft));
		assertEquals(R.drawable.classic2, backgroundOf(repl.findViewById(R.id.back)));
		for (int i = 0; i < 4; i++) tap(R.id.newBoard);
		assertEquals("Curr Avg: 0", textOf(repl, R.id.currScore));
		assertEquals("Prev Avg: 56", textOf(repl, R.id.prevScore));
		assertEquals("Rounds Left: 4", textOf(repl, R.id.roundsLeft));
		// After five boards the set ends: its average becomes Prev Avg and the counter is back at
		// 4.
		assertEquals(R.drawable.classic1, backgroundOf(repl.findViewById(R.id.back)));

		Highscore saved = new Highscore(repl);
		assertEquals("Player", saved.getName(0));
		// The table stores ten times the average, 560, and the list shows it divided back to 56.0.
		assertEquals(560, saved.getScore(0));
		assertEquals("-", saved.getName(1));
		HighScoreView list = Robolectric.buildActivity(HighScoreView.class).setup().get();
		assertEquals(true, textOf(list, R.id.list).startsWith("1. Player 56.0\n2. - 0.0\n"));
	}
}
