// Stand-in for the engine's entity: position, scale, alpha, colour, visibility, parent/children and modifiers, updated each frame.
package org.anddev.andengine.d;

import java.util.ArrayList;

public class a_2 implements c_2 {
	protected float x, y, sx = 1, sy = 1, cx, cy, al = 1, cr = 1, cg = 1, cb = 1;
	protected boolean v = true;
	public a_2 P;
	public final ArrayList<a_2> C = new ArrayList<>();
	public final ArrayList<org.anddev.andengine.h.a.e> M = new ArrayList<>();

	public a_2() {}

	public a_2(float pX, float pY) { x = pX; y = pY; }

	@Override public void a_(float pX, float pY) { x = pX; y = pY; }
	@Override public float c_() { return x; }
	@Override public float d_() { return y; }
	@Override public boolean b_() { return v; }
	@Override public void b(boolean pVisible) { v = pVisible; }
	@Override public void e(float pAlpha) { al = pAlpha; }
	public void c(float pScale) { sx = sy = pScale; }
	public void b(float pScaleX, float pScaleY) { sx = pScaleX; sy = pScaleY; }
	// scale centre
	public void c(float pX, float pY) { cx = pX; cy = pY; }
	public void d(float pY) { cy = pY; }
	// colour
	public void a(float pR, float pG, float pB) { cr = pR; cg = pG; cb = pB; }

	// attach a child (detached from a former parent first)
	public void b(a_2 pChild) {
		if (pChild.P != null) pChild.p();
		pChild.P = this;
		C.add(pChild);
	}

	// detach from the parent
	@Override public void p() {
		if (P != null) P.C.remove(this);
		P = null;
	}

	// register a modifier; it starts from its beginning
	@Override public void a(org.anddev.andengine.h.a.e pModifier) {
		M.remove(pModifier);
		pModifier.r();
		M.add(pModifier);
	}

	// clear modifiers
	@Override public void q() { M.clear(); }

	// absolute position (sum of the parents' positions)
	public float F() { return P == null ? x : x + P.F(); }
	public float G() { return P == null ? y : y + P.G(); }

	// frame update: modifiers, then children
	public void j(float s) {
		if (!M.isEmpty()) for (org.anddev.andengine.h.a.e m : new ArrayList<>(M))
			if (M.contains(m) && m.a(s, this) >= 0 && m.F) M.remove(m);
		if (!C.isEmpty()) for (a_2 c : new ArrayList<>(C))
			if (c.P == this) c.j(s);
	}
}
