// Stand-in for the engine's fixed resolution policy: the surface view measures itself at a x b.
package org.anddev.andengine.c.c.a;

public class c {
	public final int a, b;

	public c(int pWidth, int pHeight) { a = pWidth; b = pHeight; }
}
