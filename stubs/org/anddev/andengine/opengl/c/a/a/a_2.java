// Stand-in for the engine's texture atlas: keeps its sources (asset names or texture sources); h() clears them.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;

public class a_2 {
	public final int width, height;
	public final ArrayList<Object> sources = new ArrayList<>();
	public boolean loaded;

	public a_2(int pWidth, int pHeight, org.anddev.andengine.opengl.c.f pOptions) {
		width = pWidth;
		height = pHeight;
	}

	public void h() { sources.clear(); }
}
