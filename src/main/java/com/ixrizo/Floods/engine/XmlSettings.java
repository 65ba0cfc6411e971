/*
 * Parses an XML string into a DOM document once and answers attribute lookups against that
 * document. A failed parse clears both the builder and the document, so every later lookup returns
 * "" instead of throwing.
 */
package com.ixrizo.Floods.engine;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlSettings {
	private String xmlContent = null;
	DocumentBuilder builder = null;
	Document document = null;

	public String getAttributeValue(String tag, String id) {
		if (builder == null || document == null)
			return "";

		try {
			NodeList nl = document.getElementsByTagName(tag);
			if (nl.getLength() > 0) {
				// Only the first element with this tag is read. An attribute that is missing gives
				// "" under DOM rules.
				return ((Element) nl.item(0)).getAttribute(id);
			}
		} catch (Throwable e) {
		}

		return "";
	}

	public void parse(String xmlData) {
		xmlContent = xmlData;
		try {
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			document = builder.parse(new InputSource(new StringReader(xmlContent)));
		} catch (Throwable e) {
			builder = null;
			document = null;
		}
	}
}
