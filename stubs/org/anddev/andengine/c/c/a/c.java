// Stand-in for the engine's fixed resolution policy: the surface view measures itself at width x height.
package org.anddev.andengine.c.c.a;

public class c {
	public final int width, height;

	public c(int pWidth, int pHeight) { width = pWidth; height = pHeight; }
}
