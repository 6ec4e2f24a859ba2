/*
 * Touchable sprite holding a level and a cost for callers. The overridden a handler sends
 * ACTION_DOWN to onTapped, which is empty in this class, and passes every other action to the
 * superclass. playBounce and resetScale both call q() first, then start the shared bounce sequence
 * or pass 1.0 to c.
 */
package com.dallania.melroza.sprite;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.i;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.a.r;
import org.anddev.andengine.e.a.a_2;

public class TouchSprite extends org.anddev.andengine.d.e.d {
	private int level;
	private int cost;
	private i bounceAnimation;



	public TouchSprite(float pX, float pY, org.anddev.andengine.opengl.c.c.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.bounceAnimation = new i(new r(
     			new q(.7f, .9f, 1.4f),
     			new q(.7f, 1.4f, .9f)));

	}
	
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
      boolean handled;
      // Down events are reported as handled without reaching super.
      if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
    	  onTapped();
	      handled = true;
      } else {
    	  handled = super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
      }
      return handled;
    }

	public void onTapped() {
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getLevel() {
		return level;
	}

	public void playBounce() {
		q();
		a(bounceAnimation);
		
	}
	
	public void resetScale() {
		q();
		c(1.0f);
	}

	public int getCost() {
		return cost;
	}
}
