// Stand-in for the engine's bitmap texture source: a() width, b() height, a(config) the bitmap.
package org.anddev.andengine.opengl.c.a.a.a;

import android.graphics.Bitmap;

public interface b {
	int a();
	int b();
	Bitmap a(Bitmap.Config pConfig);
}
