// Stand-in for the engine's texture region factory: regions sized from the asset image's bounds (base path + name, read from the context's assets).
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public class b {
	private static String p = "";

	public static void a(String pBasePath) { p = pBasePath; }

	public static org.anddev.andengine.opengl.c.c.b a(a_2 pT, Context pC, String pName, int pX, int pY) {
		int[] s = s(pT, pC, pName);
		return new org.anddev.andengine.opengl.c.c.b(pT, pX, pY, s[0], s[1]);
	}

	public static org.anddev.andengine.opengl.c.c.d a(a_2 pT, Context pC, String pName, int pX, int pY, int pCols, int pRows) {
		int[] s = s(pT, pC, pName);
		return new org.anddev.andengine.opengl.c.c.d(pT, pX, pY, s[0] / pCols, s[1] / pRows, pCols, pRows);
	}

	public static org.anddev.andengine.opengl.c.c.b a(a_2 pT, org.anddev.andengine.opengl.c.a.a.a.b pSource, int pX, int pY) {
		pT.S.add(pSource);
		return new org.anddev.andengine.opengl.c.c.b(pT, pX, pY, pSource.a(), pSource.b());
	}

	// adds the asset to the atlas and reads its bounds
	private static int[] s(a_2 pT, Context pC, String pName) {
		pT.S.add(p + pName);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = pC.getAssets().open(p + pName)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException x) {
			throw new IllegalArgumentException("missing asset " + p + pName, x);
		}
		return new int[] { o.outWidth, o.outHeight };
	}
}
