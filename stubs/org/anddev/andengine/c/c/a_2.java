// Stand-in for the engine's engine options (builder style).
package org.anddev.andengine.c.c;

public class a_2 {
	public final boolean a;
	public final b b;
	public final org.anddev.andengine.c.c.a.c c;
	public final org.anddev.andengine.c.a.a_2 d;
	public boolean e, f;

	public a_2(boolean pFullscreen, b pOrientation, org.anddev.andengine.c.c.a.c pPolicy, org.anddev.andengine.c.a.a_2 pCamera) {
		a = pFullscreen; b = pOrientation; c = pPolicy; d = pCamera;
	}

	public a_2 a(boolean pV) { e = pV; return this; }
	public a_2 b(boolean pV) { f = pV; return this; }
}
