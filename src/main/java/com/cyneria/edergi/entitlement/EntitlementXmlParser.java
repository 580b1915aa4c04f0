/*
 * Turns the entitlement server's XML into a list of Entitlement objects with a pull parser,
 * reading attributes only and wrapping every parse or read failure in one
 * EntitlementParserException, which EntitlementService reports as PARSE_ERROR.
 */
package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.utils.BaseXmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the entitlement server's list of an account's entitlements:
 * {@code <entitlements><entitlement productId="..." type="..." subscriberId="..." subscriberType="..."/>...</entitlements>}.
 * An attribute left out reads as null.
 */
public class EntitlementXmlParser extends BaseXmlParser {

    @Inject
    EntitlementXmlParser() {
    }

    public List<Entitlement> parseEntitlements(InputStream inputStream) throws EntitlementParserException {
        List<Entitlement> entitlements = new ArrayList<Entitlement>();
        try {
            XmlPullParser parser = createParser(inputStream);
            // Each pass handles one start tag; the loop ends at the first end tag nextTag reaches,
            // and text other than whitespace between tags makes nextTag throw.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                // Names are compared case-sensitively; any other element is read past unrecorded
                // by skipTag.
                if (parser.getName().equals("entitlement")) {
                    Entitlement entitlement = new Entitlement();
                    // A null namespace looks the attribute up with no namespace.
                    entitlement.productId = parser.getAttributeValue(null, "productId");
                    entitlement.type = parser.getAttributeValue(null, "type");
                    entitlement.subscriberId = parser.getAttributeValue(null, "subscriberId");
                    entitlement.subscriberType = parser.getAttributeValue(null, "subscriberType");
                    entitlements.add(entitlement);
                }
                skipTag(parser);
            }
        }
        catch (XmlPullParserException e) {
            throw new EntitlementParserException(e);
        }
        catch (IOException e) {
            throw new EntitlementParserException(e);
        }
        return entitlements;
    }
}
