package com.cyneria.edergi.utils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BaseXmlParser {

    protected XmlPullParser createParser(InputStream inputStream) throws XmlPullParserException {
        return null;
    }

    protected String readXmlTextNoFail(XmlPullParser parser) {
        return null;
    }

    protected void skipTag(XmlPullParser parser) throws XmlPullParserException, IOException {
    }
}
