// Stand-in for the engine's math helper: a(min, max) a random int, both inclusive.
package org.anddev.andengine.h;

import java.util.Random;

public class e {
	private static final Random R = new Random();

	public static int a(int pMin, int pMax) { return pMin + R.nextInt(pMax - pMin + 1); }
}
