package com.melroza.sprites;

import android.graphics.Bitmap;

/**
 * Image source of a fixed size: a() returns the width, b() returns the height, and
 * a(Bitmap.Config) builds a Bitmap of that size in which every pixel is 0x00000000, which in ARGB
 * is fully transparent black.
 */
public class BlankTextureSource extends org.anddev.andengine.opengl.c.d.a implements org.anddev.andengine.opengl.c.a.a.a.b {
	private final int width;
	private final int height;
	
	public BlankTextureSource(int pWidth, int pHeight) {
		this(0, 0, pWidth, pHeight);
	}
	
	public BlankTextureSource(final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		super(pTexturePositionX, pTexturePositionY);
		
		this.width = pWidth;
		this.height = pHeight;
	}
	
	@Override
	public int a() {
		return this.width;
	}

	@Override
	public Bitmap a(Bitmap.Config pBitmapConfig) {
		int[] colorsArgb = new int[this.width * this.height];
		
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				// Row-major index: pixel (x, y) sits at width × y + x; for example, in a 64 × 64
				// source, pixel (3, 2) is entry 131.
				colorsArgb[this.width * y + x] = 0x00000000;
			}
		}
				
		return Bitmap.createBitmap(colorsArgb, this.width, this.height, pBitmapConfig);		
	}

	@Override
	public int b() {
		return this.height;
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.width + " x " + this.height + ")";
	}
}
