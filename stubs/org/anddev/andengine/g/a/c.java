// Stand-in for the engine's base game activity: builds engine, view, resources and scene in order and runs the engine's frames while resumed.
package org.anddev.andengine.g.a;

import android.app.Activity;
import android.os.Bundle;

public abstract class c extends Activity {
	protected org.anddev.andengine.c.a_2 bo;

	@Override
	protected void onCreate(Bundle pState) {
		super.onCreate(pState);
		bo = b();
		// Loads resources and scene in onCreate; the engine's activity does this on first resume.
		a_();
		c();
		bo.a(d());
		a();
	}

	// sets the content view s() and hands the engine to the RenderSurfaceView t()
	protected void a_() {
		setContentView(s());
		((org.anddev.andengine.opengl.view.RenderSurfaceView) findViewById(t())).a(bo);
	}

	public abstract org.anddev.andengine.c.a_2 b();
	public abstract void c();
	public abstract org.anddev.andengine.d.c.b_2 d();
	public abstract void a();
	protected abstract int s();
	protected abstract int t();

	@Override
	public void onResume() {
		super.onResume();
		bo.j();
		w();
	}

	@Override
	public void onPause() {
		super.onPause();
		bo.k();
		x();
	}

	// resume / pause hooks
	public void w() {}
	public void x() {}

	// runs the runnable at the start of the next frame
	public void a(Runnable pRunnable) {
		bo.a(pRunnable);
	}

	// sound manager
	public org.anddev.andengine.a.b.c B() {
		return bo.f();
	}
}
