/*
 * Copies seven attributes of each opened element into MainGame fields, passing a default of "" for
 * the two string fields and 0 for the five int fields. A later element overwrites what an earlier
 * one set.
 */
package com.dallania.melroza;

import org.xml.sax.Attributes;

class GameStateXmlHandler implements org.anddev.andengine.f.b {
	final MainGame owner;

	GameStateXmlHandler(MainGame pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(String pElementOpen, Attributes pAttributes) {
		owner.levelData = org.anddev.andengine.h.g.a(pAttributes, "data", "");
		owner.bonusData = org.anddev.andengine.h.g.a(pAttributes, "mark", "");
		// The mapping goes by attribute name, not field name: "score" fills maxMoves, "block"
		// minScore, "moves" oneStarScore, "r" threeStarScore and "c" twoStarScore.
		owner.maxMoves = org.anddev.andengine.h.g.a(pAttributes, "score", 0);
		owner.minScore = org.anddev.andengine.h.g.a(pAttributes, "block", 0);
		owner.oneStarScore = org.anddev.andengine.h.g.a(pAttributes, "moves", 0);
		owner.threeStarScore = org.anddev.andengine.h.g.a(pAttributes, "r", 0);
		owner.twoStarScore = org.anddev.andengine.h.g.a(pAttributes, "c", 0);

	}
};
