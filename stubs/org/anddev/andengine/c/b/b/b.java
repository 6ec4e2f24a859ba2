// Stand-in for the engine's timer handler: an update handler that calls back once its time is up.
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a_2 {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(float pSeconds, a pCallback) {
		seconds = pSeconds;
		callback = pCallback;
	}

	@Override
	public void a(float pSecondsElapsed) {
		if (fired) return;
		elapsed += pSecondsElapsed;
		if (elapsed >= seconds) {
			fired = true;
			callback.a(this);
		}
	}

	@Override
	public void a() {
		elapsed = 0;
		fired = false;
	}
}
