package com.melroza.sprites;

import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * Texture that, on construction, is given a BlankTextureSource with the same width and height at
 * offset 0, 0.
 */
public class BlankSprite extends a_2 {

	public BlankSprite(int pWidth, int pHeight, org.anddev.andengine.opengl.c.f pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
		org.anddev.andengine.opengl.c.a.a.b.a(this, new BlankTextureSource(pWidth,pHeight), 0, 0);
	}

}
