// Stand-in for the engine's ease function (the type h.a.a.a.a() returns): maps progress 0..1.
package org.anddev.andengine.h.a.a;

public interface b {
	float a(float pProgress);
}
