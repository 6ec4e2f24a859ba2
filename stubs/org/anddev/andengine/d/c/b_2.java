// Stand-in for the engine's scene: an entity with layers, a child scene, touch areas, a touch listener and update handlers.
package org.anddev.andengine.d.c;

import java.util.ArrayList;

public class b_2 extends org.anddev.andengine.d.a_2 {
	public b_2 childScene;
	public boolean backgroundEnabled = true;
	public final ArrayList<e> touchAreas = new ArrayList<>();
	public final ArrayList<org.anddev.andengine.c.b.a_2> updateHandlers = new ArrayList<>();
	public d touchListener;

	// i-th child (layer)
	public org.anddev.andengine.d.a_2 d(int pIndex) { return children.get(pIndex); }

	// background enabled
	public void a(boolean pEnabled) { backgroundEnabled = pEnabled; }

	// has child scene
	public boolean b() { return childScene != null; }

	// set the child scene (null clears it)
	public void a(b_2 pChild) { childScene = pChild; }

	public void a(e pArea) { touchAreas.add(pArea); }

	public void a(d pListener) { touchListener = pListener; }

	public void a(org.anddev.andengine.c.b.a_2 pHandler) { updateHandlers.add(pHandler); }

	public void b(org.anddev.andengine.c.b.a_2 pHandler) { updateHandlers.remove(pHandler); }

	// frame update: update handlers, entities, then the child scene
	@Override
	public void j(float pSeconds) {
		if (!updateHandlers.isEmpty()) for (org.anddev.andengine.c.b.a_2 handler : new ArrayList<>(updateHandlers))
			if (updateHandlers.contains(handler)) handler.a(pSeconds);
		super.j(pSeconds);
		if (childScene != null) childScene.j(pSeconds);
	}

	// a touch: the child scene only, else touch areas (last registered first), else the listener
	public boolean k(org.anddev.andengine.e.a.a_2 pEvent) {
		if (childScene != null) return childScene.k(pEvent);
		ArrayList<e> areas = new ArrayList<>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--)
			if (areas.get(i).f(pEvent)) return true;
		return touchListener != null && touchListener.a(this, pEvent);
	}
}
