/*
 * Checks the start, rules and high score screens. Each screen is built through its lifecycle with
 * Robolectric and its background and texts are read, and clicking its buttons must start the named
 * next activity. The static helpers are also used by REPLTest.
 */
package com.JalnoVex.American;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static int backgroundOf(View view) {
		// backgroundOf gives 0 for a view with no background, and otherwise the drawable resource
		// the background was made from.
		return view.getBackground() == null ? 0
				: shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static String nextStarted(Activity activity) {
		// getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
		// the next one; if none was started, next is null and the test fails.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	static String textOf(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startScreenOpensRulesAndHighScores() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(R.drawable.bubblegame, backgroundOf(main.findViewById(R.id.back)));
		assertEquals(View.VISIBLE, main.findViewById(R.id.ad1).getVisibility());
		main.findViewById(R.id.cont).performClick();
		assertEquals(ExplainGame.class.getName(), nextStarted(main));
		main.findViewById(R.id.highScore).performClick();
		assertEquals(HighScoreView.class.getName(), nextStarted(main));
	}

	@Test
	public void rulesScreenExplainsScoringAndOpensBoard() {
		ExplainGame rules = Robolectric.buildActivity(ExplainGame.class).setup().get();
		assertEquals("Scoring", textOf(rules, R.id.title));
		String text = textOf(rules, R.id.list);
		assertEquals(true, text.startsWith("Try and have the least amount of bubbles remaining"));
		assertEquals(R.drawable.classic4, backgroundOf(rules.findViewById(R.id.background)));
		rules.findViewById(R.id.cont).performClick();
		assertEquals(REPL.class.getName(), nextStarted(rules));
	}

	@Test
	public void highScoreListShowsSavedScoresBestFirst() {
		Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		table.addScore("Ann", 300);
		table.addScore("Bob", 125);
		HighScoreView view = Robolectric.buildActivity(HighScoreView.class).setup().get();
		assertEquals("Total Scores", textOf(view, R.id.title));
		// Bob's 125 is lower, so it comes first; each stored score is shown divided by ten with
		// one decimal, 125 as 12.5 and 300 as 30.0.
		StringBuilder expected = new StringBuilder("1. Bob 12.5\n2. Ann 30.0\n");
		// Unfilled places show as '-' with 0.0.
		for (int i = 3; i <= Highscore.PLACES; i++) expected.append(i + ". - 0.0\n");
		assertEquals(expected.toString(), textOf(view, R.id.list));
		view.findViewById(R.id.cont).performClick();
		assertEquals(Main.class.getName(), nextStarted(view));
	}
}
