/*
 * Checks the Highscore table's order, ten-place limit and persistence, reading every place back
 * with getName and getScore.
 */
package com.JalnoVex.American;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
	private final Highscore table = new Highscore(RuntimeEnvironment.getApplication());

	private String places() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < Highscore.PLACES; i++) sb.append(' ').append(table.getName(i)).append(':').append(table.getScore(i));
		return sb.substring(1);
	}

	@Test
	public void lowestFirstAndEqualScoresAfterEarlierOnes() {
		table.addScore("A", 50);
		table.addScore("B", 20);
		// C ties A and goes after it, as addScore steps past scores less than or equal to the new
		// one.
		table.addScore("C", 50);
		assertEquals("B:20 A:50 C:50 -:0 -:0 -:0 -:0 -:0 -:0 -:0", places());
	}

	@Test
	public void keepsOnlyTheTenBest() {
		for (int score = 10; score >= 1; score--) table.addScore("p" + score, score);
		// With all ten places at 10 or below, tie and worse run past the end and are dropped;
		// better then takes place 0 and p10 falls off.
		table.addScore("tie", 10);
		table.addScore("worse", 11);
		table.addScore("better", 0);
		assertEquals("better:0 p1:1 p2:2 p3:3 p4:4 p5:5 p6:6 p7:7 p8:8 p9:9", places());
	}

	@Test
	public void savedZeroOutranksEmptyPlacesAndLasts() {
		table.addScore("zero", 0);
		// addScore tests contains, so the stored 0 counts as filled and five goes after it.
		table.addScore("five", 5);
		Highscore reopened = new Highscore(RuntimeEnvironment.getApplication());
		assertEquals("zero", reopened.getName(0));
		assertEquals("five", reopened.getName(1));
		assertEquals(5, reopened.getScore(1));
		assertEquals("-", reopened.getName(2));
	}
}
