// Stand-in for the engine's loop modifier: repeats its modifier c times (-1 forever).
package org.anddev.andengine.d.a;

public class i extends org.anddev.andengine.h.a.e {
	private final org.anddev.andengine.h.a.e m;
	private final int c;
	private int k;

	public i(org.anddev.andengine.h.a.e pModifier) { this(pModifier, -1); }

	public i(org.anddev.andengine.h.a.e pModifier, int pCount) {
		super(0, null);
		m = pModifier;
		c = pCount;
	}

	@Override
	protected float b(float s, org.anddev.andengine.d.a_2 n) {
		for (;;) {
			float u = m.a(s, n);
			if (u < 0) return -1;
			if (c >= 0 && ++k >= c) return u;
			m.r();
			if (u <= 0 || u >= s) return -1;
			s = u;
		}
	}

	@Override
	public void r() {
		super.r();
		k = 0;
		m.r();
	}

	@Override
	public org.anddev.andengine.h.a.e a() {
		i x = new i(m.a(), c);
		x.l = l;
		return x;
	}
}
