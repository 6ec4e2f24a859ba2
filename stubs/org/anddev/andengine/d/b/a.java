// Stand-in for the engine's rectangular shape: an entity with a size, blend function and touch area (d.b.b, d.e.d and d.e.a build on it).
package org.anddev.andengine.d.b;

public class a extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.d.c.e {
	protected float w, h;
	protected int bs, bd;

	public a(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		w = pWidth;
		h = pHeight;
		cx = pWidth / 2;
		cy = pHeight / 2;
	}

	public float o() { return w; }
	public float E() { return h; }

	// visible
	public void a(boolean pVisible) { v = pVisible; }

	// blend function (kept, unused)
	public void b(int pSrc, int pDst) { bs = pSrc; bd = pDst; }

	// touch on this area, local coordinates
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pX, float pY) { return false; }

	@Override
	public boolean f(org.anddev.andengine.e.a.a_2 pEvent) {
		float lx = pEvent.b() - F(), ly = pEvent.c() - G();
		return lx >= 0 && ly >= 0 && lx < w && ly < h && a(pEvent, lx, ly);
	}
}
