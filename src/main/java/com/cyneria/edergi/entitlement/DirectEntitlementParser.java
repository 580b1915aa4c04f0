/*
 * Builds the XML credentials body for the entitlement server and reads the server's sign-in reply
 * into a DirectEntitlementResponse. Parsing uses the createParser, readXmlTextNoFail and skipTag
 * helpers inherited from BaseXmlParser. I/O, XML and number failures during parsing are rethrown
 * as DirectEntitlementParserException.
 */
package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.utils.BaseXmlParser;
import com.google.common.escape.Escaper;
import com.google.common.xml.XmlEscapers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Singleton
public class DirectEntitlementParser extends BaseXmlParser {

    @Inject
    DirectEntitlementParser() {
    }

    /**
     * Creates credentials payload for entitlement server.
     */
    public String createCredentialsPayload(String emailAddress, String password) throws DirectEntitlementParserException {

        // The content escaper covers text between tags, so "a<b&c" is sent as "a&lt;b&amp;c".
        Escaper xmlEscaper = XmlEscapers.xmlContentEscaper();
        // Null values become empty strings, so the escaper is never handed null and the element is
        // sent empty.
        emailAddress = (emailAddress == null ? "" : emailAddress);
        password = (password == null ? "" : password);
        // A null Locale applies no localization; with only %s conversions, the escaped text is
        // inserted as it is.
        return String.format((Locale) null, "<credentials><emailAddress>%s</emailAddress><password>%s</password></credentials>", xmlEscaper
                .escape(emailAddress), xmlEscaper.escape(password));
    }

    /**
     * Parses sign in response from entitlement server.
     */
    public DirectEntitlementResponse parseSignInResponse(InputStream inputStream) throws DirectEntitlementParserException {

        DirectEntitlementResponse result = new DirectEntitlementResponse();
        if (inputStream != null) {
            try {
                XmlPullParser xmlPullParser = this.createParser(inputStream);
                // The loop ends at the first END_TAG that next() returns. Text and other non-start
                // events are passed over by the continue below.
                while (xmlPullParser.next() != XmlPullParser.END_TAG) {
                    if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }

                    String name = xmlPullParser.getName();
                    if (name.equals("result")) {
                        // A missing attribute makes parseInt fail with NumberFormatException,
                        // which the catch below wraps. For example, httpResponseCode="200" gives
                        // 200.
                        result.httpResponseCode = Integer.parseInt(xmlPullParser.getAttributeValue(null, "httpResponseCode"));
                        // The value stays null when the attribute is absent.
                        result.errorCode = xmlPullParser.getAttributeValue(null, "errorCode");
                    }
                    else if (name.equals("authToken")) {
                        result.token = this.readXmlTextNoFail(xmlPullParser);
                    }
                    else {
                        this.skipTag(xmlPullParser);
                    }
                }
            }
            catch (IOException e) {
                // All three failure kinds are wrapped in one checked exception, so callers handle
                // a single type.
                throw new DirectEntitlementParserException(e);
            }
            catch (XmlPullParserException e) {
                throw new DirectEntitlementParserException(e);
            }
            catch (NumberFormatException e) {
                throw new DirectEntitlementParserException(e);
            }
            finally {
                // The stream is closed on both success and failure, and errors from close are
                // swallowed. This stops them from replacing the result or the wrapped exception.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (Exception e) {
                    }
                }
            }
        }
        // For a null stream, the defaults come back: code -1 and a null token and errorCode.
        return result;
    }
}
