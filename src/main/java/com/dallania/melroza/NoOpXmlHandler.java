/*
 * Element callback for MainGame that ignores every element name and attribute, leaving all state
 * untouched.
 */
package com.dallania.melroza;

import org.xml.sax.Attributes;

class NoOpXmlHandler implements org.anddev.andengine.f.b {
	final MainGame owner;

	NoOpXmlHandler(MainGame pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(String pElementOpen, Attributes pAttributes) {
	}
}
