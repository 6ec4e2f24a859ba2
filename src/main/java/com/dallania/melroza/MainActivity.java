/*
 * Runs the game's main screen on the library's activity base class. b() sizes the world from the
 * display, c() reads sound settings and loads audio and textures, d() builds a two-layer scene
 * from those textures, and a_() wires the Android level grid, back button and level background.
 * state is 1 on the main screen and 2 on level select and decides what Back does. Star progress
 * for 130 levels is read from the "data" preferences into stars and topLevel.
 */
package com.dallania.melroza;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import com.melroza.sprites.BlankSprite;
import com.melroza.sprites.ClickableSprite;
import com.teltetec.sdk.SDKUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.anddev.andengine.a.b.a;
import org.anddev.andengine.d.c.b_2;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 *         魔法花园游戏入口
 */
public class MainActivity extends org.anddev.andengine.g.a.c {

	/**
	 * Returns true only when getPackageInfo finds the package; a NameNotFoundException is printed
	 * and leaves info null, which gives false.
	 */
	boolean isPackageInstalled(String packagename) {

		PackageManager pm = this.getPackageManager();

		PackageInfo info = null;

		try {

			info = pm.getPackageInfo(packagename,
					PackageManager.GET_ACTIVITIES);

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		if (info == null) {

			return false;

		}

		return true;

	}

	// 缩放屏幕
	private void readScreenSize() {
		// Only exact pixel sizes are matched: 480×854, 720×1280, 1080×1920 and 540×960, in either
		// orientation, become 480 × 854, and 480×800 either way becomes 480 × 800. Any other
		// display keeps the current values, which are 480 × 720 before any change.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		if ((displayMetrics.widthPixels == 480 && displayMetrics.heightPixels == 854)
				|| (displayMetrics.widthPixels == 854 && displayMetrics.heightPixels == 480)
				|| (displayMetrics.widthPixels == 720 && displayMetrics.heightPixels == 1280)
				|| (displayMetrics.widthPixels == 1280 && displayMetrics.heightPixels == 720)
				|| (displayMetrics.widthPixels == 1080 && displayMetrics.heightPixels == 1920)
				|| (displayMetrics.widthPixels == 1920 && displayMetrics.heightPixels == 1080)
				|| (displayMetrics.widthPixels == 960 && displayMetrics.heightPixels == 540)
				|| (displayMetrics.widthPixels == 540 && displayMetrics.heightPixels == 960)) {
			screenWidth = 480;
			screenHeight = 854;
		} else if ((displayMetrics.widthPixels == 480 && displayMetrics.heightPixels == 800)
				|| (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 480)) {
			screenWidth = 480;
			screenHeight = 800;
		}
	}

	/**
	 * Read from the "music" and "effect" keys in loadSettingsAndAudio, with true as the default;
	 * loadTextures picks the on or off icon file from them.
	 */
	public static boolean musicOn, effectsOn;

	public static a buttonSound;

	// 背景音乐
	public static org.anddev.andengine.a.a.a backgroundMusic;

	// 基于mEngineOptions的屏幕宽度
	public static int screenWidth = 480;

	// 基于mEngineOptions的屏幕高度
	public static int screenHeight = 720;

	/**
	 * The adapter set on the level grid in a_(); w() calls notifyDataSetChanged on it after
	 * reloading stars.
	 */
	LevelGridAdapter levelAdapter;

	ArrayList<LevelInfo> stars;

	// 最高关卡
	int topLevel;

	// 主画面背景
	public BlankSprite mainBgTexture;
	public org.anddev.andengine.opengl.c.c.b mainBgRegion;

	// 游戏头部图片
	public BlankSprite titleTexture;
	public org.anddev.andengine.opengl.c.c.b titleRegion;

	// 经典模式图片
	public BlankSprite classicTexture;
	public org.anddev.andengine.opengl.c.c.d classicRegion;

	// 帮助图片
	public BlankSprite helpTexture;
	public org.anddev.andengine.opengl.c.c.d helpRegion;

	// 背景音乐控制图标
	public BlankSprite musicTexture;
	public org.anddev.andengine.opengl.c.c.b musicRegion;

	// 音效图标
	public BlankSprite effectTexture;
	public org.anddev.andengine.opengl.c.c.b effectRegion;

	public BlankSprite moreTexture;
	public org.anddev.andengine.opengl.c.c.d moreRegion;

	private org.anddev.andengine.c.a.a_2 camera;

	private b_2 scene;

	private ClickableSprite classicButton;

	RenderSurfaceView surfaceView;

	FrameLayout optionView;

	// 1:在主界面,2:在关卡选择界面
	int state;

	// 从当前菜单返回之前的菜单
	final void returnToPreviousScreen() {
		// state is set to -1 before the runnable is queued, so a Back press arriving before state
		// is set again matches neither 1 nor 2 and falls through to the superclass.
		// RefreshListRunnable gets the old value.
		int tempState = state;
		state = -1;
		this.runOnUiThread(new RefreshListRunnable(this, tempState));
	}

	private void buildTitleScene() {
		// The title goes on layer 0 and the buttons on layer 1, and each button is also passed to
		// scene.a(). The first argument given to a_() is (screenWidth − o()) / 2; for example, a
		// width of 480 and an o() of 400 give 40.
		org.anddev.andengine.d.e.d titleBg = new org.anddev.andengine.d.e.d(0,
				0, this.titleRegion);
		this.scene.d(0).b(titleBg);
		titleBg.a_((screenWidth - titleBg.o()) / 2, 40.0f);
		titleBg.c(titleBg.o() / 2, 0);

		titleBg.a(new org.anddev.andengine.d.a.i(
				new org.anddev.andengine.d.a.r(new org.anddev.andengine.d.a.q(3, 1.0f, 1.1f),
						new org.anddev.andengine.d.a.q(3, 1.1f, 1.0f)), -1));

		this.classicButton = new RateButton(this, 0.0f, 0.0f, this.classicRegion);

		// The classic button's second argument is the title's d_() + E(), plus 310 when
		// screenHeight is 854 and 270 otherwise.
		this.classicButton.a_(
				(screenWidth - this.classicButton.o()) / 2,
				(titleBg.d_() + titleBg.E())
						+ (screenHeight == 854 ? 310 : 270));

		this.scene.d(1).b(this.classicButton);
		this.scene.a((org.anddev.andengine.d.c.e) this.classicButton);

		ClickableSprite moreSprite = new ShareButton(this, 0.0f, 0.0f,
				this.moreRegion);
		moreSprite.a_(this.classicButton.c_(), (this.classicButton.d_() + this.classicButton
				.E()) + 30);
		this.scene.d(1).b(moreSprite);
		this.scene.a((org.anddev.andengine.d.c.e) moreSprite);
	}

	final void showHelp() {
		this.runOnUiThread(new ClearDialogRunnable(this));
	}

	// 在主菜单下添加支持对象
	private void addOptionButtons() {
		org.anddev.andengine.d.e.d musicButton = new MusicToggleButton(this, 0.0f,
				0.0f, this.musicRegion);
		// The music button gets x 4 and y screenHeight − E() − 10, for example 854 − E() − 10. The
		// effect and help buttons each start 10 after the previous button's c_() + o() and reuse
		// the music button's d_().
		musicButton.a_(4, screenHeight - musicButton.E() - 10);
		this.scene.d(1).b(musicButton);
		this.scene.a((org.anddev.andengine.d.c.e) musicButton);

		org.anddev.andengine.d.e.d effectButton = new EffectToggleButton(this, 0.0f,
				0.0f, this.effectRegion);
		effectButton.a_(musicButton.c_() + musicButton.o() + 10, musicButton.d_());
		this.scene.d(1).b(effectButton);
		this.scene.a((org.anddev.andengine.d.c.e) effectButton);

		ClickableSprite helpButton = new VibrateButton(this, 0.0f, 0.0f,
				this.helpRegion);
		helpButton.a_(effectButton.c_() + effectButton.o() + 10, musicButton.d_());
		this.scene.d(1).b(helpButton);
		this.scene.a((org.anddev.andengine.d.c.e) helpButton);
	}

	private void showExitDialog() {
		this.runOnUiThread(new PromoteDialogRunnable(this));
	}

	// Player Progress Methods

	// 初始化data中的starnum和toplevel
	final void loadStarProgress() {
		SharedPreferences prefs = this.getSharedPreferences("data",
				MODE_APPEND);

		// initialize stars arraylist
		if (stars.size() == 0) {
			for (int i = 0; i < 130; i++) {
				stars.add(new LevelInfo(this));
			}
		}

		// update stars list - reading from prefs and shows the current the
		// player has

		for (int i = 0; i < 130; i++) {
			// Index i is level i + 1 and reads the key "starnum" + level; for example, index 0
			// reads "starnum1" and gets 0 stars when the key is missing.
			LevelInfo current = this.stars.get(i);
			current.level = i + 1;
			current.stars = prefs.getInt("starnum" + current.level, 0);
		}

		// update top level - reading from prefs
		topLevel = prefs.getInt("toplevel", 1);
	}

	private Bitmap loadLevelBackground() {
		// If open throws, istr stays null and decodeStream(null) returns null, so the caller gets
		// a null bitmap; the stream is closed only when it was opened.
		InputStream istr = null;
		AssetManager assetManager = this.getAssets();
		try {
			istr = assetManager.open("gfx/levelbg.npk");
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		if (istr != null) {
			try {
				istr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	// 播放背景音乐
	@Override
	public void a() {
		if (musicOn) {
			this.backgroundMusic.g();
		}
	}

	@Override
	protected void a_() {
		// Starts in state 1 with the render surface visible and optionView gone, and sets
		// optionView's background to the decoded level image.
		super.a_();
		// 在主界面开始
		state = 1;
		this.surfaceView = (RenderSurfaceView) this
				.findViewById(R.id.main_surface);

		this.optionView = (FrameLayout) this.findViewById(R.id.optionview);

		this.surfaceView.setVisibility(View.VISIBLE);

		this.optionView.setVisibility(View.GONE);

		this.optionView.setBackgroundDrawable(new BitmapDrawable(
				this.loadLevelBackground()));

		this.stars = new ArrayList();
		this.loadStarProgress();

		GridView view = (GridView) this.findViewById(R.id.gridview);
		view.setAdapter(new LevelGridAdapter(this));

		this.levelAdapter = (LevelGridAdapter) view.getAdapter();

		view.setOnItemClickListener(new LevelItemClickListener(this));

		((ImageButton) this.findViewById(R.id.backbutton)).setOnClickListener(
				new MainMenuClickListener(this));
	}

	@Override
	public org.anddev.andengine.c.a_2 b() {

		// readScreenSize runs first because the camera and the resolution object both take
		// screenWidth and screenHeight.
		this.readScreenSize();

		this.camera = new org.anddev.andengine.c.a.a_2(0.0f, 0.0f,
				screenWidth, screenHeight);

		return new org.anddev.andengine.c.a_2(
				new org.anddev.andengine.c.c.a_2(
						true,
						org.anddev.andengine.c.c.b.PORTRAIT,
						new org.anddev.andengine.c.c.a.c(screenWidth,
								screenHeight), this.camera).a(true).b(true));

	}

	@Override
	public void c() {
		// 设置有关声音的参数
		this.loadSettingsAndAudio();

		// 加载图片资源
		this.loadTextures();

	}

	@Override
	public b_2 d() {

		// d() uses the regions made in loadTextures, so c() must have run first; the two layers
		// added here are later reached by index through scene.d(0) and d(1).
		this.scene = new b_2();

		// 创建层
		for (int i = 0; i < 2; i++) {
			this.scene.b(new org.anddev.andengine.d.a_2());
		}

		this.scene.a(false);

		this.scene
				.d(0)
				.b(new org.anddev.andengine.d.e.d(0.0f, 0.0f, screenWidth,
						screenHeight, this.mainBgRegion));

		this.buildTitleScene();

		this.addOptionButtons();

		return this.scene;
	}

	public void showMoreGames() {
		SDKUtil.moreGame(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		SDKUtil.onCreate(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a Back key-down is handled. In state 2 it plays the button sound when effects are
		// on and returns to the previous screen; in state 1 it opens the exit dialog; both consume
		// the key. Any other state, such as the −1 set during a return, goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// 在关卡界面,返回主界面
			if (this.state == 2) {
				if (MainActivity.effectsOn) {
					MainActivity.buttonSound.f();
				}
				this.returnToPreviousScreen();
				return true;
			} else if (this.state == 1) {
				showExitDialog();
				return true;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected int s() {
		
		return R.layout.main;
	}

	@Override
	protected int t() {
		return R.id.main_surface;
	}

	@Override
	public void w() {
		// On level select, progress is reloaded from preferences and the grid is notified so
		// changed stars show; music gets g() only when musicOn is set, the music exists and e() is
		// false.
		super.w();

		if (this.state == 2) {
			this.loadStarProgress();
			this.levelAdapter.notifyDataSetChanged();
		}

		if (MainActivity.musicOn && MainActivity.backgroundMusic != null
				&& !MainActivity.backgroundMusic.e()) {
			MainActivity.backgroundMusic.g();
		}
	}

	@Override
	public void x() {
		// Mirrors w(): music gets h() only when musicOn is set, the music exists and e() is true.
		super.x();

		if (MainActivity.musicOn && MainActivity.backgroundMusic != null
				&& MainActivity.backgroundMusic.e()) {
			MainActivity.backgroundMusic.h();
		}

	}

	private void loadTextures() {

		// Called with "gfx/" ahead of the loads below, whose file names carry no folder, while
		// loadLevelBackground opens "gfx/levelbg.npk" by its full asset path.
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");

		// 加载背景
		this.mainBgTexture = new BlankSprite(512, 1024, org.anddev.andengine.opengl.c.f.b);
		this.mainBgRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.mainBgTexture, this, "mainbg.npk", 0, 0);

		this.titleTexture = new BlankSprite(512, 256, org.anddev.andengine.opengl.c.f.b);
		this.titleRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.titleTexture, this, "title.npk", 0, 0);

		this.classicTexture = new BlankSprite(256, 256, org.anddev.andengine.opengl.c.f.b);
		this.classicRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.classicTexture, this, "classic.npk", 0, 0, 1, 2);

		this.moreTexture = new BlankSprite(256, 256, org.anddev.andengine.opengl.c.f.b);
		this.moreRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.moreTexture, this, "more.npk", 0, 0, 1, 2);

		this.helpTexture = new BlankSprite(128, 64, org.anddev.andengine.opengl.c.f.b);
		this.helpRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.helpTexture, this, "help.npk", 0, 0, 2, 1);

		this.musicTexture = new BlankSprite(64, 64, org.anddev.andengine.opengl.c.f.b);
		// The icon file depends on musicOn at load time, so loadSettingsAndAudio must have run
		// first.
		this.musicRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.musicTexture,
				this,
				MainActivity.musicOn ? "musicon.npk" : "musicoff.npk", 0, 0);

		this.effectTexture = new BlankSprite(64, 64, org.anddev.andengine.opengl.c.f.b);
		this.effectRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				this.effectTexture,
				this,
				MainActivity.effectsOn ? "effecton.npk" : "effectoff.npk", 0, 0);

		bo.h()
				.a(this.mainBgTexture, this.titleTexture,
						this.classicTexture, this.moreTexture,
						this.helpTexture, this.musicTexture,
						this.effectTexture);
	}

	private void loadSettingsAndAudio() {
		// 获取键值对
		SharedPreferences prefs;
		prefs = this.getSharedPreferences("data",
				MODE_APPEND);

		// 初始化音效与音乐情况
		MainActivity.effectsOn = prefs.getBoolean("effect", true);
		MainActivity.musicOn = prefs.getBoolean("music", true);
		// Load all the sounds
		try {
			// Music and sound each get their own "audio/" call before loading; the track name is
			// "back", plus the number from e.a(0, 2), plus ".ogg".
			org.anddev.andengine.a.a.b.a("audio/");

			// 加载背景音乐
			MainActivity.backgroundMusic = org.anddev.andengine.a.a.b.a(
					bo.g(), this, "back"
							+ org.anddev.andengine.h.e.a(0, 2) + ".ogg");
			MainActivity.backgroundMusic.a(true);

			org.anddev.andengine.a.b.b.a("audio/");

			MainActivity.buttonSound = org.anddev.andengine.a.b.b.a(
					this.B(), this, "button.ogg");

		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}
}
