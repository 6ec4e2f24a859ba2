/*
 * Plays MainGame levels under Robolectric. start() launches a level from an intent extra, seeds
 * board.random with 11, and steps the main looper in 16 ms frames until board state 3. Tests write
 * cellTypes and tile stages through put and fill to build exact runs. They tap cells by turning
 * row and column into pixels from boardX, boardY and a 58-pixel cell, then wait on state numbers
 * through until. hasRun and hasMove recheck matches on plain int arrays, apart from the game's own
 * logic. The "data" preferences carry coins, stars and the top level.
 */
package com.dallania.melroza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays levels through MainGame as the app starts it: touches go to the surface view and the
 * clock drives the engine's frames. Boards are set through BoardScene's fields to force runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	private MainGame game;
	private BoardScene board;

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	// starts a level and plays it up to input (start banner and deal)
	private void start(int level) {
		game = Robolectric.buildActivity(MainGame.class, new Intent().putExtra("level", level)).setup().get();
		board = game.gameController;
		// Setting the seed fixes the sequence of later draws from board.random, so refills in
		// these tests repeat from run to run.
		board.random.setSeed(11);
		until(() -> board.state == 3);
	}

	private void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// frame by frame until the condition holds (at most 20 s)
	private void until(BooleanSupplier done) {
		// The condition is checked before each frame, so one that already holds costs no time. The
		// assert after the loop turns a timeout into a failure instead of an endless wait.
		for (int i = 0; i < 1250 && !done.getAsBoolean(); i++) {
			run(16);
		}
		assertTrue("condition not reached", done.getAsBoolean());
	}

	private void touch(int action, float x, float y) {
		game.findViewById(R.id.andengine_surface).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void tap(int r, int c) {
		// Aims at the cell's centre: column c maps to boardX + 58c + 29. For example, row 3,
		// column 4 lands at boardX + 261, boardY + 203.
		touch(MotionEvent.ACTION_DOWN, board.boardX + c * 58 + 29, board.boardY + r * 58 + 29);
	}

	// taps the middle of a sprite inside its overlay panel
	private void press(org.anddev.andengine.d.e.d panel, float x, float y) {
		// The 4-pixel offset and the 500 ms wait are added to every press, so callers pass
		// coordinates relative to the panel.
		touch(MotionEvent.ACTION_DOWN, panel.c_() + x + 4, panel.d_() + y + 4);
		run(500);
	}

	// a 2x2 pattern of colours 1-4 on every fruit: no run and no move
	private void fill() {
		// The formula gives 1 2 1 2 ... on even rows and 3 4 3 4 ... on odd rows, so no neighbours
		// match across or down. Cells with a null tile are holes and are left as they are.
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				if (board.tiles[r][c] != null) put(r, c, 1 + (r % 2) * 2 + c % 2);
	}

	private void put(int r, int c, int type) {
		// Setting both the type and the sprite stage keeps the model and the drawn tile in step;
		// tests compare the two.
		board.cellTypes[r][c] = type;
		board.tiles[r][c].setStage(type);
	}

	// colour 5 at (r, c) and (r, c+1); a swap from (r+1, c+2) makes a run of 3 in row r
	private void rowRun(int r, int c) {
		put(r, c, 5);
		put(r, c + 1, 5);
		put(r + 1, c + 2, 5);
		tap(r + 1, c + 2);
		tap(r, c + 2);
	}

	// colour 5 at (r, c) and (r+1, c); a swap from (r+2, c+d) makes a run of 3 in column c
	private void columnRun(int r, int c, int d) {
		put(r, c, 5);
		put(r + 1, c, 5);
		put(r + 2, c + d, 5);
		tap(r + 2, c + d);
		tap(r + 2, c);
	}

	private static int colour(int[][] t, int r, int c) {
		// An empty or out-of-range cell gets the unique value -8r - c - 100, so it never equals
		// another cell or any real colour. Real types reduce to (t - 1) % 6, so type 11 counts as
		// colour 4, the same as type 5.
		return r < 0 || r > 9 || c < 0 || c > 7 || t[r][c] == 0 ? -r * 8 - c - 100 : (t[r][c] - 1) % 6;
	}

	private static boolean hasRun(int[][] t) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				if (t[r][c] != 0 && ((colour(t, r, c + 1) == colour(t, r, c) && colour(t, r, c + 2) == colour(t, r, c))
						|| (colour(t, r + 1, c) == colour(t, r, c) && colour(t, r + 2, c) == colour(t, r, c))))
					return true;
		return false;
	}

	private static boolean hasMove(int[][] t) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				for (int[] d : new int[][] { { 0, 1 }, { 1, 0 } }) {
					int r2 = r + d[0], c2 = c + d[1];
					if (r2 > 9 || c2 > 7 || t[r][c] == 0 || t[r2][c2] == 0) continue;
					// Swaps in place, checks for a run, then swaps back, so the caller's array is
					// unchanged whatever the result.
					int k = t[r][c]; t[r][c] = t[r2][c2]; t[r2][c2] = k;
					boolean run = hasRun(t);
					t[r2][c2] = t[r][c]; t[r][c] = k;
					if (run) return true;
				}
		return false;
	}

	@Test
	public void levelFileLoadsIntoLevelFields() {
		start(1);
		// Loads level 5's file into a game already running level 1. levelData has 80 tokens, one
		// per cell of the 10 by 8 board.
		game.loadLevel(5);
		assertEquals(25, game.maxMoves);
		assertEquals(600, game.minScore);
		assertEquals(600, game.oneStarScore);
		assertEquals(800, game.twoStarScore);
		assertEquals(1000, game.threeStarScore);
		assertEquals(80, game.levelData.split(" ").length);
		assertEquals("4 4 2,4 5 2,7 1 3", game.bonusData);
	}

	@Test
	public void levelStartsWithHolesMarksHudAndAPlayableBoard() {
		prefs().edit().putInt("coin", 321).commit();
		game = Robolectric.buildActivity(MainGame.class, new Intent().putExtra("level", 2)).setup().get();
		board = game.gameController;
		// This tap comes while the start banner is still showing, and it selects nothing.
		tap(5, 3);
		run(1000);
		assertTrue(board.startBanner.b_());
		assertNull(board.selectedTile);
		until(() -> board.state == 3);
		assertFalse(board.startBanner.b_() || board.overlay.b_());
		assertEquals(View.GONE, game.findViewById(R.id.loadingImage).getVisibility());
		for (int[] hole : new int[][] { { 1, 0 }, { 1, 7 }, { 9, 0 }, { 9, 7 } }) {
			assertEquals(0, board.cellTypes[hole[0]][hole[1]]);
			assertNull(board.tiles[hole[0]][hole[1]]);
		}
		assertEquals(2, board.marks[4][3]);
		assertEquals(3, board.marks[7][1]);
		// 80 cells minus the four holes leaves 76 cells with fruit types 1 to 6.
		assertEquals(76, java.util.Arrays.stream(board.cellTypes).flatMapToInt(java.util.Arrays::stream).filter(t -> t >= 1 && t <= 6).count());
		assertFalse(hasRun(board.cellTypes));
		assertTrue(hasMove(board.cellTypes));
		assertEquals(2, board.levelText.getValue());
		assertEquals(0, board.scoreText.getValue());
		assertEquals(25, board.movesText.getValue());
		assertEquals(321, board.coinCounter.getValue());
		// a tap on a hole or outside the board does nothing
		tap(1, 0);
		// x = 2 lies left of the board.
		touch(MotionEvent.ACTION_DOWN, 2, 300);
		assertNull(board.selectedTile);
	}

	@Test
	public void tapsSwapIntoARunThatScoresFallsAndRefills() {
		start(1);
		fill();
		// Tapping the same cell twice selects it, then clears the selection.
		tap(3, 3);
		assertSame(board.tiles[3][3], board.selectedTile);
		tap(3, 3);
		assertNull(board.selectedTile);
		// taps on (1, 2) then (0, 2) make 5 5 5 in row 0
		rowRun(0, 0);
		// State 5 is read right after the second tap. By state 8 the three cleared fruits give 30
		// (10 each) and the moves drop from 25 to 24.
		assertEquals(5, board.state);
		until(() -> board.state == 8);
		assertEquals(30, board.score);
		assertEquals(24, board.moves);
		// The refill is random, so either state 3 or state 13 may follow.
		until(() -> board.state == 3 || board.state == 13);
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++) {
				assertNotEquals(0, board.cellTypes[r][c]);
				// Every cell is filled again, and each tile has settled on its cell's y.
				assertEquals(board.cellPoints[r][c].y, board.tiles[r][c].d_(), 0.01f);
			}
		assertFalse(hasRun(board.cellTypes));
	}

	@Test
	public void dragSwapsAndASwapWithoutRunMovesBack() {
		start(1);
		fill();
		int[][] before = copy(board.cellTypes);
		org.anddev.andengine.d.e.a tile = board.tiles[3][3];
		tap(3, 3);
		tap(3, 4);
		until(() -> board.state == 3);
		// A swap that makes no run puts back the same types and the same tile object at its own x,
		// and costs no move.
		assertArrayEquals(before, board.cellTypes);
		assertSame(tile, board.tiles[3][3]);
		assertEquals(board.cellPoints[3][3].x, tile.c_(), 0.01f);
		assertEquals(25, board.moves);
		// a tap, then the finger moves onto the neighbour above: 5 5 5 in column 2
		put(4, 2, 5);
		put(5, 2, 5);
		put(6, 3, 5);
		tap(6, 3);
		// The finger moves 20 pixels into cell (6, 2), the left neighbour of the tapped (6, 3).
		// The drag alone completes the swap, making 5 5 5 in column 2 at rows 4 to 6.
		touch(MotionEvent.ACTION_MOVE, board.boardX + 2 * 58 + 20, board.boardY + 6 * 58 + 20);
		until(() -> board.state == 8);
		assertEquals(30, board.score);
		assertEquals(24, board.moves);
	}

	private static int[][] copy(int[][] t) {
		int[][] c = new int[t.length][];
		// Each row is cloned, so later changes to the board cannot alter the snapshot.
		for (int i = 0; i < t.length; i++) c[i] = t[i].clone();
		return c;
	}

	@Test
	public void cascadesScoreTimesTheirNumber() {
		start(1);
		fill();
		// (5, 3) onto (5, 2) clears 5 5 5 in row 5; the 6 above falls onto 6 6 in column 1
		put(5, 0, 5);
		put(5, 1, 5);
		put(5, 3, 5);
		put(4, 1, 6);
		put(6, 1, 6);
		put(7, 1, 6);
		tap(5, 3);
		tap(5, 2);
		until(() -> board.state == 8);
		assertEquals(30, board.score);
		until(() -> board.state == 7 && board.cascade == 2);
		// Three fruits at 10 each, times 2 for the second cascade: 30 + 60 = 90, which scoreText
		// must also show.
		assertEquals(30 + 3 * 10 * 2, board.score);
		assertEquals(90, board.scoreText.getValue());
	}

	@Test
	public void fruitsFallPastHolesAndNewOnesFillFromAbove() {
		start(2);
		fill();
		org.anddev.andengine.d.e.a top = board.tiles[0][0];
		// clears rows 6-8 of column 0, which has holes at rows 1 and 9
		columnRun(6, 0, 1);
		until(() -> board.state == 8);
		until(() -> board.state != 8);
		// Three rows are cleared, so each fruit drops three cells, skipping the hole at row 1: (5,
		// 0) goes to 8, (3, 0) to 6, and (0, 0) lands on row 4.
		assertSame(top, board.tiles[4][0]);
		assertEquals(board.cellPoints[4][0].y, top.d_(), 0.01f);
		assertNull(board.tiles[1][0]);
		assertNull(board.tiles[9][0]);
		assertEquals(0, board.cellTypes[1][0]);
		for (int r : new int[] { 0, 2, 3 })
			assertTrue(board.cellTypes[r][0] > 0);
	}

	@Test
	public void marksMultiplyTheScoreOfFruitsClearedOnThem() {
		start(2);
		fill();
		// row 7 columns 0-2; (7, 1) has a x3 mark
		rowRun(7, 0);
		until(() -> board.state == 7);
		// The fruit on the x3 mark scores 30 and the other two score 10 each.
		assertEquals(10 + 30 + 10, board.score);
		// the marks draw from their own loaded texture, not from the glass breaks' one
		assertSame(game.markTexture, game.markRegion.atlas);
		assertTrue(game.markTexture.loaded);
		assertFalse(game.glassBreakTexture.sources.contains("gfx/mark.npk"));
	}

	@Test
	public void cameraShakesAroundItsPlaceThenSnapsBack() {
		start(1);
		game.camera.shake(0.5f, 8);
		run(100);
		assertTrue(game.camera.h() != 0 || game.camera.i() != 0);
		// At 100 ms the camera's h() or i() has moved off 0, and both stay under 8 in size. By 600
		// ms both are exactly 0 again.
		assertTrue(Math.abs(game.camera.h()) < 8 && Math.abs(game.camera.i()) < 8);
		run(500);
		assertEquals(0, game.camera.h(), 0);
		assertEquals(0, game.camera.i(), 0);
	}

	@Test
	public void lastMoveBelowTargetLosesAndLoseOverlayReplaysOrLeaves() {
		start(1);
		fill();
		// The single move left is spent on a 30-point run, which ends the level with zero moves.
		board.moves = 1;
		rowRun(0, 0);
		until(() -> board.state == 13 && board.scene.b());
		assertEquals(0, board.moves);
		assertEquals(board.score, game.loseText.getValue());
		// A loss writes no star record.
		assertFalse(prefs().contains("starnum1"));
		// reset (60, 282 on the panel) plays the level again
		press(game.loseSprite, 60, 282);
		until(() -> board.state == 3);
		assertFalse(board.scene.b());
		assertEquals(0, board.score);
		assertEquals(25, board.moves);
		// menu (210, 282) leaves
		board.state = 9;
		run(100);
		press(game.loseSprite, 210, 282);
		assertTrue(game.isFinishing());
	}

	@Test
	public void starsFollowTheStarScoresAndTheBestIsKept() {
		start(1);
		// Scores at and just below each threshold: 599 gives 0 stars, 600 gives 1, 1000 gives 3
		// and 999 gives 2. For 0 stars the loop condition skips the sprite checks.
		int[][] cases = { { 599, 0 }, { 600, 1 }, { 1000, 3 }, { 999, 2 } };
		for (int[] k : cases) {
			board.score = k[0];
			board.state = 9;
			run(2000);
			assertTrue(board.scene.b());
			org.anddev.andengine.d.e.d[] stars = { game.star1Sprite, game.star2Sprite, game.star3Sprite };
			for (int i = 0; k[1] > 0 && i < 3; i++)
				assertEquals(i < k[1], stars[i].b_());
			// Each case replays the level and waits for input before forcing the next end.
			board.restart();
			until(() -> board.state == 3);
		}
		// The best result, 3 stars, is kept even though the last case scored only 2. toplevel
		// becomes 2 once level 1 is passed.
		assertEquals(3, prefs().getInt("starnum1", 0));
		assertEquals(2, prefs().getInt("toplevel", 0));
		assertEquals(600, game.winTextBottom.getValue());
		assertEquals(999, game.winTextTop.getValue());
		assertEquals(599, game.loseText.getValue());
	}

	// the level ends with a win; its buttons show once the last star is in
	private void win() {
		board.state = 9;
		run(100);
		// 100 ms after the win the buttons are still hidden, and until waits for all three to
		// appear.
		assertFalse(game.nextButton.b_());
		until(() -> game.nextButton.b_() && game.resetButton.b_() && game.menuButton.b_());
	}

	@Test
	public void winOverlayNextWrapsAfterLastLevelAndResetReplays() {
		start(130);
		board.score = game.minScore;
		win();
		// Level 130 is the last; winning it stores 130, and next wraps to level 1.
		assertEquals(130, prefs().getInt("toplevel", 0));
		press(game.winSprite, game.nextButton.c_(), game.nextButton.d_());
		until(() -> board.state == 3);
		assertEquals(1, game.startLevel);
		assertEquals(1, board.levelText.getValue());
		assertEquals(25, board.moves);
		board.score = 700;
		win();
		press(game.winSprite, game.resetButton.c_(), game.resetButton.d_());
		until(() -> board.state == 3);
		assertEquals(1, game.startLevel);
		assertEquals(0, board.score);
		assertFalse(board.scene.b());
	}

	@Test
	public void pauseButtonAndBackKeyPauseAndTheOverlayResumesReplaysOrLeaves() {
		prefs().edit().putBoolean("effect", false).commit();
		start(1);
		// The pause button is hit 6 pixels in from the top right corner.
		touch(MotionEvent.ACTION_DOWN, MainGame.screenWidth - 6, 6);
		assertTrue(board.paused);
		run(300);
		assertTrue(board.scene.b());
		// the pause panel: resume centred on its bottom edge, menu at (50, 102), reset at (240, 102)
		org.anddev.andengine.d.e.d bg = new org.anddev.andengine.d.e.d(0, 0, game.pauseBgRegion);
		// A throwaway sprite from pauseBgRegion is placed at ((screenWidth - o()) / 2, 81 + (580 -
		// E()) / 2). press then aims at offsets from that position.
		bg.a_((MainGame.screenWidth - bg.o()) / 2, 81 + (580 - bg.E()) / 2);
		org.anddev.andengine.d.e.a resume = new org.anddev.andengine.d.e.a(0, 0, game.resumeRegion.s());
		press(bg, (bg.o() - resume.o()) / 2, bg.E() - resume.E() / 2);
		assertFalse(board.paused);
		assertFalse(board.scene.b());
		board.score = 50;
		// The back key pauses the same way the button does.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(board.paused && board.scene.b());
		press(bg, 240, 102);
		until(() -> board.state == 3);
		assertEquals(0, board.score);
		assertFalse(board.paused || board.scene.b());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(bg, 50, 102);
		assertTrue(game.isFinishing());
	}

	@Test
	public void runOfFourLeavesASpecialAndSpecialsFireInChains() {
		start(1);
		fill();
		put(3, 0, 5);
		put(3, 1, 5);
		put(3, 3, 5);
		put(2, 2, 5);
		tap(2, 2);
		// (2, 2) swaps down into (3, 2), making four 5s in row 3. Only 30 is scored, since the
		// swapped cell stays as a special.
		tap(3, 2);
		until(() -> board.state == 7);
		// the swapped cell keeps a row special of colour 5
		assertEquals(11, board.cellTypes[3][2]);
		assertEquals(11, board.tiles[3][2].getStage());
		assertEquals(30, board.score);
		until(() -> board.state == 3);
		fill();
		int score = board.score;
		// a run through a row special (11) fires row 6, which fires the column special (15) at (6, 5)
		put(6, 0, 11);
		put(6, 1, 5);
		put(7, 2, 5);
		put(6, 5, 15);
		tap(7, 2);
		tap(6, 2);
		until(() -> board.state == 7);
		// Row 6's 8 cells plus column 5's 10, with the shared cell (6, 5) counted once: 10 × 17 =
		// 170.
		assertEquals(10 * (8 + 10 - 1), board.score - score);
		for (int r = 0; r < 10; r++)
			assertNull(board.tiles[r][5]);
	}

	@Test
	public void glassBlocksAndMudBreakAndFruitsFallPastUnbrokenBlocks() {
		start(5);
		fill();
		org.anddev.andengine.d.e.a tile = board.tiles[3][7];
		// rows 6-8 of column 7, below the block at (4, 7)
		columnRun(6, 7, -1);
		until(() -> board.state == 8);
		// With rows 6 to 8 cleared, (5, 7) drops to 8 and (3, 7) skips the block at row 4 to land
		// on 7. The block keeps layout 2 and holds no tile.
		assertSame(tile, board.tiles[7][7]);
		assertEquals(2, board.layout[4][7]);
		assertNull(board.tiles[4][7]);
		until(() -> board.state == 3);
		fill();
		// rows 6-8 of column 3: beside the mud at (5, 3), over the glass at (8, 3)
		columnRun(6, 3, 1);
		until(() -> board.state == 7);
		// The cells touching the run, (5, 3) and (8, 3), drop to layout 0. Their neighbours (5, 4)
		// and (8, 4) keep 3 and 1.
		assertEquals(0, board.layout[5][3]);
		assertEquals(3, board.layout[5][4]);
		assertEquals(0, board.layout[8][3]);
		assertEquals(1, board.layout[8][4]);
		until(() -> board.state == 3);
		assertTrue(board.cellTypes[5][3] > 0);
		// The cleared mud cell gets a fruit after the refill; the cell still marked 3 stays at
		// type 0.
		assertEquals(0, board.cellTypes[5][4]);
	}

	@Test
	public void noMoveLeftShufflesToAMoveWithoutRuns() {
		start(1);
		fill();
		int[] counts = counts(board.cellTypes);
		// the board settles with no move left
		board.state = 8;
		until(() -> board.noMoveBanner.b_());
		until(() -> board.state == 3);
		assertFalse(board.noMoveBanner.b_());
		assertFalse(hasRun(board.cellTypes));
		assertTrue(hasMove(board.cellTypes));
		// The shuffle rearranges the cells but keeps exactly the same count of each type.
		assertArrayEquals(counts, counts(board.cellTypes));
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 8; c++)
				assertEquals(board.cellTypes[r][c], board.tiles[r][c].getStage());
	}

	private static int[] counts(int[][] t) {
		// The 19 slots cover types 0 to 18; a higher type would throw an
		// ArrayIndexOutOfBoundsException.
		int[] n = new int[19];
		for (int[] row : t) for (int k : row) n[k]++;
		return n;
	}

	@Test
	public void reachingTheTargetShowsTheGoalThenBonusTimeSpendsMovesAndWins() {
		start(1);
		fill();
		board.score = 590;
		board.moves = 3;
		// 590 + 30 = 620 reaches the target with 2 moves still in hand.
		rowRun(0, 0);
		until(() -> board.state == 11);
		assertTrue(board.completeBanner.b_() && board.targetOk.b_());
		until(() -> board.state == 12);
		until(() -> board.moves == 1);
		until(() -> board.scene.b());
		assertEquals(0, board.moves);
		// two bonus specials clear at least a row or column each
		assertTrue(board.score >= 620 + 2 * 80);
		assertEquals(board.score, game.winTextTop.getValue());
		assertTrue(prefs().getInt("starnum1", 0) >= 1);
	}

	@Test
	public void boostersNeedCoinsClearARowOrColumnAndUseNoMove() {
		prefs().edit().putInt("coin", 150).commit();
		start(1);
		fill();
		// The booster bar sits 6 pixels below the board's ten 58-pixel rows.
		float y = board.boardY + 10 * 58 + 6;
		// the column booster costs 200
		touch(MotionEvent.ACTION_DOWN, 10 + 70 + 4, y);
		assertEquals(10, board.state);
		assertTrue(board.failBanner.b_());
		until(() -> board.state == 3);
		assertNull(board.booster);
		// the row booster (100): a second tap releases it
		touch(MotionEvent.ACTION_DOWN, 14, y);
		assertNotNull(board.booster);
		touch(MotionEvent.ACTION_DOWN, 14, y);
		assertNull(board.booster);
		// The third tap arms the row booster again, and tapping row 5 clears its 8 fruits for 80
		// points. No move is used, and 150 - 100 leaves 50 coins.
		touch(MotionEvent.ACTION_DOWN, 14, y);
		tap(5, 3);
		until(() -> board.state == 7);
		assertEquals(80, board.score);
		for (int c = 0; c < 8; c++)
			assertNull(board.tiles[5][c]);
		assertEquals(25, board.moves);
		assertNull(board.booster);
		assertEquals(50, prefs().getInt("coin", 0));
		assertEquals(50, board.coinCounter.getValue());
		until(() -> board.state == 3);
		touch(MotionEvent.ACTION_DOWN, 14, y);
		// 50 coins no longer cover the 100 booster.
		assertEquals(10, board.state);
	}
}
