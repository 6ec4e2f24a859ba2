// Stand-in for the engine's math helper: a(min, max) a random int, both inclusive.
package org.anddev.andengine.h;

import java.util.Random;

public class e {
	private static final Random RANDOM = new Random();

	public static int a(int pMin, int pMax) { return pMin + RANDOM.nextInt(pMax - pMin + 1); }
}
