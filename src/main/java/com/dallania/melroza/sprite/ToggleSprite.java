/*
 * Sprite holding one enabled flag; setEnabled only records it, and nothing in this class reads it
 * except isEnabled.
 */
package com.dallania.melroza.sprite;

public class ToggleSprite extends org.anddev.andengine.d.e.d {
	private boolean enabled;

	public ToggleSprite(float pX, float pY, org.anddev.andengine.opengl.c.c.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		
	}

	public boolean isEnabled() {
		return enabled;
	}
	

}
