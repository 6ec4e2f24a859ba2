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
	private String basePath = "";
	private final HashMap<String, b> handlers = new HashMap<>();

	/**
	 * This stub keeps any base path, unlike AndEngine's level loader, which throws when a
	 * non-empty path does not end in "/".
	 */
	public void a(String pBasePath) { basePath = pBasePath; }

	public void a(String pName, b pHandler) { handlers.put(pName, pHandler); }

	public void a(Context pContext, String pFile) throws IOException {
		try (InputStream in = pContext.getAssets().open(basePath + pFile)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocal, String pQName, Attributes pAttributes) {
					String name = pLocal == null || pLocal.isEmpty() ? pQName : pLocal;
					b handler = handlers.get(name);
					if (handler != null) handler.a(name, pAttributes);
				}
			});
		} catch (SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}
}
