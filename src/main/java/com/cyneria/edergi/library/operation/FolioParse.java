/*
 * Runs as an operation that doesn't change state, created by OperationFactory with a folio and a
 * starting article index. Its work first finds the folio's folder: the folio's own base URI, or
 * else the folder named by its local storage id under the root of its volume's storage location.
 * For each article it opens the manifest through the content resolver, sets the page URI with the
 * modification key, and dispatches the parsed signal on the thread running the operation.
 */
package com.cyneria.edergi.library.operation;

import android.content.Context;
import android.net.Uri;

import com.cyneria.edergi.foliomodel.parser.FolioReaderException;
import com.cyneria.edergi.foliomodel.parser.FolioXmlReader;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.utils.StorageLocation;
import com.cyneria.edergi.utils.StorageUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the manifests of a folio's articles, starting with the article at _articleIndex and going
 * on in reading order, round to the article before it. Each article gets its page and is dispatched
 * on the folio's article-parsed signal. The first missing or malformed manifest fails the parse.
 */
public class FolioParse extends Operation<FolioParse.Progress> {

    public static class Progress {
    }

    @Inject Context _context;
    @Inject FolioXmlReader _folioXmlReader;
    @Inject StorageUtils _storageUtils;

    Folio _folio;
    int _articleIndex;

    FolioParse() {
        // Not state-changing, so starting a parse never sets or clears an owner's current
        // operation.
        super(false);
    }

    public String getFolioId() {
        // _folio is null until OperationFactory sets it, so this throws NullPointerException on a
        // parse built any other way.
        return _folio.getId();
    }

    @Override
    protected void doWork() throws Throwable {
        Uri base = _folio.getBaseUri();
        if (base == null) {
            StorageLocation location = _storageUtils.getLocation(_folio.getVolumeId());
            // A folio without a base URI needs its volume to be present. When it isn't, this
            // exception ends the parse and is kept as the operation's throwable.
            if (location == null) {
                throw new FolioReaderException("The storage of folio " + _folio.getId() + " is not present", null);
            }
            base = Uri.fromFile(new File(location.getRoot(), _folio.getLocalStorageId()));
        }

        List<Article> articles = _folio.getArticles();
        int count = articles.size();
        // Cancellation is checked before each article, so a cancelled parse stops after the
        // article in progress. A folio with no articles runs no iterations.
        for (int i = 0; i < count && !isCancelled(); i++) {
            // Wraps round the list: with 5 articles and _articleIndex 3 it reads indices 3, 4, 0,
            // 1, 2. _articleIndex must not be negative, or the modulus gives a negative index.
            Article article = articles.get((_articleIndex + i) % count);
            Uri folder = Uri.withAppendedPath(base, article.getLocalStorageId());
            // openInputStream throws FileNotFoundException for a missing manifest, which ends the
            // whole parse at that article.
            InputStream stream = _context.getContentResolver().openInputStream(
                    Uri.withAppendedPath(folder, FolioXmlReader.ARTICLE_MANIFEST));
            try {
                // The name the reader returns is appended to the article's folder to form the page
                // URI.
                article.setPage(_key, Uri.withAppendedPath(folder, _folioXmlReader.readArticleXml(stream)));
            }
            finally {
                // Closes the stream even when reading fails, before the exception leaves doWork.
                stream.close();
            }
            // Dispatched only after the page is set, so listeners can read getPage. The listeners
            // run on the operation's thread.
            _folio.getArticleParsedSignal().dispatch(article);
        }
    }
}
