// Stand-in for the engine's engine: holds camera and scene, runs frames on the main Looper (1/60 s while resumed) and passes touches to the scene.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;

public class a_2 implements Runnable {
	public final org.anddev.andengine.c.c.a_2 options;
	public final org.anddev.andengine.c.a.a_2 camera;
	public org.anddev.andengine.d.c.b_2 scene;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> queue = new ArrayList<>();
	private final org.anddev.andengine.opengl.c.e textureManager = new org.anddev.andengine.opengl.c.e();
	private final org.anddev.andengine.a.a.c musicManager = new org.anddev.andengine.a.a.c();
	private final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c();
	private long lastFrame;
	private boolean running;

	public a_2(org.anddev.andengine.c.c.a_2 pOptions) {
		options = pOptions;
		camera = pOptions.camera;
	}

	// set the scene
	public void a(org.anddev.andengine.d.c.b_2 pScene) {
		scene = pScene;
	}

	// queue a runnable for the start of the next frame
	public void a(Runnable pRunnable) {
		queue.add(pRunnable);
	}

	// texture manager
	public org.anddev.andengine.opengl.c.e h() {
		return textureManager;
	}

	// music manager
	public org.anddev.andengine.a.a.c g() {
		return musicManager;
	}

	// sound manager
	public org.anddev.andengine.a.b.c f() {
		return soundManager;
	}

	// start the frame loop
	public void j() {
		if (running) return;
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(this, 16);
	}

	// stop the frame loop
	public void k() {
		running = false;
		handler.removeCallbacks(this);
	}

	// one frame
	@Override
	public void run() {
		if (!running) return;
		long now = SystemClock.uptimeMillis();
		float secs = (now - lastFrame) / 1000f;
		lastFrame = now;
		ArrayList<Runnable> queued = new ArrayList<>(queue);
		queue.clear();
		for (Runnable runnable : queued) runnable.run();
		if (scene != null) scene.j(secs);
		camera.a(secs);
		if (running) {
			handler.removeCallbacks(this);
			handler.postDelayed(this, 16);
		}
	}

	// a touch from the view, in camera coordinates (fixed-size surface, no scaling)
	public boolean a(MotionEvent pEvent) {
		if (scene != null) scene.k(new org.anddev.andengine.e.a.a_2(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
		return true;
	}
}
