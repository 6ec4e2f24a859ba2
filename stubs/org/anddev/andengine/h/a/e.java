// Stand-in for the engine's modifier, the common supertype of the entity modifiers (d.a.q scale, r sequence, i loop, b delay, m move).
// a(seconds, entity) advances it and returns the seconds left over once finished (-1 while running); listeners hear start and finish.
package org.anddev.andengine.h.a;

public abstract class e {
	protected final float d;
	protected org.anddev.andengine.d.a.h<org.anddev.andengine.d.c_2> l;
	protected float t;
	private boolean S;
	public boolean F;

	protected e(float pDuration, org.anddev.andengine.d.a.h<org.anddev.andengine.d.c_2> pListener) {
		d = pDuration;
		l = pListener;
	}

	// a fresh copy
	public abstract e a();

	// back to its beginning
	public void r() {
		t = 0;
		S = F = false;
	}

	public float a(float s, org.anddev.andengine.d.a_2 n) {
		if (F) return s;
		if (!S) {
			S = true;
			if (l != null) l.b(this, n);
		}
		float u = b(s, n);
		if (u >= 0) {
			F = true;
			if (l != null) l.a(this, n);
		}
		return u;
	}

	// timed step: applies progress 0..1 through c(..)
	protected float b(float s, org.anddev.andengine.d.a_2 n) {
		t += s;
		c(d <= 0 ? 1 : Math.min(1, t / d), n);
		return t >= d ? t - d : -1;
	}

	protected void c(float p, org.anddev.andengine.d.a_2 n) {}
}
