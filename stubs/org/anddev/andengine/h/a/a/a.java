// Stand-in for the engine's ease (linear here).
package org.anddev.andengine.h.a.a;

public class a implements b {
	private static final a I = new a();

	public static b a() { return I; }

	@Override
	public float a(float p) { return p; }
}
