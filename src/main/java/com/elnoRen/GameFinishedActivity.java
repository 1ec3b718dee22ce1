/*
 * Shows the result of a finished game. It reads the turn count, elapsed seconds, theme and
 * difficulty that the game screen puts in the launching Intent, then fills the turns, time and
 * quote views. onCreate must look up the text views before setQuote and the setText calls use
 * them. The back key does not simply close this screen but returns to the menu.
 */
package com.elnoRen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class GameFinishedActivity extends Activity {

	private static final String TAG = "GameFinishedActivity";

	TextView textViewScore;
	TextView textViewQuote;
	TextView textViewTurns;
	TextView textViewTime;

	EditText editTextName;
	LinearLayout linearLayoutScore;

	int secondsElapsed;

	String tag = "GameFinishedActivity";

	Random generator = new Random();

	int turns = 0;
	int difficulty = 0;
	int tableScoreCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (Common.debug)
			Log.i(TAG, "onCreate");

		Common.setActivityLook(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamefinished);

		textViewQuote = (TextView) findViewById(R.id.textViewQuote);
		textViewTurns = (TextView) findViewById(R.id.textViewTurns);
		textViewTime = (TextView) findViewById(R.id.textViewTime);

		// get extras from intent
		String theme = getIntent().getStringExtra(Common.intentExtra.theme);
		// The defaults apply only when an extra is missing: 1000 turns, and 600 seconds, which
		// shows as 10:00.
		turns = getIntent().getIntExtra(Common.intentExtra.turns, 1000);
		difficulty = getIntent().getIntExtra(Common.intentExtra.difficulty, Common.difficulty.easy);
		secondsElapsed = getIntent().getIntExtra(Common.intentExtra.timeInSeconds, 600);

		// set quote
		setQuote(theme);

		textViewTurns.setText("Turns: " + String.valueOf(turns));
		// Splits seconds into minutes and zero-padded seconds, so 125 seconds shows as "Time:
		// 2:05" and 60 shows as "1:00".
		textViewTime.setText("Time: " + String.valueOf(secondsElapsed / 60) + ":" + String.format("%02d", secondsElapsed % 60));
	
	}

	@Override
	protected void onPause() {
		if (Common.debug)
			Log.i(TAG, "onPause");

		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (Common.debug)
			Log.i(TAG, "onDestroy");

		super.onDestroy();
	}

	// set up quote to textView
	private void setQuote(String theme) {
		String[] strings;

		// string-array for quotes (always buddhas)
		strings = getResources().getStringArray(R.array.theme_buddhas);

		// if quotes are set, choose one randomly
		if (strings != null) {
			if (strings.length > 0) {
				// nextInt(n) returns 0 to n-1, so the index always fits the array. The length
				// check above is needed because nextInt(0) throws.
				int rnd = generator.nextInt(strings.length);
				textViewQuote.setText(strings[rnd]);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent mainPage = new Intent(this, MenuActivity.class);
			// CLEAR_TOP brings a running MenuActivity to the front and removes the activities
			// above it. finish then closes this screen, and returning true consumes the key.
			mainPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainPage);

			GameFinishedActivity.this.finish();
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}

		return retVal;
	}

}
