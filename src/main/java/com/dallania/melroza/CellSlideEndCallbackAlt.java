/*
 * Counterpart of CellSlideEndCallback for CellSlideRunnableAlt. Its a method goes through that
 * runnable's outer board and passes the stored sprite to queueEffectRemoval, and b is left empty.
 */
package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

class CellSlideEndCallbackAlt implements h<c_2> {
	
	final CellSlideRunnableAlt outer;
	private final ToggleSprite sprite;
	
	CellSlideEndCallbackAlt(CellSlideRunnableAlt outer, ToggleSprite sprite) {
		this.outer = outer;
		this.sprite = sprite;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}
	
	@Override
	public void a(e pM, c_2 pShape) {
		//remove the ToggleSprite
		outer.outer.queueEffectRemoval(sprite);
		
		return;
	}
}
