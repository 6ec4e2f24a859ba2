/*
 * Checks the static GameHelperApi facade under Robolectric: sign-in, lifecycle calls, alerts for
 * signed-out lists, started intents with request code 5001, score submission and activity results.
 * init installs a package named com.google.android.gms before initGameHelper; without it the first
 * test finds no api client. The facade keeps its state in static fields, so setUp nulls the
 * helper, activity and listener, zeroes the last-score fields, and builds a fresh Activity.
 */
package com.teltetec.gpgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameHelperApiTest {
	private static final String BOARD = "YOUR_LEADERBOARD_ID";
	private Activity activity;
	private ShadowActivity shadow;
	/**
	 * Counted by the listener below, so tests can assert how many callbacks each step caused.
	 */
	private int failed, succeeded;
	private final GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {
		public void onSignInFailed() { failed++; }
		public void onSignInSucceeded() { succeeded++; }
	};

	@Before
	public void setUp() {
		// GameHelperApi is static: clear what an earlier test left in this sandbox.
		for (String f : new String[] {"mHelper", "mActivity", "mGameHelperListener"})
			ReflectionHelpers.setStaticField(GameHelperApi.class, f, null);
		// Zeroed so that each test's submissions are compared against 0, not against scores left
		// by an earlier test.
		for (String f : new String[] {"lastAllScore", "lastAllScore001", "lastAllScore002", "lastAllScore003"})
			ReflectionHelpers.setStaticField(GameHelperApi.class, f, 0L);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadow = shadowOf(activity);
	}

	private void init() {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(activity.getPackageManager()).installPackage(gms);
		GameHelperApi.initGameHelper(activity, listener);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String latestAlert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}

	private Intent startedFor5001() {
		idle();
		// Asserts the request code is 5001 before handing back the intent.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(5001, started.requestCode);
		return started.intent;
	}

	@Test
	public void withoutPlayServicesInitDoesNothingAndCallsAreInert() {
		// No play-services package is installed, so initGameHelper is expected to leave every call
		// below without effect.
		GameHelperApi.initGameHelper(activity, listener);
		GameHelperApi.beginUserInitiatedSignIn();
		GameHelperApi.onShowLeaderboardsRequested();
		GameHelperApi.showLeaderboardById();
		idle();
		assertNull(GameHelperApi.getApiClient());
		assertFalse(GameHelperApi.isSignedIn());
		assertTrue(GameHelperApi.hasSignInError());
		assertEquals("", GameHelperApi.getInvitationId());
		assertEquals(0, succeeded);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadow.getNextStartedActivityForResult());
	}

	@Test
	public void withPlayServicesInitSetsUpListenerAndNoAutoSignIn() {
		init();
		GameHelperApi.onStart();
		assertNotNull(GameHelperApi.getApiClient());
		assertFalse(GameHelperApi.isSignedIn());
		assertFalse(GameHelperApi.hasSignInError());
		GameHelperApi.beginUserInitiatedSignIn();
		// The test expects sign-in to finish at once here, with exactly one onSignInSucceeded
		// call.
		assertTrue(GameHelperApi.isSignedIn());
		assertEquals(1, succeeded);
	}

	@Test
	public void signedOutListsShowAlertsButLeaderboardByIdStartsSignIn() {
		init();
		GameHelperApi.onShowAchievementsRequested();
		idle();
		assertEquals("Please sign in to view achievements.", latestAlert());
		GameHelperApi.onShowLeaderboardsRequested();
		idle();
		assertEquals("Please sign in to view leaderboards.", latestAlert());
		assertNull(shadow.getNextStartedActivityForResult());
		// Unlike the two list calls, this one starts sign-in instead of showing an alert, and
		// starts no activity.
		GameHelperApi.showLeaderboardById();
		idle();
		assertTrue(GameHelperApi.isSignedIn());
		assertEquals(1, succeeded);
		assertNull(shadow.getNextStartedActivityForResult());
	}

	@Test
	public void signedInShowsStartActivityForResult5001() {
		init();
		GameHelperApi.beginUserInitiatedSignIn();
		GameHelperApi.showLeaderboardById();
		Intent board = startedFor5001();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", board.getAction());
		assertEquals(BOARD, board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
		GameHelperApi.onShowLeaderboardsRequested();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", startedFor5001().getAction());
		GameHelperApi.onShowAchievementsRequested();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", startedFor5001().getAction());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void submitForwardsOnlyScoresAboveTheBoardsLastOne() {
		init();
		GameHelperApi.submitLeaderboardDefault(100); // signed out: dropped, but raises the bar
		idle();
		assertTrue(GameHelperApi.getApiClient().getSubmittedScores(BOARD).isEmpty());
		GameHelperApi.beginUserInitiatedSignIn();
		GameHelperApi.submitLeaderboardDefaultByInt(100);
		GameHelperApi.submitLeaderboardDefault(101);
		GameHelperApi.submitLeaderboard1(60);
		GameHelperApi.submitLeaderboard1ByInt(60);
		GameHelperApi.submitLeaderboard1ByInt(61);
		GameHelperApi.submitLeaderboard2ByInt(70);
		GameHelperApi.submitLeaderboard2(69);
		GameHelperApi.submitLeaderboard3(10);
		GameHelperApi.submitLeaderboard3ByInt(11);
		GameHelperApi.submitLeaderboard3(5);
		GameHelperApi.submitLeaderboardDefaultByInt(102);
		idle();
		// The sequence is traced against a separate last score per board. Default: 100 raises the
		// bar while signed out, so 100 is dropped and 101 kept. Board 1: 60 is kept, 60 dropped,
		// 61 kept. Board 2: 70 is kept, 69 dropped. Board 3: 10 and 11 are kept, 5 dropped. Then
		// default 102 is kept. Every board shows up under the same BOARD id.
		assertEquals(Arrays.asList(101L, 60L, 61L, 70L, 10L, 11L, 102L),
				GameHelperApi.getApiClient().getSubmittedScores(BOARD));
	}

	@Test
	public void signInOutAndLifecyclePassThrough() {
		init();
		GameHelperApi.beginUserInitiatedSignIn();
		// onStop signs out for the moment, and onStart signs back in. After an explicit signOut,
		// onStart no longer does.
		GameHelperApi.onStop();
		assertFalse(GameHelperApi.isSignedIn());
		GameHelperApi.onStart();
		assertTrue(GameHelperApi.isSignedIn());
		GameHelperApi.signOut();
		assertFalse(GameHelperApi.isSignedIn());
		GameHelperApi.onStart();
		assertFalse(GameHelperApi.isSignedIn());
		assertNull(GameHelperApi.getInvitationId());
	}

	@Test
	public void activityResultReachesHelperAndSignInErrorIsReported() {
		init();
		// A cancelled result for RC_RESOLVE records the error with its result code and calls
		// onSignInFailed once. A later RESULT_OK clears the error and signs in.
		GameHelperApi.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_CANCELED, new Intent());
		assertTrue(GameHelperApi.hasSignInError());
		assertEquals(Activity.RESULT_CANCELED, GameHelperApi.getSignInError().activityResultCode);
		assertEquals(1, failed);
		GameHelperApi.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, new Intent());
		assertTrue(GameHelperApi.isSignedIn());
		assertFalse(GameHelperApi.hasSignInError());
		assertEquals(1, succeeded);
	}
}
