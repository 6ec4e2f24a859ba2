// Stand-in for the engine's entity interface (what modifier listeners receive); d.a_2 implements it.
package org.anddev.andengine.d;

public interface c_2 {
	void a_(float pX, float pY);
	float c_();
	float d_();
	boolean b_();
	void b(boolean pVisible);
	void e(float pAlpha);
	void p();
	void a(org.anddev.andengine.h.a.e pModifier);
	void q();
}
