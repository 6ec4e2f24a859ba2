// Stand-in for the engine's engine options (builder style).
package org.anddev.andengine.c.c;

public class a_2 {
	public final boolean fullscreen;
	public final b orientation;
	public final org.anddev.andengine.c.c.a.c resolutionPolicy;
	public final org.anddev.andengine.c.a.a_2 camera;
	// the builder's two flags; nothing reads them
	public boolean e, f;

	public a_2(boolean pFullscreen, b pOrientation, org.anddev.andengine.c.c.a.c pPolicy, org.anddev.andengine.c.a.a_2 pCamera) {
		fullscreen = pFullscreen; orientation = pOrientation; resolutionPolicy = pPolicy; camera = pCamera;
	}

	public a_2 a(boolean pV) { e = pV; return this; }
	public a_2 b(boolean pV) { f = pV; return this; }
}
