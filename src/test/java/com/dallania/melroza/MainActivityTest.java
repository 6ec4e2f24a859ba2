/*
 * Drives MainActivity under Robolectric through its menu, level select, help and exit dialogs.
 * Each test checks state, view visibility, the "data" preferences and the intents the activity
 * starts. The button helper finds an engine button by class among the children of scene.d(1), and
 * tap sends an ACTION_DOWN to the main_surface view at that button's F() and G() values. The
 * screen size, music and sound counters are static fields on MainActivity and carry over from test
 * to test, so resetScreen restores the size before each test.
 */
package com.dallania.melroza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltetec.sdk.SDKUtil;

import java.time.Duration;

import org.anddev.andengine.d.c.b_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/**
	 * Runs before every test. The screen-size test also calls it inside its loop, so each case
	 * starts from 480 by 720 rather than from the previous case's result.
	 */
	@Before
	public void resetScreen() {
		// static, as on a device where each start is a new process
		MainActivity.screenWidth = 480;
		MainActivity.screenHeight = 720;
	}

	private SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE. This is the file the activity reads, so tests can seed
		// it before start() or inspect it after taps.
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
	}

	private void start() {
		// setup() takes the activity through create, start and resume and makes it visible. The
		// controller is kept so tests can pause and resume it later.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Returns the first child of the requested class. If there is none, it throws with the class
	 * as its message, so a missing button fails at lookup rather than at the tap.
	 */
	private <T> T button(Class<T> kind) {
		b_2 scene = ReflectionHelpers.getField(activity, "scene");
		for (Object e : scene.d(1).children)
			if (kind.isInstance(e)) return kind.cast(e);
		throw new AssertionError(kind);
	}

	private void tap(Class<? extends org.anddev.andengine.d.b.a> kind) {
		org.anddev.andengine.d.b.a b = button(kind);
		// Only ACTION_DOWN is sent, with no matching UP, at the button's F() and G() values plus
		// two pixels on each axis.
		activity.findViewById(R.id.main_surface).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, b.F() + 2, b.G() + 2, 0));
	}

	/**
	 * After the RateButton tap, 400 ms of looper time pass, so its delayed action has run by the
	 * time the caller checks for level select (state 2) or a started intent.
	 */
	private void levelSelect() {
		tap(RateButton.class);
		idle(400);
	}

	@Test
	public void startsToMainMenuWithPulsingTitleButtonsAndMusic() {
		start();
		b_2 scene = ReflectionHelpers.getField(activity, "scene");
		assertEquals(View.VISIBLE, activity.surfaceView.getVisibility());
		assertEquals(View.GONE, activity.optionView.getVisibility());
		assertEquals(1, activity.state);
		// The child at index 1 of scene.d(0) already has modifiers right after start. The later
		// check, after 7 s, shows they never run out.
		assertFalse(scene.d(0).children.get(1).modifiers.isEmpty());
		idle(7000);
		assertFalse("the title pulses forever", scene.d(0).children.get(1).modifiers.isEmpty());
		for (Class<?> k : new Class<?>[] { RateButton.class, ShareButton.class, MusicToggleButton.class,
				EffectToggleButton.class, VibrateButton.class })
			assertTrue(scene.touchAreas.contains(button(k)));
		assertTrue(MainActivity.backgroundMusic.e());
	}

	@Test
	public void musicButtonFlipsPreferenceArtAndMusicWithSoundOnlyWhenEffectsOn() {
		start();
		// The counter is read before the tap, so only sounds caused by this test are counted.
		int plays = MainActivity.buttonSound.plays;
		tap(MusicToggleButton.class);
		assertFalse(prefs().getBoolean("music", true));
		assertFalse(MainActivity.backgroundMusic.e());
		assertTrue(activity.musicTexture.sources.contains("gfx/musicoff.npk"));
		assertEquals(plays + 1, MainActivity.buttonSound.plays);
		// Effects are still on when this button is pressed, so it sounds, bringing the count to
		// plays + 2. Effects are off after it, so the music tap that follows adds nothing.
		tap(EffectToggleButton.class);
		tap(MusicToggleButton.class);
		assertTrue(prefs().getBoolean("music", false));
		assertTrue(MainActivity.backgroundMusic.e());
		assertTrue(activity.musicTexture.sources.contains("gfx/musicon.npk"));
		assertEquals("no sound once effects are off", plays + 2, MainActivity.buttonSound.plays);
	}

	@Test
	public void effectsButtonFlipsPreferenceAndArt() {
		start();
		tap(EffectToggleButton.class);
		assertFalse(prefs().getBoolean("effect", true));
		assertFalse(MainActivity.effectsOn);
		assertTrue(activity.effectTexture.sources.contains("gfx/effectoff.npk"));
		tap(EffectToggleButton.class);
		assertTrue(prefs().getBoolean("effect", false));
		assertTrue(activity.effectTexture.sources.contains("gfx/effecton.npk"));
	}

	@Test
	public void helpButtonShowsHelpDialogAfterItsAnimationAndCloseDismisses() {
		start();
		tap(VibrateButton.class);
		// No dialog exists at tap time. It appears only once the 400 ms idle has passed.
		assertNull(ShadowDialog.getLatestDialog());
		idle(400);
		HelpDialog dialog = (HelpDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.clbutton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void classicButtonShowsLevelSelectOrMoreGamesWithoutTheAppPackage() {
		start();
		levelSelect();
		assertEquals(2, activity.state);
		assertEquals(View.GONE, activity.surfaceView.getVisibility());
		assertEquals(View.VISIBLE, activity.optionView.getVisibility());
		// The level grid's adapter holds 130 entries.
		assertEquals(130, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());

		activity.returnToPreviousScreen();
		// With the app's own package removed from the shadow package manager, the same tap stays
		// on state 1 and sends ACTION_MORE_GAMES instead.
		shadowOf(activity.getPackageManager()).removePackage("com.dallania.melroza");
		levelSelect();
		assertEquals(1, activity.state);
		assertEquals(SDKUtil.ACTION_MORE_GAMES, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void moreButtonOpensMoreGames() {
		start();
		tap(ShareButton.class);
		idle(400);
		assertEquals(SDKUtil.ACTION_MORE_GAMES, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void levelSelectShowsStarsAndLocksStartsUnlockedLevelsAndGoesBack() {
		// With toplevel 3, grid positions 0 to 2 (levels 1 to 3) are open and position 3 is
		// locked. starnum1 and starnum2 become the star2 and star3 drawables of positions 0 and 1.
		prefs().edit().putInt("toplevel", 3).putInt("starnum1", 2).putInt("starnum2", 3).commit();
		start();
		levelSelect();
		GridView grid = activity.findViewById(R.id.gridview);
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("1", ((TextView) first.findViewById(R.id.level)).getText().toString());
		assertEquals(R.drawable.star2, shadowOf(first.findViewById(R.id.starimage).getBackground()).getCreatedFromResId());
		View second = grid.getAdapter().getView(1, null, grid);
		assertEquals(R.drawable.star3, shadowOf(second.findViewById(R.id.starimage).getBackground()).getCreatedFromResId());
		View locked = grid.getAdapter().getView(3, null, grid);
		assertEquals(View.GONE, locked.findViewById(R.id.level).getVisibility());
		assertEquals(R.drawable.lock, shadowOf(locked.findViewById(R.id.levelimage).getBackground()).getCreatedFromResId());

		// A locked item starts nothing. Position 1 starts MainGame with level extra 2, so
		// positions are zero-based and levels one-based.
		grid.performItemClick(locked, 3, 3);
		assertNull(shadowOf(activity).getNextStartedActivity());
		grid.performItemClick(second, 1, 1);
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainGame.class.getName(), game.getComponent().getClassName());
		assertEquals(2, game.getIntExtra("level", 0));

		activity.findViewById(R.id.backbutton).performClick();
		assertEquals(1, activity.state);
		assertEquals(View.VISIBLE, activity.surfaceView.getVisibility());
		levelSelect();
		// On level select the back key is consumed (returns true) and goes back to state 1 instead
		// of opening the exit dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, activity.state);
	}

	private ExitDialog exitDialog() {
		// On the menu the back key opens an ExitDialog. The assert below makes every caller fail
		// if it is not showing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void backKeyOnMenuShowsExitDialogWithTwoOffers() {
		start();
		ExitDialog dialog = exitDialog();
		ListView offers = dialog.findViewById(R.id.id_lv_offer);
		assertEquals(2, offers.getAdapter().getCount());
		String first = ((TextView) offers.getAdapter().getView(0, null, offers).findViewById(R.id.item_title)).getText().toString();
		String second = ((TextView) offers.getAdapter().getView(1, null, offers).findViewById(R.id.item_title)).getText().toString();
		assertNotEquals(first, second);
		dialog.findViewById(R.id.id_btn_no).performClick();
		assertFalse(dialog.isShowing());

		dialog = exitDialog();
		dialog.findViewById(R.id.id_btn_more).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(SDKUtil.ACTION_MORE_GAMES, shadowOf(activity).getNextStartedActivity().getAction());

		dialog = exitDialog();
		offers = dialog.findViewById(R.id.id_lv_offer);
		// The clicked view is passed as null. Only position 1 matters, and it opens the market
		// page for the package at offerIndices[1].
		offers.performItemClick(null, 1, 1);
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=" + com.melroza.sprites.GameInfo.packageNames[dialog.offerIndices[1]],
				shadowOf(activity).getNextStartedActivity().getDataString());

		exitDialog().findViewById(R.id.id_btn_yes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void comingBackReloadsStarsAndMusicFollowsPauseAndResume() {
		start();
		levelSelect();
		// Pausing stops the music. The preferences written while paused are read on resume:
		// topLevel becomes 5, and level 4's stars sit at list index 3.
		controller.pause();
		assertFalse(MainActivity.backgroundMusic.e());
		prefs().edit().putInt("toplevel", 5).putInt("starnum4", 1).commit();
		controller.resume();
		assertEquals(5, activity.topLevel);
		assertEquals(1, activity.stars.get(3).stars);
		assertTrue(MainActivity.backgroundMusic.e());

		activity.returnToPreviousScreen();
		// The music is turned off from the menu, and a pause and resume afterwards must not
		// restart it.
		tap(MusicToggleButton.class);
		controller.pause().resume();
		assertFalse("music stays off", MainActivity.backgroundMusic.e());
	}

	@Test
	public void screenSizeMapsToTheLogicalSizeTheGameTakesToo() {
		// Each case pairs a screen qualifier with the expected logical height. The width is always
		// 480; for example, w480dp-h800dp expects 800, and both orientations of 1280 by 720 expect
		// 854.
		String[][] cases = { { "w600dp-h1024dp", "720" }, { "w480dp-h800dp", "800" },
				{ "w1280dp-h720dp", "854" }, { "w720dp-h1280dp", "854" } };
		for (String[] c : cases) {
			// @Before runs once per test, so the static size is reset here by hand for each case.
			resetScreen();
			RuntimeEnvironment.setQualifiers(c[0] + "-mdpi");
			start();
			assertEquals(c[0], 480, MainActivity.screenWidth);
			assertEquals(c[0], Integer.parseInt(c[1]), MainActivity.screenHeight);
			assertEquals(c[0], Integer.parseInt(c[1]), activity.surfaceView.getMeasuredHeight());
		}
		// MainGame is only created, right after the last case, which also expected 854. Its own
		// static size must match 480 by 854.
		Robolectric.buildActivity(MainGame.class).create();
		assertEquals(480, MainGame.screenWidth);
		assertEquals(854, MainGame.screenHeight);
	}
}
