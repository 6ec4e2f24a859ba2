// Stand-in for the engine's engine: holds camera and scene, runs frames on the main Looper (1/60 s while resumed) and passes touches to the scene.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;

public class a_2 implements Runnable {
	public final org.anddev.andengine.c.c.a_2 o;
	public final org.anddev.andengine.c.a.a_2 C;
	public org.anddev.andengine.d.c.b_2 S;
	private final Handler H = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> Q = new ArrayList<>();
	private final org.anddev.andengine.opengl.c.e T = new org.anddev.andengine.opengl.c.e();
	private final org.anddev.andengine.a.a.c M = new org.anddev.andengine.a.a.c();
	private final org.anddev.andengine.a.b.c N = new org.anddev.andengine.a.b.c();
	private long L;
	private boolean R;

	public a_2(org.anddev.andengine.c.c.a_2 pOptions) {
		o = pOptions;
		C = pOptions.d;
	}

	// set the scene
	public void a(org.anddev.andengine.d.c.b_2 pScene) {
		S = pScene;
	}

	// queue a runnable for the start of the next frame
	public void a(Runnable pRunnable) {
		Q.add(pRunnable);
	}

	// texture manager
	public org.anddev.andengine.opengl.c.e h() {
		return T;
	}

	// music manager
	public org.anddev.andengine.a.a.c g() {
		return M;
	}

	// sound manager
	public org.anddev.andengine.a.b.c f() {
		return N;
	}

	// start the frame loop
	public void j() {
		if (R) return;
		R = true;
		L = SystemClock.uptimeMillis();
		H.postDelayed(this, 16);
	}

	// stop the frame loop
	public void k() {
		R = false;
		H.removeCallbacks(this);
	}

	// one frame
	@Override
	public void run() {
		if (!R) return;
		long n = SystemClock.uptimeMillis();
		float s = (n - L) / 1000f;
		L = n;
		ArrayList<Runnable> q = new ArrayList<>(Q);
		Q.clear();
		for (Runnable r : q) r.run();
		if (S != null) S.j(s);
		C.a(s);
		if (R) {
			H.removeCallbacks(this);
			H.postDelayed(this, 16);
		}
	}

	// a touch from the view, in camera coordinates (fixed-size surface, no scaling)
	public boolean a(MotionEvent pEvent) {
		if (S != null) S.k(new org.anddev.andengine.e.a.a_2(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
		return true;
	}
}
