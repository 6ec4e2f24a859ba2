// Stand-in for the engine's texture region: an atlas, position and size.
package org.anddev.andengine.opengl.c.c;

public class b {
	public final org.anddev.andengine.opengl.c.a.a.a_2 a;
	public final int x, y;
	public int w, h;

	public b(org.anddev.andengine.opengl.c.a.a.a_2 pAtlas, int pX, int pY, int pWidth, int pHeight) {
		a = pAtlas; x = pX; y = pY; w = pWidth; h = pHeight;
	}

	// copy
	public b m() { return new b(a, x, y, w, h); }

	// width
	public void a(int pWidth) { w = pWidth; }
}
