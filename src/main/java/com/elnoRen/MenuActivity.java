/*
 * Runs the main menu with three image buttons that share one click handler and one shrink
 * animation. A click only stores the button id and plays the animation. When the animation ends,
 * onAnimationEnd turns the stored id into an Intent for the game screen, the about screen or an
 * external web page, and starts it. The back key moves the task to the background rather than
 * finishing.
 */
package com.elnoRen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

public class MenuActivity extends Activity implements View.OnClickListener, Animation.AnimationListener {

	// debugging	
	private static final String TAG = "MenuActivity";

	// used buttons
	ImageButton imageButtonNewGame;
	ImageButton imageButtonMore;
	ImageButton imageButtonAbout;

	// animation between Activities
	Animation animation;
	/**
	 * Each click overwrites this id, and onAnimationEnd reads it later to choose which screen to
	 * open.
	 */
	int pressedButtonId;

	// onCreate
	@Override
	public void onCreate(Bundle savedInstanceState) {

		if (Common.debug)
			Log.i(TAG, "onCreate");

		Common.setActivityLook(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// animation
		animation = AnimationUtils.loadAnimation(this, R.anim.minify);
		// Without this listener, a click would only animate the button and never open the next
		// screen.
		animation.setAnimationListener(this);

		// set up buttons
		imageButtonNewGame = (ImageButton) this.findViewById(R.id.imageButtonNewGame);
		imageButtonMore = (ImageButton) this.findViewById(R.id.imageButtonMore);
		imageButtonAbout = (ImageButton) this.findViewById(R.id.imageButtonAbout);

		imageButtonNewGame.setOnClickListener(this);
		imageButtonMore.setOnClickListener(this);
		imageButtonAbout.setOnClickListener(this);
	}

	// just animation
	public void onClick(View src) {
		pressedButtonId = src.getId();
		src.startAnimation(animation);
	}

	@Override
	protected void onPause() {

		if (Common.debug)
			Log.i(TAG, "onPause");

		super.onPause();
	}

	@Override
	protected void onDestroy() {

		if (Common.debug)
			Log.i(TAG, "onDestroy");

		super.onDestroy();
	}

	// handle back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
				// The whole task goes behind other apps and this activity stays alive. Returning
				// true stops the default back handling from finishing it.
				this.moveTaskToBack(true);
		} else
			retVal = super.onKeyDown(keyCode, event);
		return retVal;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	// after animation was finished - call appropriate activity
	@Override
	public void onAnimationEnd(Animation animation) {

		Intent intent = new Intent();		

		switch (pressedButtonId) {

		case R.id.imageButtonNewGame:
			intent = new Intent(this, GameActivity.class);
			break;

		case R.id.imageButtonAbout:
			intent = new Intent(this, AboutActivity.class);
			break;

		case R.id.imageButtonMore:
			intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://market.android.com/details?id=com.buddhistMemoryGame"));
			// Marks the opened viewer so that it is cleared from this task when the task is reset,
			// for example when it is relaunched from home.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			break;
		}

		startActivity(intent);
	}

}
