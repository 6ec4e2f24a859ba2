// Stand-in for the engine's tiled texture region: c columns x d rows of w x h tiles; t the current tile.
package org.anddev.andengine.opengl.c.c;

public class d extends b {
	public final int c, d;
	public int t;

	public d(org.anddev.andengine.opengl.c.a.a.a_2 pAtlas, int pX, int pY, int pTileW, int pTileH, int pCols, int pRows) {
		super(pAtlas, pX, pY, pTileW, pTileH);
		c = pCols;
		d = pRows;
	}

	// copy
	public d s() { return new d(a, x, y, w, h, c, d); }
}
