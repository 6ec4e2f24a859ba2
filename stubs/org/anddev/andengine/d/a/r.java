// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package org.anddev.andengine.d.a;

public class r extends org.anddev.andengine.h.a.e {
	private final org.anddev.andengine.h.a.e[] modifiers;
	private int current;

	public r(org.anddev.andengine.h.a.e... pModifiers) {
		super(0, null);
		modifiers = pModifiers;
	}

	@Override
	protected float b(float pSeconds, org.anddev.andengine.d.a_2 pEntity) {
		for (; current < modifiers.length; current++) {
			pSeconds = modifiers[current].a(pSeconds, pEntity);
			if (pSeconds < 0) return -1;
		}
		return pSeconds;
	}

	@Override
	public void r() {
		super.r();
		current = 0;
		for (org.anddev.andengine.h.a.e modifier : modifiers) modifier.r();
	}

	@Override
	public org.anddev.andengine.h.a.e a() {
		org.anddev.andengine.h.a.e[] copies = new org.anddev.andengine.h.a.e[modifiers.length];
		for (int k = 0; k < copies.length; k++) copies[k] = modifiers[k].a();
		r copy = new r(copies);
		copy.listener = listener;
		return copy;
	}
}
