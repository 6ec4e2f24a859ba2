/*
 * Sprite keyed by a count: setCount passes count minus one to e, and fadeOut passes a
 * ResetListener, whose callback later calls b(false) on this sprite.
 */
package com.dallania.melroza.sprite;

public class CounterSprite extends org.anddev.andengine.d.e.a {
	
	private int count;
	private boolean active;

	public CounterSprite(float pX, float pY, org.anddev.andengine.opengl.c.c.d pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setCount(int count) {
		this.count = count;
		e(count - 1);
	}

	public void fadeOut(long duration) {
		a(duration, false, new ResetListener(this));
	
	}

	public void setActive(boolean flag) {
		active = flag;
	}

	public int getCount() {
	
		return count;
	}

	public boolean isActive() {
		return active;
	}

	
}
