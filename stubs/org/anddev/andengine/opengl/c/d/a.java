// Stand-in for the engine's texture source base: its position in the texture.
package org.anddev.andengine.opengl.c.d;

public abstract class a {
	protected final int c, d;

	public a(int pX, int pY) { c = pX; d = pY; }
}
