/*
 * Shows the scoring rules before play, reusing the high-score screen layout but filling it with a
 * fixed title and explanation text. onCreate strips the title and notification bars, looks up the
 * views, turns on both ad views, sets the background and then calls viewList, which needs title
 * and list already assigned. The continue button starts the REPL activity for a result, which is
 * the step into the game itself.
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

public class ExplainGame extends Activity implements OnClickListener {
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
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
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
        // The button gets its own anonymous listener, so the activity-level onClick below is not
        // what handles its taps.
        cont.setOnClickListener(new OnClickListener() {
		        @Override
		            public void onClick(View v) {
		            // Perform action on click   
		            Intent myIntent = new Intent(v.getContext(), REPL.class);
            			ExplainGame.this.startActivityForResult(myIntent, 0);
		            }
		        });
        
        viewList();
    }
	@Override
	public void onClick (View arg0) {
    }
	
	
	
	public void viewList () {
		// Replaces whatever text the shared layout placed in the title and list views, so this
		// screen shows the scoring explanation rather than score entries.
		title.setText("Scoring");
        list.setText("Try and have the least amount of bubbles remaining at the end of each board, then click next board.  You are scored by the average number of bubbles left at the end of 5 rounds.");
    }
}
