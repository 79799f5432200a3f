/*
 * Runs one round of a falling-letter word game on a grid of 35 tile views, seven rows of five,
 * mirrored by the board array and by one selection flag per tile. The generateLetters task ticks
 * about once a second, and on the UI thread each tick drops a weighted random letter into currRow.
 * checkGameOver then moves currRow to the highest-numbered row that still has a gap, or to -1,
 * which ends the game through boardOver. Tapping tiles builds a word in the text field, and
 * submitting a dictionary word scores it and frees its tiles through resetAll; words of 8 or more
 * letters also free one or two rows, which the activity's own animation callbacks blank. fillArray
 * loads the dictionary before play, and at game over findWords lists the dictionary words whose
 * letters all appear on the final board. Scores feed a stored high score and, when signed in,
 * achievements and a leaderboard; leaving the screen mid-game ends the game on return.
 */
package com.zalvetra.wordfall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * The activity is also the listener of animZoomOut, the animation played on the tiles that a long
 * word clears; its three callbacks near the end of the class play the row sound and blank those
 * tiles.
 */
public class MainActivity extends BaseGameActivity implements Animation.AnimationListener{

	String[] letters = {"A","B","C","D","E","F","G","H","I","J","K","A","E","I","O","U",
			"L","M","N","O","P","Q","R","S","A","E","I","O","U","T","U","V","W","X","Y","Z"};
	
	/**
	 * Working fields of fillArray, which opens the word-list asset into inputStream, wraps it in
	 * reader and reads each line into line until readLine returns null.
	 */
	InputStream inputStream;
	BufferedReader reader;
	String line;
	
	
	//"colNo" is for generating a random column number.
	String[] colNo = {"0","1","2","3","4"};
	//matches = list of words in the word list
	ArrayList<String> matches = new ArrayList<String>();
	//list of the letters on the board
	ArrayList<String> boardLetters = new ArrayList<String>();
	//list of the words that can be made from the letters on the board
	ArrayList<String> wordsMade = new ArrayList<String>();
	/**
	 * isFlipped tracks the game-over pop-up: 0 shows the score view with five words, 1 means the
	 * full word list was asked for or is on show, 2 means the share button asked to flip back.
	 * didYouPauseMyGame is set to 1 by onPause during play and makes onResume end the game.
	 */
	int wordShown=0, // number of word being shown on the screen
		whichWordClick=0,// number of which word was clicked
		isFlipped=0,
		didYouPauseMyGame=0;

	SharedPreferences sharedPrefs = null;
	/**
	 * generateLetters keeps dropping letters only while this is 0. Its game-over branch also
	 * requires 0 and sets -1 before calling boardOver, so that branch runs once per game;
	 * restartGame sets it back to 0.
	 */
	int taskStatus = 0;//checking if game has ended, -1 = game over. 1 = game paused.0 = game on
	int len;//length of the letters user chose
	/**
	 * While it is 1, restartGame keeps the score and the letter task already running, then puts it
	 * back to 0.
	 */
	int bumperWord = 0; //for the bonus word
	/**
	 * Read by onAnimationEnd to know whether tile row 6 is blanked as well as row 7. It is set
	 * only by the long-word branches of the submit handler, just before animZoomOut starts, and
	 * keeps its value afterwards.
	 */
	int powerRows = 0;//number of last rows removed by bonus word of 8 or more letters
	/**
	 * currRow is the board row index, 0 to 6, that gets the next letter, or -1 once checkGameOver
	 * finds the grid full, which ends the letter loop. animdone counts rightWord starts.
	 */
	int currRow = 6, //current row on the board for new letters
		animdone=0;
	/**
	 * Sample ids returned by SoundPool.load in onCreate and passed to play; every play call here
	 * is guarded by playMusic being 1.
	 */
	int soundLetter,
	 	soundWord,
	 	soundGameOver,
	 	soundRowfull,
	 	soundClear,
	 	soundHighScore;
	/**
	 * Loaded from the preferences in onCreate; 1 turns sound effects on, and any other value
	 * silences them.
	 */
	int playMusic = 1;
	/**
	 * Best score so far; boardOver compares the final score with it and stores a higher one back
	 * in the preferences.
	 */
	int highScore = 0;
	SoundPool soundPool;
	ListView allWordsList;
	ArrayAdapter wordAdapter;
	Context context;
	
	/**
	 * One flag per tile, named by column letter and row number like the cell views. A flag is 1
	 * while that tile's letter is part of the word being built, which stops the same tile being
	 * added twice and tells resetAll which tiles to empty after an accepted word.
	 */
	int flaga1,flaga2,flaga3, flaga4, flaga5,flaga6,flaga7;
	int flagb1,flagb2,flagb3, flagb4, flagb5,flagb6,flagb7;
	int flagc1,flagc2,flagc3, flagc4, flagc5,flagc6,flagc7;
	int flagd1,flagd2,flagd3, flagd4, flagd5,flagd6,flagd7;
	int flage1,flage2,flage3, flage4, flage5,flage6,flage7;
	
	ImageView cancel,reset, submitButton, rateButton, shareButton, goBackButton;
	EditText word;
	//the five pWord text views show words that can be made from the board
	TextView pWord1,pWord2,pWord3,pWord4,pWord5,
	score,//current score of user
	highScoreView,
	gameOverScore,// score at end of game
	showAllWords,
	popUpTitle;
	
	/**
	 * Kept so onStop can cancel the running letter task and restartGame can start a new one.
	 */
	generateLetters letterTask;
	
	/**
	 * board[r][c] belongs to the view with column letter c (0 is A, 4 is E) and row number r+1, so
	 * board[6][1] is cellB7.
	 */
	int[][] board;//2D array of cells, 1 = cell holds a letter, 0 = empty
	
	Animation animZoomOut,
			  rightWord,
			  wordFlipCome,
			  wordFlipGo,
			  animPopUp,
			  animCorrectWord, 
	          animChangeWordGo, 
	          animChangeWordCome;
	
	RelativeLayout popUp;
	
	/**
	 * A tile with blank text is empty. The tap listeners ignore blank tiles, and boardOver copies
	 * every tile's text, blanks included, into boardLetters.
	 */
	TextView cellA1, cellB1,cellC1,cellD1,cellE1,
		     cellA2, cellB2,cellC2,cellD2,cellE2,
			 cellA3, cellB3,cellC3,cellD3,cellE3,
			 cellA4, cellB4,cellC4,cellD4,cellE4,
			 cellA5, cellB5,cellC5,cellD5,cellE5,
			 cellA6, cellB6,cellC6,cellD6,cellE6,
			 cellA7, cellB7,cellC7,cellD7,cellE7;
	
	/**
	 * Builds the screen and starts a game. The view lookups must follow setContentView, and the
	 * dictionary load is started before the letter task. The rest only registers listeners, so
	 * play begins through those two tasks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		getGameHelper().setMaxAutoSignInAttempts(0);
		
		board = new int[7][5];
		context=this;
		
		// MODE_PRIVATE keeps the preferences private to this app. play_sound 1 turns sounds on, and
		// high_score holds the best score so far.
		sharedPrefs = getSharedPreferences("First_share_memory",MODE_PRIVATE);
		playMusic = sharedPrefs.getInt("play_sound", 1);
		highScore = sharedPrefs.getInt("high_score", 0);
		
		
		for(int i=0;i<7;i++)
			for(int j=0;j<5;j++)
				board[i][j]=0;
		
		// A pool of up to five simultaneous streams on the music stream. load returns the ids kept
		// in the sound fields, and a sound played before its load finishes is not heard.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundLetter = soundPool.load(context, R.raw.letter, 1);
		soundWord = soundPool.load(context, R.raw.blopp, 2);
		soundGameOver = soundPool.load(context, R.raw.gameover, 3);
		soundRowfull = soundPool.load(context, R.raw.rowfull, 4);
		soundClear = soundPool.load(context, R.raw.woosh, 5);
		soundHighScore = soundPool.load(context, R.raw.highscore, 6);
		
		
		submitButton = findViewById(R.id.imageView2);
		cancel=findViewById(R.id.imageView1);
		reset = findViewById(R.id.imageView4);
		rateButton = findViewById(R.id.imageView5);
		shareButton = findViewById(R.id.imageView3);
		goBackButton = findViewById(R.id.imageView10);
		allWordsList = findViewById(R.id.listView1);
		// The adapter reads wordsMade itself, so that list must change only on the UI thread and
		// be followed by notifyDataSetChanged, as boardOver and findWords do.
		wordAdapter = new ArrayAdapter<String>(context, R.layout.list_item ,wordsMade);
		allWordsList.setAdapter(wordAdapter);
		wordAdapter.notifyDataSetChanged();
		// The full word list stays hidden until the pop-up is flipped to it through showAllWords.
		allWordsList.setVisibility(View.INVISIBLE);
		
		
		
		word = findViewById(R.id.editText1);
		
		
		cellA1=findViewById(R.id.textView1a);
		cellB1=findViewById(R.id.textView1b);
		cellC1=findViewById(R.id.textView1c);
		cellD1=findViewById(R.id.textView1d);
		cellE1=findViewById(R.id.textView1e);
		
		
		cellA2=findViewById(R.id.textView2a);
		cellB2=findViewById(R.id.textView2b);
		cellC2=findViewById(R.id.textView2c);
		cellD2=findViewById(R.id.textView2d);
		cellE2=findViewById(R.id.textView2e);
		
		
		cellA3=findViewById(R.id.textView3a);
		cellB3=findViewById(R.id.textView3b);
		cellC3=findViewById(R.id.textView3c);
		cellD3=findViewById(R.id.textView3d);
		cellE3=findViewById(R.id.textView3e);
		
		
		cellA4=findViewById(R.id.textView4a);
		cellB4=findViewById(R.id.textView4b);
		cellC4=findViewById(R.id.textView4c);
		cellD4=findViewById(R.id.textView4d);
		cellE4=findViewById(R.id.textView4e);
		
		
		cellA5=findViewById(R.id.textView5a);
		cellB5=findViewById(R.id.textView5b);
		cellC5=findViewById(R.id.textView5c);
		cellD5=findViewById(R.id.textView5d);
		cellE5=findViewById(R.id.textView5e);
		
		
		cellA6=findViewById(R.id.textView6a);
		cellB6=findViewById(R.id.textView6b);
		cellC6=findViewById(R.id.textView6c);
		cellD6=findViewById(R.id.textView6d);
		cellE6=findViewById(R.id.textView6e);
		
		
		cellA7=findViewById(R.id.textView7a);
		cellB7=findViewById(R.id.textView7b);
		cellC7=findViewById(R.id.textView7c);
		cellD7=findViewById(R.id.textView7d);
		cellE7=findViewById(R.id.textView7e);
		//POP UP WINDOW WITH DETAILS ON
		popUp = findViewById(R.id.popUpLayout);
		// Hidden until boardOver starts animPopUp, whose start callback shows it.
		popUp.setVisibility(RelativeLayout.INVISIBLE);
		
		
		
		
		
		// score doubles as a status label: it reads Starting Game while the dictionary loads and
		// Game Over after the game, and onPause and boardOver test those texts.
		score = findViewById(R.id.textView1);
		popUpTitle = findViewById(R.id.textView2);
		gameOverScore = findViewById(R.id.textView3);
		highScoreView = findViewById(R.id.textView4);
		showAllWords = findViewById(R.id.textView5);
		pWord1=findViewById(R.id.textView6);
		pWord2=findViewById(R.id.textView7);
		pWord3=findViewById(R.id.textView8);
		pWord4=findViewById(R.id.textView9);
		pWord5=findViewById(R.id.textView10);
		
		// Loads the dictionary into matches off the UI thread. AsyncTask.execute runs tasks one at
		// a time on a shared serial executor, so the letter task started below begins only once
		// this load has finished.
		new fillArray().execute();
		
		
		
		animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
		rightWord = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_down);
		animPopUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		wordFlipGo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_middle);
		wordFlipCome = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_middle);
		animCorrectWord = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.moving_down);
		animChangeWordCome = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_word_middle);
		animChangeWordGo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_word_to);
				
		// Only animZoomOut reports to the activity's own callbacks; every other animation gets an
		// anonymous listener below.
		animZoomOut.setAnimationListener(this);
		
		flage7=0;
		flagd7=0;
		flagc7=0;
		flagb7=0;
		flaga7=0;
		flage6=0;
		flagd6=0;
		flagc6=0;
		flagb6=0;
		flaga6=0;
		flage5=0;
		flagd5=0;
		flagc5=0;
		flagb5=0;
		flaga5=0;
		flage4=0;
		flagd4=0;
		flagc4=0;
		flagb4=0;
		flaga4=0;
		flage3=0;
		flagd3=0;
		flagc3=0;
		flagb3=0;
		flaga3=0;
		flage2=0;
		flagd2=0;
		flagc2=0;
		flagb2=0;
		flaga2=0;
		flage1=0;
		flagd1=0;
		flagc1=0;
		flagb1=0;
		flaga1=0;
		
			
		// Starts the one-letter-per-second loop. It runs until the grid fills, taskStatus leaves
		// 0, or onStop cancels it.
		letterTask = new generateLetters();
		letterTask.execute();
		
		// Reset starts a fresh game. bumperWord is 0 here, so restartGame zeroes the score, hides
		// the pop-up and starts a new letter task.
		reset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(playMusic==1)
					soundPool.play(soundClear, 1, 1, 0, 0, 1);
				restartGame();
			}
		});
		
		// Submit checks the built word against the dictionary. An accepted word is scored, its
		// tiles are animated and then freed by resetAll, and a word of 8 or more letters also
		// frees one or two tile rows; a rejected word is cleared and its tiles deselected.
		submitButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// matches holds the word list in upper case, and the tiles only show upper-case
				// letters, so an exact contains works; one-letter words are refused even if
				// listed.
				if(matches.contains(word.getText().toString())&&word.getText().toString().length()>1){
					
					
					Log.d("clicked row", ""+currRow);
					
					// Submit stays disabled until an animation end callback (animCorrectWord,
					// rightWord or animZoomOut) turns it back on, so a second press can't score
					// the same tiles again.
					submitButton.setEnabled(false);
					
					
					
					// Tile taps are blocked while the word animates; resetAll re-enables every
					// tile when rightWord ends.
					disableTheGrid();
					
					// The score label must hold digits here. After game over, boardOver hides and
					// disables submit, and during the dictionary load no tile has a letter yet.
					int t = Integer.parseInt(score.getText().toString());
					
					len=word.getText().toString().length();
					
					// The fixed bonus word adds 300 and refills the board without ending the game:
					// bumperWord makes restartGame keep the score and the running letter task. It
					// is reached only if that word is also in the dictionary, since the check
					// above runs first.
					if (word.getText().toString().equalsIgnoreCase("examplesoft"))
					{
						t+=300;
						bumperWord=1;
						restartGame();
					}
					
					else{
					
						// Ten letters or more free board rows 5 and 6 (tile rows 6 and 7) at once,
						// so new letters can land there while the tiles shrink; onAnimationEnd
						// later blanks only the tiles still free. For shorter words, the scoring
						// below adds len*2 for 5 to 7 letters (a 6-letter word on a score of 10
						// gives 22) and adds len otherwise (3 letters add 3).
						if(len>=10){
							
							for(int i=0;i<5;i++)
							{
								board[6][i]=0;
								board[5][i]=0;
							}
							powerRows=2;
							// Only tiles that hold a letter shrink. If both rows are blank,
							// animZoomOut never starts and its end callback doesn't run.
							if(!cellA7.getText().toString().equalsIgnoreCase("") &&  cellA7.getText().toString()!=null){
								cellA7.startAnimation(animZoomOut);
							}
							if(!cellB7.getText().toString().equalsIgnoreCase("") &&  cellB7.getText().toString()!=null){
								cellB7.startAnimation(animZoomOut);
							}
							if(!cellC7.getText().toString().equalsIgnoreCase("") &&  cellC7.getText().toString()!=null){
								cellC7.startAnimation(animZoomOut);
							}
							if(!cellD7.getText().toString().equalsIgnoreCase("") &&  cellD7.getText().toString()!=null){
								cellD7.startAnimation(animZoomOut);
							}
							if(!cellE7.getText().toString().equalsIgnoreCase("") &&  cellE7.getText().toString()!=null){
								cellE7.startAnimation(animZoomOut);
							}
							
							//////////////////////////////////////
							if(!cellA6.getText().toString().equalsIgnoreCase("") &&  cellA6.getText().toString()!=null){
								cellA6.startAnimation(animZoomOut);
							}
							if(!cellB6.getText().toString().equalsIgnoreCase("") &&  cellB6.getText().toString()!=null){
								cellB6.startAnimation(animZoomOut);
							}
							if(!cellC6.getText().toString().equalsIgnoreCase("") &&  cellC6.getText().toString()!=null){
								cellC6.startAnimation(animZoomOut);
							}
							if(!cellD6.getText().toString().equalsIgnoreCase("") &&  cellD6.getText().toString()!=null){
								cellD6.startAnimation(animZoomOut);
							}
							if(!cellE6.getText().toString().equalsIgnoreCase("") &&  cellE6.getText().toString()!=null){
								cellE6.startAnimation(animZoomOut);
							}
							
							//////////////////////////////////////
							
							
						}
						else if(len >= 8 && len < 10){
							
							// Eight or nine letters free only board row 6, tile row 7, in the same
							// way.
							for(int i=0;i<5;i++)
							{
								board[6][i]=0;
							}
							powerRows=1;
							if(!cellA7.getText().toString().equalsIgnoreCase("") && cellA7.getText().toString()!=null){
								cellA7.startAnimation(animZoomOut);
							}
							if(!cellB7.getText().toString().equalsIgnoreCase("") &&  cellB7.getText().toString()!=null){
								cellB7.startAnimation(animZoomOut);
							}
							if(!cellC7.getText().toString().equalsIgnoreCase("") &&  cellC7.getText().toString()!=null){
								cellC7.startAnimation(animZoomOut);
							}
							if(!cellD7.getText().toString().equalsIgnoreCase("") &&  cellD7.getText().toString()!=null){
								cellD7.startAnimation(animZoomOut);
							}
							if(!cellE7.getText().toString().equalsIgnoreCase("") &&  cellE7.getText().toString()!=null){
								cellE7.startAnimation(animZoomOut);
							}
							
							
						}
						
						
							// Every tile used in the word plays rightWord. Its start callback
							// plays the word sound, and its end callback runs resetAll to blank
							// those tiles and free their cells.
							if(flaga1==1)
							cellA1.startAnimation(rightWord);
							if(flaga2==1)
							cellA2.startAnimation(rightWord);
							if(flaga3==1)
							cellA3.startAnimation(rightWord);
							if(flaga4==1)
							cellA4.startAnimation(rightWord);
							if(flaga5==1)
						cellA5.startAnimation(rightWord);
							if(flaga6==1)
							cellA6.startAnimation(rightWord);
							if(flaga7==1)
							cellA7.startAnimation(rightWord);
						
							if(flagb1==1)
							cellB1.startAnimation(rightWord);
							if(flagb2==1)
							cellB2.startAnimation(rightWord);
							if(flagb3==1)
							cellB3.startAnimation(rightWord);
							if(flagb4==1)
							cellB4.startAnimation(rightWord);
							if(flagb5==1)
						cellB5.startAnimation(rightWord);
							if(flagb6==1)
							cellB6.startAnimation(rightWord);
							if(flagb7==1)
							cellB7.startAnimation(rightWord);
							
							if(flagc1==1)
							cellC1.startAnimation(rightWord);
							if(flagc2==1)
							cellC2.startAnimation(rightWord);
							if(flagc3==1)
							cellC3.startAnimation(rightWord);
							if(flagc4==1)
							cellC4.startAnimation(rightWord);
							if(flagc5==1)
						cellC5.startAnimation(rightWord);
							if(flagc6==1)
							cellC6.startAnimation(rightWord);
							if(flagc7==1)
							cellC7.startAnimation(rightWord);
							
							if(flagd1==1)
							cellD1.startAnimation(rightWord);
							if(flagd2==1)
							cellD2.startAnimation(rightWord);
							if(flagd3==1)
							cellD3.startAnimation(rightWord);
							if(flagd4==1)
							cellD4.startAnimation(rightWord);
							if(flagd5==1)
						cellD5.startAnimation(rightWord);
							if(flagd6==1)
							cellD6.startAnimation(rightWord);
							if(flagd7==1)
							cellD7.startAnimation(rightWord);
							
							if(flage1==1)
							cellE1.startAnimation(rightWord);
							if(flage2==1)
							cellE2.startAnimation(rightWord);
							if(flage3==1)
							cellE3.startAnimation(rightWord);
							if(flage4==1)
							cellE4.startAnimation(rightWord);
							if(flage5==1)
						cellE5.startAnimation(rightWord);
							if(flage6==1)
							cellE6.startAnimation(rightWord);
							if(flage7==1)
							cellE7.startAnimation(rightWord);
						
						
						// A word of 8 or 9 letters multiplies the running score by 3, or gives
						// len*3 when the score is still 0, and one of 10 or more letters does the
						// same by 4. For example, a score of 40 and a 9-letter word give 120, and
						// from 0 an 8-letter word gives 24.
						if (len>=8&&len<10)
						{
							// Tripling a zero score would give zero, so a long word scored from 0
							// gets len*3 instead.
							if (t == 0)
								t=len*3;
							
							else
								t=t*3;
						}
						
						else if (len>=10)
						{
							if (t == 0)
								t=len*4;
							
							else
								t=t*4;
						}
							
						else if (len>=5&&len<8)
							t+=(len*2);
						
						else
							t+=len;
					}
						
				// When this ends, animCorrectWord's listener empties the field and re-enables
				// submit.
				word.startAnimation(animCorrectWord);
				
						
				// Also reached after the bonus word: restartGame left the label untouched, so the
				// new total is written here.
				score.setText(""+t);
				
				
				// Each threshold is compared with > against the new score, so a score of exactly
				// 100 unlocks only the first one. While signed in, every accepted word repeats the
				// unlock calls for all thresholds already passed.
				if (getApiClient().isConnected())
			    {
			    	if(Integer.parseInt(score.getText().toString())>50)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_one));
			    	
			    	if(Integer.parseInt(score.getText().toString())>100)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_two));
			    	
			    	if(Integer.parseInt(score.getText().toString())>250)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_three));
			    	
			    	if(Integer.parseInt(score.getText().toString())>500)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_four));
			    	
			    	if(Integer.parseInt(score.getText().toString())>750)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_five));
			    	
			    	if(Integer.parseInt(score.getText().toString())>1000)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_six));
			    	
			    	if(Integer.parseInt(score.getText().toString())>1500)
			    	Games.Achievements.unlock(getApiClient() , getString(R.string.achievements_seven));
			    }
						
						}	
			
			else{
				// Rejected: any length other than one plays the clear sound, an empty field
				// included. The field is then emptied, and nothingHappened deselects every tile
				// and plays the clear sound itself.
				int l=word.getText().toString().length();
				
				if(playMusic==1&&l!=1)
				soundPool.play(soundClear, 1, 1, 0, 0, 1);
				
				word.setText("");
				nothingHappened();
			}
			}
		});
		
		// Ends the accepted-word sequence for the field: the text is cleared and the next submit
		// is allowed.
		animCorrectWord.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				word.setText("");
				submitButton.setEnabled(true);
				
			}
		});
		
		
		rightWord.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				// Counts each start; the same animation object is started on every chosen tile.
				animdone++;
				
				if(playMusic==1)
				soundPool.play(soundWord, 1, 1, 0, 0, 1);
			
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// resetAll empties every flagged tile and then zeroes the flags, so the first end
				// clears all chosen tiles, and a later end only resets colors and enabled states.
				submitButton.setEnabled(true);
				resetAll();
				
			}
		});
		
		animPopUp.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				// The pop-up stays invisible until this animation starts.
				popUp.setVisibility(RelativeLayout.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
			}
			
		});
		
		// While the word list is shown (isFlipped 1), this button acts as go-back: it sets
		// isFlipped to 2 and plays wordFlipCome, whose start callback restores the pop-up views.
		// Otherwise it shares the final score as plain text through whichever app handles
		// ACTION_SEND.
		shareButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if(isFlipped==1){
					isFlipped=2;
					shareButton.setImageResource(R.drawable.share);
					popUp.startAnimation(wordFlipCome);
				}
				else{
					
					Intent sendIntent = new Intent();
				    sendIntent.setAction(Intent.ACTION_SEND);
				    // gameOverScore holds the final score that boardOver moved there from the
				    // score label.
				    String str = "Beat my score "+gameOverScore.getText().toString()+" on Word Fall!"+"\n\n"+"http://share.example/wordfall";
				    sendIntent.putExtra(Intent.EXTRA_TEXT, str);
				    sendIntent.setType("text/plain");
				    startActivity(sendIntent);
				}
			}
		});
		
		// Returns to HomeActivity and finishes this screen, so this game's state is dropped.
		goBackButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in  = new Intent(getApplicationContext(), HomeActivity.class);
				startActivity(in);
				finish();
			}
		});
		
		
		// Cancel empties the built word, playing the clear sound only when something was in it,
		// and nothingHappened deselects every tile.
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				int l=word.getText().toString().length();
				
				
				if(l>=1){
					if(playMusic==1)
				soundPool.play(soundClear, 1, 1, 0, 0, 1);
				}
				
				word.setText("");
				
				nothingHappened();
			}
		});
		
		rateButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// A device with nothing to handle market URIs throws ActivityNotFoundException,
				// which is caught and shown as a toast.
				try {
				    startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
				  Toast.makeText(getApplicationContext(), "Couldn't Launch Market!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		showAllWords.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Starts the flip to the full word list; wordFlipGo's end callback swaps the views
				// because isFlipped is 1.
				isFlipped=1;
				popUp.startAnimation(wordFlipGo);
			}
		});
		
		// Each tile's listener appends its letter to the word, sets its flag, swaps its colors to
		// mark it chosen and plays the letter sound. The other 34 tile listeners below repeat this
		// for their own tile and flag.
		cellA1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A blank tile, or one already in the word, is ignored, so each tile adds at most
				// one letter per word.
				if(flaga1==0&& !cellA1.getText().toString().equalsIgnoreCase("")&&cellA1.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellA1.getText().toString();
				word.setText(temp);
				flaga1=1;
				// A chosen tile takes the idle colors swapped, background for text; resetAll,
				// nothingHappened and restartGame swap them back.
				cellA1.setBackgroundColor(Color.parseColor("#fefefe"));
				cellA1.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
				}
			}
		});
		
		cellB1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(flagb1==0&& !cellB1.getText().toString().equalsIgnoreCase("")&&cellB1.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB1.getText().toString();
				word.setText(temp);
				flagb1=1;
				cellB1.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB1.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc1==0&& !cellC1.getText().toString().equalsIgnoreCase("")&&cellC1.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC1.getText().toString();
				word.setText(temp);
				flagc1=1;
				cellC1.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC1.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellD1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd1==0&& !cellD1.getText().toString().equalsIgnoreCase("")&&cellD1.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD1.getText().toString();
				word.setText(temp);
				flagd1=1;
				cellD1.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD1.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellE1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage1==0&& !cellE1.getText().toString().equalsIgnoreCase("")&&cellE1.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE1.getText().toString();
				word.setText(temp);
				flage1=1;
				cellE1.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE1.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellA2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flaga2==0&& !cellA2.getText().toString().equalsIgnoreCase("")&&cellA2.getText().toString()!=null){
	String temp=word.getText().toString();
	temp+=cellA2.getText().toString();
	word.setText(temp);
				
	flaga2=1;
	cellA2.setBackgroundColor(Color.parseColor("#fefefe"));
	cellA2.setTextColor(Color.parseColor("#d50000"));
	
	if(playMusic==1)
	soundPool.play(soundLetter, 1, 1, 0, 0, 1);
}
			}
		});
		
		cellB2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagb2==0&& !cellB2.getText().toString().equalsIgnoreCase("")&&cellB2.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB2.getText().toString();
				word.setText(temp);
				flagb2=1;
				cellB2.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB2.setTextColor(Color.parseColor("#d50000"));
				
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc2==0&& !cellC2.getText().toString().equalsIgnoreCase("")&&cellC2.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC2.getText().toString();
				word.setText(temp);
				flagc2=1;
				cellC2.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC2.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellD2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd2==0&& !cellD2.getText().toString().equalsIgnoreCase("")&&cellD2.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD2.getText().toString();
				word.setText(temp);
				flagd2=1;
				cellD2.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD2.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellE2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage2==0&& !cellE2.getText().toString().equalsIgnoreCase("")&&cellE2.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE2.getText().toString();
				word.setText(temp);
				flage2=1;
				cellE2.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE2.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellA3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flaga3==0&& !cellA3.getText().toString().equalsIgnoreCase("")&&cellA3.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellA3.getText().toString();
				word.setText(temp);
				flaga3=1;
				cellA3.setBackgroundColor(Color.parseColor("#fefefe"));
				cellA3.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellB3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagb3==0&& !cellB3.getText().toString().equalsIgnoreCase("")&&cellB3.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB3.getText().toString();
				word.setText(temp);
				flagb3=1;
				cellB3.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB3.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc3==0&& !cellC3.getText().toString().equalsIgnoreCase("")&&cellC3.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC3.getText().toString();
				word.setText(temp);
				flagc3=1;
				cellC3.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC3.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellD3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd3==0&& !cellD3.getText().toString().equalsIgnoreCase("")&&cellD3.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD3.getText().toString();
				word.setText(temp);
				flagd3=1;
				cellD3.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD3.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellE3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage3==0&& !cellE3.getText().toString().equalsIgnoreCase("")&&cellE3.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE3.getText().toString();
				word.setText(temp);
				flage3=1;
				cellE3.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE3.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellA4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flaga4==0&& !cellA4.getText().toString().equalsIgnoreCase("")&&cellA4.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellA4.getText().toString();
				word.setText(temp);
				flaga4=1;
				cellA4.setBackgroundColor(Color.parseColor("#fefefe"));
				cellA4.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellB4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagb4==0&& !cellB4.getText().toString().equalsIgnoreCase("")&&cellB4.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB4.getText().toString();
				word.setText(temp);
				flagb4=1;
				cellB4.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB4.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc4==0&& !cellC4.getText().toString().equalsIgnoreCase("")&&cellC4.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC4.getText().toString();
				word.setText(temp);
				flagc4=1;
				cellC4.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC4.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellD4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd4==0&& !cellD4.getText().toString().equalsIgnoreCase("")&&cellD4.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD4.getText().toString();
				word.setText(temp);
				flagd4=1;
				cellD4.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD4.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellE4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage4==0&& !cellE4.getText().toString().equalsIgnoreCase("")&&cellE4.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE4.getText().toString();
				word.setText(temp);
				flage4=1;
				cellE4.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE4.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellA5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flaga5==0&& !cellA5.getText().toString().equalsIgnoreCase("")&&cellA5.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellA5.getText().toString();
				word.setText(temp);
				flaga5=1;
				cellA5.setBackgroundColor(Color.parseColor("#fefefe"));
				cellA5.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellB5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagb5==0&& !cellB5.getText().toString().equalsIgnoreCase("")&&cellB5.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB5.getText().toString();
				word.setText(temp);
				flagb5=1;
				cellB5.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB5.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc5==0&& !cellC5.getText().toString().equalsIgnoreCase("")&&cellC5.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC5.getText().toString();
				word.setText(temp);
				flagc5=1;
				cellC5.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC5.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellD5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd5==0&& !cellD5.getText().toString().equalsIgnoreCase("")&&cellD5.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD5.getText().toString();
				word.setText(temp);
				flagd5=1;
				cellD5.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD5.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellE5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage5==0&& !cellE5.getText().toString().equalsIgnoreCase("")&&cellE5.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE5.getText().toString();
				word.setText(temp);
				flage5=1;
				cellE5.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE5.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellA6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flaga6==0&& !cellA6.getText().toString().equalsIgnoreCase("")&&cellA6.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellA6.getText().toString();
				word.setText(temp);
				flaga6=1;
				cellA6.setBackgroundColor(Color.parseColor("#fefefe"));
				cellA6.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellB6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagb6==0&& !cellB6.getText().toString().equalsIgnoreCase("")&&cellB6.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB6.getText().toString();
				word.setText(temp);
				flagb6=1;
				cellB6.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB6.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc6==0&& !cellC6.getText().toString().equalsIgnoreCase("")&&cellC6.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC6.getText().toString();
				word.setText(temp);
				flagc6=1;
				cellC6.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC6.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellD6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd6==0&& !cellD6.getText().toString().equalsIgnoreCase("")&&cellD6.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD6.getText().toString();
				word.setText(temp);
				flagd6=1;
				cellD6.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD6.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellE6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage6==0&& !cellE6.getText().toString().equalsIgnoreCase("")&&cellE6.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE6.getText().toString();
				word.setText(temp);
				flage6=1;
				cellE6.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE6.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellA7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flaga7==0&& !cellA7.getText().toString().equalsIgnoreCase("")&&cellA7.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellA7.getText().toString();
				word.setText(temp);
				flaga7=1;
				cellA7.setBackgroundColor(Color.parseColor("#fefefe"));
				cellA7.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellB7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagb7==0&& !cellB7.getText().toString().equalsIgnoreCase("")&&cellB7.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellB7.getText().toString();
				word.setText(temp);
				flagb7=1;
				cellB7.setBackgroundColor(Color.parseColor("#fefefe"));
				cellB7.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		
		cellC7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagc7==0&& !cellC7.getText().toString().equalsIgnoreCase("")&&cellC7.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellC7.getText().toString();
				word.setText(temp);
				flagc7=1;
				cellC7.setBackgroundColor(Color.parseColor("#fefefe"));
				cellC7.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellD7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flagd7==0&& !cellD7.getText().toString().equalsIgnoreCase("")&&cellD7.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellD7.getText().toString();
				word.setText(temp);
				flagd7=1;
				cellD7.setBackgroundColor(Color.parseColor("#fefefe"));
				cellD7.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		cellE7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
if(flage7==0&& !cellE7.getText().toString().equalsIgnoreCase("")&&cellE7.getText().toString()!=null){
				
				String temp=word.getText().toString();
				temp+=cellE7.getText().toString();
				word.setText(temp);
				flage7=1;
				cellE7.setBackgroundColor(Color.parseColor("#fefefe"));
				cellE7.setTextColor(Color.parseColor("#d50000"));
				
				if(playMusic==1)
				soundPool.play(soundLetter, 1, 1, 0, 0, 1);
			}
			}
		});
		
		// Word one on Pop Up Window
		pWord1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// whichWordClick records which of the five words was tapped, so animChangeWordGo's
				// end callback knows which view to refill.
				whichWordClick=1;
				pWord1.startAnimation(animChangeWordGo);
				
			}
		});
		
		pWord2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				whichWordClick=2;
				pWord2.startAnimation(animChangeWordGo);
				
			}
		});
		
		pWord3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				whichWordClick=3;
				pWord3.startAnimation(animChangeWordGo);
			}
		});
		
		pWord4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				whichWordClick=4;
				pWord4.startAnimation(animChangeWordGo);
			}
		});
		
		pWord5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				whichWordClick=5;
				pWord5.startAnimation(animChangeWordGo);
			}
		});
		
		
		// When a tapped pop-up word has finished animating out, it is replaced by the next unseen
		// word from wordsMade.
		animChangeWordGo.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				
				// With isFlipped 1, the end switches the pop-up to the full list instead, as
				// wordFlipGo's end does.
				if(isFlipped==1){
					allWordsList.setVisibility(View.VISIBLE);
					
					pWord1.setVisibility(View.INVISIBLE);
			        pWord2.setVisibility(View.INVISIBLE);
			        pWord3.setVisibility(View.INVISIBLE);
			        pWord4.setVisibility(View.INVISIBLE);
			        showAllWords.setVisibility(View.INVISIBLE);
				    pWord5.setVisibility(View.INVISIBLE);
				    popUpTitle.setVisibility(View.INVISIBLE);
				    gameOverScore.setVisibility(View.INVISIBLE);
				    highScoreView.setVisibility(View.INVISIBLE);
				    reset.setVisibility(View.INVISIBLE);
				    rateButton.setVisibility(View.INVISIBLE);
					
					
					
					popUp.startAnimation(wordFlipCome);
				}
				else{
				// wordShown is the index of the next unseen word; past the last one the word
				// turns blank.
				String str = wordShown < wordsMade.size() ? wordsMade.get(wordShown) : "";
				if(whichWordClick==1)
				{
					
                     pWord1.setText(str);
                     pWord1.startAnimation(animChangeWordCome);
				}
				
				else if(whichWordClick==2)
				{
					
                     pWord2.setText(str);
                     pWord2.startAnimation(animChangeWordCome);
				}
				
				else if(whichWordClick==3)
				{
					
                     pWord3.setText(str);
                     pWord3.startAnimation(animChangeWordCome);
				}
				
				else if(whichWordClick==4)
				{
					
                     pWord4.setText(str);
                     pWord4.startAnimation(animChangeWordCome);
				}
				
				else if(whichWordClick==5)
				{
					
                     pWord5.setText(str);
                     pWord5.startAnimation(animChangeWordCome);
				}
				
				// Example: with 7 words found, findWords showed words 0 to 4 and set wordShown to
				// 5. Tapping pWord2 shows word 5, the next tap on any word shows word 6, and
				// further taps leave blanks.
				whichWordClick=0;
				wordShown++;
			}
			}
		});
		
		

		
		
        animChangeWordCome.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
		
				// When isFlipped is 2, the start of this animation restores the pop-up's score
				// view, hides the list and marks the pop-up normal again.
				if(isFlipped==2){
					
				
					pWord1.setVisibility(View.VISIBLE);
			        pWord2.setVisibility(View.VISIBLE);
			        pWord3.setVisibility(View.VISIBLE);
			        pWord4.setVisibility(View.VISIBLE);
			        showAllWords.setVisibility(View.VISIBLE);
				    pWord5.setVisibility(View.VISIBLE);
				    popUpTitle.setVisibility(View.VISIBLE);
				    gameOverScore.setVisibility(View.VISIBLE);
				    highScoreView.setVisibility(View.VISIBLE);
				    reset.setVisibility(View.VISIBLE);
				    rateButton.setVisibility(View.VISIBLE);
				    
				  allWordsList.setVisibility(View.INVISIBLE);
					isFlipped=0;
					
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {

			}
		});
        
        // wordFlipGo is the first half of the pop-up flip; its end swaps in the content shown by
        // the second half, wordFlipCome.
        wordFlipGo.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// isFlipped 1, set by the showAllWords tap: hide the score view, show the list,
				// and turn the share button into go-back.
				if(isFlipped==1){
					allWordsList.setVisibility(View.VISIBLE);
					
					pWord1.setVisibility(View.INVISIBLE);
			        pWord2.setVisibility(View.INVISIBLE);
			        pWord3.setVisibility(View.INVISIBLE);
			        pWord4.setVisibility(View.INVISIBLE);
			        showAllWords.setVisibility(View.INVISIBLE);
				    pWord5.setVisibility(View.INVISIBLE);
				    popUpTitle.setVisibility(View.INVISIBLE);
				    gameOverScore.setVisibility(View.INVISIBLE);
				    highScoreView.setVisibility(View.INVISIBLE);
				    reset.setVisibility(View.INVISIBLE);
				    rateButton.setVisibility(View.INVISIBLE);
				    
					popUp.startAnimation(wordFlipCome);
					
					
					shareButton.setImageResource(R.drawable.goback);
				}
				else{
				// Otherwise it refills the tapped pop-up word, just as animChangeWordGo's end
				// does.
				String str = wordShown < wordsMade.size() ? wordsMade.get(wordShown) : "";
				if(whichWordClick==1)
				{
					
                     pWord1.setText(str);
                     pWord1.startAnimation(wordFlipCome);
				}
				
				else if(whichWordClick==2)
				{
					
                     pWord2.setText(str);
                     pWord2.startAnimation(wordFlipCome);
				}
				
				else if(whichWordClick==3)
				{
					
                     pWord3.setText(str);
                     pWord3.startAnimation(wordFlipCome);
				}
				
				else if(whichWordClick==4)
				{
					
                     pWord4.setText(str);
                     pWord4.startAnimation(wordFlipCome);
				}
				
				else if(whichWordClick==5)
				{
					
                     pWord5.setText(str);
                     pWord5.startAnimation(wordFlipCome);
				}
				whichWordClick=0;
				wordShown++;
			}
			}
		});
        
        wordFlipCome.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
		
				// On the flip back (isFlipped 2, set by the share button), the score view returns
				// and the list hides as the second half begins, and isFlipped goes back to 0.
				if(isFlipped==2){
					
				
					pWord1.setVisibility(View.VISIBLE);
			        pWord2.setVisibility(View.VISIBLE);
			        pWord3.setVisibility(View.VISIBLE);
			        pWord4.setVisibility(View.VISIBLE);
			        pWord5.setVisibility(View.VISIBLE);
			        showAllWords.setVisibility(View.VISIBLE);
					popUpTitle.setVisibility(View.VISIBLE);
					gameOverScore.setVisibility(View.VISIBLE);
					highScoreView.setVisibility(View.VISIBLE);
					reset.setVisibility(View.VISIBLE);
					rateButton.setVisibility(View.VISIBLE);
					allWordsList.setVisibility(View.INVISIBLE);
					
					
					isFlipped=0;
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {

			}
		});
        


	}
	
	/**
	 * Frees the tiles of an accepted word: flagged tiles lose their letter and their board cell,
	 * then all flags, colors and enabled states return to idle. Tiles that were not chosen keep
	 * their letters and cells.
	 */
	private void resetAll() {
		
		if(flaga1==1){
			cellA1.setText("");
				board[0][0]=0;

		}
		if(flaga2==1){
			cellA2.setText("");
			board[1][0]=0;

		}
		if(flaga3==1){
			cellA3.setText("");
			board[2][0]=0;

		}
		if(flaga4==1){
			cellA4.setText("");
			board[3][0]=0;

		}
		if(flaga5==1){
			cellA5.setText("");
				board[4][0]=0;

		}
		if(flaga6==1){
			cellA6.setText("");
			board[5][0]=0;

		}
		if(flaga7==1){
			cellA7.setText("");
				board[6][0]=0; 

		}
		/////////////////////////////////
		if(flagb1==1){
			cellB1.setText("");
			board[0][1]=0;

		}
		if(flagb2==1){
			cellB2.setText("");
			board[1][1]=0;

		}
		if(flagb3==1){
			cellB3.setText("");
			board[2][1]=0;

		}
		if(flagb4==1){
			cellB4.setText("");
			board[3][1]=0;

		}
		if(flagb5==1){
			cellB5.setText("");
			board[4][1]=0;

		}
		if(flagb6==1){
			cellB6.setText("");
			board[5][1]=0;

		}
		if(flagb7==1){
			cellB7.setText("");
			board[6][1]=0;

		}
		
		/////////////////////////////////
		if(flagc1==1){
			cellC1.setText("");
			board[0][2]=0;

		}
		if(flagc2==1){
			cellC2.setText("");
			board[1][2]=0;

		}
		if(flagc3==1){
			cellC3.setText("");
			board[2][2]=0;

		}
		if(flagc4==1){
			cellC4.setText("");
			board[3][2]=0;

		}
		if(flagc5==1){
			cellC5.setText("");
				board[4][2]=0;

		}
		if(flagc6==1){
			cellC6.setText("");
				board[5][2]=0;

		}
		if(flagc7==1){
			cellC7.setText("");
				board[6][2]=0;

		}
		
        /////////////////////////////////
		if(flagd1==1){
			cellD1.setText("");
				board[0][3]=0;

		}
		if(flagd2==1){
			cellD2.setText("");
			board[1][3]=0;

		}
		if(flagd3==1){
			cellD3.setText("");
				board[2][3]=0;

		}
		if(flagd4==1){
			cellD4.setText("");
				board[3][3]=0;

		}
		if(flagd5==1){
			cellD5.setText("");
			board[4][3]=0;

		}
		if(flagd6==1){
			cellD6.setText("");
			board[5][3]=0;

		}
		if(flagd7==1){
			cellD7.setText("");
			board[6][3]=0;

		}
		
        /////////////////////////////////
		if(flage1==1){
			cellE1.setText("");
			board[0][4]=0;
		}
		if(flage2==1){
			cellE2.setText("");
			board[1][4]=0;
			
		}
		if(flage3==1){
			cellE3.setText("");
				board[2][4]=0;

		}
		if(flage4==1){
			cellE4.setText("");
			board[3][4]=0;

		}
		if(flage5==1){
			cellE5.setText("");
				board[4][4]=0;
				
		}
		if(flage6==1){
			cellE6.setText("");
				board[5][4]=0;

		}
//////////////////////////////////
		if(flage7==1){
			cellE7.setText("");
				board[6][4]=0;
				
		}
		// The flags are cleared only after the checks above have read them.
		flage7=0;
		flagd7=0;
		flagc7=0;
		flagb7=0;
		flaga7=0;
		flage6=0;
		flagd6=0;
		flagc6=0;
		flagb6=0;
		flaga6=0;
		flage5=0;
		flagd5=0;
		flagc5=0;
		flagb5=0;
		flaga5=0;
		flage4=0;
		flagd4=0;
		flagc4=0;
		flagb4=0;
		flaga4=0;
		flage3=0;
		flagd3=0;
		flagc3=0;
		flagb3=0;
		flaga3=0;
		flage2=0;
		flagd2=0;
		flagc2=0;
		flagb2=0;
		flaga2=0;
		flage1=0;
		flagd1=0;
		flagc1=0;
		flagb1=0;
		flaga1=0;
		
		// Every tile returns to the idle colors, chosen or not, which also removes the highlight
		// from the chosen ones.
		cellA1.setBackgroundColor(Color.parseColor("#d50000"));
		cellB1.setBackgroundColor(Color.parseColor("#d50000"));
		cellC1.setBackgroundColor(Color.parseColor("#d50000"));
		cellD1.setBackgroundColor(Color.parseColor("#d50000"));
		cellE1.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA2.setBackgroundColor(Color.parseColor("#d50000"));
		cellB2.setBackgroundColor(Color.parseColor("#d50000"));
		cellC2.setBackgroundColor(Color.parseColor("#d50000"));
		cellD2.setBackgroundColor(Color.parseColor("#d50000"));
		cellE2.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA3.setBackgroundColor(Color.parseColor("#d50000"));
		cellB3.setBackgroundColor(Color.parseColor("#d50000"));
		cellC3.setBackgroundColor(Color.parseColor("#d50000"));
		cellD3.setBackgroundColor(Color.parseColor("#d50000"));
		cellE3.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA4.setBackgroundColor(Color.parseColor("#d50000"));
		cellB4.setBackgroundColor(Color.parseColor("#d50000"));
		cellC4.setBackgroundColor(Color.parseColor("#d50000"));
		cellD4.setBackgroundColor(Color.parseColor("#d50000"));
		cellE4.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA5.setBackgroundColor(Color.parseColor("#d50000"));
		cellB5.setBackgroundColor(Color.parseColor("#d50000"));
		cellC5.setBackgroundColor(Color.parseColor("#d50000"));
		cellD5.setBackgroundColor(Color.parseColor("#d50000"));
		cellE5.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA6.setBackgroundColor(Color.parseColor("#d50000"));
		cellB6.setBackgroundColor(Color.parseColor("#d50000"));
		cellC6.setBackgroundColor(Color.parseColor("#d50000"));
		cellD6.setBackgroundColor(Color.parseColor("#d50000"));
		cellE6.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA7.setBackgroundColor(Color.parseColor("#d50000"));
		cellB7.setBackgroundColor(Color.parseColor("#d50000"));
		cellC7.setBackgroundColor(Color.parseColor("#d50000"));
		cellD7.setBackgroundColor(Color.parseColor("#d50000"));
		cellE7.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA1.setTextColor(Color.parseColor("#fefefe"));
		cellB1.setTextColor(Color.parseColor("#fefefe"));
		cellC1.setTextColor(Color.parseColor("#fefefe"));
		cellD1.setTextColor(Color.parseColor("#fefefe"));
		cellE1.setTextColor(Color.parseColor("#fefefe"));
		
		cellA2.setTextColor(Color.parseColor("#fefefe"));
		cellB2.setTextColor(Color.parseColor("#fefefe"));
		cellC2.setTextColor(Color.parseColor("#fefefe"));
		cellD2.setTextColor(Color.parseColor("#fefefe"));
		cellE2.setTextColor(Color.parseColor("#fefefe"));
		
		cellA3.setTextColor(Color.parseColor("#fefefe"));
		cellB3.setTextColor(Color.parseColor("#fefefe"));
		cellC3.setTextColor(Color.parseColor("#fefefe"));
		cellD3.setTextColor(Color.parseColor("#fefefe"));
		cellE3.setTextColor(Color.parseColor("#fefefe"));
		
		cellA4.setTextColor(Color.parseColor("#fefefe"));
		cellB4.setTextColor(Color.parseColor("#fefefe"));
		cellC4.setTextColor(Color.parseColor("#fefefe"));
		cellD4.setTextColor(Color.parseColor("#fefefe"));
		cellE4.setTextColor(Color.parseColor("#fefefe"));
		
		cellA5.setTextColor(Color.parseColor("#fefefe"));
		cellB5.setTextColor(Color.parseColor("#fefefe"));
		cellC5.setTextColor(Color.parseColor("#fefefe"));
		cellD5.setTextColor(Color.parseColor("#fefefe"));
		cellE5.setTextColor(Color.parseColor("#fefefe"));
		
		cellA6.setTextColor(Color.parseColor("#fefefe"));
		cellB6.setTextColor(Color.parseColor("#fefefe"));
		cellC6.setTextColor(Color.parseColor("#fefefe"));
		cellD6.setTextColor(Color.parseColor("#fefefe"));
		cellE6.setTextColor(Color.parseColor("#fefefe"));
		
		cellA7.setTextColor(Color.parseColor("#fefefe"));
		cellB7.setTextColor(Color.parseColor("#fefefe"));
		cellC7.setTextColor(Color.parseColor("#fefefe"));
		cellD7.setTextColor(Color.parseColor("#fefefe"));
		cellE7.setTextColor(Color.parseColor("#fefefe"));	
		
		// Undoes disableTheGrid, which the submit handler called.
		cellA1.setEnabled(true);
		cellB1.setEnabled(true);
		cellC1.setEnabled(true);
		cellD1.setEnabled(true);
		cellE1.setEnabled(true);
		
		cellA2.setEnabled(true);
		cellB2.setEnabled(true);
		cellC2.setEnabled(true);
		cellD2.setEnabled(true);
		cellE2.setEnabled(true);
		
		cellA3.setEnabled(true);
		cellB3.setEnabled(true);
		cellC3.setEnabled(true);
		cellD3.setEnabled(true);
		cellE3.setEnabled(true);
		
		cellA4.setEnabled(true);
		cellB4.setEnabled(true);
		cellC4.setEnabled(true);
		cellD4.setEnabled(true);
		cellE4.setEnabled(true);
		
		cellA5.setEnabled(true);
		cellB5.setEnabled(true);
		cellC5.setEnabled(true);
		cellD5.setEnabled(true);
		cellE5.setEnabled(true);
		
		cellA6.setEnabled(true);
		cellB6.setEnabled(true);
		cellC6.setEnabled(true);
		cellD6.setEnabled(true);
		cellE6.setEnabled(true);
		
		cellA7.setEnabled(true);
		cellB7.setEnabled(true);
		cellC7.setEnabled(true);
		cellD7.setEnabled(true);
		cellE7.setEnabled(true);	
		
		
		
	}
	
/**
 * Deselects every tile without touching letters or board cells, for a rejected or cancelled word;
 * the callers empty the text field themselves.
 */
private void nothingHappened() {
	if(playMusic==1)
	soundPool.play(soundClear, 1, 1, 0, 0, 1);
	
	flage7=0;
	flagd7=0;
	flagc7=0;
	flagb7=0;
	flaga7=0;
	flage6=0;
	flagd6=0;
	flagc6=0;
	flagb6=0;
	flaga6=0;
	flage5=0;
	flagd5=0;
	flagc5=0;
	flagb5=0;
	flaga5=0;
	flage4=0;
	flagd4=0;
	flagc4=0;
	flagb4=0;
	flaga4=0;
	flage3=0;
	flagd3=0;
	flagc3=0;
	flagb3=0;
	flaga3=0;
	flage2=0;
	flagd2=0;
	flagc2=0;
	flagb2=0;
	flaga2=0;
	flage1=0;
	flagd1=0;
	flagc1=0;
	flagb1=0;
	flaga1=0;
	
	cellA1.setBackgroundColor(Color.parseColor("#d50000"));
	cellB1.setBackgroundColor(Color.parseColor("#d50000"));
	cellC1.setBackgroundColor(Color.parseColor("#d50000"));
	cellD1.setBackgroundColor(Color.parseColor("#d50000"));
	cellE1.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA2.setBackgroundColor(Color.parseColor("#d50000"));
	cellB2.setBackgroundColor(Color.parseColor("#d50000"));
	cellC2.setBackgroundColor(Color.parseColor("#d50000"));
	cellD2.setBackgroundColor(Color.parseColor("#d50000"));
	cellE2.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA3.setBackgroundColor(Color.parseColor("#d50000"));
	cellB3.setBackgroundColor(Color.parseColor("#d50000"));
	cellC3.setBackgroundColor(Color.parseColor("#d50000"));
	cellD3.setBackgroundColor(Color.parseColor("#d50000"));
	cellE3.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA4.setBackgroundColor(Color.parseColor("#d50000"));
	cellB4.setBackgroundColor(Color.parseColor("#d50000"));
	cellC4.setBackgroundColor(Color.parseColor("#d50000"));
	cellD4.setBackgroundColor(Color.parseColor("#d50000"));
	cellE4.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA5.setBackgroundColor(Color.parseColor("#d50000"));
	cellB5.setBackgroundColor(Color.parseColor("#d50000"));
	cellC5.setBackgroundColor(Color.parseColor("#d50000"));
	cellD5.setBackgroundColor(Color.parseColor("#d50000"));
	cellE5.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA6.setBackgroundColor(Color.parseColor("#d50000"));
	cellB6.setBackgroundColor(Color.parseColor("#d50000"));
	cellC6.setBackgroundColor(Color.parseColor("#d50000"));
	cellD6.setBackgroundColor(Color.parseColor("#d50000"));
	cellE6.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA7.setBackgroundColor(Color.parseColor("#d50000"));
	cellB7.setBackgroundColor(Color.parseColor("#d50000"));
	cellC7.setBackgroundColor(Color.parseColor("#d50000"));
	cellD7.setBackgroundColor(Color.parseColor("#d50000"));
	cellE7.setBackgroundColor(Color.parseColor("#d50000"));
	
	cellA1.setTextColor(Color.parseColor("#fefefe"));
	cellB1.setTextColor(Color.parseColor("#fefefe"));
	cellC1.setTextColor(Color.parseColor("#fefefe"));
	cellD1.setTextColor(Color.parseColor("#fefefe"));
	cellE1.setTextColor(Color.parseColor("#fefefe"));
	
	cellA2.setTextColor(Color.parseColor("#fefefe"));
	cellB2.setTextColor(Color.parseColor("#fefefe"));
	cellC2.setTextColor(Color.parseColor("#fefefe"));
	cellD2.setTextColor(Color.parseColor("#fefefe"));
	cellE2.setTextColor(Color.parseColor("#fefefe"));
	
	cellA3.setTextColor(Color.parseColor("#fefefe"));
	cellB3.setTextColor(Color.parseColor("#fefefe"));
	cellC3.setTextColor(Color.parseColor("#fefefe"));
	cellD3.setTextColor(Color.parseColor("#fefefe"));
	cellE3.setTextColor(Color.parseColor("#fefefe"));
	
	cellA4.setTextColor(Color.parseColor("#fefefe"));
	cellB4.setTextColor(Color.parseColor("#fefefe"));
	cellC4.setTextColor(Color.parseColor("#fefefe"));
	cellD4.setTextColor(Color.parseColor("#fefefe"));
	cellE4.setTextColor(Color.parseColor("#fefefe"));
	
	cellA5.setTextColor(Color.parseColor("#fefefe"));
	cellB5.setTextColor(Color.parseColor("#fefefe"));
	cellC5.setTextColor(Color.parseColor("#fefefe"));
	cellD5.setTextColor(Color.parseColor("#fefefe"));
	cellE5.setTextColor(Color.parseColor("#fefefe"));
	
	cellA6.setTextColor(Color.parseColor("#fefefe"));
	cellB6.setTextColor(Color.parseColor("#fefefe"));
	cellC6.setTextColor(Color.parseColor("#fefefe"));
	cellD6.setTextColor(Color.parseColor("#fefefe"));
	cellE6.setTextColor(Color.parseColor("#fefefe"));
	
	cellA7.setTextColor(Color.parseColor("#fefefe"));
	cellB7.setTextColor(Color.parseColor("#fefefe"));
	cellC7.setTextColor(Color.parseColor("#fefefe"));
	cellD7.setTextColor(Color.parseColor("#fefefe"));
	cellE7.setTextColor(Color.parseColor("#fefefe"));	

	
	
	
}

/**
 * Ends a game: it freezes the tiles, snapshots their letters for findWords, settles the high score
 * and leaderboard, and shows the pop-up with the final score. It is reached from generateLetters
 * when the grid fills, and from onResume after the screen was left mid-game.
 */
private void boardOver() {
	Log.d("Entered", "here");
	// Cleared so the next onResume doesn't end the game again; onPause won't set it while the
	// label reads Game Over.
	didYouPauseMyGame=0;
	
	    submitButton.setEnabled(false);
		
		// Stops any tile animation still running when the game ends.
		cellA1.clearAnimation();
		cellB1.clearAnimation();
		cellC1.clearAnimation();
		cellD1.clearAnimation();
		cellE1.clearAnimation();
		
		cellA2.clearAnimation();
		cellB2.clearAnimation();
		cellC2.clearAnimation();
		cellD2.clearAnimation();
		cellE2.clearAnimation();
		
		cellA3.clearAnimation();
		cellB3.clearAnimation();
		cellC3.clearAnimation();
		cellD3.clearAnimation();
		cellE3.clearAnimation();
		
		cellA4.clearAnimation();
		cellB4.clearAnimation();
		cellC4.clearAnimation();
		cellD4.clearAnimation();
		cellE4.clearAnimation();
		
		cellA5.clearAnimation();
		cellB5.clearAnimation();
		cellC5.clearAnimation();
		cellD5.clearAnimation();
		cellE5.clearAnimation();
		
		cellA6.clearAnimation();
		cellB6.clearAnimation();
		cellC6.clearAnimation();
		cellD6.clearAnimation();
		cellE6.clearAnimation();
		
		cellA7.clearAnimation();
		cellB7.clearAnimation();
		cellC7.clearAnimation();
		cellD7.clearAnimation();
		cellE7.clearAnimation();
        
		// Both lists are rebuilt for this game, and wordsMade must be empty before findWords
		// appends to it. wordAdapter is told at once, as the list view may lay out meanwhile.
		boardLetters.clear();
		wordsMade.clear();
		wordAdapter.notifyDataSetChanged();
		
		
		
		// Order doesn't matter, as findWords only asks whether a letter is in the list. Blank
		// tiles add empty strings, which no one-letter piece of a word equals.
		boardLetters.add(cellA1.getText().toString());
		boardLetters.add(cellA2.getText().toString());
		boardLetters.add(cellA3.getText().toString());
		boardLetters.add(cellA4.getText().toString());
		boardLetters.add(cellA5.getText().toString());
		boardLetters.add(cellA6.getText().toString());
		boardLetters.add(cellA7.getText().toString());
		
		/////////////////////////////////////
		
		boardLetters.add(cellB1.getText().toString());
		boardLetters.add(cellB2.getText().toString());
		boardLetters.add(cellB3.getText().toString());
		boardLetters.add(cellB4.getText().toString());
		boardLetters.add(cellB5.getText().toString());
		boardLetters.add(cellB6.getText().toString());
		boardLetters.add(cellB7.getText().toString());
		
		/////////////////////////////////////////
		
		boardLetters.add(cellC1.getText().toString());
		boardLetters.add(cellC2.getText().toString());
		boardLetters.add(cellC3.getText().toString());
		boardLetters.add(cellC4.getText().toString());
		boardLetters.add(cellC5.getText().toString());
		boardLetters.add(cellC6.getText().toString());
		boardLetters.add(cellC7.getText().toString());
		
		/////////////////////////////////////////
		
		boardLetters.add(cellD1.getText().toString());
		boardLetters.add(cellD2.getText().toString());
		boardLetters.add(cellD3.getText().toString());
		boardLetters.add(cellD4.getText().toString());
		boardLetters.add(cellD5.getText().toString());
		boardLetters.add(cellD6.getText().toString());
		boardLetters.add(cellD7.getText().toString());
		
		////////////////////////////////////////////
		
		boardLetters.add(cellE1.getText().toString());
		boardLetters.add(cellE2.getText().toString());
		boardLetters.add(cellE3.getText().toString());
		boardLetters.add(cellE4.getText().toString());
		boardLetters.add(cellE5.getText().toString());
		boardLetters.add(cellE6.getText().toString());
		boardLetters.add(cellE7.getText().toString());
        
        // Reset here and set to 5 when findWords posts its first five words.
        wordShown=0;
		// Scans the dictionary in the background against the snapshot just taken. On the serial
		// executor it may wait for the letter task's loop to exit first.
		new findWords().execute();
	
		
		// The score is read before the label is replaced with "Game Over" below, since that text
		// would not parse. A game left while the word list loads has scored nothing yet.
		if(score.getText().toString().equals("Starting Game"))
			score.setText("0");
		int nScore=Integer.parseInt(score.getText().toString());
		
		// A new best is stored with commit, which writes at once; a tie or a lower score only
		// shows the stored best.
		if(nScore>highScore)
		{
			highScoreView.setText("New High Score!");
			if(playMusic==1)
			soundPool.play(soundHighScore, 1, 1, 0, 0, 1);
			
			highScore=nScore;
			sharedPrefs.edit().putInt("high_score", nScore).commit();
		}
		else{
			highScoreView.setText("High Score: "+highScore);
			if(playMusic==1)
			soundPool.play(soundGameOver, 1, 1, 0, 0, 1);
		}
		
		
		if (getApiClient().isConnected())
	    {
	    	
	    	// The leaderboard gets highScore, which after the check above is the larger of the
	    	// stored best and this game's score.
	    	Games.Leaderboards.submitScore(getApiClient() , getString(R.string.leaderboard_highscore), highScore);
	    	
	   
	    }
		
		// The final score moves to the pop-up before the label switches to the Game Over text that
		// onPause tests for.
		gameOverScore.setText(score.getText().toString());
		score.setText("Game Over");
		score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		
		popUp.startAnimation(animPopUp);
		word.setText("");
		
		// Submit and cancel are hidden and disabled until restartGame shows them again.
		submitButton.setVisibility(View.INVISIBLE);
		cancel.setVisibility(View.INVISIBLE);
		
		
		
		
		
		submitButton.setEnabled(false);
		cancel.setEnabled(false);
		
		
		// The tiles stay disabled until the next restartGame.
		cellA1.setEnabled(false);
		cellB1.setEnabled(false);
		cellC1.setEnabled(false);
		cellD1.setEnabled(false);
		cellE1.setEnabled(false);
		
		cellA2.setEnabled(false);
		cellB2.setEnabled(false);
		cellC2.setEnabled(false);
		cellD2.setEnabled(false);
		cellE2.setEnabled(false);
		
		cellA3.setEnabled(false);
		cellB3.setEnabled(false);
		cellC3.setEnabled(false);
		cellD3.setEnabled(false);
		cellE3.setEnabled(false);
		
		cellA4.setEnabled(false);
		cellB4.setEnabled(false);
		cellC4.setEnabled(false);
		cellD4.setEnabled(false);
		cellE4.setEnabled(false);
		
		cellA5.setEnabled(false);
		cellB5.setEnabled(false);
		cellC5.setEnabled(false);
		cellD5.setEnabled(false);
		cellE5.setEnabled(false);
		
		cellA6.setEnabled(false);
		cellB6.setEnabled(false);
		cellC6.setEnabled(false);
		cellD6.setEnabled(false);
		cellE6.setEnabled(false);
		
		cellA7.setEnabled(false);
		cellB7.setEnabled(false);
		cellC7.setEnabled(false);
		cellD7.setEnabled(false);
		cellE7.setEnabled(false);
		
		// Tiles take a darker background for the ended game; restartGame restores the idle colors.
		cellA1.setBackgroundColor(Color.parseColor("#a60000"));
		cellB1.setBackgroundColor(Color.parseColor("#a60000"));
		cellC1.setBackgroundColor(Color.parseColor("#a60000"));
		cellD1.setBackgroundColor(Color.parseColor("#a60000"));
		cellE1.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA2.setBackgroundColor(Color.parseColor("#a60000"));
		cellB2.setBackgroundColor(Color.parseColor("#a60000"));
		cellC2.setBackgroundColor(Color.parseColor("#a60000"));
		cellD2.setBackgroundColor(Color.parseColor("#a60000"));
		cellE2.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA3.setBackgroundColor(Color.parseColor("#a60000"));
		cellB3.setBackgroundColor(Color.parseColor("#a60000"));
		cellC3.setBackgroundColor(Color.parseColor("#a60000"));
		cellD3.setBackgroundColor(Color.parseColor("#a60000"));
		cellE3.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA4.setBackgroundColor(Color.parseColor("#a60000"));
		cellB4.setBackgroundColor(Color.parseColor("#a60000"));
		cellC4.setBackgroundColor(Color.parseColor("#a60000"));
		cellD4.setBackgroundColor(Color.parseColor("#a60000"));
		cellE4.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA5.setBackgroundColor(Color.parseColor("#a60000"));
		cellB5.setBackgroundColor(Color.parseColor("#a60000"));
		cellC5.setBackgroundColor(Color.parseColor("#a60000"));
		cellD5.setBackgroundColor(Color.parseColor("#a60000"));
		cellE5.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA6.setBackgroundColor(Color.parseColor("#a60000"));
		cellB6.setBackgroundColor(Color.parseColor("#a60000"));
		cellC6.setBackgroundColor(Color.parseColor("#a60000"));
		cellD6.setBackgroundColor(Color.parseColor("#a60000"));
		cellE6.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA7.setBackgroundColor(Color.parseColor("#a60000"));
		cellB7.setBackgroundColor(Color.parseColor("#a60000"));
		cellC7.setBackgroundColor(Color.parseColor("#a60000"));
		cellD7.setBackgroundColor(Color.parseColor("#a60000"));
		cellE7.setBackgroundColor(Color.parseColor("#a60000"));
		
		cellA1.setTextColor(Color.parseColor("#fefefe"));
		cellB1.setTextColor(Color.parseColor("#fefefe"));
		cellC1.setTextColor(Color.parseColor("#fefefe"));
		cellD1.setTextColor(Color.parseColor("#fefefe"));
		cellE1.setTextColor(Color.parseColor("#fefefe"));
		
		cellA2.setTextColor(Color.parseColor("#fefefe"));
		cellB2.setTextColor(Color.parseColor("#fefefe"));
		cellC2.setTextColor(Color.parseColor("#fefefe"));
		cellD2.setTextColor(Color.parseColor("#fefefe"));
		cellE2.setTextColor(Color.parseColor("#fefefe"));
		
		cellA3.setTextColor(Color.parseColor("#fefefe"));
		cellB3.setTextColor(Color.parseColor("#fefefe"));
		cellC3.setTextColor(Color.parseColor("#fefefe"));
		cellD3.setTextColor(Color.parseColor("#fefefe"));
		cellE3.setTextColor(Color.parseColor("#fefefe"));
		
		cellA4.setTextColor(Color.parseColor("#fefefe"));
		cellB4.setTextColor(Color.parseColor("#fefefe"));
		cellC4.setTextColor(Color.parseColor("#fefefe"));
		cellD4.setTextColor(Color.parseColor("#fefefe"));
		cellE4.setTextColor(Color.parseColor("#fefefe"));
		
		cellA5.setTextColor(Color.parseColor("#fefefe"));
		cellB5.setTextColor(Color.parseColor("#fefefe"));
		cellC5.setTextColor(Color.parseColor("#fefefe"));
		cellD5.setTextColor(Color.parseColor("#fefefe"));
		cellE5.setTextColor(Color.parseColor("#fefefe"));
		
		cellA6.setTextColor(Color.parseColor("#fefefe"));
		cellB6.setTextColor(Color.parseColor("#fefefe"));
		cellC6.setTextColor(Color.parseColor("#fefefe"));
		cellD6.setTextColor(Color.parseColor("#fefefe"));
		cellE6.setTextColor(Color.parseColor("#fefefe"));
		
		cellA7.setTextColor(Color.parseColor("#fefefe"));
		cellB7.setTextColor(Color.parseColor("#fefefe"));
		cellC7.setTextColor(Color.parseColor("#fefefe"));
		cellD7.setTextColor(Color.parseColor("#fefefe"));
		cellE7.setTextColor(Color.parseColor("#fefefe"));
		
	
}
	
	/**
	 * Clears the grid, board, flags and word for a new round. With bumperWord 1 (the bonus word),
	 * the score label, pop-up and running letter task stay as they are; otherwise the score goes
	 * to 0, the pop-up hides and a new letter task starts.
	 */
	void restartGame()
	{
		// On the bonus path the caller writes the old score plus 300 to the label afterwards.
		if(bumperWord!=1){
			score.setText("0");
			score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
		}
		
		
		didYouPauseMyGame=0;
		
		submitButton.setVisibility(View.VISIBLE);
		cancel.setVisibility(View.VISIBLE);
		
		submitButton.setEnabled(true);
		cancel.setEnabled(true);
		
		cellA1.setEnabled(true);
		cellB1.setEnabled(true);
		cellC1.setEnabled(true);
		cellD1.setEnabled(true);
		cellE1.setEnabled(true);
		
		cellA2.setEnabled(true);
		cellB2.setEnabled(true);
		cellC2.setEnabled(true);
		cellD2.setEnabled(true);
		cellE2.setEnabled(true);
		
		cellA3.setEnabled(true);
		cellB3.setEnabled(true);
		cellC3.setEnabled(true);
		cellD3.setEnabled(true);
		cellE3.setEnabled(true);
		
		cellA4.setEnabled(true);
		cellB4.setEnabled(true);
		cellC4.setEnabled(true);
		cellD4.setEnabled(true);
		cellE4.setEnabled(true);
		
		cellA5.setEnabled(true);
		cellB5.setEnabled(true);
		cellC5.setEnabled(true);
		cellD5.setEnabled(true);
		cellE5.setEnabled(true);
		
		cellA6.setEnabled(true);
		cellB6.setEnabled(true);
		cellC6.setEnabled(true);
		cellD6.setEnabled(true);
		cellE6.setEnabled(true);
		
		cellA7.setEnabled(true);
		cellB7.setEnabled(true);
		cellC7.setEnabled(true);
		cellD7.setEnabled(true);
		cellE7.setEnabled(true);
		
		// Must be 0, with currRow at 6 below, before a new letter task starts, or its loop would
		// exit at once.
		taskStatus=0;

		flage7=0;
		flagd7=0;
		flagc7=0;
		flagb7=0;
		flaga7=0;
		flage6=0;
		flagd6=0;
		flagc6=0;
		flagb6=0;
		flaga6=0;
		flage5=0;
		flagd5=0;
		flagc5=0;
		flagb5=0;
		flaga5=0;
		flage4=0;
		flagd4=0;
		flagc4=0;
		flagb4=0;
		flaga4=0;
		flage3=0;
		flagd3=0;
		flagc3=0;
		flagb3=0;
		flaga3=0;
		flage2=0;
		flagd2=0;
		flagc2=0;
		flagb2=0;
		flaga2=0;
		flage1=0;
		flagd1=0;
		flagc1=0;
		flagb1=0;
		flaga1=0;
		
		cellA1.setBackgroundColor(Color.parseColor("#d50000"));
		cellB1.setBackgroundColor(Color.parseColor("#d50000"));
		cellC1.setBackgroundColor(Color.parseColor("#d50000"));
		cellD1.setBackgroundColor(Color.parseColor("#d50000"));
		cellE1.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA2.setBackgroundColor(Color.parseColor("#d50000"));
		cellB2.setBackgroundColor(Color.parseColor("#d50000"));
		cellC2.setBackgroundColor(Color.parseColor("#d50000"));
		cellD2.setBackgroundColor(Color.parseColor("#d50000"));
		cellE2.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA3.setBackgroundColor(Color.parseColor("#d50000"));
		cellB3.setBackgroundColor(Color.parseColor("#d50000"));
		cellC3.setBackgroundColor(Color.parseColor("#d50000"));
		cellD3.setBackgroundColor(Color.parseColor("#d50000"));
		cellE3.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA4.setBackgroundColor(Color.parseColor("#d50000"));
		cellB4.setBackgroundColor(Color.parseColor("#d50000"));
		cellC4.setBackgroundColor(Color.parseColor("#d50000"));
		cellD4.setBackgroundColor(Color.parseColor("#d50000"));
		cellE4.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA5.setBackgroundColor(Color.parseColor("#d50000"));
		cellB5.setBackgroundColor(Color.parseColor("#d50000"));
		cellC5.setBackgroundColor(Color.parseColor("#d50000"));
		cellD5.setBackgroundColor(Color.parseColor("#d50000"));
		cellE5.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA6.setBackgroundColor(Color.parseColor("#d50000"));
		cellB6.setBackgroundColor(Color.parseColor("#d50000"));
		cellC6.setBackgroundColor(Color.parseColor("#d50000"));
		cellD6.setBackgroundColor(Color.parseColor("#d50000"));
		cellE6.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA7.setBackgroundColor(Color.parseColor("#d50000"));
		cellB7.setBackgroundColor(Color.parseColor("#d50000"));
		cellC7.setBackgroundColor(Color.parseColor("#d50000"));
		cellD7.setBackgroundColor(Color.parseColor("#d50000"));
		cellE7.setBackgroundColor(Color.parseColor("#d50000"));
		
		cellA1.setTextColor(Color.parseColor("#fefefe"));
		cellB1.setTextColor(Color.parseColor("#fefefe"));
		cellC1.setTextColor(Color.parseColor("#fefefe"));
		cellD1.setTextColor(Color.parseColor("#fefefe"));
		cellE1.setTextColor(Color.parseColor("#fefefe"));
		
		cellA2.setTextColor(Color.parseColor("#fefefe"));
		cellB2.setTextColor(Color.parseColor("#fefefe"));
		cellC2.setTextColor(Color.parseColor("#fefefe"));
		cellD2.setTextColor(Color.parseColor("#fefefe"));
		cellE2.setTextColor(Color.parseColor("#fefefe"));
		
		cellA3.setTextColor(Color.parseColor("#fefefe"));
		cellB3.setTextColor(Color.parseColor("#fefefe"));
		cellC3.setTextColor(Color.parseColor("#fefefe"));
		cellD3.setTextColor(Color.parseColor("#fefefe"));
		cellE3.setTextColor(Color.parseColor("#fefefe"));
		
		cellA4.setTextColor(Color.parseColor("#fefefe"));
		cellB4.setTextColor(Color.parseColor("#fefefe"));
		cellC4.setTextColor(Color.parseColor("#fefefe"));
		cellD4.setTextColor(Color.parseColor("#fefefe"));
		cellE4.setTextColor(Color.parseColor("#fefefe"));
		
		cellA5.setTextColor(Color.parseColor("#fefefe"));
		cellB5.setTextColor(Color.parseColor("#fefefe"));
		cellC5.setTextColor(Color.parseColor("#fefefe"));
		cellD5.setTextColor(Color.parseColor("#fefefe"));
		cellE5.setTextColor(Color.parseColor("#fefefe"));
		
		cellA6.setTextColor(Color.parseColor("#fefefe"));
		cellB6.setTextColor(Color.parseColor("#fefefe"));
		cellC6.setTextColor(Color.parseColor("#fefefe"));
		cellD6.setTextColor(Color.parseColor("#fefefe"));
		cellE6.setTextColor(Color.parseColor("#fefefe"));
		
		cellA7.setTextColor(Color.parseColor("#fefefe"));
		cellB7.setTextColor(Color.parseColor("#fefefe"));
		cellC7.setTextColor(Color.parseColor("#fefefe"));
		cellD7.setTextColor(Color.parseColor("#fefefe"));
		cellE7.setTextColor(Color.parseColor("#fefefe"));
		
		// Every tile is blanked here, unlike in resetAll, and the loop below frees every board
		// cell to match.
		cellA1.setText("");
		cellB1.setText("");
		cellC1.setText("");
		cellD1.setText("");
		cellE1.setText("");		
		cellA2.setText("");
		cellB2.setText("");
		cellC2.setText("");
		cellD2.setText("");
		cellE2.setText("");		
		cellA3.setText("");
		cellB3.setText("");
		cellC3.setText("");
		cellD3.setText("");
		cellE3.setText("");		
		cellA4.setText("");
		cellB4.setText("");
		cellC4.setText("");
		cellD4.setText("");
		cellE4.setText("");		
		cellA5.setText("");
		cellB5.setText("");
		cellC5.setText("");
		cellD5.setText("");
		cellE5.setText("");		
		cellA6.setText("");
		cellB6.setText("");
		cellC6.setText("");
		cellD6.setText("");
		cellE6.setText("");		
		cellA7.setText("");
		cellB7.setText("");
		cellC7.setText("");
		cellD7.setText("");
		cellE7.setText("");
		
		for(int i=0;i<7;i++)
			for(int j=0;j<5;j++)
				board[i][j]=0;
		
		word.setText("");
		
		// Letters start again on board row 6, tile row 7.
		currRow=6;
		
		if(bumperWord==1){
			bumperWord=0;
		}
		else{
		popUp.setVisibility(RelativeLayout.INVISIBLE);
		
		// A fresh task object is needed, as an AsyncTask can be executed only once.
		letterTask = new generateLetters();
		letterTask.execute();
		}
	}
	
	
		
	
	/**
	 * Places letter lt in a random free column of board row row, marks the cell 1 and writes the
	 * letter into the matching tile; it returns 1 when placed and 0 otherwise, which includes row
	 * -1. Example: with board[6] = {1,0,1,1,0}, the draws repeat until column 1 or 4, say 4, so
	 * board[6][4] becomes 1 and cellE7 shows lt.
	 */
	private int checkRow(String lt, int row) {
	Random r = new Random();
	
	// colNo holds the column numbers as strings, so a random entry is parsed back to an int.
	int col = Integer.parseInt(colNo[r.nextInt(colNo.length)]), //where the letter will go
		prev = col,
	    options=1;
	
	boolean done=false;
	
	// This loop ends only when a free column is drawn, so a non-negative row must have a free
	// cell; currRow as set by checkGameOver or restartGame names such a row.
	if(row>=0)
	{
		// pick random columns until a free one is found
		while(board[row][col]==1)
			col = Integer.parseInt(colNo[r.nextInt(colNo.length)]);
	}
	
	// After the loop above the chosen cell is free, so the first pass places the letter; options
	// caps the tries at five draws.
	if(row<7&&row>=0){
		while(done==false&&options<=5)///Checking if a random spot in the row is free
		{
			if(board[row][col]==0)
			{
				board[row][col]=1;
				done=true;
				
				// Row index r writes to the tile with row number r+1, and column index c to
				// letters A to E.
				if(row==0){
					if(col==0){
						cellA1.setText(lt);
					}
					else if(col==1)
						cellB1.setText(lt);
					else if(col==2)
						cellC1.setText(lt);
					else if(col==3)
						cellD1.setText(lt);
					else if(col==4)
						cellE1.setText(lt);
				}
						
					
				
				else if(row==1){
					if(col==0){
						cellA2.setText(lt);
					}
					else if(col==1)
						cellB2.setText(lt);
					else if(col==2)
						cellC2.setText(lt);
					else if(col==3)
						cellD2.setText(lt);
					else if(col==4)
						cellE2.setText(lt);
				}
				
				else if(row==2){
					if(col==0){
						cellA3.setText(lt);
						}
					else if(col==1)
						cellB3.setText(lt);
					else if(col==2)
						cellC3.setText(lt);
					else if(col==3)
						cellD3.setText(lt);
					else if(col==4)
						cellE3.setText(lt);
				}
				
				else if(row==3){
					if(col==0){
						cellA4.setText(lt);
					}
					else if(col==1)
						cellB4.setText(lt);
						
					else if(col==2)
						cellC4.setText(lt);
						
					else if(col==3)
						cellD4.setText(lt);
						
					else if(col==4)
						cellE4.setText(lt);
				}
				
				else if(row==4){
					if(col==0){
						cellA5.setText(lt);
						
					}
						
					else if(col==1)
						cellB5.setText(lt);
						
					else if(col==2)
						cellC5.setText(lt);
						
					else if(col==3)
						cellD5.setText(lt);
					
					else if(col==4)
						cellE5.setText(lt);
					
				}
				
				else if(row==5){
					if(col==0){
						cellA6.setText(lt);
						}
					else if(col==1)
						cellB6.setText(lt);
						
					else if(col==2)
						cellC6.setText(lt);
						
					else if(col==3)
						cellD6.setText(lt);
					
					else if(col==4)
						cellE6.setText(lt);
					
				}
				
				else if(row==6){
					if(col==0){
						cellA7.setText(lt);
						}
					else if(col==1)
						cellB7.setText(lt);
						
					else if(col==2)
						cellC7.setText(lt);
						
					else if(col==3)
						cellD7.setText(lt);
					
					else if(col==4)
						cellE7.setText(lt);
					
				}
			}
				
			// The cell was taken: draw a column different from the last one and try again.
			if(done==false){
				options++;
				
				while(prev==col)
					col=Integer.parseInt(colNo[r.nextInt(colNo.length)]);
				
				prev=col;
			}
		}
	}
	
	return done == false ? 0 : 1;
}
	
	/**
	 * Sets currRow to the highest board row index that still has a free cell, or to -1 when all 35
	 * are full. Example: with row 6 full and one gap in row 5, it gives 5; if a word then frees a
	 * tile in row 6, the next call gives 6 again, so that gap is refilled before row 5 continues.
	 */
	void checkGameOver()
    {
    	int freeRow=-1;
    	// Later rows overwrite freeRow, which is how the highest index wins.
    	for(int i=0;i<7;i++)
    	{
    		for(int j=0;j<5;j++)
    			if(board[i][j]==0)
    				freeRow=i;
    		
    		
    	}
    	
    	
    	
    	if(freeRow>=0)
    	{
    		currRow=freeRow;
    	}
    	
    	else
    			currRow=-1;
    }
	
	@Override
	public void onAnimationStart(Animation arg0) {
		// animZoomOut starting on the cleared rows plays the row sound; it is started once for
		// each tile in those rows that holds a letter.
		if(playMusic==1)
		soundPool.play(soundRowfull, 1, 1, 0, 0, 1);
	}

	/**
	 * Clears the tiles of the rows freed by a long word: row 7 always, and row 6 too when
	 * powerRows is 2. The board cells were already set to 0 when the word was accepted, so a tile
	 * that a new letter has filled since then keeps it.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {
		if(powerRows==2)
		{
			if(board[5][0]==0)
			cellA6.setText("");
			if(board[5][1]==0)
			cellB6.setText("");
			if(board[5][2]==0)
			cellC6.setText("");
			if(board[5][3]==0)
			cellD6.setText("");
			if(board[5][4]==0)
			cellE6.setText("");
			
			cellA6.setTextColor(Color.parseColor("#fefefe"));
			cellB6.setTextColor(Color.parseColor("#fefefe"));
			cellC6.setTextColor(Color.parseColor("#fefefe"));
			cellD6.setTextColor(Color.parseColor("#fefefe"));
			cellE6.setTextColor(Color.parseColor("#fefefe"));
			
			cellA6.setBackgroundColor(Color.parseColor("#d50000"));
			cellB6.setBackgroundColor(Color.parseColor("#d50000"));
			cellC6.setBackgroundColor(Color.parseColor("#d50000"));
			cellD6.setBackgroundColor(Color.parseColor("#d50000"));
			cellE6.setBackgroundColor(Color.parseColor("#d50000"));
		}
		// One of the callbacks that re-enable submit after an accepted word.
		submitButton.setEnabled(true);
		if(board[6][0]==0)
		cellA7.setText("");
		if(board[6][1]==0)
		cellB7.setText("");
		if(board[6][2]==0)
		cellC7.setText("");
		if(board[6][3]==0)
		cellD7.setText("");
		if(board[6][4]==0)
		cellE7.setText("");
		
		cellA7.setTextColor(Color.parseColor("#fefefe"));
		cellB7.setTextColor(Color.parseColor("#fefefe"));
		cellC7.setTextColor(Color.parseColor("#fefefe"));
		cellD7.setTextColor(Color.parseColor("#fefefe"));
		cellE7.setTextColor(Color.parseColor("#fefefe"));
		
		cellA7.setBackgroundColor(Color.parseColor("#d50000"));
		cellB7.setBackgroundColor(Color.parseColor("#d50000"));
		cellC7.setBackgroundColor(Color.parseColor("#d50000"));
		cellD7.setBackgroundColor(Color.parseColor("#d50000"));
		cellE7.setBackgroundColor(Color.parseColor("#d50000"));
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}
	
	/**
	 * Loads the wordlist.txt asset into matches, one upper-cased entry per line, while the score
	 * label reads Starting Game; onPostExecute sets the label to 0 when the load ends.
	 */
	class fillArray extends AsyncTask<String, String, String>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d("tag", "starting to fill!");
			score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			score.setText("Starting Game");
			
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.d("tag", "filled array");
			score.setText("0");
			score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
		}

		@Override
		protected String doInBackground(String... arg0) {
			
			try {
				// An exception here is caught and dropped, leaving matches with whatever was read
				// before it, possibly nothing.
				inputStream = getApplicationContext().getAssets().open("wordlist.txt");
						

				reader = new BufferedReader(new InputStreamReader(inputStream));

				line = reader.readLine();

				while (line != null) {
					
					// Locale.US keeps upper-casing independent of the device language, so the
					// entries compare with the A to Z tile letters.
					matches.add(line.toUpperCase(Locale.US));
					line = reader.readLine();
                                               }
				// Closing the reader closes the asset stream under it.
				reader.close();

			} catch (Exception e) {
				
			
			}		

			return null;
	}
	
	}

	
	
	/**
	 * The letter clock: the background loop calls publishProgress and then sleeps a second, and
	 * each progress update on the UI thread places one letter and checks for a full grid. The
	 * first letter lands at once, the next about a second later.
	 */
	class generateLetters extends AsyncTask<String, String, String>{
 

		@Override
		protected String doInBackground(String... arg0) {
			
			try{
				
			
			
			// Reads currRow and taskStatus, which the UI thread changes; the loop stops after its
			// current sleep once either leaves the play range.
			while(currRow>=0&&taskStatus==0)
			{
				publishProgress();
				// cancel(true) from onStop interrupts this sleep; the exception is caught below
				// and the task ends.
				Thread.sleep(1000);
			}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
		
			super.onPostExecute(result);
		}
		
		@Override
		protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		
		// distLetter's char becomes the one-letter string shown on a tile.
		String random = ""+distLetter();
		
		Log.d("the row is", ""+currRow);
		// Places nothing when currRow is -1.
		checkRow(random, currRow);
		
		checkGameOver();
		
		Log.d("Row returned is", ""+currRow);
		
		// Game over runs once: taskStatus is switched to -1 before boardOver, and onResume's path
		// sets taskStatus to 1, so this branch stays off.
		if(currRow==-1&&(taskStatus==0))
		{
			taskStatus=-1;
			boardOver();
		}
		
		}
	}
	
	/**
	 * Finds the dictionary words that can be made from the final board and fills the pop-up and
	 * its list with them.
	 */
	class findWords extends AsyncTask<String, String, String>{
		// Filled on the background thread; wordsMade backs wordAdapter, so it only changes here
		// on the UI thread.
		ArrayList<String> found = new ArrayList<String>();
		
		@Override
		protected void onPostExecute(String result) {
		
			super.onPostExecute(result);
			// Only here, on the UI thread, does wordsMade change, and the adapter is told about it
			// below.
			wordsMade.addAll(found);
			// A board with few letters may give fewer than five words; the rest stay blank.
			pWord1.setText(wordsMade.size() > 0 ? wordsMade.get(0) : "");
            pWord2.setText(wordsMade.size() > 1 ? wordsMade.get(1) : "");
            pWord3.setText(wordsMade.size() > 2 ? wordsMade.get(2) : "");
            pWord4.setText(wordsMade.size() > 3 ? wordsMade.get(3) : "");
            pWord5.setText(wordsMade.size() > 4 ? wordsMade.get(4) : "");
            // The first five words are on show, so the next replacement in the pop-up starts at
            // index 5.
            wordShown=5;
            wordAdapter.notifyDataSetChanged();
            
		}
		
		@Override
		protected String doInBackground(String... arg0) {

			// Checks the whole dictionary against the board snapshot from boardOver. A word of four
			// or more letters is kept unless one of its letters is missing from boardLetters.
			for (int i = 0; i < matches.size(); i++) {
				String temp = matches.get(i);
				boolean fl = temp.length() < 4;

				if (temp.length() >= 4) {
					for (int j = 0; j < temp.length(); j++) {
						// Only the presence of each letter is checked, not counts, so one E on the
						// board is enough for a word with two, such as TREE, which needs only T, R
						// and E.
						String s = temp.substring(j, j + 1);

						if (!boardLetters.contains(s)) {
							fl = true;
							break;
						}
					}
				}

				if (fl == false){
					found.add(temp);
					
				}
			}
			return null;
		}
		
	}
	
	/**
	 * Draws a letter with fixed weights: x falls in 0 to 15832, and each letter owns the range
	 * from the previous bound up to its own, so its chance is that width out of 15833. Example: x
	 * = 4000 fails every test through D (2699) and passes E (4526), so E owns 2699 to 4525, 1827
	 * values.
	 */
	char distLetter(){
    	
    	// A new Random seeded with the clock is made on every call, so two calls in the same
    	// millisecond draw the same letter.
    	Random rand = new Random(System.currentTimeMillis());
    	
    	// Math.abs of Integer.MIN_VALUE stays negative, so that one draw gives a negative x, which
    	// the first test sends to A.
    	int x=Math.abs(rand.nextInt())%15833;
    	if(x<1209)
    		return 'A';
    	if(x<1510)
    		return 'B';
    	if(x<2151)
    		return 'C';
    	if(x<2699)
    		return 'D';
    	if(x<4526)
    		return 'E';
    	if(x<4726)
    		return 'F';
    	if(x<5161)
    		return 'G';
    	if(x<5528)
    		return 'H';
    	if(x<6931)
    		return 'I';
    	if(x<6957)
    		return 'J';
    	if(x<7101)
    		return 'K';
    	if(x<7947)
    		return 'L';
    	if(x<8395)
    		return 'M';
    	if(x<9462)
    		return 'N';
    	if(x<10496)
    		return 'O';
    	if(x<10962)
    		return 'P';
    	if(x<10987)
    		return 'Q';
    	if(x<12111)
    		return 'R';
    	if(x<13613)
    		return 'S';
    	if(x<14653)
    		return 'T';
    	if(x<15174)
    		return 'U';
    	if(x<15328)
    		return 'V';
    	if(x<15452)
    		return 'W';
    	if(x<15499)
    		return 'X';
    	if(x<15757)
    		return 'Y';
    	if(x<15833)
    		return 'Z';
    	
    	else return '0';
    	
    }

	/**
	 * Stopping the screen ends the letter loop. On return, onResume ends the game, because onPause
	 * will have set didYouPauseMyGame.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		// cancel(true) interrupts the sleeping background thread, and progress published after
		// cancellation is not delivered.
		letterTask.cancel(true);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		
		// A game left during play or during the dictionary load is marked paused. After game over
		// the label reads Game Over, so opening the share or store screen from the pop-up doesn't
		// end the game twice.
		if(!score.getText().toString().equalsIgnoreCase("Game Over"))
		didYouPauseMyGame = 1;
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		
		// A paused game is ended rather than resumed: taskStatus 1 stops the letter loop and keeps
		// its own game-over branch off, currRow -1 makes any queued update place no letter, and
		// boardOver shows the result.
		if(didYouPauseMyGame == 1){
			taskStatus = 1;
			currRow = -1;
			boardOver();
		}
	}
	
	/**
	 * The sound pool and its samples live as long as this screen.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		soundPool.release();
	}
	
	/**
	 * Left empty, so the back key does nothing; goBackButton is the way out of this screen.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * Blocks tile taps while an accepted word animates; resetAll undoes it.
	 */
	void disableTheGrid()
	{
		cellA1.setEnabled(false);
		cellB1.setEnabled(false);
		cellC1.setEnabled(false);
		cellD1.setEnabled(false);
		cellE1.setEnabled(false);
		
		cellA2.setEnabled(false);
		cellB2.setEnabled(false);
		cellC2.setEnabled(false);
		cellD2.setEnabled(false);
		cellE2.setEnabled(false);
		
		cellA3.setEnabled(false);
		cellB3.setEnabled(false);
		cellC3.setEnabled(false);
		cellD3.setEnabled(false);
		cellE3.setEnabled(false);
		
		cellA4.setEnabled(false);
		cellB4.setEnabled(false);
		cellC4.setEnabled(false);
		cellD4.setEnabled(false);
		cellE4.setEnabled(false);
		
		cellA5.setEnabled(false);
		cellB5.setEnabled(false);
		cellC5.setEnabled(false);
		cellD5.setEnabled(false);
		cellE5.setEnabled(false);
		
		cellA6.setEnabled(false);
		cellB6.setEnabled(false);
		cellC6.setEnabled(false);
		cellD6.setEnabled(false);
		cellE6.setEnabled(false);
		
		cellA7.setEnabled(false);
		cellB7.setEnabled(false);
		cellC7.setEnabled(false);
		cellD7.setEnabled(false);
		cellE7.setEnabled(false);
	}

	/**
	 * Sign-in results need no handling here; achievements and the leaderboard are used only when
	 * getApiClient reports a connection.
	 */
	@Override
	public void onSignInSucceeded() {
		
	}

	@Override
	public void onSignInFailed() {
		
	}

}
