// Stand-in for the engine's level loader element handler: a(element, attributes) at the element's start.
package org.anddev.andengine.f;

import org.xml.sax.Attributes;

public interface b {
	void a(String pName, Attributes pAttributes);
}
