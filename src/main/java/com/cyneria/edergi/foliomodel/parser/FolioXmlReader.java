/*
 * Parses folio and article manifests with a pull parser and builds model objects from them,
 * passing the injected modification key to every constructor and setter it calls. Both public
 * readers start with open, which demands the named root element. They then read attributes with
 * required, which throws when one is missing, and finish with close, which demands that the next
 * tag ends the element. Any parse or I/O failure is rewrapped as FolioReaderException, so callers
 * see one checked exception type. The top-level reader walks the article children in order, so the
 * article list keeps manifest order.
 */
package com.cyneria.edergi.foliomodel.parser;

import android.net.Uri;

import com.cyneria.edergi.foliomodel.SupportedOrientations;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.utils.BaseXmlParser;
import com.cyneria.edergi.utils.ModificationKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the folio manifests described in the README: a folio's top-level manifest and the manifest
 * in each article's folder.
 */
public class FolioXmlReader extends BaseXmlParser {

    public static final String ARTICLE_MANIFEST = "Article.xml";

    /**
     * Passed to each Folio and Article constructor and setter this reader calls.
     */
    private final ModificationKey _key;

    @Inject
    FolioXmlReader(ModificationKey key) {
        _key = key;
    }

    /**
     * Reads a folio's top-level manifest. The folio's files are in base, and its local storage id
     * is the name of that folder.
     */
    public Folio readTopLevelFolioXml(InputStream stream, Uri base) throws FolioReaderException {
        try {
            XmlPullParser parser = open(stream, "folio");
            // Attributes are read while the parser still sits on the <folio> start tag; after the
            // first nextTag they would belong to another element.
            Folio folio = new Folio(_key, required(parser, "id"));
            folio.setTitle(_key, required(parser, "title"));
            // Any binding other than exactly "right", including a missing attribute, gives left
            // binding.
            folio.setRightBinding(_key, "right".equals(parser.getAttributeValue(null, "binding")));
            // A missing orientation attribute arrives as null and maps to NONE.
            folio.setSupportedOrientations(_key, orientations(parser.getAttributeValue(null, "orientation")));
            folio.setLocalStorageId(_key, base.getLastPathSegment());
            folio.setBaseUri(_key, base);

            List<Article> articles = new ArrayList<Article>();
            // nextTag skips whitespace and stops at the next start or end tag; an end tag ends the
            // loop, and non-whitespace text makes it throw.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                // Only <article> children are allowed; any other element fails the whole folio.
                parser.require(XmlPullParser.START_TAG, null, "article");
                articles.add(new Article(_key, required(parser, "id"), required(parser, "title")));
                // Article elements must be empty: close demands that the very next tag is
                // </article>.
                close(parser, "article");
            }
            // Confirms that the end tag which stopped the loop is </folio>.
            parser.require(XmlPullParser.END_TAG, null, "folio");
            folio.setArticles(_key, articles);
            return folio;
        }
        catch (XmlPullParserException | IOException e) {
            // The cause keeps the parser's message, which for a missing attribute names the
            // element and the attribute.
            throw new FolioReaderException("Malformed folio manifest", e);
        }
    }

    /**
     * Reads an article's manifest and returns the name of the article's HTML page.
     */
    public String readArticleXml(InputStream stream) throws FolioReaderException {
        try {
            XmlPullParser parser = open(stream, "article");
            // The page attribute is required, and close then demands that the root has no
            // children.
            String page = required(parser, "page");
            close(parser, "article");
            return page;
        }
        catch (XmlPullParserException | IOException e) {
            throw new FolioReaderException("Malformed article manifest", e);
        }
    }

    /**
     * Throws unless the parser returned by createParser stands on a start tag named root; callers
     * then read that element's attributes.
     */
    private XmlPullParser open(InputStream stream, String root) throws XmlPullParserException, IOException {
        XmlPullParser parser = createParser(stream);
        parser.require(XmlPullParser.START_TAG, null, root);
        return parser;
    }

    /**
     * Moves past an element that must be empty; whitespace is skipped, but a child element or text
     * makes it throw.
     */
    private static void close(XmlPullParser parser, String name) throws XmlPullParserException, IOException {
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, null, name);
    }

    /**
     * Reads an attribute of the current start tag in no namespace; a missing one throws with a
     * message such as "<article> has no title".
     */
    private static String required(XmlPullParser parser, String name) throws XmlPullParserException {
        String value = parser.getAttributeValue(null, name);
        if (value == null) {
            throw new XmlPullParserException("<" + parser.getName() + "> has no " + name, parser, null);
        }
        return value;
    }

    /**
     * Matches the value exactly and case-sensitively; null, "Portrait" or any unknown value gives
     * NONE.
     */
    private static SupportedOrientations orientations(String value) {
        if ("portrait".equals(value)) {
            return SupportedOrientations.PORTRAIT_ONLY;
        }
        if ("landscape".equals(value)) {
            return SupportedOrientations.LANDSCAPE_ONLY;
        }
        return "both".equals(value) ? SupportedOrientations.BOTH : SupportedOrientations.NONE;
    }
}
