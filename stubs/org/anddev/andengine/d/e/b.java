// Stand-in for the engine's animation listener: a(sprite) when an animation ends.
package org.anddev.andengine.d.e;

public interface b {
	void a(a pSprite);
}
