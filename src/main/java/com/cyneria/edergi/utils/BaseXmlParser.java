/*
 * Gives subclasses three steps for reading XML with an Android pull parser. The first opens a
 * parser on a stream, positioned at the root element. The second reads an element's text, turning
 * any failure into null. The third skips an element together with everything nested in it. Reading
 * text and skipping both expect the parser to stand on a START_TAG.
 */
package com.cyneria.edergi.utils;

import android.util.Xml;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helpers for the pull parsers that read server answers.
 */
public class BaseXmlParser {

    /**
     * A parser over the stream, standing on the document's root element, so that a loop calling
     * next() until the first END_TAG reads the root's children.
     */
    protected XmlPullParser createParser(InputStream inputStream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser work out the encoding from the XML declaration or from
        // the stream.
        parser.setInput(inputStream, null);
        // nextTag skips whitespace up to the root START_TAG, and throws if any other text comes
        // first.
        parser.nextTag();
        return parser;
    }

    /**
     * The text of the element the parser stands on, leaving the parser on its END_TAG; null when
     * it cannot be read.
     */
    protected String readXmlTextNoFail(XmlPullParser parser) {
        try {
            return parser.nextText();
        }
        catch (Exception e) {
            DpsLog.w(DpsLogCategory.NETWORK, e, "Could not read an element's text");
            return null;
        }
    }

    /**
     * Moves the parser from an element's START_TAG to its END_TAG, past all it contains.
     */
    protected void skipTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Starts at 1 for the START_TAG the parser is on. Example: for <a><b/></a> the depth goes
        // to 2 at <b>, back to 1 at </b>, and to 0 at </a>, where the loop stops.
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            }
            else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
