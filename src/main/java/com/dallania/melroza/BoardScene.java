package com.dallania.melroza;

import android.graphics.PointF;

import com.dallania.melroza.sprite.AnimatedSprite;
import com.dallania.melroza.sprite.CounterSprite;
import com.dallania.melroza.sprite.ToggleSprite;
import com.dallania.melroza.sprite.TouchSprite;
import com.melroza.sprites.NumberDisplay;

import org.anddev.andengine.d.c.b_2;

/**
 * Controller of one level: builds the board on the main scene's layers, takes the touches that
 * MainGame passes on, and runs the board's states frame by frame.
 */
public class BoardScene {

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

	public AnimatedSprite selectedTile;
	public AnimatedSprite swapTile;
	public TouchSprite booster;

	public org.anddev.andengine.d.e.d highlight;
	public org.anddev.andengine.d.e.d overlay;
	public org.anddev.andengine.d.e.d failBanner;
	public org.anddev.andengine.d.e.d completeBanner;
	public org.anddev.andengine.d.e.d winBanner;
	public org.anddev.andengine.d.e.d effectsOn;

	public NumberDisplay coinCounter;

	public BoardScene(b_2 scene, MainGame game) {
		this.scene = scene;
		this.game = game;
	}

	public void initScene() {
	}

	public void a(float secs) {
	}

	public void b() {
	}

	public void c() {
	}

	public void onTileTouched(int row, int column) {
	}

	public void onTouchMove(float x, float y) {
	}

	public void swapSelected() {
	}

	public void triggerSpecial(AnimatedSprite cell) {
	}

	public void showFailBanner() {
	}

	public void processItemTouch(CounterSprite item) {
	}

	public void queueTileRemoval(AnimatedSprite cell) {
	}

	public void queueEffectRemoval(ToggleSprite sprite) {
	}

	public void queueSpriteRemoval(CounterSprite sprite) {
	}
}
