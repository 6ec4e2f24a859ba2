/*
 * Sprite that stores a grid cell, a stage, a flip flag, a state and a delay for its callers, and
 * starts one of its prebuilt sequences on request. Stage is the only stored value the class itself
 * reads: setStage passes stage minus one to e, so stage 1 gives 0, and playIdle may replace that
 * index. Each play method hands a sequence field to a through that field's a() call.
 */
package com.dallania.melroza.sprite;

import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.a.r;

public class AnimatedSprite extends org.anddev.andengine.d.e.a {
	private int stage;
	private int row;
	private int column;
	private boolean flipped;
	private int state;
	private int delay;

	public static int STATE_CLOSED = 1;
	public static int STATE_OPEN = 2;

	private r idleSequence = new r(
            new q(.15f, 1.0f, 1.12f, 1.f, 0.8f, org.anddev.andengine.h.a.a.a.a()),
			new q(.15f, 1.2f, 0.8f, 0.8f, 1.15f),
            new q(.10f, 0.8f, 1.0f, 1.15f, 1.0f));
	    private q pulseSequence = new q(.04f, 1.0f, 0.8f, 1.0f, 1.2f);
	    private r spinSequence = new r(
	    		new q(.10f, 0.8f, 1.3f, 1.2f, 0.75f),
				new q(.15f, 1.3f, 0.8f, 0.75f, 1.3f),
				new q(.10f, 0.8f, 1.0f, 1.3f, 1.0f));
	    /**
	     * Shares its second and third steps with spinSequence; only the first step differs,
	     * starting from 1.0 and 1.0 where spin starts from 0.8 and 1.2.
	     */
	    private r fadeSequence = new r(
	    		new q(.10f, 1.0f, 1.3f, 1.0f, 0.75f),
				new q(.15f, 1.3f, 0.8f, 0.75f, 1.3f),
				new q(.10f, 0.8f, 1.0f, 1.3f, 1.0f));
	    private r bounceSequence = new r(new q(.11f, 1.0f, 1.3f),
					new q(.10f, 1.3f, 1.0f));
	 
	    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.d pTextureRegion) {
	  		super(pX, pY, pWidth, pHeight, pTextureRegion);
	  	}

	public void setStage(int value) {
		stage = value;
		
		e(stage - 1);
	}

	public void setCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public void setFlipped(boolean value) {
		flipped = value;
	}

	public int getStage() {
		return stage;
	}

	public void playSequence(float delay) {
		// d(E()) comes first in each play method, so the sprite scales about its bottom edge.
		d(E());
		q();
			
		a(new r(new org.anddev.andengine.d.a.b(delay),//
						idleSequence.a()));
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public boolean isFlipped() {
		return flipped;
	}
	
	public int getRow() {
		return row;
	}
	
	public int getColumn() {
		return column;
	}

	public void playIdle() {
		d(E());
		// Any stage up to 6, including 0 or negatives, passes stage + 29 to e, so stage 4 gives
		// 33; from stage 7 on, the index set by setStage stays.
		if (getStage() <= 6) {
			e(getStage() + 30 - 1);
		}
		// Like playSequence, and unlike playSpin, playPulse and playFade, this calls q() before
		// starting its sequence.
		q();
		a(idleSequence.a());
	}

	public void playSpin() {
		d(E());
		a(spinSequence.a());
	}

	public void playPulse() {
		d(E());
		a(pulseSequence.a());
	}


	public void playFade() {
		d(E());
		a(fadeSequence.a());
	}

	public int getState() {
		return state;
	}

	public int getDelay() {
		return delay;
	}

}
