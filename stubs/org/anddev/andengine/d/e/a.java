// Stand-in for the engine's tiled/animated sprite: current tile e(int), frame animations over time; c() (in use) is true while attached.
package org.anddev.andengine.d.e;

public class a extends d {
	private long[] ad;
	private int[] af;
	private int ai, al;
	private float at;
	private b l;

	public a(float pX, float pY, org.anddev.andengine.opengl.c.c.d pRegion) {
		super(pX, pY, pRegion);
	}

	public a(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.d pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	public boolean c() { return P != null; }

	// current tile
	public void e(int pTile) { ((org.anddev.andengine.opengl.c.c.d) r).t = pTile; }

	// frame durations (ms), tiles, repeats (0 = play once, -1 = forever), end listener
	public void a(long[] pDurations, int[] pTiles, int pLoops, b pListener) {
		ad = pDurations; af = pTiles; al = pLoops; l = pListener;
		ai = 0; at = 0;
		e(af[0]);
	}

	// every tile in order, each for pDuration ms
	public void a(long pDuration, boolean pLoop, b pListener) {
		org.anddev.andengine.opengl.c.c.d t = (org.anddev.andengine.opengl.c.c.d) r;
		int n = t.c * t.d;
		long[] d = new long[n];
		int[] f = new int[n];
		for (int i = 0; i < n; i++) { d[i] = pDuration; f[i] = i; }
		a(d, f, pLoop ? -1 : 0, pListener);
	}

	@Override
	public void j(float s) {
		if (ad != null) {
			at += s * 1000;
			while (ad != null && at >= ad[ai]) {
				at -= ad[ai];
				if (++ai == ad.length) {
					if (al == 0) {
						ad = null;
						if (l != null) l.a(this);
						break;
					}
					if (al > 0) al--;
					ai = 0;
				}
				e(af[ai]);
			}
		}
		super.j(s);
	}
}
