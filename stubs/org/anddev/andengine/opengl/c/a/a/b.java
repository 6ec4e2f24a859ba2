// Stand-in for the engine's texture region factory: regions sized from the asset image's bounds (base path + name, read from the context's assets).
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public class b {
	private static String basePath = "";

	/**
	 * This stub keeps any base path, unlike AndEngine's region factory, which throws when a
	 * non-empty path does not end in "/".
	 */
	public static void a(String pBasePath) { basePath = pBasePath; }

	public static org.anddev.andengine.opengl.c.c.b a(a_2 pAtlas, Context pContext, String pName, int pX, int pY) {
		int[] size = addAsset(pAtlas, pContext, pName);
		return new org.anddev.andengine.opengl.c.c.b(pAtlas, pX, pY, size[0], size[1]);
	}

	public static org.anddev.andengine.opengl.c.c.d a(a_2 pAtlas, Context pContext, String pName, int pX, int pY, int pColumns, int pRows) {
		int[] size = addAsset(pAtlas, pContext, pName);
		return new org.anddev.andengine.opengl.c.c.d(pAtlas, pX, pY, size[0] / pColumns, size[1] / pRows, pColumns, pRows);
	}

	public static org.anddev.andengine.opengl.c.c.b a(a_2 pAtlas, org.anddev.andengine.opengl.c.a.a.a.b pSource, int pX, int pY) {
		pAtlas.sources.add(pSource);
		return new org.anddev.andengine.opengl.c.c.b(pAtlas, pX, pY, pSource.a(), pSource.b());
	}

	// adds the asset to the atlas and reads its bounds
	private static int[] addAsset(a_2 pAtlas, Context pContext, String pName) {
		pAtlas.sources.add(basePath + pName);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(basePath + pName)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("missing asset " + basePath + pName, e);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
