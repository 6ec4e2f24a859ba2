// Stand-in for the engine's texture options.
package org.anddev.andengine.opengl.c;

public class f {
	public static final f b = new f();
}
