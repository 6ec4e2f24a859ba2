// Stand-in for the engine's update handler: a(float) runs every frame of the scene it is registered on.
package org.anddev.andengine.c.b;

public interface a_2 {
	void a(float pSecondsElapsed);
	void a();
}
