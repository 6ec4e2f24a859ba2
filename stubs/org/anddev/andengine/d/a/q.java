// Stand-in for the engine's scale modifier: sets the entity's scale x/y over time.
package org.anddev.andengine.d.a;

public class q extends org.anddev.andengine.h.a.e {
	private final float a, b, c, e;
	private final org.anddev.andengine.h.a.a.b E;

	public q(float pD, float pFrom, float pTo) { this(pD, pFrom, pTo, pFrom, pTo, null, null); }
	public q(float pD, float pFrom, float pTo, h<org.anddev.andengine.d.c_2> pL) { this(pD, pFrom, pTo, pFrom, pTo, pL, null); }
	public q(float pD, float pFX, float pTX, float pFY, float pTY) { this(pD, pFX, pTX, pFY, pTY, null, null); }
	public q(float pD, float pFX, float pTX, float pFY, float pTY, org.anddev.andengine.h.a.a.b pEase) { this(pD, pFX, pTX, pFY, pTY, null, pEase); }
	public q(float pD, float pFX, float pTX, float pFY, float pTY, h<org.anddev.andengine.d.c_2> pL) { this(pD, pFX, pTX, pFY, pTY, pL, null); }

	private q(float pD, float pFX, float pTX, float pFY, float pTY, h<org.anddev.andengine.d.c_2> pL, org.anddev.andengine.h.a.a.b pEase) {
		super(pD, pL);
		a = pFX; b = pTX; c = pFY; e = pTY; E = pEase;
	}

	@Override
	protected void c(float p, org.anddev.andengine.d.a_2 n) {
		if (E != null) p = E.a(p);
		n.b(a + (b - a) * p, c + (e - c) * p);
	}

	@Override
	public org.anddev.andengine.h.a.e a() { return new q(d, a, b, c, e, l, E); }
}
