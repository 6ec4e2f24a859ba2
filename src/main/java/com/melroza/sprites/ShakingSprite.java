package com.melroza.sprites;

import org.anddev.andengine.c.a.a_2;

/**
 * Extends the class MainActivity uses for its camera. After shake(), each a() update passes b() a
 * random point up to shakeAmplitude from the base on each axis; once elapsed exceeds
 * shakeDuration, it stops and passes the base itself. The base comes from h() and i() once, in the
 * constructor, and calling shake() again restarts the timer.
 */
public class ShakingSprite extends a_2 {
	private float elapsed;
	private boolean shaking = false;
	private float baseX;
	private float baseY;
	private float shakeDuration;
	private float shakeAmplitude;
	
	public ShakingSprite(float pX, float pY, float pWidth,
			float pHeight) {
		super(pX, pY, pWidth, pHeight);
		
		this.baseX = this.h();
		this.baseY = this.i();
	}
	
	/**
	 * Starts a shake of pDuration seconds, up to pAmplitude away from the base position on each
	 * axis.
	 */
	public void shake(float pDuration, float pAmplitude) {
		this.shakeDuration = pDuration;
		this.shakeAmplitude = pAmplitude;
		this.elapsed = 0;
		this.shaking = true;
	}
	
	@Override
	public void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (shaking) {
			this.elapsed += pSecondsElapsed;
			
			if (this.elapsed > this.shakeDuration) {
				this.shaking = false;
				this.elapsed = 0;
				this.b(this.baseX, this.baseY);
			}
			else {
				// Each axis picks a sign, then Math.random() in [0, 1) scales the amplitude; for
				// example, amplitude 5, a draw of 0.4 and sign −1 give base − 2.
				int randX = Math.random() < .5 ? -1 : 1;
				int randY = Math.random() < .5 ? -1 : 1;
						
				this.b((float)(this.baseX + Math.random() * this.shakeAmplitude * randX), 
						(float)(this.baseY + Math.random() * this.shakeAmplitude * randY));
			}
		}
	}
}
