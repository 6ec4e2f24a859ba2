package com.dallania.melroza.sprite;

public class ProgressBar extends org.anddev.andengine.d.e.d {
	
	private float width;
	private int maxCount;
	
	
	public ProgressBar(float pX, float pY, org.anddev.andengine.opengl.c.c.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
	
		// The texture width at construction is the full-bar width; later calls scale from it.
		width = o();
		maxCount = 1;
		
	
	}
	
	private void applyProgress(float value) {
		g().a((int)value);
		g(value);
		z();
	}
	
	public void setMaxCount(int max) {
		maxCount = max;
	}

	public void setProgress(int progress) {
		
		if(progress > maxCount) progress = maxCount;
		// Clamped to maxCount; with width 200 and maxCount 4, progress 3 gives 150.
		// maxCount starts at 1, and setting it to 0 makes this divide by zero.
		applyProgress(width*progress/maxCount);

		
	}

	
}
