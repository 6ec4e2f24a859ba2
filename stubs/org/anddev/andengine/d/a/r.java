// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package org.anddev.andengine.d.a;

public class r extends org.anddev.andengine.h.a.e {
	private final org.anddev.andengine.h.a.e[] m;
	private int i;

	public r(org.anddev.andengine.h.a.e... pModifiers) {
		super(0, null);
		m = pModifiers;
	}

	@Override
	protected float b(float s, org.anddev.andengine.d.a_2 n) {
		for (; i < m.length; i++) {
			s = m[i].a(s, n);
			if (s < 0) return -1;
		}
		return s;
	}

	@Override
	public void r() {
		super.r();
		i = 0;
		for (org.anddev.andengine.h.a.e x : m) x.r();
	}

	@Override
	public org.anddev.andengine.h.a.e a() {
		org.anddev.andengine.h.a.e[] c = new org.anddev.andengine.h.a.e[m.length];
		for (int k = 0; k < c.length; k++) c[k] = m[k].a();
		r x = new r(c);
		x.l = l;
		return x;
	}
}
