package com.dallania.melroza;

/**
 * Level number and star count for one cell of the level grid.
 */
class LevelInfo {
	final MainActivity owner;

	LevelInfo(MainActivity pStartActivity) {
		super();
		this.owner = pStartActivity;
	}

	int level;
	int stars;
};
