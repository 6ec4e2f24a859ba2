// Stand-in for the engine's modifier, the common supertype of the entity modifiers (d.a.q scale, r sequence, i loop, b delay, m move).
// a(seconds, entity) advances it and returns the seconds left over once finished (-1 while running); listeners hear start and finish.
package org.anddev.andengine.h.a;

public abstract class e {
	protected final float duration;
	protected org.anddev.andengine.d.a.h<org.anddev.andengine.d.c_2> listener;
	protected float elapsed;
	private boolean started;
	public boolean finished;

	protected e(float pDuration, org.anddev.andengine.d.a.h<org.anddev.andengine.d.c_2> pListener) {
		duration = pDuration;
		listener = pListener;
	}

	// a fresh copy
	public abstract e a();

	// back to its beginning
	public void r() {
		elapsed = 0;
		started = finished = false;
	}

	public float a(float pSeconds, org.anddev.andengine.d.a_2 pEntity) {
		if (finished) return pSeconds;
		if (!started) {
			started = true;
			if (listener != null) listener.b(this, pEntity);
		}
		float left = b(pSeconds, pEntity);
		if (left >= 0) {
			finished = true;
			if (listener != null) listener.a(this, pEntity);
		}
		return left;
	}

	// timed step: applies progress 0..1 through c(..)
	protected float b(float pSeconds, org.anddev.andengine.d.a_2 pEntity) {
		elapsed += pSeconds;
		c(duration <= 0 ? 1 : Math.min(1, elapsed / duration), pEntity);
		return elapsed >= duration ? elapsed - duration : -1;
	}

	protected void c(float pProgress, org.anddev.andengine.d.a_2 pEntity) {}
}
