/*
 * Shows the static about screen, using the shared full-screen, untitled look with a fade
 * transition.
 */
package com.elnoRen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AboutActivity extends Activity {

	// debugging	
	private static final String TAG = "AboutActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		if (Common.debug)
			Log.i(TAG, "onCreate");

		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		Common.setActivityLook(this);

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.about);
	}

	@Override
	protected void onPause() {

		if (Common.debug)
			Log.i(TAG, "onPause");

		super.onPause();
	}

}
