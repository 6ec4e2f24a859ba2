/*
 * Holds a single final reference to a MainGame, set once at construction.
 */
package com.dallania.melroza;

class GameRef {
	GameRef(MainGame mainGame) {
		this.owner = mainGame;
	}

	final MainGame owner;
};
