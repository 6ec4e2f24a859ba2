// Stand-in for the engine's rectangular shape: an entity with a size, blend function and touch area (d.b.b, d.e.d and d.e.a build on it).
package org.anddev.andengine.d.b;

public class a extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.d.c.e {
	protected float width, height;
	protected int blendSource, blendDestination;

	public a(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		width = pWidth;
		height = pHeight;
		scaleCenterX = pWidth / 2;
		scaleCenterY = pHeight / 2;
	}

	public float o() { return width; }
	public float E() { return height; }

	// visible
	public void a(boolean pVisible) { visible = pVisible; }

	// blend function (kept, unused)
	public void b(int pSource, int pDestination) { blendSource = pSource; blendDestination = pDestination; }

	// touch on this area, local coordinates
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pX, float pY) { return false; }

	@Override
	public boolean f(org.anddev.andengine.e.a.a_2 pEvent) {
		float localX = pEvent.b() - F(), localY = pEvent.c() - G();
		return localX >= 0 && localY >= 0 && localX < width && localY < height && a(pEvent, localX, localY);
	}
}
