// Stand-in for the engine's music: g() play, h() pause, e() playing, a(bool) looping; state only.
package org.anddev.andengine.a.a;

public class a {
	private boolean p, l;

	public void g() { p = true; }
	public void h() { p = false; }
	public boolean e() { return p; }
	public void a(boolean pLoop) { l = pLoop; }
}
