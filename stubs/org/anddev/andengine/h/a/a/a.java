// Stand-in for the engine's ease (linear here).
package org.anddev.andengine.h.a.a;

public class a implements b {
	private static final a INSTANCE = new a();

	public static b a() { return INSTANCE; }

	@Override
	public float a(float pProgress) { return pProgress; }
}
