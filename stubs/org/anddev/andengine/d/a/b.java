// Stand-in for the engine's delay modifier.
package org.anddev.andengine.d.a;

public class b extends org.anddev.andengine.h.a.e {
	public b(float pDuration) { super(pDuration, null); }

	public b(float pDuration, h<org.anddev.andengine.d.c_2> pListener) { super(pDuration, pListener); }

	@Override
	public org.anddev.andengine.h.a.e a() { return new b(duration, listener); }
}
