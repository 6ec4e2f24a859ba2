package com.dallania.melroza;

import com.melroza.sprites.ClickableSprite;

/**
 * Board-scene button whose onTap does nothing while owner.scene.b() is true. Otherwise it plays
 * the button sound if the game has effects enabled, sets owner.paused, and calls h() on the
 * background music when music is on and the music exists. It then runs a() with a three-step
 * pattern whose completion listener hands game.pauseScene to the owner scene, and asks the game to
 * show a full ad.
 */
class SoundButton extends ClickableSprite {
		final BoardScene owner;
		SoundButton(BoardScene owner, float pX, float pY, org.anddev.andengine.opengl.c.c.d pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.owner = owner;
		}

		@Override
		public void onTap() {
			
			if (!owner.scene.b()) {
				
				if (owner.game.effectsEnabled)
        			MainActivity.buttonSound.f();
        			
				owner.paused = true;
				if (MainActivity.musicOn && 
						MainActivity.backgroundMusic != null) {
					MainActivity.backgroundMusic.h();
				}
				
				long[] pattern = new long[3];
				pattern[0] = 50;
				pattern[1] = 50;
				pattern[2] = 50;
				int[] amplitude = new int[pattern.length];
				amplitude[1] = 1;
				this.a(pattern, amplitude, 0,
						new SceneSwitchListener(this));

				owner.game.showFullAd();
			}
		
		}
	}
