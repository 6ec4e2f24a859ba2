package com.melroza.sprites;

import org.anddev.andengine.d.c.b_2;

/**
 * Shows a non-negative integer as a fixed row of digit sprites, one per place, each built from
 * digitRegion.s() and digitWidth = width / digits wide. setValue calls b(false) on the leading
 * unused places and b(true) on the used ones, passes each used place's digit to e(), and re-runs
 * layoutDigits. setPosition stores the origin and re-runs layoutDigits too. The sprites reach a
 * parent only through attachTo or attachToLayer.
 */
public class NumberDisplay {
	private int digitCount;
	private float width;
	private float height;
	private float x;
	private float y;
	private float digitWidth;
	private int value;
	private org.anddev.andengine.d.e.a[] digits;
	private b_2 scene;
	private boolean centered;
	
	public NumberDisplay(int digits, float width, float height, boolean centered, 
		org.anddev.andengine.opengl.c.c.d digitRegion, b_2 scene) {		
		this.digitCount = digits;
		this.height = height;
		this.width = width;
		this.scene = scene;
		
		this.x = 0;
		this.y = 0;
		this.digitWidth = width / digits;
		this.digits = new org.anddev.andengine.d.e.a[digits];		
		
		for (int i = 0; i < this.digits.length; i++) {
			this.digits[i] = new org.anddev.andengine.d.e.a(0, 0, this.digitWidth, height,
				digitRegion.s());
		}
		
		this.centered = centered;
		
		this.setValue(0);
	}
	
	// Positions the visible digits, skipping the hidden leading ones
	private void layoutDigits() {
		// Leading places whose b_() is false are counted; when centered, the visible run starts
		// half a digit further right for each counted place. With 4 places of width 20 showing 57,
		// and two places counted, centered layout puts the 5 at x + 20 and the 7 at x + 40, while
		// left-aligned layout puts them at x and x + 20.
		int leadingZeros = 0;
		
		if (this.centered) {
			for (int i = 0; i < this.digits.length; i++) {
				if (this.digits[i].b_()) {
					break;
				}
				
				leadingZeros++;
			}
			
			float startX = this.x + leadingZeros * this.digitWidth / 2;
			
			for (int i = leadingZeros; i < this.digitCount; i++) {
				this.digits[i].a_(startX + (i - leadingZeros)  * digitWidth, y);
			}
		}
		else {
			for (int i = 0; i < this.digits.length; i++) {
				if (this.digits[i].b_()) {
					break;
				}
				
				leadingZeros++;
			}
			
			for (int i = leadingZeros; i < this.digits.length; i++) {
				this.digits[i].a_(this.x + (i - leadingZeros)  * digitWidth, y);
			}
		}
	}
	
	public int getValue() {
		return this.value;
	}
	
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		
		this.layoutDigits();
	}
	
	public void setValue(int value) {
		this.value = value;
		
		// Values below 0, or with more places than digitCount, fall back to 0; for example, with 4
		// digits both 10000 and -3 show 0.
		if (this.value < 0 || this.value >= Math.pow(10, digitCount)) {			
			this.value = 0;
		}
		
		String displayValue = String.valueOf(this.value);
		int valueLength = displayValue.length();
		
		for (int i = 0; i < this.digitCount - valueLength; i++) {
			this.digits[i].b(false);
		}
		
		for (int i = this.digitCount - valueLength; i < this.digitCount; i++) {
			this.digits[i].b(true);
			this.digits[i].e(Integer.parseInt(String.valueOf(displayValue.charAt(i - (this.digitCount - valueLength)))));
		}
		
		this.layoutDigits();
	}
	
	public void attachTo(org.anddev.andengine.d.e.d parent) {
		for (int i = 0; i < this.digits.length; i++) {
			parent.b(digits[i]);
		}
	}
	
	public void attachToLayer(int layerIndex) {
		for (int i = 0; i < this.digits.length; i++) {
			this.scene.d(layerIndex).b(digits[i]);
		}
	}
}
