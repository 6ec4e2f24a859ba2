// Stand-in for the engine's loop modifier: repeats its modifier count times (-1 forever).
package org.anddev.andengine.d.a;

public class i extends org.anddev.andengine.h.a.e {
	private final org.anddev.andengine.h.a.e modifier;
	private final int count;
	private int done;

	/**
	 * Unlike the engine's loop modifier, this stub offers no loop listener to report each loop.
	 */
	public i(org.anddev.andengine.h.a.e pModifier) { this(pModifier, -1); }

	public i(org.anddev.andengine.h.a.e pModifier, int pCount) {
		super(0, null);
		modifier = pModifier;
		count = pCount;
	}

	@Override
	protected float b(float pSeconds, org.anddev.andengine.d.a_2 pEntity) {
		for (;;) {
			float left = modifier.a(pSeconds, pEntity);
			if (left < 0) return -1;
			if (count >= 0 && ++done >= count) return left;
			modifier.r();
			if (left <= 0 || left >= pSeconds) return -1;
			pSeconds = left;
		}
	}

	@Override
	public void r() {
		super.r();
		done = 0;
		modifier.r();
	}

	@Override
	public org.anddev.andengine.h.a.e a() {
		i copy = new i(modifier.a(), count);
		copy.listener = listener;
		return copy;
	}
}
