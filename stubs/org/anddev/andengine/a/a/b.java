// Stand-in for the engine's music factory: opens the asset (base path + name), IOException when it is missing.
package org.anddev.andengine.a.a;

import android.content.Context;
import java.io.IOException;

public class b {
	private static String basePath = "";

	public static void a(String pBasePath) { basePath = pBasePath; }

	public static a a(c pManager, Context pContext, String pName) throws IOException {
		pContext.getAssets().open(basePath + pName).close();
		return new a();
	}
}
