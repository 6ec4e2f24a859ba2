package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

/**
 * Runs when the button animation ends and shows the owner's next scene.
 */
class SceneSwitchListener implements org.anddev.andengine.d.e.b {
		final SoundButton owner;
		SceneSwitchListener(SoundButton owner) {
			this.owner = owner;
		}
		
		@Override
		public void a(a pSprite) {
			// pauseScene must already be set before the animation ends, or the switch fails.
			owner.owner.scene.a(owner.owner.game.pauseScene);
		}
	}
