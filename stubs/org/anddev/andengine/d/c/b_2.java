// Stand-in for the engine's scene: an entity with layers, a child scene, touch areas, a touch listener and update handlers.
package org.anddev.andengine.d.c;

import java.util.ArrayList;

public class b_2 extends org.anddev.andengine.d.a_2 {
	public b_2 S;
	public boolean B = true;
	public final ArrayList<e> T = new ArrayList<>();
	public final ArrayList<org.anddev.andengine.c.b.a_2> U = new ArrayList<>();
	public d L;

	// i-th child (layer)
	public org.anddev.andengine.d.a_2 d(int i) { return C.get(i); }

	// background enabled
	public void a(boolean pEnabled) { B = pEnabled; }

	// has child scene
	public boolean b() { return S != null; }

	// set the child scene (null clears it)
	public void a(b_2 pChild) { S = pChild; }

	public void a(e pArea) { T.add(pArea); }
	public void a(d pListener) { L = pListener; }
	public void a(org.anddev.andengine.c.b.a_2 pHandler) { U.add(pHandler); }
	public void b(org.anddev.andengine.c.b.a_2 pHandler) { U.remove(pHandler); }

	// frame update: update handlers, entities, then the child scene
	@Override
	public void j(float s) {
		if (!U.isEmpty()) for (org.anddev.andengine.c.b.a_2 u : new ArrayList<>(U))
			if (U.contains(u)) u.a(s);
		super.j(s);
		if (S != null) S.j(s);
	}

	// a touch: the child scene only, else touch areas (last registered first), else the listener
	public boolean k(org.anddev.andengine.e.a.a_2 pEvent) {
		if (S != null) return S.k(pEvent);
		ArrayList<e> t = new ArrayList<>(T);
		for (int i = t.size() - 1; i >= 0; i--)
			if (t.get(i).f(pEvent)) return true;
		return L != null && L.a(this, pEvent);
	}
}
