// Stand-in for the engine's delay modifier.
package org.anddev.andengine.d.a;

public class b extends org.anddev.andengine.h.a.e {
	public b(float pDuration) { super(pDuration, null); }

	@Override
	public org.anddev.andengine.h.a.e a() { return new b(d); }
}
