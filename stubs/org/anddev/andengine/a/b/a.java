// Stand-in for the engine's sound: f() plays (nothing is heard); plays counts them.
package org.anddev.andengine.a.b;

public class a {
	public int plays;

	public void f() { plays++; }
}
