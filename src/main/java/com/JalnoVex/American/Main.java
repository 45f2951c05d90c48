/*
 * Serves as the start screen, with two navigation buttons and two ad views. onCreate loads the
 * layout, sets the background image, gives each ad view its keywords and attaches a separate
 * anonymous listener to each button: continue opens the game explanation and highScore opens the
 * score table, both through startActivityForResult. The activity's own onClick does nothing, since
 * neither button is registered to it.
 */
package com.JalnoVex.American;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.admob.android.ads.AdView;

public class Main extends Activity implements OnClickListener {
	View back;
	Button cont;
	Button highScore;
	AdView adview1;
	AdView adview2;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        cont = (Button) findViewById(R.id.cont);
        highScore = (Button) findViewById(R.id.highScore);
        back = findViewById(R.id.back);
        back.setBackgroundResource(R.drawable.bubblegame);
        
        adview1 = (AdView) findViewById(R.id.ad1);
        adview1.setKeywords("Game Sex Cute Hot Play Gold School College Education");
        adview1.setVisibility(View.VISIBLE);
        
        adview2 = (AdView) findViewById(R.id.ad2);
        adview2.setKeywords("Constitution Gold Travel Sexy God Jesus");
        adview2.setVisibility(View.VISIBLE);
        
        // ExplainGame in turn starts REPL, so this button is the path into play.
        cont.setOnClickListener(new OnClickListener() {
        @Override
            public void onClick(View v) {
            // Perform action on click   
            Intent myIntent = new Intent(v.getContext(), ExplainGame.class);
            	Main.this.startActivityForResult(myIntent, 0);
            }
        });
        
        // HighScoreView's continue button comes back to this screen by starting a new Main
        // activity.
        highScore.setOnClickListener(new OnClickListener() {
		        @Override
		            public void onClick(View v) {
		            // Perform action on click
		            Intent myIntent = new Intent(v.getContext(), HighScoreView.class);
            			Main.this.startActivityForResult(myIntent, 0);
		            }
		        });
    }
    
    @Override
	public void onClick (View v) {
    	
    }
}
