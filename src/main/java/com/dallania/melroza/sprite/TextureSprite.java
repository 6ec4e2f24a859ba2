/*
 * Sprite subclass that only forwards position, size and texture region to its superclass
 * constructor, adding no behavior.
 */
package com.dallania.melroza.sprite;

public class TextureSprite extends org.anddev.andengine.d.e.a {
	public TextureSprite(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.c.d pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

}
