// Stand-in for the engine's SAX attribute reader: the attribute's value, or the default when it is absent.
package org.anddev.andengine.h;

import org.xml.sax.Attributes;

public class g {
	public static String a(Attributes pAttributes, String pName, String pDefault) {
		String value = pAttributes.getValue("", pName);
		if (value == null) value = pAttributes.getValue(pName);
		return value == null ? pDefault : value;
	}

	public static int a(Attributes pAttributes, String pName, int pDefault) {
		String value = a(pAttributes, pName, (String) null);
		return value == null ? pDefault : Integer.parseInt(value);
	}
}
