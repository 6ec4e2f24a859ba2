package com.dallania.melroza;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;

import com.dallania.melroza.sprite.AnimatedSprite;
import com.dallania.melroza.sprite.CounterSprite;
import com.dallania.melroza.sprite.ProgressBar;
import com.dallania.melroza.sprite.ToggleSprite;
import com.dallania.melroza.sprite.TouchSprite;
import com.melroza.sprites.NumberDisplay;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.c.b_2;

/**
 * Controller of one level: builds the board on the main scene's layers, takes the touches that
 * MainGame passes on, and runs the board's states frame by frame.
 */
public class BoardScene {

	// States of our own above 12: waiting on a callback or timer, waiting waitTime then going to
	// nextState, a booster's clear, a bonus special's clear, the win overlay's star steps.
	static final int STATE_WAIT = 13;
	static final int STATE_DELAY = 14;
	static final int STATE_ITEM = 15;
	static final int STATE_FIRE = 16;
	static final int STATE_STARS = 17;

	public final b_2 scene;
	public final MainGame game;

	public int state;
	public boolean paused;
	public boolean initialized;

	public int touchX;
	public int touchY;

	public int rows = 10;
	public int columns = 8;
	public int boardX;
	public int boardY = 81;

	public PointF[][] cellPoints;
	public int[][] cellTypes;
	public AnimatedSprite[][] tiles;
	// cell kinds as loadBoardLayout gives them: -1 none, 0 plain, 1 glass, 2 block, 3 mud
	public int[][] layout;
	// mark multiple of each cell, 0 when none
	public int[][] marks;

	public AnimatedSprite selectedTile;
	public AnimatedSprite swapTile;
	public TouchSprite booster;

	public org.anddev.andengine.d.e.d highlight;
	public org.anddev.andengine.d.e.d overlay;
	public org.anddev.andengine.d.e.d failBanner;
	public org.anddev.andengine.d.e.d completeBanner;
	public org.anddev.andengine.d.e.d startBanner;
	public org.anddev.andengine.d.e.d noMoveBanner;
	public org.anddev.andengine.d.e.d targetOk;

	public NumberDisplay coinCounter;
	public NumberDisplay levelText;
	public NumberDisplay scoreText;
	public NumberDisplay movesText;
	private ProgressBar progress;
	private org.anddev.andengine.d.e.d progressBg;

	public int score;
	public int moves;
	public int cascade;
	private boolean targetReached;
	// refills and shuffles draw from it; tests may seed it
	public Random random = new Random();

	private CounterSprite[][] backs;
	private CounterSprite[][] blocks;
	private CounterSprite[][] markSprites;
	private org.anddev.andengine.d.e.d[] smallStars;
	private ToggleSprite[] comboSprites;
	private CellTouchButton[] boosters;
	private org.anddev.andengine.c.b.b.b endTimer;

	// the current round: cells being cleared, cells turning into specials and their new stages
	private boolean[][] cleared;
	private int[][] keep;
	private final ArrayList<AnimatedSprite> removing = new ArrayList<AnimatedSprite>();

	private float waitTime;
	private int nextState;
	private int itemRow;
	private int itemColumn;
	private AnimatedSprite firing;
	private int stars;
	private int starStep;

	public BoardScene(b_2 scene, MainGame game) {
		this.scene = scene;
		this.game = game;
	}

	/**
	 * Builds what stays for every level: the five layers, cell backs, HUD, banners and buttons.
	 */
	public void initScene() {
		// There are five layers: 0 background and cell backs, 1 highlight, blocks and marks, 2
		// fruits, 3 HUD and effects, 4 overlay, banners and crosses. They must exist before
		// anything is attached through scene.d(i).
		for (int i = 0; i < 5; i++) {
			scene.b(new org.anddev.andengine.d.a_2());
		}
		// This centres the 58 pixel columns; a 480 pixel wide screen gives (480 - 464) / 2 = 8.
		boardX = (MainGame.screenWidth - columns * 58) / 2;

		cellPoints = new PointF[rows][columns];
		cellTypes = new int[rows][columns];
		tiles = new AnimatedSprite[rows][columns];
		layout = new int[rows][columns];
		marks = new int[rows][columns];
		backs = new CounterSprite[rows][columns];
		blocks = new CounterSprite[rows][columns];
		markSprites = new CounterSprite[rows][columns];

		scene.d(0).b(new org.anddev.andengine.d.e.d(0, 0, MainGame.screenWidth, MainGame.screenHeight, game.levelBgRegion));
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				// fruits sit 1 pixel inside their 58 pixel cell
				cellPoints[r][c] = new PointF(boardX + c * 58 + 1, boardY + r * 58 + 1);
				backs[r][c] = new CounterSprite(boardX + c * 58, boardY + r * 58, game.backRegion.s());
				backs[r][c].b(false);
				scene.d(0).b(backs[r][c]);
			}
		}

		highlight = addSprite(1, game.selectedRegion, 0, 0);
		highlight.b(false);

		// HUD: bars, goal, numbers, progress toward three stars, pause and boosters
		addSprite(3, game.topRegion, 0, 0);
		addSprite(3, game.downRegion, 0, boardY + rows * 58);
		org.anddev.andengine.d.e.d bottom = addSprite(3, game.bottomRegion, 0, 0);
		bottom.a_(0, MainGame.screenHeight - bottom.E());
		org.anddev.andengine.d.e.d goal = addSprite(3, game.goalRegion, 150, 8);
		targetOk = addSprite(3, game.targetOkRegion, goal.c_() + goal.o() + 4, 8);
		targetOk.b(false);

		levelText = addNumber(3, 0, 10, 10);
		scoreText = addNumber(6, 1, 150, 36);
		movesText = addNumber(3, 2, 340, 10);
		coinCounter = addNumber(6, 3, 340, 36);

		progressBg = addSprite(3, game.progressBgRegion, 10, 62);
		progress = new ProgressBar(10, 62, game.progressRegion);
		scene.d(3).b(progress);
		smallStars = new org.anddev.andengine.d.e.d[3];
		for (int i = 0; i < 3; i++) {
			smallStars[i] = addSprite(3, game.smallStarRegion, 0, 56);
		}

		SoundButton pause = new SoundButton(this, 0, 4, game.pauseRegion.s());
		pause.a_(MainGame.screenWidth - pause.o() - 4, 4);
		scene.d(3).b(pause);
		scene.a((org.anddev.andengine.d.c.e) pause);

		boosters = new CellTouchButton[2];
		for (int i = 0; i < 2; i++) {
			boosters[i] = new CellTouchButton(this, 10 + i * 70, boardY + rows * 58 + 2, game.targetNeedRegions[i]);
			// row booster costs 100 coins, column booster 200
			boosters[i].setLevel(i + 1);
			boosters[i].setCost(100 * (i + 1));
			scene.d(3).b(boosters[i]);
			scene.a((org.anddev.andengine.d.c.e) boosters[i]);
		}

		comboSprites = new ToggleSprite[game.comboRegions.length];
		for (int i = 0; i < comboSprites.length; i++) {
			comboSprites[i] = new ToggleSprite(0, 0, game.comboRegions[i]);
		}

		// banners over a dimmed screen
		overlay = new org.anddev.andengine.d.e.d(0, 0, MainGame.screenWidth, MainGame.screenHeight, game.levelBgRegion);
		scene.d(4).b(overlay);
		overlay.a(0.0f, 0.0f, 0.0f);
		overlay.e(0.6f);
		startBanner = addBanner(game.tipRegion);
		completeBanner = addBanner(game.goalCompleteRegion);
		failBanner = addBanner(game.notEnoughRegion);
		noMoveBanner = addBanner(game.noMoveRegion);
		hideBanners();
	}

	private org.anddev.andengine.d.e.d addSprite(int layer, org.anddev.andengine.opengl.c.c.b region, float x, float y) {
		org.anddev.andengine.d.e.d sprite = new org.anddev.andengine.d.e.d(x, y, region);
		scene.d(layer).b(sprite);
		return sprite;
	}

	private org.anddev.andengine.d.e.d addBanner(org.anddev.andengine.opengl.c.c.b region) {
		org.anddev.andengine.d.e.d banner = addSprite(4, region, 0, 0);
		banner.a_((MainGame.screenWidth - banner.o()) / 2, boardY + (rows * 58 - banner.E()) / 2);
		return banner;
	}

	private NumberDisplay addNumber(int digits, int font, float x, float y) {
		NumberDisplay number = new NumberDisplay(digits, digits * 16, 22, false, game.fontRegions[font], scene);
		number.attachToLayer(3);
		number.setPosition(x, y);
		return number;
	}

	private void hideBanners() {
		overlay.b(false);
		startBanner.b(false);
		completeBanner.b(false);
		failBanner.b(false);
		noMoveBanner.b(false);
	}

	// shows a banner over the overlay; its modifier's listener ends it
	private void showBanner(org.anddev.andengine.d.e.d banner, org.anddev.andengine.d.a.h<org.anddev.andengine.d.c_2> listener) {
		overlay.b(true);
		banner.b(true);
		banner.q();
		banner.a(new q(1.5f, 0.5f, 1.0f, 0.5f, 1.0f, listener));
	}

	private void play(org.anddev.andengine.a.b.a sound) {
		if (game.effectsEnabled && sound != null) {
			sound.f();
		}
	}

	private SharedPreferences prefs() {
		return game.getSharedPreferences("data", Context.MODE_APPEND);
	}

	/**
	 * Frame update: sets the level up when needed, then runs the current state.
	 */
	public void update(float secs) {
		// While paused no state runs, so delays and waits do not count down.
		if (paused) {
			return;
		}
		if (!initialized) {
			startLevel();
			return;
		}
		switch (state) {
		case 2:
			deal();
			break;
		case 4:
			shuffle();
			break;
		case 6:
			swapLanded();
			break;
		case 7:
			// removing ends once every cleared fruit is detached
			for (int i = 0; i < removing.size(); i++) {
				if (removing.get(i).c()) {
					return;
				}
			}
			removing.clear();
			fall();
			break;
		case 8:
			waitTime -= secs;
			if (waitTime <= 0) {
				// Each chained round raises the cascade, which multiplies the score and picks the
				// sound and combo sprite.
				cascade++;
				if (startRound(findMatches(null, null))) {
					return;
				}
				settle();
			}
			break;
		case 9:
			levelOver();
			break;
		case 12:
			bonusStep();
			break;
		case STATE_DELAY:
			waitTime -= secs;
			if (waitTime <= 0) {
				state = nextState;
			}
			break;
		case STATE_ITEM:
			fireItem();
			break;
		case STATE_FIRE:
			// a bonus special fires on its own
			newRound();
			cascade = 1;
			clearCell(firing.getRow(), firing.getColumn());
			removeCleared();
			break;
		case STATE_STARS:
			waitTime -= secs;
			if (waitTime <= 0) {
				showStar();
			}
			break;
		}
	}

	/**
	 * Loads the level file and lays out cells, obstacles, marks and fruits, then shows the start
	 * banner.
	 */
	private void startLevel() {
		initialized = true;
		game.loadLevel(game.startLevel);
		int[][] boardLayout = game.loadBoardLayout(game.startLevel);
		int[][] bonusLayout = game.loadBonusLayout();

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				layout[r][c] = boardLayout[r][c];
				// Cells with no cell kind carry no mark.
				marks[r][c] = layout[r][c] < 0 ? 0 : bonusLayout[r][c];
				backs[r][c].b(layout[r][c] >= 0);
				// frame 0 plain back, 1 glass
				backs[r][c].setCount(layout[r][c] == 1 ? 2 : 1);
				if (layout[r][c] >= 2) {
					// frame 0 block, 1 mud
					blocks[r][c] = game.obtainBlockSprite();
					// Layout 2 gives count 1 and layout 3 count 2.
					blocks[r][c].setCount(layout[r][c] - 1);
					placeOn(blocks[r][c], 1, r, c);
				}
				if (marks[r][c] > 0) {
					markSprites[r][c] = game.obtainMarkSprite();
					markSprites[r][c].setCount(marks[r][c]);
					placeOn(markSprites[r][c], 1, r, c);
				}
			}
		}

		fillColours();
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				if (cellTypes[r][c] > 0) {
					tiles[r][c] = newTile(r, c, cellTypes[r][c]);
				}
			}
		}

		score = 0;
		cascade = 0;
		targetReached = false;
		paused = false;
		moves = game.getMaxMoves();
		levelText.setValue(game.startLevel);
		scoreText.setValue(0);
		movesText.setValue(moves);
		coinCounter.setValue(prefs().getInt("coin", 0));
		targetOk.b(false);

		// progress runs up to the three-star score, with a small star at each star score
		int top = Math.max(game.getThreeStarScore(), 1);
		progress.setMaxCount(top);
		progress.setProgress(0);
		int[] starScores = { game.getOneStarScore(), game.getTwoStarScore(), game.getThreeStarScore() };
		for (int i = 0; i < 3; i++) {
			// Each small star is centred on its score's place along the bar. With a 300 pixel bar,
			// a 1000 score and top 3000, it sits at 10 + 100 minus half its width. Scores past top
			// are held at the bar's end.
			smallStars[i].a_(10 + progressBg.o() * Math.min(starScores[i], top) / top - smallStars[i].o() / 2, 56);
		}

		game.hideLoadingOnUi();
		state = STATE_WAIT;
		showBanner(startBanner, new ShowBoardCallback(this));
	}

	// a pooled counter sprite centred on cell (r, c)
	private void placeOn(CounterSprite sprite, int layer, int r, int c) {
		sprite.q();
		sprite.c(1.0f);
		// The sprite is centred within the 56 pixels a fruit fills inside its cell.
		sprite.a_(cellPoints[r][c].x + (56 - sprite.o()) / 2, cellPoints[r][c].y + (56 - sprite.E()) / 2);
		sprite.b(true);
		scene.d(layer).b(sprite);
	}

	private AnimatedSprite newTile(int r, int c, int type) {
		AnimatedSprite tile = game.obtainFruitSprite(type);
		tile.setCell(r, c);
		// removeCleared sets this flag on a fruit it removes; a new tile starts with it off.
		tile.setFlipped(false);
		tile.a_(cellPoints[r][c].x, cellPoints[r][c].y);
		tile.b(true);
		scene.d(2).b(tile);
		return tile;
	}

	private boolean holdsFruit(int r, int c) {
		return layout[r][c] == 0 || layout[r][c] == 1;
	}

	/**
	 * Random colours for every fruit cell, with no run already made and at least one move.
	 */
	private void fillColours() {
		for (int tries = 0; tries < 100; tries++) {
			for (int r = 0; r < rows; r++) {
				for (int c = 0; c < columns; c++) {
					// Non-fruit cells get 0, which breaks runs in runAt and findMatches.
					cellTypes[r][c] = 0;
					if (holdsFruit(r, c)) {
						do {
							cellTypes[r][c] = 1 + random.nextInt(6);
						} while (runAt(r, c));
					}
				}
			}
			// After 100 tries without a move, the last fill stays as it is.
			if (hasMove()) {
				return;
			}
		}
	}

	// dealing: every fruit drops in from above the board
	private void deal() {
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				if (tiles[r][c] != null) {
					PointF p = cellPoints[r][c];
					tiles[r][c].a(new m(0.5f, p.x, p.x, p.y - rows * 58, p.y));
				}
			}
		}
		play(game.dropSound);
		// The delay is a little longer than the 0.5 s drop, so all fruits have landed before input
		// starts.
		delay(0.55f, 3);
	}

	private void delay(float secs, int next) {
		waitTime = secs;
		nextState = next;
		state = STATE_DELAY;
	}

	/**
	 * A touch on cell (row, column) in state 3: selects, unselects, swaps, or uses the booster.
	 */
	public void onTileTouched(int row, int column) {
		AnimatedSprite tile = tiles[row][column];
		if (tile == null || cellTypes[row][column] == 0) {
			return;
		}
		if (booster != null) {
			useBooster(row, column);
		}
		else if (selectedTile == null) {
			select(tile);
		}
		else if (selectedTile == tile) {
			unselect();
		}
		else if (isNeighbour(tile)) {
			swap(tile);
		}
		else {
			unselect();
			select(tile);
		}
	}

	/**
	 * A drag in state 3: swaps the selected fruit with the neighbour the finger moved onto.
	 */
	public void onTouchMove(float x, float y) {
		if (selectedTile == null || booster != null || x < boardX || y < boardY) {
			return;
		}
		// Offsets below zero were turned away above because the cast truncates toward zero: -30
		// pixels would give row 0.
		int row = (int) ((y - boardY) / 58);
		int column = (int) ((x - boardX) / 58);
		if (row < rows && column < columns && tiles[row][column] != null && cellTypes[row][column] != 0
				&& isNeighbour(tiles[row][column])) {
			swap(tiles[row][column]);
		}
	}

	private boolean isNeighbour(AnimatedSprite tile) {
		// Neighbours differ by one row or one column, never both.
		return Math.abs(tile.getRow() - selectedTile.getRow()) + Math.abs(tile.getColumn() - selectedTile.getColumn()) == 1;
	}

	private void select(AnimatedSprite tile) {
		selectedTile = tile;
		tile.playIdle();
		highlight.a_(tile.c_() + (56 - highlight.o()) / 2, tile.d_() + (56 - highlight.E()) / 2);
		highlight.b(true);
	}

	private void unselect() {
		selectedTile.e(selectedTile.getStage() - 1);
		highlight.b(false);
		selectedTile = null;
	}

	private void swap(AnimatedSprite tile) {
		swapTile = tile;
		selectedTile.e(selectedTile.getStage() - 1);
		highlight.b(false);
		play(game.swapSound);
		state = 5;
		moveSwapped(new ResetBoardCallback(this, true));
	}

	// moves the two swapped fruits onto each other's cells
	private void moveSwapped(ResetBoardCallback listener) {
		PointF from = cellPoints[selectedTile.getRow()][selectedTile.getColumn()];
		PointF to = cellPoints[swapTile.getRow()][swapTile.getColumn()];
		swapTile.a(new m(0.2f, to.x, from.x, to.y, from.y));
		selectedTile.a(new m(0.2f, from.x, to.x, from.y, to.y, listener));
	}

	/**
	 * Swaps the selected fruit and its partner in the grid, once they have moved.
	 */
	public void swapSelected() {
		int r1 = selectedTile.getRow();
		int c1 = selectedTile.getColumn();
		int r2 = swapTile.getRow();
		int c2 = swapTile.getColumn();
		tiles[r1][c1] = swapTile;
		tiles[r2][c2] = selectedTile;
		int type = cellTypes[r1][c1];
		cellTypes[r1][c1] = cellTypes[r2][c2];
		cellTypes[r2][c2] = type;
		selectedTile.setCell(r2, c2);
		swapTile.setCell(r1, c1);
		selectedTile.a_(cellPoints[r2][c2].x, cellPoints[r2][c2].y);
		swapTile.a_(cellPoints[r1][c1].x, cellPoints[r1][c1].y);
	}

	// state 6: a swap without a run moves back; one with a run uses a move
	private void swapLanded() {
		// Both swapped fruits are passed so a special made by the swap lands on one of them.
		ArrayList<int[]> runs = findMatches(selectedTile, swapTile);
		if (runs.isEmpty()) {
			play(game.buttonInvalidSound);
			state = 5;
			moveSwapped(new ResetBoardCallback(this, false));
			return;
		}
		// A move is used only when the swap makes a run.
		moves--;
		movesText.setValue(moves);
		selectedTile = null;
		swapTile = null;
		cascade = 1;
		startRound(runs);
	}

	private int colour(int r, int c) {
		// Specials keep their colour in the stage: stages 7-12 and 13-18 fold back to 1-6, e.g.
		// stage 14 gives (14 - 1) % 6 + 1 = 2, so a special still makes runs with plain fruits of
		// its colour. Empty cells give 0, which never matches.
		return cellTypes[r][c] == 0 ? 0 : (cellTypes[r][c] - 1) % 6 + 1;
	}

	// true when cell (r, c) ends a run of 3 to its left or above it
	private boolean runAt(int r, int c) {
		int k = colour(r, c);
		return k != 0 && ((c >= 2 && colour(r, c - 1) == k && colour(r, c - 2) == k)
				|| (r >= 2 && colour(r - 1, c) == k && colour(r - 2, c) == k));
	}

	/**
	 * Runs of 3 or more of one colour, each as {row, column, length, 1 horizontal / 0 vertical,
	 * special row, special column}: the cell that turns into a special when the run is 4 or more
	 * (one of the swapped fruits when it is in the run, else the run's second cell).
	 */
	private ArrayList<int[]> findMatches(AnimatedSprite first, AnimatedSprite second) {
		ArrayList<int[]> runs = new ArrayList<int[]>();
		for (int horizontal = 1; horizontal >= 0; horizontal--) {
			int lines = horizontal == 1 ? rows : columns;
			int length = horizontal == 1 ? columns : rows;
			for (int line = 0; line < lines; line++) {
				int start = 0;
				for (int i = 1; i <= length; i++) {
					// The step past the last cell reads as 0, which forces the last run of each
					// line to be closed and recorded.
					int k = i < length ? colourOn(horizontal, line, i) : 0;
					if (k == 0 || k != colourOn(horizontal, line, start)) {
						if (i - start >= 3 && colourOn(horizontal, line, start) != 0) {
							int r = horizontal == 1 ? line : start;
							int c = horizontal == 1 ? start : line;
							// The default special cell is the run's second cell: (r, c + 1) for a
							// horizontal run, (r + 1, c) for a vertical one. A swapped fruit in
							// the run overrides it, and the second one wins when both are in it.
							int[] run = { r, c, i - start, horizontal, r + 1 - horizontal, c + horizontal };
							for (AnimatedSprite t : new AnimatedSprite[] { first, second }) {
								if (t != null && inRun(run, t.getRow(), t.getColumn())) {
									run[4] = t.getRow();
									run[5] = t.getColumn();
								}
							}
							runs.add(run);
						}
						start = i;
					}
				}
			}
		}
		return runs;
	}

	private int colourOn(int horizontal, int line, int i) {
		return horizontal == 1 ? colour(line, i) : colour(i, line);
	}

	private boolean inRun(int[] run, int r, int c) {
		return run[3] == 1 ? r == run[0] && c >= run[1] && c < run[1] + run[2]
				: c == run[1] && r >= run[0] && r < run[0] + run[2];
	}

	/**
	 * Clears the runs found (specials of runs of 4 or more stay), with the specials they hit;
	 * false when there are none.
	 */
	private boolean startRound(ArrayList<int[]> runs) {
		if (runs.isEmpty()) {
			return false;
		}
		newRound();
		for (int[] run : runs) {
			// Kept cells are set before any clearing because clearCell skips them. The keep check
			// lets the first run that names a cell decide its special when two runs share that
			// cell.
			if (run[2] >= 4 && keep[run[4]][run[5]] == 0) {
				// row special for a horizontal run, column special for a vertical one
				keep[run[4]][run[5]] = colour(run[4], run[5]) + (run[3] == 1 ? 6 : 12);
			}
		}
		for (int[] run : runs) {
			for (int i = 0; i < run[2]; i++) {
				clearCell(run[0] + (1 - run[3]) * i, run[1] + run[3] * i);
			}
		}
		removeCleared();
		return true;
	}

	private void newRound() {
		cleared = new boolean[rows][columns];
		keep = new int[rows][columns];
	}

	// marks a fruit for clearing; a special fires its line
	private void clearCell(int r, int c) {
		// The cleared check stops two specials from firing each other's lines again and again. A
		// kept cell survives even a line cleared through it. cellTypes 0 covers empty, hole and
		// block cells.
		if (cleared[r][c] || keep[r][c] != 0 || cellTypes[r][c] == 0) {
			return;
		}
		cleared[r][c] = true;
		if (cellTypes[r][c] > 6) {
			triggerSpecial(tiles[r][c]);
		}
	}

	/**
	 * Fires a special: its whole row (stages 7-12) or column (13-18) is cleared, with a beam. In
	 * bonus time (state 12) it starts a round of its own on the next update.
	 */
	public void triggerSpecial(AnimatedSprite cell) {
		// In bonus time the special fires on the next update, as a round of its own (state 16).
		if (state == 12) {
			firing = cell;
			state = STATE_FIRE;
			return;
		}
		int row = cell.getRow();
		int column = cell.getColumn();
		play(game.crossSound);
		// Stages 7-12 clear the special's row; 13-18 clear its column.
		if (cell.getStage() <= 12) {
			game.a(new CellSlideRunnable(this, cell));
			clearLine(true, row);
		}
		else {
			game.a(new CellSlideRunnableAlt(this, cell));
			clearLine(false, column);
		}
	}

	// marks a whole row (or column) for clearing
	private void clearLine(boolean row, int index) {
		for (int i = 0; i < (row ? columns : rows); i++) {
			clearCell(row ? index : i, row ? i : index);
		}
	}

	/**
	 * Scores and removes the cleared fruits (state 7): marks multiply, glass breaks under them,
	 * blocks and mud beside them break, and the kept cells turn into specials.
	 */
	private void removeCleared() {
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				// Kept cells are not cleared, so they turn into specials here, before the cleared
				// check skips them.
				if (keep[r][c] != 0) {
					AnimatedSprite tile = tiles[r][c];
					cellTypes[r][c] = keep[r][c];
					tile.setStage(keep[r][c]);
					tile.a(new org.anddev.andengine.d.a.b(0.3f, new CellHighlightCallback(this, tile)));
				}
				if (!cleared[r][c]) {
					continue;
				}
				// Each fruit scores 10 times its mark (1 when unmarked) times the cascade; a fruit
				// marked 3 cleared in the second cascade gives 10 * 3 * 2 = 60.
				score += 10 * Math.max(marks[r][c], 1) * cascade;
				if (marks[r][c] > 0) {
					ToggleSprite pop = game.obtainBonusMultipleSprite();
					pop.q();
					pop.a_(cellPoints[r][c].x + (56 - pop.o()) / 2, cellPoints[r][c].y + (56 - pop.E()) / 2);
					pop.setEnabled(true);
					pop.a(true);
					scene.d(3).b(pop);
					pop.a(new q(0.5f, 0.6f, 1.2f, 0.6f, 1.2f, new HideSpriteCallback(this, pop)));
				}
				// Glass breaks only under a cleared fruit; blocks and mud break when a neighbour
				// is cleared.
				if (layout[r][c] == 1) {
					layout[r][c] = 0;
					backs[r][c].setCount(1);
					breakSprite(game.obtainGlassBreakSprite(), r, c);
					play(game.iceBreakSound);
				}
				breakBlock(r - 1, c);
				breakBlock(r + 1, c);
				breakBlock(r, c - 1);
				breakBlock(r, c + 1);

				AnimatedSprite tile = tiles[r][c];
				tile.setFlipped(true);
				tile.q();
				tile.a(new q(0.25f, 1.0f, 0.0f, 1.0f, 0.0f, new CellRemoveCallback(this, tile)));
				removing.add(tile);
				// The fruit leaves the grid now so fall sees the gap, while its sprite finishes
				// shrinking from the removing list.
				tiles[r][c] = null;
				cellTypes[r][c] = 0;
			}
		}
		scoreText.setValue(score);
		progress.setProgress(score);

		// cascade must be 1 or more here, and every path into removeCleared sets it to 1 or raises
		// it first. From the sixth cascade on, the last select sound is reused.
		play(game.selectSounds[Math.min(cascade - 1, 5)]);
		if (cascade >= 2) {
			// Cascades of 6 and more reuse the fifth combo sprite, so comboRegions needs at least
			// five entries for long chains.
			ToggleSprite combo = comboSprites[Math.min(cascade - 2, 4)];
			if (!combo.b()) {
				combo.q();
				combo.a_((MainGame.screenWidth - combo.o()) / 2, boardY + (rows * 58 - combo.E()) / 2);
				combo.setEnabled(true);
				combo.a(true);
				scene.d(4).b(combo);
				combo.a(new q(0.6f, 0.5f, 1.2f, 0.5f, 1.2f, new HideSpriteCallback(this, combo)));
			}
			play(game.comboMoreSound);
		}
		state = 7;
	}

	// a break animation on cell (r, c) that removes itself when it ends
	private void breakSprite(CounterSprite sprite, int r, int c) {
		sprite.setActive(true);
		sprite.setCount(1);
		placeOn(sprite, 3, r, c);
		sprite.a(50L, false, new ResetModifierListener(this, sprite));
	}

	// a block or mud beside a cleared fruit breaks and becomes a plain cell
	private void breakBlock(int r, int c) {
		if (r < 0 || r >= rows || c < 0 || c >= columns || layout[r][c] < 2) {
			return;
		}
		breakSprite(layout[r][c] == 2 ? game.obtainBlockBreakSprite() : game.obtainMudBreakSprite(), r, c);
		// The cell becomes plain but holds no fruit yet, so fall fills it from above.
		layout[r][c] = 0;
		blocks[r][c].p();
		blocks[r][c] = null;
		play(game.hammerSound);
	}

	/**
	 * State 8: in each column fruits drop into the empty cells below them, passing holes and
	 * blocks, and new fruits come from above.
	 */
	private void fall() {
		float longest = 0;
		boolean added = false;
		for (int c = 0; c < columns; c++) {
			// fruit cells from the bottom up; the fruits fill the lowest of them in order
			int filled = 0;
			int[] cells = new int[rows];
			int count = 0;
			// Holes and blocks are left out of this list, so fruits fall past them to the next
			// fruit cell below.
			for (int r = rows - 1; r >= 0; r--) {
				if (holdsFruit(r, c)) {
					cells[count++] = r;
				}
			}
			for (int i = 0; i < count; i++) {
				int r = cells[i];
				if (cellTypes[r][c] == 0) {
					continue;
				}
				// Fruits keep their order: the i-th remaining fruit from the bottom takes the i-th
				// fruit cell from the bottom.
				int target = cells[filled++];
				if (target != r) {
					tiles[target][c] = tiles[r][c];
					cellTypes[target][c] = cellTypes[r][c];
					tiles[r][c] = null;
					cellTypes[r][c] = 0;
					longest = Math.max(longest, drop(tiles[target][c], cellPoints[r][c].y, target, c));
				}
			}
			for (int i = filled; i < count; i++) {
				int r = cells[i];
				cellTypes[r][c] = 1 + random.nextInt(6);
				tiles[r][c] = newTile(r, c, cellTypes[r][c]);
				// New fruits start stacked above the board, the lowest 58 pixels above boardY and
				// the next 116, so they arrive in order.
				longest = Math.max(longest, drop(tiles[r][c], boardY - (i - filled + 1) * 58, r, c));
				added = true;
			}
		}
		if (added) {
			play(game.dropSound);
		}
		// State 8 waits for the longest drop to end before it looks for new runs; with nothing
		// moved it waits 0.05 s.
		waitTime = longest + 0.05f;
		state = 8;
	}

	// moves a fruit down from y onto cell (r, c); returns how long it takes
	private float drop(AnimatedSprite tile, float y, int r, int c) {
		PointF p = cellPoints[r][c];
		// This is 0.1 s plus 0.05 s per cell fallen; a fall of 3 cells (174 pixels) takes 0.25 s.
		float time = 0.1f + 0.05f * (p.y - y) / 58;
		tile.setCell(r, c);
		tile.a_(p.x, y);
		tile.a(new m(time, p.x, p.x, y, p.y));
		return time;
	}

	/**
	 * The board is still: goal banner, bonus time, end of moves, no-move shuffle, or input.
	 */
	private void settle() {
		cascade = 0;
		// The goal banner shows only the first time the goal score is reached, and every later
		// settle goes to bonus time. Bonus time is checked before moves, so when moves are gone
		// the level ends through bonusStep.
		if (!targetReached && score >= game.minScore) {
			targetReached = true;
			targetOk.b(true);
			state = 11;
			showBanner(completeBanner, new ResumeIdleCallback(this));
		}
		else if (targetReached) {
			state = 12;
		}
		else if (moves <= 0) {
			endLevel();
		}
		else if (!hasMove()) {
			state = STATE_WAIT;
			showBanner(noMoveBanner, new ShowPanelCallback(this));
		}
		else {
			state = 3;
		}
	}

	// the level ends after a 1 s timer
	private void endLevel() {
		state = STATE_WAIT;
		endTimer = new org.anddev.andengine.c.b.b.b(1.0f, new BoardEventListener(this));
		scene.a(endTimer);
	}

	// true when some swap of two neighbouring fruits makes a run
	private boolean hasMove() {
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				// Only the right and lower partners are tried, so each pair of neighbours is
				// tested once.
				if ((c + 1 < columns && swapMakesRun(r, c, r, c + 1)) || (r + 1 < rows && swapMakesRun(r, c, r + 1, c))) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean swapMakesRun(int r1, int c1, int r2, int c2) {
		// Empty, hole and block cells never take part in a swap.
		if (cellTypes[r1][c1] == 0 || cellTypes[r2][c2] == 0) {
			return false;
		}
		// The colours are swapped back at once, so the test leaves cellTypes as it found it.
		swapTypes(r1, c1, r2, c2);
		boolean run = lineAt(r1, c1) || lineAt(r2, c2);
		swapTypes(r1, c1, r2, c2);
		return run;
	}

	private void swapTypes(int r1, int c1, int r2, int c2) {
		int type = cellTypes[r1][c1];
		cellTypes[r1][c1] = cellTypes[r2][c2];
		cellTypes[r2][c2] = type;
	}

	// true when cell (r, c) is in a run of 3 or more in its row or column
	private boolean lineAt(int r, int c) {
		// lineAt compares colours, so a special counts as its plain colour.
		int k = colour(r, c);
		int across = 1;
		for (int i = c - 1; i >= 0 && colour(r, i) == k; i--) across++;
		for (int i = c + 1; i < columns && colour(r, i) == k; i++) across++;
		int down = 1;
		for (int i = r - 1; i >= 0 && colour(i, c) == k; i--) down++;
		for (int i = r + 1; i < rows && colour(i, c) == k; i++) down++;
		return across >= 3 || down >= 3;
	}

	/**
	 * State 4: the fruits' colours are shuffled until no run stands and a move exists, and each
	 * fruit flips to its new colour.
	 */
	private void shuffle() {
		ArrayList<Integer> types = new ArrayList<Integer>();
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				if (cellTypes[r][c] != 0) {
					types.add(cellTypes[r][c]);
				}
			}
		}
		boolean done = false;
		for (int tries = 0; tries < 200 && !done; tries++) {
			// Only colours move; each stage, specials included, keeps its count.
			java.util.Collections.shuffle(types, random);
			int i = 0;
			for (int r = 0; r < rows; r++) {
				for (int c = 0; c < columns; c++) {
					if (cellTypes[r][c] != 0) {
						cellTypes[r][c] = types.get(i++);
					}
				}
			}
			done = findMatches(null, null).isEmpty() && hasMove();
		}
		// fillColours gives every fruit cell a plain colour 1-6, so specials are lost in this
		// case.
		if (!done) {
			// no order of these colours works: new ones
			fillColours();
		}
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				if (tiles[r][c] != null) {
					tiles[r][c].a(new q(0.3f, 0.0f, 1.0f, 1.0f, 1.0f, new TileFlipCallback(this, r, c)));
				}
			}
		}
		play(game.shuffleSound);
		delay(0.35f, 3);
	}

	/**
	 * State 12: each move left turns a random fruit into a special that fires; then the level ends.
	 */
	private void bonusStep() {
		ArrayList<AnimatedSprite> plain = new ArrayList<AnimatedSprite>();
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				if (cellTypes[r][c] >= 1 && cellTypes[r][c] <= 6) {
					plain.add(tiles[r][c]);
				}
			}
		}
		// The level ends when moves run out or no plain fruit is left.
		if (moves <= 0 || plain.isEmpty()) {
			endLevel();
			return;
		}
		moves--;
		movesText.setValue(moves);
		AnimatedSprite tile = plain.get(random.nextInt(plain.size()));
		int r = tile.getRow();
		int c = tile.getColumn();
		boolean row = random.nextBoolean();
		// A plain stage 1-6 plus 6 gives a row special (7-12); plus 12 gives a column special
		// (13-18).
		cellTypes[r][c] += row ? 6 : 12;
		tile.setStage(cellTypes[r][c]);

		ToggleSprite sprite = row ? game.obtainCrossHSprite() : game.obtainCrossVSprite();
		sprite.q();
		sprite.a_(tile.c_() + (56 - sprite.o()) / 2, tile.d_() + (56 - sprite.E()) / 2);
		sprite.setEnabled(true);
		sprite.a(true);
		scene.d(4).b(sprite);
		sprite.a(new q(0.4f, 0.1f, 1.0f, 0.1f, 1.0f, new CellFinishCallback(this, tile, sprite)));
		play(game.boostTimeSound);
		state = STATE_WAIT;
	}

	// state 9: the win or lose overlay
	private void levelOver() {
		state = STATE_WAIT;
		int level = game.startLevel;
		if (score >= game.minScore) {
			stars = 1;
			// One star comes for the goal score and one more for each of the two- and three-star
			// scores, so stars is 1 to 3 here and showStar shows at least one.
			if (score >= game.getTwoStarScore()) stars++;
			if (score >= game.getThreeStarScore()) stars++;
			SharedPreferences prefs = prefs();
			SharedPreferences.Editor editor = prefs.edit();
			// The best star count stays, so a replay with fewer stars never lowers it.
			editor.putInt("starnum" + level, Math.max(prefs.getInt("starnum" + level, 0), stars));
			// The highest unlocked level never goes down and never past 130; winning level 5 with
			// 9 stored keeps 9.
			editor.putInt("toplevel", Math.max(prefs.getInt("toplevel", 1), Math.min(level + 1, 130)));
			editor.commit();

			game.winTextTop.setValue(score);
			game.winTextBottom.setValue(game.minScore);
			game.resetButton.b(false);
			game.menuButton.b(false);
			game.nextButton.b(false);
			game.star1Sprite.b(false);
			game.star2Sprite.b(false);
			game.star3Sprite.b(false);
			game.bonusSprite1.b(false);
			game.bonusSprite2.b(false);
			game.bonusSprite3.b(false);
			scene.a(game.winScene);
			play(game.winSound);
			starStep = 0;
			waitTime = 0.3f;
			state = STATE_STARS;
		}
		else {
			game.loseText.setValue(score);
			scene.a(game.loseScene);
			play(game.loseSound);
		}
		game.onGameEnd();
	}

	// the win overlay's next star scales in; its callback shows the buttons after the last
	private void showStar() {
		starStep++;
		org.anddev.andengine.d.e.d[] starSprites = { game.star1Sprite, game.star2Sprite, game.star3Sprite };
		CounterSprite[] effects = { game.bonusSprite1, game.bonusSprite2, game.bonusSprite3 };
		// starStep is 1-based, so star n uses index n - 1.
		org.anddev.andengine.d.e.d star = starSprites[starStep - 1];
		star.q();
		star.b(true);
		star.a(new q(0.3f, 0.0f, 1.0f, 0.0f, 1.0f, new ScoreStepCallback(this, starStep, stars, effects[starStep - 1])));
		waitTime = 0.4f;
		// After the last star no timer runs; its callback takes over.
		if (starStep == stars) {
			state = STATE_WAIT;
		}
	}

	/**
	 * Resumes from the pause overlay.
	 */
	public void resume() {
		scene.a((b_2) null);
		paused = false;
		resumeMusic();
	}

	private void resumeMusic() {
		if (MainActivity.musicOn && MainActivity.backgroundMusic != null && !MainActivity.backgroundMusic.e()) {
			MainActivity.backgroundMusic.g();
		}
	}

	/**
	 * Plays game.startLevel from the start: overlay cleared, board sprites detached, the level set
	 * up again on the next update.
	 */
	public void restart() {
		scene.a((b_2) null);
		if (endTimer != null) {
			// The pending end-of-level timer is removed so it cannot end the restarted level.
			scene.b(endTimer);
			endTimer = null;
		}
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				detach(tiles[r][c]);
				detach(blocks[r][c]);
				detach(markSprites[r][c]);
				tiles[r][c] = null;
				blocks[r][c] = null;
				markSprites[r][c] = null;
				cellTypes[r][c] = 0;
			}
		}
		// Fruits still shrinking from a clear are detached too, since they are no longer in tiles.
		for (AnimatedSprite tile : removing) {
			detach(tile);
		}
		removing.clear();
		highlight.b(false);
		hideBanners();
		selectedTile = null;
		swapTile = null;
		if (booster != null) {
			booster.resetScale();
			booster = null;
		}
		state = STATE_WAIT;
		paused = false;
		resumeMusic();
		game.startGameOnUi();
	}

	private void detach(org.anddev.andengine.d.e.a sprite) {
		if (sprite != null) {
			sprite.q();
			sprite.p();
		}
	}

	/**
	 * Shows the not-enough-coins banner (state 10).
	 */
	public void showFailBanner() {
		state = 10;
		showBanner(failBanner, new HideBoardCallback(this));
	}

	// a touched fruit with a booster selected gets the booster's effect
	private void useBooster(int row, int column) {
		itemRow = row;
		itemColumn = column;
		CounterSprite item = game.obtainEffectSprite();
		item.setActive(true);
		item.setCount(1);
		placeOn(item, 3, row, column);
		item.a(50L, false, new ItemTapListener(this, item));
		play(game.hammerSound);
		state = STATE_WAIT;
	}

	/**
	 * The booster's effect has played: its row or column is cleared on the next update.
	 */
	public void processItemTouch(CounterSprite item) {
		queueSpriteRemoval(item);
		state = STATE_ITEM;
	}

	// state 15: clears the booster's row or column, takes its cost and releases it
	private void fireItem() {
		// newRound must come first, because clearLine writes into the round's cleared and keep
		// arrays.
		newRound();
		cascade = 1;
		play(game.crossSound);
		// Level 1 is the row booster and level 2 the column booster, as set in initScene.
		if (booster.getLevel() == 1) {
			game.a(new ShowItemRunnable(this, itemRow));
			clearLine(true, itemRow);
		}
		else {
			game.a(new SpriteSlideRunnable(this, itemColumn));
			clearLine(false, itemColumn);
		}
		// The cost comes off the shown coin count, which is then stored.
		int coins = coinCounter.getValue() - booster.getCost();
		coinCounter.setValue(coins);
		prefs().edit().putInt("coin", coins).commit();
		booster.resetScale();
		booster = null;
		removeCleared();
	}

	public void queueTileRemoval(AnimatedSprite cell) {
		game.a(new CellRemoveRunnable(this, cell));
	}

	public void queueEffectRemoval(ToggleSprite sprite) {
		game.a(new SpriteHideRunnable(this, sprite));
	}

	public void queueSpriteRemoval(CounterSprite sprite) {
		game.a(new ResetItemRunnable(this, sprite));
	}
}
