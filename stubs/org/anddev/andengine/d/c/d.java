// Stand-in for the engine's scene touch listener.
package org.anddev.andengine.d.c;

public interface d {
	boolean a(b_2 pScene, org.anddev.andengine.e.a.a_2 pEvent);
}
