package com.elnoRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Memory game board. Each image appears on exactly two buttons, and a pair is found when two
 * revealed buttons carry cards with the same ImageId.
 */
public class GameActivity extends Activity implements Animation.AnimationListener {


	// debugging	
	private static final String TAG = "GameActivity";

	// playing table	
	private static int rowCount = 4;
	/**
	 * Static, so the last SetDifficulty call sets the grid for every instance. rowCount must stay
	 * below 100 for button ids to stay unique.
	 */
	private static int columnCount = 6;

	// Table for game
	private TableLayout mainTable;

	// card background image
	private Drawable cardBackImage;

	// one card with object image
	class Card {
		public Drawable CardImage;
		public int ImageId;

		Card(Drawable drawable, int id) {
			this.CardImage = drawable;
			this.ImageId = id;
		}

	}

	// buttons listener, use animation
	class ButtonListener implements View.OnClickListener {
		public void onClick(View v) {
			// The lock is static, so clicks across all GameActivity instances are serialized.
			synchronized (lock) {
				ImageButton b = (ImageButton) v;
				// A null tag marks a matched card (cleared below), so clicks on it are ignored.
				if (b.getTag() != null) {
					Card c = (Card) b.getTag();

					// some card are showed, but not still match - flip these
					// cards
					if (firstImageButton != null && secondImageButton != null) {
						// set image again - close first flip card
						Rotate3dCard aniRot1 = new Rotate3dCard(0, 90, firstImageButton.getWidth() / 2, firstImageButton.getHeight() / 2, 0,
								false, firstImageButton, cardBackImage);
						aniRot1.setAnimationListener(gameActivity);
						firstImageButton.startAnimation(aniRot1);
						firstImageButton = null;

						// set image again - close second flip card
						Rotate3dCard aniRot2 = new Rotate3dCard(0, 90, secondImageButton.getWidth() / 2, secondImageButton.getHeight() / 2, 0,
								false, secondImageButton, cardBackImage);
						aniRot2.setAnimationListener(gameActivity);
						secondImageButton.startAnimation(aniRot2);
						secondImageButton = null;
					}

					// remember the clicked card
					if (firstImageButton == null)
						firstImageButton = b;
					else if (firstImageButton != null && secondImageButton == null) {
						// Ids come from createImageButton (column * 100 + row), so equal ids mean
						// the same button was tapped twice.
						if (firstImageButton.getId() == b.getId()) {
							// same card pressed
							return;
						}

						secondImageButton = b;
					} else
						return;

					// flip this card, hide background, show object image
					Rotate3dCard aniRot = new Rotate3dCard(0, 90, b.getWidth() / 2, b.getHeight() / 2, 0, false, b, c.CardImage);
					aniRot.setAnimationListener(gameActivity);
					b.startAnimation(aniRot);

					// Counts single flips, not pairs; the value is halved when passed on.
					turns = turns + 1;

					// the same image, destroy id of this clicked images
					if (firstImageButton != null && secondImageButton != null) {
						// ImageId is the pair index from LoadImages and is identical for both
						// copies of an image.
						if (((Card) firstImageButton.getTag()).ImageId == ((Card) secondImageButton.getTag()).ImageId) {
							firstImageButton.setTag(null);
							secondImageButton.setTag(null);
							firstImageButton = null;
							secondImageButton = null;

							// decrement number of unknow cards
							cardsUnknown--;
						}
					}

					// game is over if cardUnknown count is 0
					if (cardsUnknown == 0 || Common.debug) {

						// do gameFinishedActivity and give some parameters
						Handler h = new Handler();
						// Delayed one second so the last flip can be seen before leaving.
						h.postDelayed(new Runnable() {
							public void run() {
								// measure time spend on game. Also keep
								// difficulty & theme
								Date timeFinished = new Date();
								// The 1000 ms delay is removed: finishing 61 s after start gives
								// (61000 - 1000) / 1000 = 60.
								int seconds = (int) ((timeFinished.getTime() - timeStarted.getTime() - 1000) / 1000);

								Intent intent = new Intent(gameActivity, GameFinishedActivity.class);
								// Two flips make one turn, so 24 flips report 12.
								intent.putExtra(Common.intentExtra.turns, turns / 2);
								intent.putExtra(Common.intentExtra.timeInSeconds, seconds);
								intent.putExtra(Common.intentExtra.theme, themeName);
								intent.putExtra(Common.intentExtra.difficulty, difficulty);

								startActivity(intent);
							}
						}, 1000);
					}
				}
			}
		}
	}

	// GameActivity
	GameActivity gameActivity;

	// lock for synchronize purpose
	private static Object lock = new Object();

	// listener for buttons
	private ButtonListener buttonListener;

	// first and second clicked ID of card
	private ImageButton firstImageButton;
	private ImageButton secondImageButton;

	// context of activity
	private Context context;

	// number of turns
	int turns = 0;

	// cards unknown
	int cardsUnknown = 100;

	// selected difficulty
	int difficulty = Common.difficulty.easy;

	// cards to place on the table
	private List<Card> cards;

	// selected theme
	private List<String> theme;
	String themeName = "";

	// time started
	Date timeStarted;

	@Override
	public void onDestroy() {

		if (Common.debug)
			Log.i(TAG, "onDestroy");

		super.onDestroy();
	}

	// on Paused
	@Override
	protected void onPause() {

		if (Common.debug)
			Log.i(TAG, "onPause");

		super.onPause();

	}

	// Called when the activity is first created
	@Override
	public void onCreate(Bundle savedInstanceState) {

		if (Common.debug)
			Log.i(TAG, "onCreate");

		// Must precede setContentView, because requestWindowFeature is only accepted before
		// content is set.
		Common.setActivityLook(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);

		// difficulty is always "medium"
		SetDifficulty(Common.difficulty.medium);

		// theme is always "buddhas"
		SetTheme(Common.theme.buddhas);

		// Get non-static data references
		mainTable = (TableLayout) findViewById(R.id.TableLayout1);
		context = mainTable.getContext();

		gameActivity = this;
		// create a listener for the button presses
		buttonListener = new ButtonListener();

		// Load images from resources
		LoadImages();

		// SetDifficulty and SetTheme must run before LoadImages and row creation, which read the
		// grid size, the theme list and cardBackImage.
		for (int y = 0; y < rowCount; y++) {
			mainTable.addView(createTableRow(y), new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1));
		}

		// Taken after the board is built; the finish time in the click handler is measured from
		// here.
		timeStarted = new Date();
	}

	// set a game theme
	private void SetTheme(String themeNameString) {
		themeName = themeNameString;

		theme = new ArrayList<String>();

		int i = 1;
		// Collects consecutive face images theme1, theme2, ... until the first missing one, at
		// most 31. A gap drops all later images.
		while (i < 32) {
			int id = this.getResources().getIdentifier("drawable/" + themeNameString + String.valueOf(i), null, this.getPackageName());
			if (id == 0)
				break;
			theme.add("drawable/" + themeNameString + String.valueOf(i));
			i = i + 1;
		}

		int idBack = this.getResources().getIdentifier("drawable/" + themeName + "_back", null, this.getPackageName());

		// try set background image for cards
		cardBackImage = this.getResources().getDrawable(idBack);
	}

	// set difficulty
	private void SetDifficulty(int difficultyInt) {
		difficulty = difficultyInt;

		if (difficulty == Common.difficulty.easy) {
			rowCount = 3;
			columnCount = 6;
		}
		if (difficulty == Common.difficulty.medium) {
			rowCount = 4;
			columnCount = 6;
		}
		if (difficulty == Common.difficulty.hard) {
			rowCount = 4;
			columnCount = 8;
		}

		// Number of distinct images needed; for example, hard gives 4 * 8 / 2 = 16 pairs.
		cardsUnknown = (rowCount * columnCount) / 2;
	}

	// Loads images to buttons and places the buttons in random order
	private void LoadImages() {
		cards = new ArrayList<Card>();
		// Shuffling the names picks a random subset of images. The theme list must hold at least
		// rowCount * columnCount / 2 entries, or get(i) fails.
		Collections.shuffle(theme);

		int imageID;
		for (int i = 0; i < (rowCount * columnCount) / 2; i++) {
			imageID = this.getResources().getIdentifier(theme.get(i), null, this.getPackageName());

			Card c;
			// Both cards of an image share pair index i as ImageId, which is what matching
			// compares.
			c = new Card(this.getResources().getDrawable(imageID), i);
			cards.add(c);

			c = new Card(this.getResources().getDrawable(imageID), i);
			cards.add(c);

		}

		// Shuffling the cards afterwards randomizes their positions on the board.
		Collections.shuffle(cards);
	}

	// create row
	private TableRow createTableRow(int id) {
		TableRow tableRow = new TableRow(context);
		for (int i = 0; i < columnCount; i++) {
			tableRow.addView(createImageButton(i, id));
		}
		return tableRow;
	}

	// create image button
	private View createImageButton(int x, int y) {
		ImageButton new_image = new ImageButton(context);
		new_image.setBackgroundColor(Color.TRANSPARENT);
		new_image.setImageDrawable(cardBackImage);
		// Cards are taken from the front and removed, so each card is placed once and the grid
		// uses up the whole list.
		new_image.setTag(cards.get(0));
		// Column 3, row 2 gives id 302.
		new_image.setId(x * 100 + y);

		cards.remove(0);

		new_image.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1));
		new_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		new_image.setPadding(2, 2, 2, 2);
		new_image.setOnClickListener(buttonListener);

		return new_image;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	// animation listener
	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs when the first half of a flip (0 to 90 degrees) ends. The image is swapped here and
		// the 270 to 360 half is started. No listener is set on that second half, so this callback
		// does not run again for it.
		Rotate3dCard currentAni = (Rotate3dCard) animation;
		Rotate3dCard aniRot2 = new Rotate3dCard(270, 360, currentAni.PressedImageButton.getWidth() / 2, currentAni.PressedImageButton.getHeight() / 2, 0.0f,
				false, null, null);
		currentAni.PressedImageButton.setImageDrawable(currentAni.DrawableTo);
		currentAni.PressedImageButton.startAnimation(aniRot2);
	}

}
