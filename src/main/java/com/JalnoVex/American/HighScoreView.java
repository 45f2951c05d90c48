/*
 * Displays the ranked score table read from Highscore and leads back to the start screen. onCreate
 * hides the title and notification bars, loads the layout, creates the Highscore object, turns on
 * both ad views and then calls viewList, which needs title, list and highscore already assigned.
 * The continue button starts Main for a result.
 */
package com.JalnoVex.American;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.text.DecimalFormat;

public class HighScoreView extends Activity implements OnClickListener {
	View background;
	TextView list;
	Button cont;
	StringBuilder sb = new StringBuilder ();
	TextView title;
	
	Highscore highscore;
	
	DecimalFormat myFormatter = new DecimalFormat("##.##");
	int whichList = 0;
	
	AdView adview1;
	AdView adview2;
	
	 /** Called when the activity is first created. */
	 @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         System.err.println ("INHIGHSCORE1");
         // Has to come before setContentView, because Android refuses window feature requests
         // after content is set.
         requestWindowFeature(Window.FEATURE_NO_TITLE);//remove title bar
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
         //remove notification bar
         setContentView(R.layout.highscoreview);System.err.println ("INHIGHSCORE2");
         cont = (Button) findViewById(R.id.cont);
         list = (TextView) findViewById(R.id.list);
         highscore = new Highscore(this);
         title = (TextView) findViewById(R.id.title);
         background = findViewById(R.id.background);
         
         adview1 = (AdView) findViewById(R.id.ad1);
         adview1.setVisibility(View.VISIBLE);
         adview1.setKeywords("Money free paid job fun cheap sale");
         
         adview2 = (AdView) findViewById(R.id.ad2);
         adview2.setVisibility(View.VISIBLE);
         
         background.setBackgroundResource(R.drawable.classic4);
         System.err.println ("cat");
         cont.setOnClickListener(new OnClickListener() {
		        @Override
		            public void onClick(View v) {
		            // Perform action on click   
		            Intent myIntent = new Intent(v.getContext(), Main.class);
            			HighScoreView.this.startActivityForResult(myIntent, 0);
		            }
		        });
         
         viewList();
     }
	 @Override
		public void onClick (View arg0) {
	 }
	
	public void viewList () {
        
			// Loops over Highscore.PLACES entries, indexing places from 0 but printing ranks from
			// 1.
			for (int i = 0; i < Highscore.PLACES; i++) {
				title.setText("Total Scores");
	            // Each line is rank, name and the score divided by 10.0, so a stored 57 prints as
	            // 5.7 and a stored 50 as 5.0; the floating-point divisor keeps the tenths.
	            sb.append(Integer.toString(i+1) + ". " + 
	                  highscore.getName(i) + " " +
	                  Double.toString(highscore.getScore(i)/10.0) + 
	                  "\n");
			}
        // The accumulated builder becomes the list text in one call after the loop.
        list.setText(sb);
    }
}
