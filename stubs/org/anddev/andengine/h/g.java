// Stand-in for the engine's SAX attribute reader: the attribute's value, or the default when it is absent.
package org.anddev.andengine.h;

import org.xml.sax.Attributes;

public class g {
	public static String a(Attributes pA, String pName, String pDefault) {
		String v = pA.getValue("", pName);
		if (v == null) v = pA.getValue(pName);
		return v == null ? pDefault : v;
	}

	public static int a(Attributes pA, String pName, int pDefault) {
		String v = a(pA, pName, (String) null);
		return v == null ? pDefault : Integer.parseInt(v);
	}
}
