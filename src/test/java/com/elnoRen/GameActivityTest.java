/*
 * Drives the game screen headlessly under Robolectric, opening it with the intent that
 * MenuActivityTest.tap gets from the menu's New Game button. Setup flattens the table rows into
 * one button list in row order. Each test then reads the Card held in every button's tag to find
 * mates or non-matching cards. The static tap clicks a card and idles the main looper so its flip
 * finishes before the assertions run.
 */
package com.elnoRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The board and the flip rules, on a game opened from the menu's New Game. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	GameActivity game;
	TableLayout table;
	List<ImageButton> buttons = new ArrayList<ImageButton>();
	int backId;

	@Before
	public void openGameFromMenu() {
		game = Robolectric.buildActivity(GameActivity.class,
				MenuActivityTest.tap(MenuActivityTest.launch(), R.id.imageButtonNewGame)).setup().get();
		table = (TableLayout) game.findViewById(R.id.TableLayout1);
		for (int y = 0; y < table.getChildCount(); y++) {
			TableRow row = (TableRow) table.getChildAt(y);
			for (int x = 0; x < row.getChildCount(); x++)
				buttons.add((ImageButton) row.getChildAt(x));
		}
		// The card back is found by resource name, so faceDown compares against whatever id this
		// theme's back drawable resolves to.
		backId = game.getResources().getIdentifier("drawable/theme_buddhas_back", null, game.getPackageName());
	}

	static GameActivity.Card card(ImageButton b) {
		return (GameActivity.Card) b.getTag();
	}

	boolean faceDown(ImageButton b) {
		// The shown drawable is identified by the resource it was created from, not by object
		// identity.
		return shadowOf(b.getDrawable()).getCreatedFromResId() == backId;
	}

	/** A card whose image differs from those of all the given cards. */
	ImageButton other(ImageButton... cards) {
		// The labelled continue skips b as soon as it shares an image with any given card, so only
		// a button unlike all of them is returned.
		search: for (ImageButton b : buttons) {
			for (ImageButton c : cards)
				if (card(b).ImageId == card(c).ImageId)
					continue search;
			return b;
		}
		// Thrown when every button matches one of the given cards.
		throw new AssertionError();
	}

	ImageButton mate(ImageButton a) {
		for (ImageButton b : buttons)
			if (b != a && card(b).ImageId == card(a).ImageId)
				return b;
		// Thrown when no other button shares a's image, which breaks the two-per-pair rule.
		throw new AssertionError();
	}

	/** Taps a card and lets its flip run to its end. */
	static void tap(ImageButton b) {
		b.performClick();
		// 600 ms is more than two 200 ms halves of a Rotate3dCard flip, so the turn has fully
		// ended before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void boardHasTwelveShuffledPairsFaceDown() {
		assertEquals(4, table.getChildCount());
		assertEquals(24, buttons.size());
		Map<Integer, Integer> perPair = new HashMap<Integer, Integer>();
		Map<Integer, Integer> faceOfPair = new HashMap<Integer, Integer>();
		for (ImageButton b : buttons) {
			assertEquals(6, ((TableRow) b.getParent()).getChildCount());
			assertTrue(faceDown(b));
			int face = shadowOf(card(b).CardImage).getCreatedFromResId();
			Integer known = faceOfPair.put(card(b).ImageId, face);
			// Both cards with the same ImageId must carry the same face resource.
			assertTrue(known == null || known == face);
			perPair.merge(card(b).ImageId, 1, Integer::sum);
		}
		// Every ImageId occurs exactly twice: 24 buttons make 12 pairs.
		assertEquals(Set.of(2), new HashSet<Integer>(perPair.values()));
		// The 12 pairs show 12 different faces.
		assertEquals(12, new HashSet<Integer>(faceOfPair.values()).size());
	}

	@Test
	public void matchingPairStaysUpAndIgnoresTaps() {
		ImageButton a = buttons.get(0), b = mate(a), c = other(a);
		GameActivity.Card cardA = card(a), cardB = card(b);
		tap(a);
		tap(b);
		assertSame(cardA.CardImage, a.getDrawable());
		assertSame(cardB.CardImage, b.getDrawable());
		// A matched card loses its tag.
		assertNull(a.getTag());
		tap(c);
		tap(a);
		tap(b);
		assertSame(cardA.CardImage, a.getDrawable());
		// Only a, b and c count; the later taps on the matched pair are ignored.
		assertEquals(3, game.turns);
	}

	@Test
	public void differingPairTurnsBackOnNextTapAndOpenCardIgnoresTap() {
		ImageButton a = buttons.get(0), b = other(a), c = other(a, b);
		tap(a);
		// A second tap on an open card counts no turn, so the count stays at 1.
		tap(a);
		assertEquals(1, game.turns);
		tap(b);
		assertSame(card(a).CardImage, a.getDrawable());
		assertSame(card(b).CardImage, b.getDrawable());
		tap(c);
		// The third tap turns the open differing pair back down and shows c in the same step.
		assertTrue(faceDown(a));
		assertTrue(faceDown(b));
		assertSame(card(c).CardImage, c.getDrawable());
		assertEquals(3, game.turns);
	}

	@Test
	public void lastPairOpensResultOneSecondLater() {
		long start = new Date().getTime();
		List<ImageButton> pairs = new ArrayList<ImageButton>();
		for (ImageButton a : buttons)
			if (!pairs.contains(a)) {
				pairs.add(a);
				pairs.add(mate(a));
			}
		for (ImageButton b : pairs)
			tap(b);
		// Right after the last match nothing has started yet.
		assertNull(shadowOf(game).getNextStartedActivity());
		// This 500 ms on top of the last tap's 600 ms idle passes the one-second delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent result = shadowOf(game).getNextStartedActivity();
		assertEquals(GameFinishedActivity.class.getName(), result.getComponent().getClassName());
		// 24 taps over twelve matched pairs are expected to report 12 in the turns extra.
		assertEquals(12, result.getIntExtra(Common.intentExtra.turns, -1));
		assertEquals(Common.theme.buddhas, result.getStringExtra(Common.intentExtra.theme));
		assertEquals(Common.difficulty.medium, result.getIntExtra(Common.intentExtra.difficulty, -1));
		int seconds = result.getIntExtra(Common.intentExtra.timeInSeconds, -1);
		// The reported time is bounded by the wall-clock seconds measured with Date since the test
		// began.
		assertTrue(seconds >= 0 && seconds <= (new Date().getTime() - start) / 1000);
	}
}
