package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

import com.dallania.melroza.sprite.CounterSprite;

/**
 * On the library callback, hands the CounterSprite stored at construction, not the sprite passed
 * in, to the owning BoardScene's processItemTouch.
 */
class ItemTouchListener implements org.anddev.andengine.d.e.b {
		final BoardScene owner;
		private final CounterSprite item;
		ItemTouchListener(BoardScene owner, CounterSprite item) {
			this.owner = owner;
			this.item = item;
		}
		
		@Override
		public void a(a pSprite) {
			owner.processItemTouch(item);
		}
	}
