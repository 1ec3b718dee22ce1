/*
 * Starts the menu the way the launcher does and checks its window setup, its three buttons and
 * what each button opens. The static launch and tap are shared with GameActivityTest, which
 * reaches the game through the same New Game tap. tap clicks a button, confirms nothing has
 * started yet, and then idles one second so the minify animation ends and the target intent is
 * recorded.
 */
package com.elnoRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's jobs, started from the launcher as a user starts the app. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	static MenuActivity launch() {
		// The package manager's launch intent proves the manifest marks MenuActivity as the
		// launcher entry.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elnoRen");
		assertEquals(MenuActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
	}

	/** Taps a menu button and lets the minify animation run to its end. */
	static Intent tap(MenuActivity menu, int buttonId) {
		menu.findViewById(buttonId).performClick();
		assertNull("nothing opens before the animation ends", shadowOf(menu).getNextStartedActivity());
		// One second of idling covers the minify animation; a shorter wait would leave the intent
		// unrecorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Returns null when the tapped button started nothing.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void startShowsFullScreenMenuWithThreeButtons() {
		MenuActivity menu = launch();
		assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The menu asks for the fadein transition when it opens.
		assertEquals(R.anim.fadein, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
		for (int id : new int[] { R.id.imageButtonNewGame, R.id.imageButtonAbout, R.id.imageButtonMore }) {
			View button = menu.findViewById(id);
			assertTrue(button instanceof ImageButton);
			assertEquals(View.VISIBLE, button.getVisibility());
		}
	}

	@Test
	public void newGameOpensGame() {
		Intent started = tap(launch(), R.id.imageButtonNewGame);
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void aboutOpensAboutText() {
		Intent started = tap(launch(), R.id.imageButtonAbout);
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		// The about text is read as the first child of the content view.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("memory game"));
	}

	@Test
	public void moreOpensStoreLink() {
		Intent started = tap(launch(), R.id.imageButtonMore);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The More button opens a view intent with this exact store address.
		assertEquals(Uri.parse("http://market.android.com/details?id=com.buddhistMemoryGame"), started.getData());
	}

	@Test
	public void backMovesTaskToBackWithoutFinishing() {
		MenuActivity menu = launch();
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(menu).isTaskMovedToBack());
		// Back sends the whole task behind other apps and leaves the menu running.
		assertFalse(menu.isFinishing());
	}
}
