package com.dallania.melroza;

import com.dallania.melroza.sprite.CounterSprite;

/**
 * When run, calls p() on the stored CounterSprite and then setActive(false) on it, in that order.
 */
class ResetItemRunnable implements Runnable {
		final BoardScene owner;
		private final CounterSprite item;
		ResetItemRunnable(BoardScene owner, CounterSprite item) {
			this.owner = owner;
			this.item = item;
		}
		
		@Override
		public void run() {
			item.p();
			item.setActive(false);
		}
	}
