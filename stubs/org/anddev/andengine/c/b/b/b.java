// Stand-in for the engine's timer handler: an update handler that calls back once its time is up.
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a_2 {
	private final float d;
	private final a c;
	private float t;
	private boolean f;

	public b(float pSeconds, a pCallback) {
		d = pSeconds;
		c = pCallback;
	}

	@Override
	public void a(float pSecondsElapsed) {
		if (f) return;
		t += pSecondsElapsed;
		if (t >= d) {
			f = true;
			c.a(this);
		}
	}

	@Override
	public void a() {
		t = 0;
		f = false;
	}
}
