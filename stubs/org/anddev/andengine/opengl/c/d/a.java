// Stand-in for the engine's texture source base: its position in the texture.
package org.anddev.andengine.opengl.c.d;

public abstract class a {
	protected final int x, y;

	public a(int pX, int pY) { x = pX; y = pY; }
}
