// Stand-in for the engine's camera scene: a scene that keeps its camera.
package org.anddev.andengine.d.c.b;

public class a_2 extends org.anddev.andengine.d.c.b_2 {
	public final org.anddev.andengine.c.a.a_2 camera;

	public a_2(org.anddev.andengine.c.a.a_2 pCamera) { camera = pCamera; }
}
