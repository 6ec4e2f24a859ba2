// Stand-in for the engine's sprite: a shape sized from its texture region; b() (in use) is true while attached.
package org.anddev.andengine.d.e;

public class d extends org.anddev.andengine.d.b.a {
	protected final org.anddev.andengine.opengl.c.c.b region;

	public d(float pX, float pY, org.anddev.andengine.opengl.c.c.b pRegion) {
		this(pX, pY, pRegion.width, pRegion.height, pRegion);
	}

	public d(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.b pRegion) {
		super(pX, pY, pWidth, pHeight);
		region = pRegion;
	}

	public boolean b() { return parent != null; }

	// region
	public org.anddev.andengine.opengl.c.c.b g() { return region; }

	// width
	public void g(float pWidth) { width = pWidth; }

	// refresh vertices (nothing drawn)
	public void z() {}
}
