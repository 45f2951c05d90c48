package com.JalnoVex.American;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ten best scores, kept in the app's SharedPreferences. Fewer balls left is better, so place 0
 * holds the lowest score. A place not yet filled reads as name "-" and score 0.
 */
public class Highscore {
	static final int PLACES = 10;
	private final SharedPreferences prefs;

	public Highscore(Context context) {
		prefs = context.getSharedPreferences("highscore", Context.MODE_PRIVATE);
	}

	public String getName(int i) {
		return prefs.getString("name" + i, "-");
	}

	public int getScore(int i) {
		return prefs.getInt("score" + i, 0);
	}

	/**
	 * Puts the score in at its place, below any equal one, and pushes the rest down; the eleventh
	 * falls off.
	 */
	public void addScore(String name, int score) {
		int place = 0;
		while (place < PLACES && prefs.contains("score" + place) && getScore(place) <= score)
			place++;
		if (place == PLACES) return;
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = PLACES - 1; i > place; i--) {
			if (prefs.contains("score" + (i - 1))) {
				editor.putString("name" + i, getName(i - 1));
				editor.putInt("score" + i, getScore(i - 1));
			}
		}
		editor.putString("name" + place, name);
		editor.putInt("score" + place, score);
		editor.apply();
	}
}
