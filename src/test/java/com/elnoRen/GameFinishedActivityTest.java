/*
 * Opens the result screen directly with hand-built intents, either carrying the extras
 * GameActivity sends or carrying none. It then reads the turn, time and quote views. It also
 * checks that Back hands control to the menu and closes the result screen.
 */
package com.elnoRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result screen as GameActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameFinishedActivityTest {

	static GameFinishedActivity open(Intent intent) {
		// Setting the class lets a bare intent with no component still resolve to the result
		// screen.
		intent.setClass(RuntimeEnvironment.getApplication(), GameFinishedActivity.class);
		return Robolectric.buildActivity(GameFinishedActivity.class, intent).setup().get();
	}

	static String text(GameFinishedActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTurnsTimeAndQuoteOrDefaults() {
		Intent intent = new Intent().putExtra(Common.intentExtra.turns, 15).putExtra(Common.intentExtra.timeInSeconds, 125)
				.putExtra(Common.intentExtra.theme, Common.theme.buddhas).putExtra(Common.intentExtra.difficulty, Common.difficulty.medium);
		GameFinishedActivity result = open(intent);
		assertEquals("Turns: 15", text(result, R.id.textViewTurns));
		// 125 seconds is shown as minutes and two-digit seconds: 2 minutes and 5 seconds gives
		// 2:05.
		assertEquals("Time: 2:05", text(result, R.id.textViewTime));
		String[] quotes = result.getResources().getStringArray(R.array.theme_buddhas);
		// The quote may be any entry of the theme's array, so the test only checks membership.
		assertTrue(Arrays.asList(quotes).contains(text(result, R.id.textViewQuote)));

		GameFinishedActivity defaults = open(new Intent());
		// With no extras, turns fall back to 1000, and time falls back to 600 seconds, shown as
		// 10:00.
		assertEquals("Turns: 1000", text(defaults, R.id.textViewTurns));
		assertEquals("Time: 10:00", text(defaults, R.id.textViewTime));
	}

	@Test
	public void backReturnsToMenuAndFinishes() {
		GameFinishedActivity result = open(new Intent());
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent menu = shadowOf(result).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		// CLEAR_TOP returns to the existing menu instead of stacking a new one.
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(result.isFinishing());
	}
}
