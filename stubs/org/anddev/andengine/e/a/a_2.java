// Stand-in for the engine's scene touch event: e() action (MotionEvent's), b()/c() x/y in camera coordinates.
package org.anddev.andengine.e.a;

public class a_2 {
	private final int action;
	private final float x, y;

	public a_2(int pAction, float pX, float pY) { action = pAction; x = pX; y = pY; }

	public int e() { return action; }
	public float b() { return x; }
	public float c() { return y; }
}
