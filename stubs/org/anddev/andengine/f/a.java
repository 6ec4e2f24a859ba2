// Stand-in for the engine's level loader: SAX-parses an asset (base path + file) and calls the handler registered for each element.
package org.anddev.andengine.f;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class a {
	private String p = "";
	private final HashMap<String, b> m = new HashMap<>();

	public void a(String pBasePath) { p = pBasePath; }

	public void a(String pName, b pHandler) { m.put(pName, pHandler); }

	public void a(Context pC, String pFile) throws IOException {
		try (InputStream in = pC.getAssets().open(p + pFile)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocal, String pQName, Attributes pAttributes) {
					String n = pLocal == null || pLocal.isEmpty() ? pQName : pLocal;
					b h = m.get(n);
					if (h != null) h.a(n, pAttributes);
				}
			});
		} catch (SAXException | ParserConfigurationException x) {
			throw new IOException(x);
		}
	}
}
