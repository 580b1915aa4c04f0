package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.model.Folio;

/**
 * Reads the manifests of a folio's articles, starting with the article at _articleIndex.
 */
public class FolioParse extends Operation<FolioParse.Progress> {

    public static class Progress {
    }

    Folio _folio;
    int _articleIndex;

    FolioParse() {
        super(false);
    }

    public String getFolioId() {
        return _folio.getId();
    }

    @Override
    protected void doWork() throws Throwable {
    }
}
