package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

import com.dallania.melroza.sprite.CounterSprite;

/**
 * Library callback that ignores the sprite it receives and passes the CounterSprite captured at
 * construction to owner.processItemTouch.
 */
class ItemTapListener implements org.anddev.andengine.d.e.b {
		final BoardScene owner;
		private final CounterSprite item;
		ItemTapListener(BoardScene owner, CounterSprite item) {
			this.owner = owner;
			this.item = item;
		}
		
		@Override
		public void a(a pSprite) {
			owner.processItemTouch(item);
		}
	}
