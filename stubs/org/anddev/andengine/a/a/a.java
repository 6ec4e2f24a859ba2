// Stand-in for the engine's music: g() play, h() pause, e() playing, a(bool) looping; state only.
package org.anddev.andengine.a.a;

public class a {
	private boolean playing, looping;

	public void g() { playing = true; }
	public void h() { playing = false; }
	public boolean e() { return playing; }
	public void a(boolean pLoop) { looping = pLoop; }
}
