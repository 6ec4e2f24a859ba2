// Stand-in for the engine's tiled/animated sprite: current tile e(int), frame animations over time; c() (in use) is true while attached.
package org.anddev.andengine.d.e;

public class a extends d {
	private long[] durations;
	private int[] tiles;
	private int index, loops;
	private float elapsed;
	private b listener;

	public a(float pX, float pY, org.anddev.andengine.opengl.c.c.d pRegion) {
		super(pX, pY, pRegion);
	}

	public a(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.d pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	public boolean c() { return parent != null; }

	// current tile
	public void e(int pTile) { ((org.anddev.andengine.opengl.c.c.d) region).tile = pTile; }

	// frame durations (ms), tiles, repeats (0 = play once, -1 = forever), end listener
	public void a(long[] pDurations, int[] pTiles, int pLoops, b pListener) {
		durations = pDurations; tiles = pTiles; loops = pLoops; listener = pListener;
		index = 0; elapsed = 0;
		e(tiles[0]);
	}

	// every tile in order, each for pDuration ms
	public void a(long pDuration, boolean pLoop, b pListener) {
		org.anddev.andengine.opengl.c.c.d tiled = (org.anddev.andengine.opengl.c.c.d) region;
		int count = tiled.columns * tiled.rows;
		long[] frameDurations = new long[count];
		int[] frameTiles = new int[count];
		for (int i = 0; i < count; i++) { frameDurations[i] = pDuration; frameTiles[i] = i; }
		a(frameDurations, frameTiles, pLoop ? -1 : 0, pListener);
	}

	@Override
	public void j(float pSeconds) {
		if (durations != null) {
			elapsed += pSeconds * 1000;
			while (durations != null && elapsed >= durations[index]) {
				elapsed -= durations[index];
				if (++index == durations.length) {
					if (loops == 0) {
						durations = null;
						if (listener != null) listener.a(this);
						break;
					}
					if (loops > 0) loops--;
					index = 0;
				}
				e(tiles[index]);
			}
		}
		super.j(pSeconds);
	}
}
