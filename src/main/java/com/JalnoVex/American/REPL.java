/*
 * Runs a five-board ball puzzle screen on Android. onCreate binds a grid of 56 buttons (seven
 * columns by eight rows) to a Board. Each tap on a cell passes that cell's column and row to
 * Board.makeMove and then redraws the whole grid through setView, which turns each Ball's
 * selected, hidden and color state into a background drawable. The new-board button scores the
 * current board by folding board.countRemaining() into a running average for the cycle, then
 * replaces board with a fresh Board. After the fifth board the average goes to Highscore and
 * prevScore, and the cycle starts again.
 */
package com.JalnoVex.American;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.text.DecimalFormat;

public class REPL 
extends Activity 
implements OnClickListener
{
	/**
	 * Average of the last completed five-board cycle, shown as Prev Avg; it changes only when a
	 * cycle ends in the new-board handler.
	 */
	double prevScore = 0;
	/**
	 * Running mean of countRemaining over the boards closed so far in the current cycle; it stays
	 * 0 until the first board of a cycle is closed.
	 */
	double currScore = 0;
	/**
	 * Boards left in the cycle, counting the one on screen, from 5 down to 1. It reaches 0 only
	 * inside the new-board handler, which resets it to 5 at once. The label shows this value minus
	 * one.
	 */
	int roundsLeft = 5;
	/**
	 * The board on screen. The new-board handler replaces this object, and the tap handlers and
	 * setView read the field on each call, so they act on whichever board is current.
	 */
	Board board = new Board();
	View back;
	/**
	 * One button per cell, named b<column><row>; the two digits are the arguments that button's
	 * listener passes to makeMove.
	 */
	Button newBoard,
	b00,b10,b20,b30,b40,b50,b60,
	b01,b11,b21,b31,b41,b51,b61,
	b02,b12,b22,b32,b42,b52,b62,
	b03,b13,b23,b33,b43,b53,b63,
	b04,b14,b24,b34,b44,b54,b64,
	b05,b15,b25,b35,b45,b55,b65,
	b06,b16,b26,b36,b46,b56,b66,
	b07,b17,b27,b37,b47,b57,b67;
	TextView prevScoreV,
	currScoreV,
	roundsLeftV;
	Button[][]buttonArray;
	AdView adview;
	Highscore highscore;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		System.err.println("Checkpoint 2 in REPL.java");
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features once content is set. The findViewById calls below need the layout inflated
		// first, or they return null.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.board);
		System.err.println("Checkpoint 3 in REPL.java");
		highscore = new Highscore(this);
		b00 = (Button) findViewById(R.id.b00);
		b10 = (Button) findViewById(R.id.b10);
		b20 = (Button) findViewById(R.id.b20);
		b30 = (Button) findViewById(R.id.b30);
		b40 = (Button) findViewById(R.id.b40);
		b50 = (Button) findViewById(R.id.b50);
		b60 = (Button) findViewById(R.id.b60);
		b01 = (Button) findViewById(R.id.b01);
		b11 = (Button) findViewById(R.id.b11);
		b21 = (Button) findViewById(R.id.b21);
		b31 = (Button) findViewById(R.id.b31);
		b41 = (Button) findViewById(R.id.b41);
		b51 = (Button) findViewById(R.id.b51);
		b61 = (Button) findViewById(R.id.b61);
		b02 = (Button) findViewById(R.id.b02);
		b12 = (Button) findViewById(R.id.b12);
		b22 = (Button) findViewById(R.id.b22);
		b32 = (Button) findViewById(R.id.b32);
		b42 = (Button) findViewById(R.id.b42);
		b52 = (Button) findViewById(R.id.b52);
		b62 = (Button) findViewById(R.id.b62);
		b03 = (Button) findViewById(R.id.b03);
		b13 = (Button) findViewById(R.id.b13);
		b23 = (Button) findViewById(R.id.b23);
		b33 = (Button) findViewById(R.id.b33);
		b43 = (Button) findViewById(R.id.b43);
		b53 = (Button) findViewById(R.id.b53);
		b63 = (Button) findViewById(R.id.b63);
		b04 = (Button) findViewById(R.id.b04);
		b14 = (Button) findViewById(R.id.b14);
		b24 = (Button) findViewById(R.id.b24);
		b34 = (Button) findViewById(R.id.b34);
		b44 = (Button) findViewById(R.id.b44);
		b54 = (Button) findViewById(R.id.b54);
		b64 = (Button) findViewById(R.id.b64);
		b05 = (Button) findViewById(R.id.b05);
		b15 = (Button) findViewById(R.id.b15);
		b25 = (Button) findViewById(R.id.b25);
		b35 = (Button) findViewById(R.id.b35);
		b45 = (Button) findViewById(R.id.b45);
		b55 = (Button) findViewById(R.id.b55);
		b65 = (Button) findViewById(R.id.b65);
		b06 = (Button) findViewById(R.id.b06);
		b16 = (Button) findViewById(R.id.b16);
		b26 = (Button) findViewById(R.id.b26);
		b36 = (Button) findViewById(R.id.b36);
		b46 = (Button) findViewById(R.id.b46);
		b56 = (Button) findViewById(R.id.b56);
		b66 = (Button) findViewById(R.id.b66);
		b07 = (Button) findViewById(R.id.b07);
		b17 = (Button) findViewById(R.id.b17);
		b27 = (Button) findViewById(R.id.b27);
		b37 = (Button) findViewById(R.id.b37);
		b47 = (Button) findViewById(R.id.b47);
		b57 = (Button) findViewById(R.id.b57);
		b67 = (Button) findViewById(R.id.b67);
		back = findViewById(R.id.back);
		newBoard = (Button) findViewById(R.id.newBoard);
		prevScoreV = (TextView) findViewById(R.id.prevScore);
		currScoreV = (TextView) findViewById(R.id.currScore);
		roundsLeftV = (TextView) findViewById(R.id.roundsLeft);
		// Rows are indexed by the second digit of the name and columns by the first, so
		// buttonArray[row][column] holds button b<column><row>.
		// setView reads this array, so it must be set before the first setView call at the end of
		// onCreate.
		buttonArray = new Button[][]
			{
				{b00,b10,b20,b30,b40,b50,b60},
				{b01,b11,b21,b31,b41,b51,b61},
				{b02,b12,b22,b32,b42,b52,b62},
				{b03,b13,b23,b33,b43,b53,b63},
				{b04,b14,b24,b34,b44,b54,b64},
				{b05,b15,b25,b35,b45,b55,b65},
				{b06,b16,b26,b36,b46,b56,b66},
				{b07,b17,b27,b37,b47,b57,b67}
			};
		// The ad view is shown here and refreshed later by the new-board handler, once at the
		// third board and once when a cycle ends.
		adview = (AdView) findViewById(R.id.ad);
		adview.setVisibility(View.VISIBLE);
		// Background classic1 marks the first board of a cycle. The new-board handler steps
		// through classic2 to classic5 as roundsLeft falls and sets classic1 again on reset.
		back.setBackgroundResource(R.drawable.classic1);
		System.err.println("Ched ckp oint 4 in REPL.java");
		
		// Each cell listener passes column then row, taken from the button's name, to makeMove and
		// then redraws the full grid. makeMove may change any number of balls, so every cell is
		// repainted, not only the tapped one.
		b00.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("0,0");
				board.makeMove(0,0);
				setView();
			}
		});
		b01.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("0,1");
				board.makeMove(0,1);
				setView();
			}
		});
		b02.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("0,2");
				board.makeMove(0,2);
				setView();
			}
		});
		b03.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(0,3);
				setView();
			}
		});
		b04.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(0,4);
				setView();
			}
		});
		b05.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(0,5);
				setView();
			}
		});
		b06.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(0,6);
				setView();
			}
		});
		b07.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(0,7);
				setView();
			}
		});
		// The column-1 listeners follow the same pattern. Only some handlers print their
		// coordinates to stderr, and the print has no effect on play.
		b10.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("1,0");
				board.makeMove(1,0);
				setView();
			}
		});
		b11.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				System.err.println("1,1");
				board.makeMove(1,1);
				setView();
			}
		});
		b12.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("1,2");
				board.makeMove(1,2);
				setView();
			}
		});
		b13.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(1,3);
				setView();
			}
		});
		b14.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(1,4);
				setView();
			}
		});
		b15.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(1,5);
				setView();
			}
		});
		b16.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(1,6);
				setView();
			}
		});
		b17.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(1,7);
				setView();
			}
		});
		b20.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("2,0");
				board.makeMove(2,0);
				setView();
			}
		});
		b21.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("2,1");
				board.makeMove(2,1);
				setView();
			}
		});
		b22.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(2,2);
				setView();
			}
		});
		b23.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(2,3);
				setView();
			}
		});
		b24.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(2,4);
				setView();
			}
		});
		b25.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(2,5);
				setView();
			}
		});
		b26.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(2,6);
				setView();
			}
		});
		b27.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(2,7);
				setView();
			}
		});
		b30.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(3,0);
				setView();
			}
		});
		b31.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(3,1);
				setView();
			}
		});
		b32.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(3,2);
				setView();
			}
		});
		b33.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(3,3);
				setView();
			}
		});
		b34.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(3,4);
				setView();
			}
		});
		b35.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				System.err.println("3,5");
				board.makeMove(3,5);
				setView();
			}
		});
		b36.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				System.err.println("3,6");
				board.makeMove(3,6);
				setView();
			}
		});
		b37.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("3,7");
				board.makeMove(3,7);
				setView();
			}
		});
		b40.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,0);
				setView();
			}
		});
		b41.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,1);
				setView();
			}
		});
		b42.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(4,2);
				setView();
			}
		});
		b43.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,3);
				setView();
			}
		});
		b44.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,4);
				setView();
			}
		});
		b45.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,5);
				setView();
			}
		});
		b46.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,6);
				setView();
			}
		});
		b47.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(4,7);
				setView();
			}
		});
		b50.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,0);
				setView();
			}
		});
		b51.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,1);
				setView();
			}
		});
		b52.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,2);
				setView();
			}
		});
		b53.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,3);
				setView();
			}
		});
		b54.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,4);
				setView();
			}
		});
		b55.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,5);
				setView();
			}
		});
		b56.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(5,6);
				setView();
			}
		});
		b57.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				System.err.println("5,7");
				board.makeMove(5,7);
				setView();
			}
		});
		b60.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,0);
				setView();
			}
		});
		b61.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,1);
				setView();
			}
		});
		b62.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ 
				board.makeMove(6,2);
				setView();
			}
		});
		b63.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,3);
				setView();
			}
		});
		b64.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,4);
				setView();
			}
		});
		b65.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,5);
				setView();
			}
		});
		b66.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,6);
				setView();
			}
		});
		b67.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				board.makeMove(6,7);
				setView();
			}
		});
		// Closes the board on screen: scores it, moves the cycle forward, updates backgrounds and
		// labels, then draws a new Board.
		newBoard.setOnClickListener(new OnClickListener()
		{
			public void onClick (View v) 
			{
				// The pattern prints up to two decimals and drops trailing zeros, so 4.5 shows as
				// 4.5 and 3.456 as 3.46.
				DecimalFormat myFormatter = new DecimalFormat("###.##");
				// (5 - roundsLeft) counts the boards already averaged and (6 - roundsLeft) counts
				// them plus this one, which gives an incremental mean. Example: at roundsLeft 5
				// with 3 remaining, currScore = (3 + 0)/1 = 3. Next, at roundsLeft 4 with 6
				// remaining, currScore = (6 + 3*1)/2 = 4.5. The score must be computed before the
				// decrement, or the weights would be off by one board.
				currScore = (board.countRemaining() + currScore*(5-roundsLeft))/(6-roundsLeft);
				roundsLeft--;
				// A value below 1 means the fifth board was just scored, so the cycle is finished
				// here before the background switch below.
				if(roundsLeft<1)
				{
					back.setBackgroundResource(R.drawable.classic1);
					// The high score is stored as the average times ten, cast to int, which
					// truncates: an average of 3.456 is saved as 34.
					highscore.addScore("Player",(int)(currScore*10));
					prevScore = currScore;
					currScore = 0;
					// After this reset roundsLeft is 5, which none of the branches below match, so
					// the classic1 background set above stays in place.
					roundsLeft = 5;
					adview.requestFreshAd();
				}
				// Picks the background for the next board: 4 gives classic2 through 1 gives
				// classic5. Reaching 3 also asks for a fresh ad in the middle of the cycle.
				if(roundsLeft==4)
				{
					back.setBackgroundResource(R.drawable.classic2);
				} else if (roundsLeft == 3) {
					back.setBackgroundResource(R.drawable.classic3);
					adview.requestFreshAd();
				} else if (roundsLeft == 2) {
					back.setBackgroundResource(R.drawable.classic4);
				} else if (roundsLeft == 1) {
					back.setBackgroundResource(R.drawable.classic5);
				}
				prevScoreV.setText("Prev Avg: " + myFormatter.format(prevScore));
				currScoreV.setText("Curr Avg: " + myFormatter.format(currScore));
				// Shows roundsLeft minus one. After the first board closes, roundsLeft is 4 and
				// the label reads 3. After a reset it reads 4, the same as the text set in
				// onCreate.
				roundsLeftV.setText("Rounds Left: " + Integer.toString(roundsLeft-1));
				// The new board must be assigned before setView, or the grid would be redrawn from
				// the board that was just scored.
				board = new Board();
				setView();				
			}
		}
		);
		// These strings match the starting state: both averages 0 and roundsLeft 5, shown minus
		// one as 4.
		prevScoreV.setText("Prev Avg: 0");
		currScoreV.setText("Curr Avg: 0");
		roundsLeftV.setText("Rounds Left: 4");		
		// Draws the first board, so the cells show balls before any tap.
		setView();
	}
	public void onClick(View v)
	{ 
	}
	
	/**
	 * Repaints every cell from the current board. The checks run in a fixed order: selection wins
	 * over hidden, and hidden wins over color.
	 */
	public void setView()
	{
		System.err.println("setView");
		// buttonArray is 8 rows by 7 columns, so these loops depend on Board.NUM_ROWS and
		// Board.NUM_COLS not exceeding those sizes.
		for(int i=0; i<Board.NUM_ROWS; i++)
		{
			for(int j=0; j<Board.NUM_COLS; j++)
			{
				// board.get takes the column first, in the same order as makeMove, while
				// buttonArray takes the row first.
				Ball ball = board.get(j,i);
				if (ball.isSelected())
				{
					buttonArray[i][j].setBackgroundResource(R.drawable.selected);
				}
				else if (ball.isHidden())
				{
					// Resource id 0 removes the background, which leaves a hidden ball's cell
					// blank.
					buttonArray[i][j].setBackgroundResource(0);
				} 
				else if (ball.getColor() == Color.BLUE)
				{
					buttonArray[i][j].setBackgroundResource(R.drawable.ball2);
				}
				else if (ball.getColor() == Color.YELLOW)
				{
					buttonArray[i][j].setBackgroundResource(R.drawable.ball1);
				}
				else if (ball.getColor() == Color.GREEN)
				{
					buttonArray[i][j].setBackgroundResource(R.drawable.ball3);
				}
				else
				{
					// Any color other than the three tested above falls through to ball4.
					buttonArray[i][j].setBackgroundResource(R.drawable.ball4);
				}
			}
		}
	}
}
