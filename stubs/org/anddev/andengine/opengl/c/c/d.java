// Stand-in for the engine's tiled texture region: columns x rows tiles of width x height; tile the current one.
package org.anddev.andengine.opengl.c.c;

public class d extends b {
	public final int columns, rows;
	public int tile;

	public d(org.anddev.andengine.opengl.c.a.a.a_2 pAtlas, int pX, int pY, int pTileWidth, int pTileHeight, int pColumns, int pRows) {
		super(pAtlas, pX, pY, pTileWidth, pTileHeight);
		columns = pColumns;
		rows = pRows;
	}

	// copy
	public d s() { return new d(atlas, x, y, width, height, columns, rows); }
}
