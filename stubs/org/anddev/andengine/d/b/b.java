// Stand-in for the engine's rectangle.
package org.anddev.andengine.d.b;

public class b extends a {
	public b(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
