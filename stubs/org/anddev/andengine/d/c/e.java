// Stand-in for the engine's touch area: f(event) answers a touch whose point lies in the area (a(event, localX, localY) on shapes).
package org.anddev.andengine.d.c;

public interface e {
	boolean f(org.anddev.andengine.e.a.a_2 pEvent);
}
