// Stand-in for the engine's camera: position and size; a(float) is its per-frame update.
package org.anddev.andengine.c.a;

public class a_2 {
	private float x, y, width, height, zNear, zFar;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		x = pX; y = pY; width = pWidth; height = pHeight;
	}

	public float h() { return x; }
	public float i() { return y; }

	// set position
	public void b(float pX, float pY) { x = pX; y = pY; }

	// per-frame update
	public void a(float pSecondsElapsed) {}

	// stores two values (near/far); nothing reads them
	public void a(float pNear, float pFar) { zNear = pNear; zFar = pFar; }
}
