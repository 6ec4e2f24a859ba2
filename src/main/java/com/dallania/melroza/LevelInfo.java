/*
 * Holds a level number and its star count, shown by LevelGridAdapter.
 */
package com.dallania.melroza;

class LevelInfo {
	final MainActivity owner;

	LevelInfo(MainActivity pOwner) {
		super();
		this.owner = pOwner;
	}

	int level;
	int stars;
};
