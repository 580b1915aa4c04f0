package com.cyneria.edergi.foliomodel.parser;

import android.net.Uri;

import com.cyneria.edergi.model.Folio;

import java.io.InputStream;

import javax.inject.Inject;

public class FolioXmlReader {

    @Inject
    FolioXmlReader() {
    }

    public Folio readTopLevelFolioXml(InputStream stream, Uri base) throws FolioReaderException {
        throw new FolioReaderException("Not read", null);
    }
}
