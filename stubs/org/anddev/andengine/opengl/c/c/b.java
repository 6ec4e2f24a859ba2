// Stand-in for the engine's texture region: an atlas, position and size.
package org.anddev.andengine.opengl.c.c;

public class b {
	public final org.anddev.andengine.opengl.c.a.a.a_2 atlas;
	public final int x, y;
	public int width, height;

	public b(org.anddev.andengine.opengl.c.a.a.a_2 pAtlas, int pX, int pY, int pWidth, int pHeight) {
		atlas = pAtlas; x = pX; y = pY; width = pWidth; height = pHeight;
	}

	// copy
	public b m() { return new b(atlas, x, y, width, height); }

	// width
	public void a(int pWidth) { width = pWidth; }
}
