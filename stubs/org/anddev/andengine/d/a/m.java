// Stand-in for the engine's move modifier: sets the entity's position over time.
package org.anddev.andengine.d.a;

public class m extends org.anddev.andengine.h.a.e {
	private final float a, b, c, e;

	public m(float pD, float pFX, float pTX, float pFY, float pTY) { this(pD, pFX, pTX, pFY, pTY, null); }

	public m(float pD, float pFX, float pTX, float pFY, float pTY, h<org.anddev.andengine.d.c_2> pL) {
		super(pD, pL);
		a = pFX; b = pTX; c = pFY; e = pTY;
	}

	@Override
	protected void c(float p, org.anddev.andengine.d.a_2 n) { n.a_(a + (b - a) * p, c + (e - c) * p); }

	@Override
	public org.anddev.andengine.h.a.e a() { return new m(d, a, b, c, e, l); }
}
