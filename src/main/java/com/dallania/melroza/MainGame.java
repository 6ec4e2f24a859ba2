/*
 * Runs one level of a tile-matching board game inside an activity built on AndEngine classes. c()
 * allocates the 10-by-8 layout arrays and the sprite pools, then loads every texture, sound and
 * the level loader. d() then builds the main scene, the win, lose and pause overlays and the
 * BoardScene that drives play, and passes itself to mainScene.a() so that its a(scene, event)
 * method handles touches, turning taps into board cells for BoardScene. The back key opens the
 * pause overlay and shows a full-screen ad. The obtain methods recycle sprites from per-kind
 * pools, while loadBoardLayout and loadBonusLayout parse the level strings into shared arrays.
 */
package com.dallania.melroza;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dallania.melroza.sprite.CounterSprite;
import com.dallania.melroza.sprite.AnimatedSprite;
import com.dallania.melroza.sprite.ToggleSprite;
import com.melroza.sprites.BlankSprite;
import com.melroza.sprites.NumberDisplay;
import com.melroza.sprites.ShakingSprite;
import com.teltetec.sdk.SDKUtil;
import com.teltetec.sdk.util.LogUtil;
import com.topgame.sdk.ad.LoopFullAd;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c.b_2;
import org.anddev.andengine.d.e.a;

public class MainGame extends org.anddev.andengine.g.a.c implements org.anddev.andengine.d.c.d
{
	/**
	 * These are defaults until b() copies MainActivity's size. onCreate compares screenHeight with
	 * 720 to decide on the banner, and all three overlays span screenWidth by screenHeight.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 720;

	private b_2 mainScene;
	
	/**
	 * Each overlay is built once per d() call in createMainScene; onKeyDown opens pauseScene
	 * through gameController.scene.a().
	 */
	public org.anddev.andengine.d.c.b.a_2 pauseScene;
	public org.anddev.andengine.d.c.b.a_2 winScene;
	public org.anddev.andengine.d.c.b.a_2 loseScene;
	
	public BlankSprite bonusMultipleTexture;
    public org.anddev.andengine.opengl.c.c.b bonusMultipleRegion;
    public BlankSprite topTexture;
    public org.anddev.andengine.opengl.c.c.b topRegion;
    public BlankSprite downTexture;
    public org.anddev.andengine.opengl.c.c.b downRegion;
    public BlankSprite bottomTexture;
    public org.anddev.andengine.opengl.c.c.b bottomRegion;
    public BlankSprite backTexture;
    public org.anddev.andengine.opengl.c.c.d backRegion;
    public BlankSprite blockTexture;
    public org.anddev.andengine.opengl.c.c.d blockRegion;
    public BlankSprite fruitTexture;
    public org.anddev.andengine.opengl.c.c.d fruitRegion;
    public BlankSprite selectedTexture;
    public org.anddev.andengine.opengl.c.c.b selectedRegion;
    public org.anddev.andengine.opengl.c.c.b targetOkRegion;
    public BlankSprite crossHTexture;
    public org.anddev.andengine.opengl.c.c.b crossHRegion;
    public BlankSprite crossVTexture;
    public org.anddev.andengine.opengl.c.c.b crossVRegion;
    
    public BlankSprite tipTexture;
    public org.anddev.andengine.opengl.c.c.b tipRegion;
    public BlankSprite goalTexture;
    public org.anddev.andengine.opengl.c.c.b goalRegion;
    public BlankSprite goalCompleteTexture;
    public org.anddev.andengine.opengl.c.c.b goalCompleteRegion;
    public BlankSprite progressTexture;
    public org.anddev.andengine.opengl.c.c.b progressRegion;
    public BlankSprite progressBgTexture;
    public org.anddev.andengine.opengl.c.c.b progressBgRegion;
    public BlankSprite noMoveTexture;
    public org.anddev.andengine.opengl.c.c.b noMoveRegion;
    public org.anddev.andengine.a.b.a buttonInvalidSound;
    public org.anddev.andengine.a.b.a itemSound;
    public BlankSprite[] comboTextures;
    public org.anddev.andengine.opengl.c.c.b[] comboRegions;
    public BlankSprite notEnoughTexture;
    public org.anddev.andengine.opengl.c.c.b notEnoughRegion;
    public org.anddev.andengine.a.b.a hammerSound;
    
    public BlankSprite pauseTexture;
    public org.anddev.andengine.opengl.c.c.d pauseRegion;
    public BlankSprite coinTexture;
    public org.anddev.andengine.opengl.c.c.d coinRegion;
    public BlankSprite smallStarTexture;
    public org.anddev.andengine.opengl.c.c.b smallStarRegion;
    
    public BlankSprite[] targetNeedTextures;
    public org.anddev.andengine.opengl.c.c.b[] targetNeedRegions;
    public BlankSprite effectTexture;
    public org.anddev.andengine.opengl.c.c.d effectRegion;
    public BlankSprite glassBreakTexture;
    public org.anddev.andengine.opengl.c.c.d glassBreakRegion;
    public BlankSprite markTexture;
    public org.anddev.andengine.opengl.c.c.d markRegion;
    public BlankSprite blockBreakTexture;
    public org.anddev.andengine.opengl.c.c.d blockBreakRegion;
    public BlankSprite mudBreakTexture;
    public org.anddev.andengine.opengl.c.c.d mudBreakRegion;
    
    public BlankSprite pauseBgTexture;
    public org.anddev.andengine.opengl.c.c.b pauseBgRegion;
    public BlankSprite resumeTexture;
    public org.anddev.andengine.opengl.c.c.d resumeRegion;
    public BlankSprite menuTexture;
    public org.anddev.andengine.opengl.c.c.d menuRegion;
    public BlankSprite resetTexture;
    public org.anddev.andengine.opengl.c.c.d resetRegion;
    
    public BlankSprite winBgTexture;
    public org.anddev.andengine.opengl.c.c.b winBgRegion;
    public BlankSprite nextTexture;
    public org.anddev.andengine.opengl.c.c.d nextRegion;
    public BlankSprite[] starTextures;
    public org.anddev.andengine.opengl.c.c.b[] starRegions;
    
    public BlankSprite loseBgTexture;
    public org.anddev.andengine.opengl.c.c.b loseBgRegion;
    
    public a menuButton;
    public a resetButton;
    public a nextButton;
    
    public org.anddev.andengine.d.e.d star1Sprite;
    public org.anddev.andengine.d.e.d star2Sprite;
    public org.anddev.andengine.d.e.d star3Sprite;
    public CounterSprite bonusSprite1;
    public CounterSprite bonusSprite2;
    public CounterSprite bonusSprite3;
    public org.anddev.andengine.d.e.d winSprite;
    public NumberDisplay winTextBottom;
    public NumberDisplay winTextTop;
    
    public org.anddev.andengine.d.e.d loseSprite;
    public NumberDisplay loseText;
    
    /**
     * Created in createMainScene. The touch handler, onKeyDown and startGameOnUi all read its
     * fields, so none of them may run before d().
     */
    public BoardScene gameController;
    
    /**
     * Read from the "data" preferences in loadSounds, and both default to true when the key is
     * absent.
     */
    public boolean effectsEnabled;
    public boolean musicEnabled;
    /**
     * Taken from the launching intent's "level" extra, or 1 when it has none.
     */
    public int startLevel;
    
    public org.anddev.andengine.a.b.a[] selectSounds;
	public org.anddev.andengine.a.b.a crossSound;
	public org.anddev.andengine.a.b.a loseSound;
	public org.anddev.andengine.a.b.a winSound;
	public org.anddev.andengine.a.b.a[] starSounds;
	public org.anddev.andengine.a.b.a shuffleSound;
	public org.anddev.andengine.a.b.a iceBreakSound;
	public org.anddev.andengine.a.b.a comboMoreSound;
	public org.anddev.andengine.a.b.a boostTimeSound;
	public org.anddev.andengine.a.b.a desiredSound;
	public org.anddev.andengine.a.b.a raySound;
	public org.anddev.andengine.a.b.a redBombSound;
	public org.anddev.andengine.a.b.a dropSound;
	public org.anddev.andengine.a.b.a diamondLandSound;
	public org.anddev.andengine.a.b.a swapSound;
	
	/**
	 * There is one pool per sprite kind, each created empty in c(). Entries are only appended and
	 * never removed, so a list grows each time none of its entries passes the availability check.
	 * Calling c() again replaces the lists and drops every pooled sprite.
	 */
	private ArrayList fruitSpritePool;
	private ArrayList blockSpritePool;
	private ArrayList markSpritePool;
	private ArrayList bonusMultiplePool;
	private ArrayList glassBreakPool;
	private ArrayList blockBreakPool;
	private ArrayList mudBreakPool;
	private ArrayList effectSpritePool;
	private ArrayList crossVPool;
	private ArrayList crossHPool;
	
	private org.anddev.andengine.f.a levelLoader;
	
	/**
	 * Raw level strings read by loadBoardLayout and loadBonusLayout. They are package-private and
	 * nothing in this class assigns them, so they must be set before either parser runs; bonusData
	 * must be non-null, and an empty string means no bonus tiles.
	 */
	String levelData;
	String bonusData;
	
	/**
	 * Package-private level values that this class only reads, through the getters below; minScore
	 * has no getter.
	 */
	int maxMoves;
	int minScore;
	int threeStarScore;
	int twoStarScore;
	int oneStarScore;
	
	/**
	 * Both loaders return these arrays by reference, so every caller shares one array and each
	 * load overwrites what an earlier caller received.
	 */
	private int[][] boardLayout;
	private int[][] bonusLayout;
	
	/**
	 * Assigned in b(). All three overlays built in createMainScene capture it, so b() must run
	 * before d().
	 */
	public ShakingSprite camera;
    
    /**
     * Writes 100000 under "coin" in the "data" preferences; commit() stores the value
     * synchronously before returning.
     */
    private void editCoin()
    {
    	SharedPreferences settings  = this.getSharedPreferences("data", MODE_APPEND);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("coin", 100000);
		editor.commit();
    }
    
    /**
     * The banner spans the full width at its own height and is anchored to the bottom centre.
     * onCreate calls this only when screenHeight is not 720.
     */
    private void addBannerBottom()
    {
    	android.widget.FrameLayout.LayoutParams mLayoutParams = new android.widget.FrameLayout.LayoutParams(
        		android.widget.FrameLayout.LayoutParams.FILL_PARENT, 
        		android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
    }
    
    /**
     * All sound loads share one try block. An exception on any file leaves that field and every
     * field later in the sequence null, and the method returns after printing the trace.
     */
    private void loadSounds()
    {
    	SharedPreferences settings  = this.getSharedPreferences("data", MODE_APPEND);
    	effectsEnabled = settings.getBoolean("effect", true);
    	musicEnabled = settings.getBoolean("music", true);
        try 
        {
			// Called once with the folder "audio/" before any load; the file names below are given
			// without it.
			org.anddev.andengine.a.b.b.a("audio/");
        
	        // Six select sounds, select0.ogg to select5.ogg, at indexes 0 to 5.
	        selectSounds = new org.anddev.andengine.a.b.a[6];
	        for(int i=0; i<selectSounds.length; i++)
	        {
	        	selectSounds[i] = org.anddev.andengine.a.b.b.a(this.B(), this, "select"+i+".ogg");
	        }
	        
	        buttonInvalidSound = org.anddev.andengine.a.b.b.a(this.B(), this, "buttoninvalid.ogg");
	        itemSound = org.anddev.andengine.a.b.b.a(this.B(), this, "item.ogg");
	        
	        // Three star sounds, star0.ogg to star2.ogg.
	        starSounds = new org.anddev.andengine.a.b.a[3];
	        for(int i=0; i<starSounds.length; i++)
	        {
	        	starSounds[i] = org.anddev.andengine.a.b.b.a(this.B(), this, "star"+i+".ogg");
	        }
	        crossSound =  org.anddev.andengine.a.b.b.a(this.B(), this, "cross.ogg");
	        loseSound =  org.anddev.andengine.a.b.b.a(this.B(), this, "lose.ogg");
	        winSound =  org.anddev.andengine.a.b.b.a(this.B(), this, "win.ogg");
	        shuffleSound = org.anddev.andengine.a.b.b.a(this.B(), this, "shuffle.ogg");
	        diamondLandSound = org.anddev.andengine.a.b.b.a(this.B(), this, "sound_diamond_land.ogg");
	        iceBreakSound = org.anddev.andengine.a.b.b.a(this.B(), this, "icebreak.ogg");
	        comboMoreSound = org.anddev.andengine.a.b.b.a(this.B(), this, "sound_combo_more.ogg");
	        boostTimeSound = org.anddev.andengine.a.b.b.a(this.B(), this, "boosttime.ogg");
	        dropSound = org.anddev.andengine.a.b.b.a(this.B(), this, "sound_drop.ogg");
	        redBombSound = org.anddev.andengine.a.b.b.a(this.B(), this, "redbomb.ogg");
	        desiredSound = org.anddev.andengine.a.b.b.a(this.B(), this, "desired.ogg");
	        raySound = org.anddev.andengine.a.b.b.a(this.B(), this, "ray.ogg");
	        hammerSound = org.anddev.andengine.a.b.b.a(this.B(), this, "hammer.ogg");
	        swapSound = org.anddev.andengine.a.b.b.a(this.B(), this, "swap.ogg");
		} 
        catch (final IllegalStateException e) 
		{
			e.printStackTrace();
		}
        catch (IOException e) 
        {
			e.printStackTrace();
		}
    }
    
    private void loadTextures()
    {
    	// Called once with "gfx/" before any region is created; the asset names below omit that
    	// folder.
    	org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
    	
    	levelBgTexture = new BlankSprite(512, 1024, org.anddev.andengine.opengl.c.f.b);
	    levelBgRegion = org.anddev.andengine.opengl.c.a.a.b.a( levelBgTexture, this, "levelbg.npk", 0, 0);
	    
	    topTexture = new BlankSprite(512, 128, org.anddev.andengine.opengl.c.f.b);
	    topRegion = org.anddev.andengine.opengl.c.a.a.b.a( topTexture, this, "top.npk", 0, 0);
	    
	    downTexture = new BlankSprite(512, 64, org.anddev.andengine.opengl.c.f.b);
	    downRegion = org.anddev.andengine.opengl.c.a.a.b.a( downTexture, this, "down.npk", 0, 0);
	    
	    bottomTexture = new BlankSprite(512, 128, org.anddev.andengine.opengl.c.f.b);
	    bottomRegion = org.anddev.andengine.opengl.c.a.a.b.a( bottomTexture, this, "bottom.npk", 0, 0);
	    
	    backTexture = new BlankSprite(512, 64, org.anddev.andengine.opengl.c.f.b);
	    backRegion = org.anddev.andengine.opengl.c.a.a.b.a( backTexture, this, "back.npk", 0, 0, 2, 1);
	    
	    blockTexture = new BlankSprite(512, 64, org.anddev.andengine.opengl.c.f.b);
	    blockRegion = org.anddev.andengine.opengl.c.a.a.b.a( blockTexture, this, "block.npk", 0, 0, 2, 1);
	    
	    fruitTexture = new BlankSprite(512, 512, org.anddev.andengine.opengl.c.f.b);
	    fruitRegion = org.anddev.andengine.opengl.c.a.a.b.a( fruitTexture, this, "fruit.npk", 0, 0, 6, 6);
	    
	    selectedTexture = new BlankSprite(64, 64, org.anddev.andengine.opengl.c.f.b);
	    selectedRegion = org.anddev.andengine.opengl.c.a.a.b.a( selectedTexture, this, "selected.npk", 0, 0);
	    
	    // Five font strips, font0.npk to font4.npk, each using the longer overload with counts 10,
	    // 1.
	    fontTextures = new BlankSprite[5];
	    fontRegions = new org.anddev.andengine.opengl.c.c.d[fontTextures.length];
	    for(int i=0; i<fontTextures.length; i++)
	    {
	    	fontTextures[i] = new BlankSprite(256, 32, org.anddev.andengine.opengl.c.f.b);
		    fontRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a(fontTextures[i], this, "font"+i+".npk", 0, 0, 10, 1);
		    bo.h().a(fontTextures[i]);
	    }
	    
	    targetOkTexture = new BlankSprite(32, 32, org.anddev.andengine.opengl.c.f.b);
	    targetOkRegion = org.anddev.andengine.opengl.c.a.a.b.a( targetOkTexture, this, "targetok.npk", 0, 0);
	    
	    crossHTexture = new BlankSprite(512, 64, org.anddev.andengine.opengl.c.f.b);
	    crossHRegion = org.anddev.andengine.opengl.c.a.a.b.a( crossHTexture, this, "crossh.npk", 0, 0);
	    
	    crossVTexture = new BlankSprite(64, 512, org.anddev.andengine.opengl.c.f.b);
	    crossVRegion = org.anddev.andengine.opengl.c.a.a.b.a( crossVTexture, this, "crossv.npk", 0, 0);
	    
	    bonusMultipleTexture = new BlankSprite(512, 512, org.anddev.andengine.opengl.c.f.b);
	    bonusMultipleRegion = org.anddev.andengine.opengl.c.a.a.b.a( bonusMultipleTexture, this, "bonusmultiple.npk", 0, 0);
	    
	    tipTexture = new BlankSprite(512, 128, org.anddev.andengine.opengl.c.f.b);
	    tipRegion = org.anddev.andengine.opengl.c.a.a.b.a( tipTexture, this, "tip.npk", 0, 0);
	    
	    goalTexture = new BlankSprite(256, 32, org.anddev.andengine.opengl.c.f.b);
	    goalRegion = org.anddev.andengine.opengl.c.a.a.b.a( goalTexture, this, "goal.npk", 0, 0);
	    
	    goalCompleteTexture = new BlankSprite(256, 128, org.anddev.andengine.opengl.c.f.b);
	    goalCompleteRegion = org.anddev.andengine.opengl.c.a.a.b.a( goalCompleteTexture, this, "goalcomplete.npk", 0, 0);
	    
	    coinTexture = new BlankSprite(512, 256, org.anddev.andengine.opengl.c.f.b);
	    coinRegion = org.anddev.andengine.opengl.c.a.a.b.a( coinTexture, this, "coin.npk", 0, 0, 8, 6);
	    
	    smallStarTexture = new BlankSprite(32, 32, org.anddev.andengine.opengl.c.f.b);
	    smallStarRegion = org.anddev.andengine.opengl.c.a.a.b.a( smallStarTexture, this, "smallstar.npk", 0, 0);
	    
	    progressTexture = new BlankSprite(512, 16, org.anddev.andengine.opengl.c.f.b);
	    progressRegion = org.anddev.andengine.opengl.c.a.a.b.a( progressTexture, this, "progress.npk", 0, 0);
	    
	    progressBgTexture = new BlankSprite(512, 16, org.anddev.andengine.opengl.c.f.b);
	    progressBgRegion = org.anddev.andengine.opengl.c.a.a.b.a( progressBgTexture, this, "progressbg.npk", 0, 0);
	    
	    noMoveTexture = new BlankSprite(512, 64, org.anddev.andengine.opengl.c.f.b);
	    noMoveRegion = org.anddev.andengine.opengl.c.a.a.b.a( noMoveTexture, this, "nomove.npk", 0, 0);
	    
	    comboTextures = new BlankSprite[5];
	    comboRegions = new org.anddev.andengine.opengl.c.c.b[comboTextures.length];
	    for(int i=0; i<comboTextures.length; i++)
	    {
	    	comboTextures[i] = new BlankSprite(64, 64, org.anddev.andengine.opengl.c.f.b);
		    comboRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a( comboTextures[i], this, "combo"+i+".npk", 0, 0);
		    bo.h().a(comboTextures[i]);
	    }
	    
	    notEnoughTexture = new BlankSprite(512, 128, org.anddev.andengine.opengl.c.f.b);
	    notEnoughRegion = org.anddev.andengine.opengl.c.a.a.b.a( notEnoughTexture, this, "notenough.npk", 0, 0);
	    
	    effectTexture = new BlankSprite(1024, 1024, org.anddev.andengine.opengl.c.f.b);
	    effectRegion = org.anddev.andengine.opengl.c.a.a.b.a( effectTexture, this, "effect.npk", 0, 0, 5, 4);
	    
	    glassBreakTexture = new BlankSprite(1024, 1024, org.anddev.andengine.opengl.c.f.b);
	    glassBreakRegion = org.anddev.andengine.opengl.c.a.a.b.a( glassBreakTexture, this, "glassbreak.npk", 0, 0, 4, 5);
	    
	    targetNeedTextures = new BlankSprite[2];
	    targetNeedRegions = new org.anddev.andengine.opengl.c.c.b[targetNeedTextures.length];
	    for(int i=0; i<targetNeedTextures.length; i++)
	    {
	    	targetNeedTextures[i] = new BlankSprite(64, 64, org.anddev.andengine.opengl.c.f.b);
	    	targetNeedRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a( targetNeedTextures[i], this, "targetneed"+i+".npk", 0, 0);
	    	bo.h().a(targetNeedTextures[i]);
	    }
	    
	    markTexture = new BlankSprite(256, 64, org.anddev.andengine.opengl.c.f.b);
	    markRegion = org.anddev.andengine.opengl.c.a.a.b.a( markTexture, this, "mark.npk", 0, 0, 4, 1);
	    
	    blockBreakTexture = new BlankSprite(512, 128, org.anddev.andengine.opengl.c.f.b);
	    blockBreakRegion = org.anddev.andengine.opengl.c.a.a.b.a( blockBreakTexture, this, "blockbreak.npk", 0, 0, 6, 1);
	    
	    mudBreakTexture = new BlankSprite(512, 128, org.anddev.andengine.opengl.c.f.b);
	    mudBreakRegion = org.anddev.andengine.opengl.c.a.a.b.a( mudBreakTexture, this, "mudbreak.npk", 0, 0, 6, 1);
	    
	    pauseTexture = new BlankSprite(128, 64, org.anddev.andengine.opengl.c.f.b);
	    pauseRegion = org.anddev.andengine.opengl.c.a.a.b.a( pauseTexture, this, "pause.npk", 0, 0, 2, 1);
	    
	    pauseBgTexture = new BlankSprite(512, 256, org.anddev.andengine.opengl.c.f.b);
	    pauseBgRegion = org.anddev.andengine.opengl.c.a.a.b.a( pauseBgTexture, this, "pausebg.npk", 0, 0);

	    resumeTexture = new BlankSprite(256, 128, org.anddev.andengine.opengl.c.f.b);
	    resumeRegion = org.anddev.andengine.opengl.c.a.a.b.a( resumeTexture, this, "resume.npk", 0, 0, 1, 2);
	    
	    menuTexture = new BlankSprite(256, 128, org.anddev.andengine.opengl.c.f.b);
	    menuRegion = org.anddev.andengine.opengl.c.a.a.b.a( menuTexture, this, "menu.npk", 0, 0, 2, 1);
	    
	    resetTexture = new BlankSprite(256, 128, org.anddev.andengine.opengl.c.f.b);
	    resetRegion = org.anddev.andengine.opengl.c.a.a.b.a( resetTexture, this, "reset.npk", 0, 0, 2, 1);
	    
	    winBgTexture = new BlankSprite(512, 512, org.anddev.andengine.opengl.c.f.b);
	    winBgRegion = org.anddev.andengine.opengl.c.a.a.b.a( winBgTexture, this, "winbg.npk", 0, 0);

	    nextTexture = new BlankSprite(256, 128, org.anddev.andengine.opengl.c.f.b);
	    nextRegion = org.anddev.andengine.opengl.c.a.a.b.a( nextTexture, this, "next.npk", 0, 0, 2, 1);
	    
	    starTextures = new BlankSprite[3];
	    starRegions = new org.anddev.andengine.opengl.c.c.b[starTextures.length];
	    for(int i=0; i<starTextures.length; i++)
	    {
	    	// Only the middle star, index 1, gets a 128-by-128 texture; stars 0 and 2 use 64 by
	    	// 64. star2Sprite in the win panel draws index 1.
	    	if(i==1) starTextures[i] = new BlankSprite(128, 128, org.anddev.andengine.opengl.c.f.b);
	    	else starTextures[i] = new BlankSprite(64, 64, org.anddev.andengine.opengl.c.f.b);
		    starRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a( starTextures[i], this, "star"+i+".npk", 0, 0);
		    bo.h().a(starTextures[i]);
	    }
	    
	    loseBgTexture = new BlankSprite(512, 512, org.anddev.andengine.opengl.c.f.b);
	    loseBgRegion = org.anddev.andengine.opengl.c.a.a.b.a( loseBgTexture, this, "losebg.npk", 0, 0);

	    // This is the only call that passes the single, non-array textures to bo.h().a(). It lists
	    // each of the 34 built above once; the array textures are passed inside their loops
	    // instead.
	    bo.h().a(levelBgTexture, topTexture, downTexture, bottomTexture, backTexture,
	    		fruitTexture, selectedTexture, targetOkTexture, crossHTexture, crossVTexture,
	    		bonusMultipleTexture, tipTexture, goalTexture, goalCompleteTexture,
	    		coinTexture, smallStarTexture, progressTexture,
	    		progressBgTexture, noMoveTexture, notEnoughTexture, effectTexture, 
	    		glassBreakTexture, markTexture, pauseTexture, blockTexture, pauseBgTexture, 
	    		resumeTexture, menuTexture, resetTexture, blockBreakTexture,
	    		mudBreakTexture, winBgTexture, nextTexture, loseBgTexture);
    }
    
    /**
     * Both lifecycle hooks forward to SDKUtil only after the superclass call has run.
     */
    @Override
    public void onPause()
	{
	    super.onPause();
	    SDKUtil.onPause(this);
	}

	@Override
	public void onResume()
	{
	    super.onResume();
	    SDKUtil.onResume(this);
	}
    
    /**
     * Reads getIntent(), and must run before loadLevel, which uses levelLoader; c() calls it last,
     * after textures and sounds.
     */
    private void loadLevelLoader() {
		
		startLevel = getIntent().getIntExtra("level", 1);
		levelLoader = new org.anddev.andengine.f.a();
		levelLoader.a("level/");
		// Two handlers are registered under the keys "level" and "Label", and each receives this
		// activity.
		levelLoader.a("level", new NoOpXmlHandler(this));
		levelLoader.a("Label", new GameStateXmlHandler(this));
	}
    
    /**
     * Builds the overlays first, then BoardScene with the main scene and this activity. It then
     * registers the update listener and this touch receiver, and last calls startGameOnUi, which
     * needs gameController to be set. createWinScene needs effectSpritePool and the regions from
     * c(), and every overlay needs camera from b().
     */
    private void createMainScene()
	{
		mainScene = new b_2();
		
		createWinScene();
		createLoseScene();
		createPauseScene();
		
		gameController = new BoardScene(mainScene, this);
		gameController.initScene();
		
		// GameUpdateListener is given this activity; it is registered after gameController exists.
		mainScene.a(new GameUpdateListener(this)); 
		mainScene.a(this);
		startGameOnUi();
	}
    
    private void createWinScene()
    {
    	// a(false) is called on each new overlay. The same full-screen backdrop, screenWidth by
    	// screenHeight, is built for all three overlays.
    	winScene = new org.anddev.andengine.d.c.b.a_2(camera);
    	winScene.a(false);
		
		final org.anddev.andengine.d.b.b background = new org.anddev.andengine.d.b.b(0, 0, screenWidth, screenHeight);
		background.a_(0, 0);
		winScene.b(background);
		background.a(0.0f, 0.0f, 0.0f);
		// Source alpha over one minus source alpha is the standard alpha blending function.
		background.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		background.e(0.6f);
		
		winSprite = new org.anddev.andengine.d.e.d(0, 0, winBgRegion);
		// centered inside the 580 pixel high play area that starts at y = 81
		winSprite.a_((screenWidth-winSprite.o())/2, 81.0f + (580.0f-winSprite.E())/2);
		winScene.b(winSprite);
		
		// The three bonus sprites come from effectSpritePool and remain entries of it. They
		// receive a(true) and c(2.0f) here, whereas a fresh pool entry starts with a(false).
		bonusSprite1 = obtainEffectSprite();
		bonusSprite1.a(true);
		winSprite.b(bonusSprite1);
		// 33 - 57 evaluates to -24.
		bonusSprite1.a_(33-57, 33);
		bonusSprite1.c(2.0f);
		
		star1Sprite = new org.anddev.andengine.d.e.d(0, 0, starRegions[0].m());
		winSprite.b(star1Sprite);
		star1Sprite.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Each star's offsets come from its bonus sprite's c_() and d_() plus 70 and 60. They are
		// read after that sprite's a_() call, so the placement lines must keep this order.
		star1Sprite.a_(bonusSprite1.c_() + 70, bonusSprite1.d_() + 60);
		
		bonusSprite2 = obtainEffectSprite();
		bonusSprite2.a(true);
		winSprite.b(bonusSprite2);
		bonusSprite2.a_(60, 12);
		bonusSprite2.c(2.0f);
		
		star2Sprite = new org.anddev.andengine.d.e.d(0, 0, starRegions[1].m());
		winSprite.b(star2Sprite);
		star2Sprite.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		star2Sprite.a_(bonusSprite2.c_() + 70, bonusSprite2.d_() + 60);
		
		bonusSprite3 = obtainEffectSprite();
		bonusSprite3.a(true);
		winSprite.b(bonusSprite3);
		bonusSprite3.a_(154, 32);
		bonusSprite3.c(2.0f);
		
		star3Sprite = new org.anddev.andengine.d.e.d(0, 0, starRegions[2].m());
		winSprite.b(star3Sprite);
		star3Sprite.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		star3Sprite.a_(bonusSprite3.c_() + 70, bonusSprite3.d_() + 60);

		resetButton = createResetButton();
        // 284 + 2 = 286. Reset, menu and next sit at 34, 134 and 234, 100 apart. The other two
        // copy resetButton.d_(), so reset must be placed first.
        resetButton.a_(34, 284+2);
        winSprite.b(resetButton);
        
        // Each button is both attached to winSprite and passed to winScene.a() through a cast to
        // org.anddev.andengine.d.c.e.
        winScene.a((org.anddev.andengine.d.c.e) resetButton);
        
		menuButton = createMenuButton(menuRegion);
		menuButton.a_(134, resetButton.d_());
        winSprite.b(menuButton);
        
        winScene.a((org.anddev.andengine.d.c.e) menuButton);
        
		nextButton = createNextButton();
		nextButton.a_(234, resetButton.d_());
        winSprite.b(nextButton);
        
        winScene.a((org.anddev.andengine.d.c.e) nextButton);
        
        // Both win number displays and loseText use fontRegions[4], from font4.npk, the last of
        // the five font strips.
        winTextTop = new NumberDisplay(6, 96, 22, true, fontRegions[4], winScene);
        winTextTop.attachTo(winSprite);
        winTextTop.setPosition(150, 186);
        
        winTextBottom = new NumberDisplay(6, 96, 22, true, fontRegions[4], winScene);
        winTextBottom.attachTo(winSprite);
        winTextBottom.setPosition(150, 244);
        
    }
    
    /**
     * Built like the win overlay, but its reset and menu buttons are new instances held only in
     * locals; only loseSprite and loseText are stored in fields.
     */
    private void createLoseScene()
    {
    	loseScene = new org.anddev.andengine.d.c.b.a_2(camera);
    	loseScene.a(false);
		
		final org.anddev.andengine.d.b.b background = new org.anddev.andengine.d.b.b(0, 0, screenWidth, screenHeight);
		background.a_(0, 0);
		loseScene.b(background);
		background.a(0.0f, 0.0f, 0.0f);
		background.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		background.e(0.6f);
		
		loseSprite = new org.anddev.andengine.d.e.d(0, 0, loseBgRegion);
		// Worked number: with screenWidth 480 and o() returning 400, the first coordinate is 40;
		// with E() returning 400, the second is 81 + 90 = 171.
		loseSprite.a_((screenWidth-loseSprite.o())/2, 81.0f + (580.0f-loseSprite.E())/2);
		loseScene.b(loseSprite);
		
		a resetButton = createResetButton();
		// Reset sits at 60 and menu at 210, 150 apart, and both share the value that
		// resetButton.d_() returns.
		resetButton.a_(60, 280+2);
		loseSprite.b(resetButton);
        
		loseScene.a((org.anddev.andengine.d.c.e) resetButton);
		
		a menuButton = createMenuButton(menuRegion);
		menuButton.a_(210, resetButton.d_());
		loseSprite.b(menuButton);
        
		loseScene.a((org.anddev.andengine.d.c.e) menuButton);
        
        loseText = new NumberDisplay(6, 96, 22, true, fontRegions[4], winScene);
        loseText.attachTo(loseSprite);
        loseText.setPosition(158, 242);
        
        
    }
    
    /**
     * Pause overlay: resume, menu and reset buttons on a panel.
     */
    private void createPauseScene()
	{
		// All three buttons are locals, so pauseScene is the only stored reference to this
		// overlay.
		pauseScene = new org.anddev.andengine.d.c.b.a_2(camera);
		pauseScene.a(false);
		
		final org.anddev.andengine.d.b.b background = new org.anddev.andengine.d.b.b(0, 0, screenWidth, screenHeight);
		background.a_(0, 0);
		pauseScene.b(background);
		background.a(0.0f, 0.0f, 0.0f);
		background.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		background.e(0.6f);
		
		final org.anddev.andengine.d.e.d bg = new org.anddev.andengine.d.e.d(0, 0, pauseBgRegion);
		bg.a_((screenWidth-bg.o())/2, 81.0f + (580.0f-bg.E())/2);
		pauseScene.b(bg);
		
		a resumeButton = createResumeButton();
		a menuButton = createMenuButton(menuRegion);
		a resetButton = createResetButton();
		
		bg.b(resumeButton);
		bg.b(menuButton);
		bg.b(resetButton);
		
		// Example: with bg.E() at 256 and resumeButton.E() at 64, the second coordinate is 256 -
		// 32 = 224. The first is half the difference of the two o() values.
		resumeButton.a_((bg.o()-resumeButton.o())/2, bg.E()-resumeButton.E()/2);
		menuButton.a_(50, 100 + 2);
		resetButton.a_(240, 100 + 2);
		
		pauseScene.a((org.anddev.andengine.d.c.e) resumeButton);
		pauseScene.a((org.anddev.andengine.d.c.e) menuButton);
		pauseScene.a((org.anddev.andengine.d.c.e) resetButton);
		
		// c(1.2f) is applied to the panel only after its buttons are attached and placed.
		bg.c(1.2f);
	}
    
    /**
     * Each factory passes this activity, position 0, 0 and the region's s() value; callers place
     * the button afterwards with a_().
     */
    private a createResumeButton()
	{
		return new GameButton(this, 0, 0, resumeRegion.s());
	}
    
    /**
     * Posts the resume runnable through the activity instead of resuming right away.
     */
    final void resumeGame() 
    {
		this.a(new GameStopRunnable(this));
    }
    
    /**
     * createResetButton builds a NextLevelButton and createNextButton builds a RetryButton, so
     * check those classes before changing which factory a panel uses.
     */
    private a createResetButton()
	{
		return new NextLevelButton(this, 0, 0, resetRegion.s());
	}
    
    private a createNextButton()
	{
		return new RetryButton(this, 0, 0, nextRegion.s());
	}
    
    /**
     * Takes the region as a parameter, although every caller here passes menuRegion.
     */
    private a createMenuButton(org.anddev.andengine.opengl.c.c.d region)
   	{
   		return new ExitButton(this, 0, 0, region.s());
   	}
    
    @Override
	public void a() 
	{
		
	}
	
	/**
	 * Example: level 5 requests "pevellevel5.lpk". An IOException is only printed, so the caller
	 * is never told that the load failed.
	 */
	public void loadLevel(int level)
	{
		try
		{
			levelLoader.a(this, "pevellevel"+level+".lpk");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean a(b_2 pScene, org.anddev.andengine.e.a.a_2 pSceneTouchEvent) 
	{
		// Touches act only while gameController.state is 3 and its scene's b() is false. Every
		// event is consumed, since all paths return true.
		if(this.gameController.state == 3 && !this.gameController.scene.b())
		{
			if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN)
	        {
	        	// The coordinates are stored on gameController before the bounds test, so even
	        	// touches outside the board update touchX and touchY.
	        	int touchX = (int)pSceneTouchEvent.b();
	            int touchY = (int)pSceneTouchEvent.c();
	            this.gameController.touchX = touchX;
	            this.gameController.touchY = touchY;
	            
	            // Rejecting points left of or above the board keeps negative offsets out of the
	            // division below. There, truncation toward zero would map an offset of -57 to cell
	            // 0.
	            if (touchX < this.gameController.boardX || touchY < this.gameController.boardY)
	            {
	                return true;
	            }
	            
	            // board cells are 58 pixels apart
	            int localY = (touchY - this.gameController.boardY) / 58;
	            // Worked number: with boardX 20 and boardY 100, a touch at 150, 250 gives localX
	            // 130 / 58 = 2 and localY 150 / 58 = 2, so onTileTouched receives row 2, column 2.
	            int localX = (touchX - this.gameController.boardX) / 58;
	            
	            // Touches past the last row or column produce indexes equal to or above rows or
	            // columns and are dropped here.
	            if (localY >= 0 && localY < this.gameController.rows && localX >= 0 && localX < this.gameController.columns)
	            {
	                this.gameController.onTileTouched(localY, localX);
	            }
	        }
	        else if(pSceneTouchEvent.e() == MotionEvent.ACTION_MOVE)
	        {
	        	// Move events pass the raw float coordinates, without conversion to cells and
	        	// without the board bounds test.
	        	this.gameController.onTouchMove(pSceneTouchEvent.b(), pSceneTouchEvent.c());
	        }
		}
		
		return true;
	}
	
	/**
	 * Engine options: portrait mode at the device's size, with the shaking camera. The two numbers
	 * passed to the camera are its near and far z planes.
	 */
	@Override
	public org.anddev.andengine.c.a_2 b() 
	{
		// Overwrites the 480 by 720 defaults with MainActivity's values each time it runs.
		screenWidth = MainActivity.screenWidth;
		screenHeight = MainActivity.screenHeight;
		
		// camera is rebuilt on every call, so overlays created earlier keep the instance that
		// existed when they were built.
		camera = new ShakingSprite(0, 0, screenWidth, screenHeight);
		camera.a(-100, 100);
			
		return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(true, 
				org.anddev.andengine.c.c.b.PORTRAIT, 
				new org.anddev.andengine.c.c.a.c(screenWidth, screenHeight), camera).a(true).b(true));
	}
	
	/**
	 * Parses levelData as space-separated integers in row-major order: row y, column x reads token
	 * y * columns + x. A stored 0 becomes -1 and any other n becomes n - 1, so "0 3 1" gives -1,
	 * 2, 0. Fewer tokens than rows * columns throws ArrayIndexOutOfBoundsException, and doubled
	 * spaces yield empty tokens that throw NumberFormatException. Only the first rows-by-columns
	 * cells are written, so on a smaller board the remaining cells keep values from an earlier
	 * level.
	 */
	public int[][] loadBoardLayout(int id)
	{
		String[] positions = levelData.split(" ");
		
		for (int y = 0; y < gameController.rows; y ++)
		{
			for (int x = 0; x < gameController.columns; x ++)
			{
				boardLayout[y][x] = Integer.parseInt(positions[y*gameController.columns + x]);
				boardLayout[y][x] = boardLayout[y][x] == 0 ? -1 : boardLayout[y][x] - 1;
			}
		}
		
		return boardLayout;
	}
	
	/**
	 * A sprite taken from the pool has its scale, alpha, state, stage and delay reset so nothing
	 * from its last use remains. New sprites start hidden.
	 */
	public AnimatedSprite obtainFruitSprite(int stage) 
	{
		// Scans from the start and takes the first sprite whose c() is false, so earlier entries
		// are reused first.
		for (int i = 0; i < fruitSpritePool.size(); i ++) 
		{
			AnimatedSprite sprite = (AnimatedSprite)fruitSpritePool.get(i);
			
			if (!sprite.c()) 
			{
				// Reused sprites get q(), e(1.0f) and c(1.0f). New sprites never get these three
				// calls; they get a(false) and the blend setting instead.
				sprite.q();
				sprite.e(1.0f);
				
				sprite.c(1.0f);
				sprite.setState(AnimatedSprite.STATE_CLOSED);
				sprite.setStage(stage);
				sprite.setDelay(-1);
				
				return sprite;
			}
		}

		AnimatedSprite sprite = new AnimatedSprite(0, 0, 56, 56, fruitRegion.s());
		sprite.setStage(stage);
		sprite.a(false);
		
		// The new sprite is appended before the blend setting and state are applied, but it is
		// fully set up before it is returned.
		fruitSpritePool.add(sprite);
		sprite.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.setState(AnimatedSprite.STATE_CLOSED);
		sprite.setDelay(-1);

		return sprite;
	}
	
	/**
	 * Must run before d(), because the pools, layouts and regions created here are used by
	 * createMainScene and the obtain methods. loadLevel then needs levelLoader.
	 */
	@Override
	public void c() 
	{
		// Fixed at 10 rows by 8 columns. BoardScene's rows and columns must fit inside these
		// sizes, or the layout loaders throw ArrayIndexOutOfBoundsException.
		boardLayout = new int[10][8];
		bonusLayout = new int[10][8];
		
		fruitSpritePool = new ArrayList();
		blockSpritePool = new ArrayList();
		markSpritePool = new ArrayList();
		bonusMultiplePool = new ArrayList();
		glassBreakPool = new ArrayList();
		blockBreakPool = new ArrayList();
		mudBreakPool = new ArrayList();
		effectSpritePool = new ArrayList();
		crossHPool = new ArrayList();
		crossVPool = new ArrayList();
		
		loadTextures();
		loadSounds();
		loadLevelLoader();
	}
	
	/**
	 * Builds a new scene graph on each call, replacing the overlays and gameController, and
	 * returns the new main scene.
	 */
	@Override
	public b_2 d() 
	{
		createMainScene();
		return mainScene;
	}
	
	public int getThreeStarScore()
	{
		return threeStarScore;
	}
	
	public int getTwoStarScore()
	{
		return twoStarScore;
	}
	
	public int getOneStarScore()
	{
		return oneStarScore;
	}
	
	public int getMaxMoves()
	{
		return maxMoves;
	}
	
	/**
	 * Clears every cell to 0 first, so cells without an entry carry no bonus. Example: "2 3 5,1 1
	 * 2" sets bonusLayout[1][2] to 5 and bonusLayout[0][0] to 2. A repeated row and column keeps
	 * the last value. A space after a comma leaves an empty first part and throws
	 * NumberFormatException, and row 0, a row above 10 or a column above 8 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int[][] loadBonusLayout()
	{
		for(int i=0; i<bonusLayout.length; i++)
		{
			for(int j=0; j<bonusLayout[i].length; j++)
			{
				bonusLayout[i][j] = 0;
			}
		}
		
		if(!this.bonusData.equals(""))
		{
			// entries are "row col multiple", separated by commas, rows and columns counted from 1
			String[] tileBonuses = bonusData.split(",");
			
			for(int i=0; i<tileBonuses.length; i++)
			{
				String[] parts = tileBonuses[i].split(" ");
				
				int row = Integer.parseInt(parts[0]) - 1;
				int col = Integer.parseInt(parts[1]) - 1;
				int multiple = Integer.parseInt(parts[2]);
				
				bonusLayout[row][col] = multiple;
			}
		}
		
		return bonusLayout;
	}
	
	/**
	 * Uses the same first-free scan as the fruit pool, but returns a reused sprite as it is, with
	 * nothing reset. The mark, glass-break, block-break, mud-break and effect pools behave the
	 * same way.
	 */
	public CounterSprite obtainBlockSprite()
	{
		for(int i=0; i<blockSpritePool.size(); i++)
		{
			CounterSprite mSprite = (CounterSprite)blockSpritePool.get(i);
			
			if(!mSprite.c())
			{
				return mSprite;
			}
		}
		
		CounterSprite mSprite = new CounterSprite(0, 0, blockRegion.s());
		mSprite.a(false);
		blockSpritePool.add(mSprite);
		
		return mSprite;
	}
	
	public CounterSprite obtainMarkSprite()
	{
		for(int i=0; i<markSpritePool.size(); i++)
		{
			CounterSprite mSprite = (CounterSprite)markSpritePool.get(i);
			
			if(!mSprite.c())
			{
				return mSprite;
			}
		}
		
		CounterSprite mSprite = new CounterSprite(0, 0, markRegion.s());
		mSprite.a(false);
		markSpritePool.add(mSprite);
		
		return mSprite;
	}
	
	/**
	 * ToggleSprite pools test b() rather than c(). c(0.6f) is set only on creation, so a reused
	 * sprite keeps whatever c() value its last user left.
	 */
	public ToggleSprite obtainBonusMultipleSprite()
	{
		for(int i=0; i<bonusMultiplePool.size(); i++)
		{
			ToggleSprite mSprite = (ToggleSprite)bonusMultiplePool.get(i);
			
			if(!mSprite.b())
			{
				return mSprite;
			}
		}
		
		ToggleSprite mSprite = new ToggleSprite(0, 0, bonusMultipleRegion.m());
		mSprite.a(false);
		bonusMultiplePool.add(mSprite);
		mSprite.c(0.6f);
		
		return mSprite;
	}
	
	public CounterSprite obtainGlassBreakSprite()
	{
		for(int i=0; i<glassBreakPool.size(); i++)
		{
			CounterSprite mSprite = (CounterSprite)glassBreakPool.get(i);
			
			if(!mSprite.c())
			{
				return mSprite;
			}
		}
		
		CounterSprite mSprite = new CounterSprite(0, 0, glassBreakRegion.s());
		mSprite.a(false);
		glassBreakPool.add(mSprite);
		
		return mSprite;
	}
	
	public CounterSprite obtainBlockBreakSprite()
	{
		for(int i=0; i<blockBreakPool.size(); i++)
		{
			CounterSprite mSprite = (CounterSprite)blockBreakPool.get(i);
			
			if(!mSprite.c())
			{
				return mSprite;
			}
		}
		
		CounterSprite mSprite = new CounterSprite(0, 0, blockBreakRegion.s());
		mSprite.a(false);
		blockBreakPool.add(mSprite);
		
		return mSprite;
	}
	
	public CounterSprite obtainMudBreakSprite()
	{
		for(int i=0; i<mudBreakPool.size(); i++)
		{
			CounterSprite mSprite = (CounterSprite)mudBreakPool.get(i);
			
			if(!mSprite.c())
			{
				return mSprite;
			}
		}
		
		CounterSprite mSprite = new CounterSprite(0, 0, mudBreakRegion.s());
		mSprite.a(false);
		mudBreakPool.add(mSprite);
		
		return mSprite;
	}
	
	/**
	 * The banner check reads screenHeight after super.onCreate returns, so it depends on whether
	 * b() has already copied MainActivity's size. If the 720 default is still in place, no banner
	 * is added. The ad-loading call runs on every creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if(MainGame.screenHeight != 720)
		{
			addBannerBottom();
		}
		
		LoopFullAd.loadingLoopInterstitialAd(this);
	}
	
	@Override
	protected void onDestroy()
	{
	    super.onDestroy();
	}
	
	/**
	 * Consumes the back key's down event by returning true, so that key press does not reach the
	 * superclass. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean result = true;
        
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
        	// When gameController.scene.b() is true, the back key is swallowed with no effect.
        	// This line needs gameController, which exists only after d().
        	if (!this.gameController.scene.b()) 
            {
            	// paused is set before the overlay opens and the ad is requested.
            	this.gameController.paused = true;
            	// Here h() is called without the e() check that x() makes.
            	if(MainActivity.musicOn && MainActivity.backgroundMusic != null)
            	{
            		MainActivity.backgroundMusic.h();
            	}
                this.gameController.scene.a(pauseScene);
                showFullAd();
            }
        } else {
        	result = super.onKeyDown(keyCode, event);
        }
        
        return result;
	}
	
	public CounterSprite obtainEffectSprite()
	{
		for(int i=0; i<effectSpritePool.size(); i++)
		{
			CounterSprite mSprite = (CounterSprite)effectSpritePool.get(i);
			
			if(!mSprite.c())
			{
				return mSprite;
			}
		}
		
		CounterSprite mSprite = new CounterSprite(0, 0, effectRegion.s());
		mSprite.a(false);
		effectSpritePool.add(mSprite);
		
		return mSprite;
	}
	
	/**
	 * Unlike the bonus-multiple pool, cross sprites get c(1.0f) on reuse but not on creation.
	 */
	public ToggleSprite obtainCrossVSprite()
	{
		for(int i=0; i<crossVPool.size(); i++)
		{
			ToggleSprite mSprite = (ToggleSprite)crossVPool.get(i);
			
			if(!mSprite.b())
			{
				mSprite.c(1.0f);
				return mSprite;
			}
		}
		
		ToggleSprite mSprite = new ToggleSprite(0, 0, crossVRegion.m());
		mSprite.a(false);
		crossVPool.add(mSprite);
		
		return mSprite;
	}
	
	public ToggleSprite obtainCrossHSprite()
	{
		for(int i=0; i<crossHPool.size(); i++)
		{
			ToggleSprite mSprite = (ToggleSprite)crossHPool.get(i);
			
			if(!mSprite.b())
			{
				mSprite.c(1.0f);
				return mSprite;
			}
		}
		
		ToggleSprite mSprite = new ToggleSprite(0, 0, crossHRegion.m());
		mSprite.a(false);
		crossHPool.add(mSprite);
		
		return mSprite;
	}
	
	@Override
	protected int s() 
	{
		return R.layout.game;
	}

	@Override
	protected int t() 
	{
		return R.id.andengine_surface;
	}
	
	public void onGameEnd() 
	{
		
	}

	/**
	 * runOnUiThread runs the action at once when called on the UI thread and posts it otherwise,
	 * so this method can be called from any thread.
	 */
	public void hideLoadingOnUi() 
	{
		this.runOnUiThread(new HideLoadingThread(this));
	}
	
	/**
	 * initialized is cleared at once on the calling thread. ShowLoadingThread may run before or
	 * after that, depending on whether the caller is the UI thread.
	 */
	public void startGameOnUi() 
	{
		runOnUiThread(new ShowLoadingThread(this));
		gameController.initialized = false;
	}
	
	/**
	 * w() calls g() only when e() is false, and x() calls h() only when e() is true. Both leave
	 * the music untouched when MainActivity.musicOn is false or backgroundMusic is null.
	 */
	@Override
	public void w() 
	{
		super.w();
		
		if(MainActivity.musicOn && MainActivity.backgroundMusic != null)
		{
			if(!MainActivity.backgroundMusic.e()) MainActivity.backgroundMusic.g();
		}
	}
	
	@Override
	public void x() 
	{
		super.x();
		
		if(MainActivity.musicOn && MainActivity.backgroundMusic != null)
		{
			if(MainActivity.backgroundMusic.e()) MainActivity.backgroundMusic.h();
		}
	}
	
	/**
	 * Logs, then asks LoopFullAd to show the interstitial. onKeyDown calls this each time the
	 * pause overlay opens.
	 */
	public void showFullAd()
	{
		LogUtil.i("show full ad");
		LoopFullAd.showLoopInterstitialAd();
	}
	
	/**
	 * Five regions and textures, filled by the font loop in loadTextures from font0.npk to
	 * font4.npk.
	 */
	public org.anddev.andengine.opengl.c.c.d fontRegions[];
	public BlankSprite fontTextures[];
	/**
	 * levelBgTexture and targetOkTexture are created in loadTextures and included in its final
	 * bo.h().a() call.
	 */
	public BlankSprite levelBgTexture;
	public org.anddev.andengine.opengl.c.c.b levelBgRegion;
	public BlankSprite targetOkTexture;
}
