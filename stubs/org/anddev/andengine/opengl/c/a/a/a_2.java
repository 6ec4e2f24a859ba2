// Stand-in for the engine's texture atlas: keeps its sources (asset names or texture sources); h() clears them.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;

public class a_2 {
	public final int w, h;
	public final ArrayList<Object> S = new ArrayList<>();
	public boolean L;

	public a_2(int pWidth, int pHeight, org.anddev.andengine.opengl.c.f pOptions) {
		w = pWidth;
		h = pHeight;
	}

	public void h() { S.clear(); }
}
