package com.elnoRen;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class Common {

	// debugging
	public static Boolean debug = false;

	// max number of records in High Score Table
	public final static int tableScoreMaxCount = 21;

	// initial common setting for each Activity
	public static void setActivityLook(Activity act) {
		// Callers run this before setContentView, since requestWindowFeature fails once content
		// exists.
		act.requestWindowFeature(Window.FEATURE_NO_TITLE);
		act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// set animation
		act.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	// difficulty
	public static final class difficulty {
		/**
		 * These values are matched in GameActivity.SetDifficulty: easy gives 3x6 cards, medium
		 * 4x6, hard 4x8.
		 */
		public static final int easy = 0;
		public static final int medium = 1;
		public static final int hard = 2;
	}

	// possible themes for GameActivity - must be same as in values\arrays.xml
	public static final class theme {
		/**
		 * Also used as drawable name prefixes: "theme_buddhas" + 1, 2, ... for card faces, and +
		 * "_back" for the card back.
		 */
		public static final String buddhas = "theme_buddhas";
		public static final String teachers = "theme_teachers";
		public static final String tibet = "theme_tibet";
	}

	// intent extras
	public static final class intentExtra {
		/**
		 * Written by GameActivity and read by GameFinishedActivity; both sides must use these
		 * constants.
		 */
		public static final String theme = "theme";
		public static final String difficulty = "difficulty";
		public static final String turns = "turns";
		public static final String timeInSeconds = "timeInSeconds";
	}
}
