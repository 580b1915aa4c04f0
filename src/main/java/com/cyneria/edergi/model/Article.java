/*
 * Articles are ORMLite rows linked to their folio by a foreign column, and Folio.setArticles
 * places each one, giving it its id, folio and index. The page URI is not a column. FolioParse
 * sets it with the modification key after reading the manifest, and it stays null until then,
 * including after a reload from the database.
 */
package com.cyneria.edergi.model;

import android.net.Uri;

import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.utils.ModificationKey;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import javax.inject.Inject;

/**
 * An article of a folio. Its files lie in the folder named by its local storage id, inside the
 * folio's folder; index is its place in the folio's reading order.
 */
@DatabaseTable
public class Article extends FolioPart {

    @Inject static PersistenceManager _persistenceManager;

    /**
     * LibraryModel passes both column names when loading a folio's articles.
     */
    public static final String FOLIO_COLUMN = "folio_id";
    public static final String INDEX_COLUMN = "article_index";

    // The folio's id and the article's folder, so an article read again keeps its row.
    @DatabaseField(id = true, columnName = "id")
    private String _id;

    @DatabaseField(foreign = true, columnName = FOLIO_COLUMN)
    private Folio _folio;

    @DatabaseField(columnName = INDEX_COLUMN)
    private int _index;

    @DatabaseField(columnName = "local_storage_id")
    private String _localStorageId;

    @DatabaseField(columnName = "title")
    private String _title;

    // The article's HTML page, known once its manifest has been read.
    private volatile Uri _page;

    /**
     * No-argument constructor for ORMLite, which uses it to build rows read from the table; it
     * checks no key.
     */
    public Article() {
    }

    public Article(ModificationKey key, String localStorageId, String title) {
        // Throws IllegalArgumentException for any key but the content's own, before any field is
        // set.
        checkKey(key);
        _localStorageId = localStorageId;
        _title = title;
    }

    public String getLocalStorageId() {
        return _localStorageId;
    }

    public String getTitle() {
        return _title;
    }

    public Uri getPage() {
        return _page;
    }

    public void setPage(ModificationKey key, Uri page) {
        checkKey(key);
        _page = page;
    }

    void setPlace(Folio folio, int index) {
        // Example: folio f1 and local storage id a2 give the id "f1/a2". The local storage id must
        // be set first, or the id ends in "null".
        _id = folio.getId() + "/" + _localStorageId;
        _folio = folio;
        _index = index;
    }
}
