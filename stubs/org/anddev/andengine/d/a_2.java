// Stand-in for the engine's entity: position, scale, alpha, colour, visibility, parent/children and modifiers, updated each frame.
package org.anddev.andengine.d;

import java.util.ArrayList;

public class a_2 implements c_2 {
	protected float x, y, scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY, alpha = 1, red = 1, green = 1, blue = 1;
	protected boolean visible = true;
	public a_2 parent;
	public final ArrayList<a_2> children = new ArrayList<>();
	public final ArrayList<org.anddev.andengine.h.a.e> modifiers = new ArrayList<>();

	public a_2() {}

	public a_2(float pX, float pY) { x = pX; y = pY; }

	@Override public void a_(float pX, float pY) { x = pX; y = pY; }
	@Override public float c_() { return x; }
	@Override public float d_() { return y; }
	@Override public boolean b_() { return visible; }
	@Override public void b(boolean pVisible) { visible = pVisible; }
	@Override public void e(float pAlpha) { alpha = pAlpha; }
	public void c(float pScale) { scaleX = scaleY = pScale; }
	public void b(float pScaleX, float pScaleY) { scaleX = pScaleX; scaleY = pScaleY; }
	// scale centre
	public void c(float pX, float pY) { scaleCenterX = pX; scaleCenterY = pY; }
	public void d(float pY) { scaleCenterY = pY; }
	// colour
	public void a(float pR, float pG, float pB) { red = pR; green = pG; blue = pB; }

	// attach a child (detached from a former parent first)
	public void b(a_2 pChild) {
		if (pChild.parent != null) pChild.p();
		pChild.parent = this;
		children.add(pChild);
	}

	// detach from the parent
	@Override public void p() {
		if (parent != null) parent.children.remove(this);
		parent = null;
	}

	// register a modifier; it starts from its beginning
	@Override public void a(org.anddev.andengine.h.a.e pModifier) {
		modifiers.remove(pModifier);
		pModifier.r();
		modifiers.add(pModifier);
	}

	// clear modifiers
	@Override public void q() { modifiers.clear(); }

	// absolute position (sum of the parents' positions)
	public float F() { return parent == null ? x : x + parent.F(); }
	public float G() { return parent == null ? y : y + parent.G(); }

	// frame update: modifiers, then children
	public void j(float pSeconds) {
		if (!modifiers.isEmpty()) for (org.anddev.andengine.h.a.e modifier : new ArrayList<>(modifiers))
			if (modifiers.contains(modifier) && modifier.a(pSeconds, this) >= 0 && modifier.finished) modifiers.remove(modifier);
		if (!children.isEmpty()) for (a_2 child : new ArrayList<>(children))
			if (child.parent == this) child.j(pSeconds);
	}
}
