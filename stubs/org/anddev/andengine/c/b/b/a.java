// Stand-in for the engine's timer callback.
package org.anddev.andengine.c.b.b;

public interface a {
	void a(b pTimerHandler);
}
