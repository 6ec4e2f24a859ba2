// Stand-in for the engine's sprite: a shape sized from its texture region; b() (in use) is true while attached.
package org.anddev.andengine.d.e;

public class d extends org.anddev.andengine.d.b.a {
	protected final org.anddev.andengine.opengl.c.c.b r;

	public d(float pX, float pY, org.anddev.andengine.opengl.c.c.b pRegion) {
		this(pX, pY, pRegion.w, pRegion.h, pRegion);
	}

	public d(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.b pRegion) {
		super(pX, pY, pWidth, pHeight);
		r = pRegion;
	}

	public boolean b() { return P != null; }

	// region
	public org.anddev.andengine.opengl.c.c.b g() { return r; }

	// width
	public void g(float pWidth) { w = pWidth; }

	// refresh vertices (nothing drawn)
	public void z() {}
}
