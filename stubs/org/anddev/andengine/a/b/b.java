// Stand-in for the engine's sound factory: opens the asset (base path + name), IOException when it is missing.
package org.anddev.andengine.a.b;

import android.content.Context;
import java.io.IOException;

public class b {
	private static String p = "";

	public static void a(String pBasePath) { p = pBasePath; }

	public static a a(c pManager, Context pC, String pName) throws IOException {
		pC.getAssets().open(p + pName).close();
		return new a();
	}
}
