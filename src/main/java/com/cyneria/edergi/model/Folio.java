/*
 * Folio rows are mapped by ORMLite. The articles and the parts map are not columns and are filled
 * by setArticles, as LibraryModel does after loading. Every setter needs the modification key, and
 * the entitlement values change only through updateWith. persist and unpersist write the folio and
 * its current articles through the statically injected persistence manager. isDownloading reads
 * the current state-changing operation kept by ContentImpl.
 */
package com.cyneria.edergi.model;

import android.net.Uri;

import com.cyneria.edergi.foliomodel.SupportedOrientations;
import com.cyneria.edergi.library.operation.BaseFolioDownload;
import com.cyneria.edergi.model.vo.FolioDescriptor;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.ModificationKey;
import com.google.common.base.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One issue of the magazine. Its articles, in reading order, are also its parts, keyed by their
 * local storage ids.
 */
@DatabaseTable
public class Folio extends ContentImpl {

    /**
     * Static, so it is shared by all folios, including those ORMLite builds. It must be injected
     * before persist or unpersist is called.
     */
    @Inject static PersistenceManager _persistenceManager;

    /**
     * The primary key is given by the caller, not generated. LibraryModel keys its map by it, and
     * each article builds its id from it.
     */
    @DatabaseField(id = true, columnName = "id")
    private String _id;

    /**
     * When the folio has no base URI, FolioParse uses this id to name the folio's folder under its
     * volume's storage root.
     */
    @DatabaseField(columnName = "local_storage_id")
    private String _localStorageId;

    @DatabaseField(columnName = "product_id")
    private String _productId;

    @DatabaseField(columnName = "title")
    private String _title;

    @DatabaseField(columnName = "entitlement_type")
    private String _entitlementType;

    @DatabaseField(columnName = "subscriber_id")
    private String _subscriberId;

    @DatabaseField(columnName = "subscriber_type")
    private String _subscriberType;

    @DatabaseField(columnName = "free")
    private boolean _free;

    @DatabaseField(columnName = "installed")
    private boolean _installed;

    @DatabaseField(columnName = "viewable")
    private boolean _viewable;

    /**
     * FolioParse passes this id to StorageUtils.getLocation, and a volume that isn't present makes
     * the parse fail.
     */
    @DatabaseField(columnName = "volume_id")
    private String _volumeId;

    @DatabaseField(columnName = "right_binding")
    private boolean _rightBinding;

    /**
     * A new folio has NONE until its orientations are set.
     */
    @DatabaseField(columnName = "supported_orientations")
    private SupportedOrientations _supportedOrientations = SupportedOrientations.NONE;

    /**
     * Stored as a plain index, starting at BEGINNING's index for a folio not yet read.
     */
    @DatabaseField(columnName = "scroll_focus_index")
    private int _scrollFocusIndex = ScrollPosition.BEGINNING.getFocusIndex();

    /**
     * Empty until setArticles runs. The shared empty list throws UnsupportedOperationException on
     * add.
     */
    private List<Article> _articles = Collections.emptyList();
    /**
     * Like _articles, assigned only by setArticles and replaced as a whole, never changed in
     * place.
     */
    private Map<String, FolioPart> _partsMap = Collections.emptyMap();

    // The folder of a folio read from one; a library folio's folder follows from its volume.
    private Uri _baseUri;
    /**
     * Created once per folio object, so listeners stay attached across setArticles calls.
     */
    private final Signal<Article> _articleParsedSignal = new Signal<Article>();

    public Folio() {
    }

    public Folio(ModificationKey key, String id) {
        // Throws IllegalArgumentException for any key but the content's own.
        checkKey(key);
        _id = id;
    }

    public String getId() {
        return _id;
    }

    public String getLocalStorageId() {
        return _localStorageId;
    }

    public void setLocalStorageId(ModificationKey key, String localStorageId) {
        checkKey(key);
        _localStorageId = localStorageId;
    }

    public String getProductId() {
        return _productId;
    }

    public void setProductId(ModificationKey key, String productId) {
        checkKey(key);
        _productId = productId;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(ModificationKey key, String title) {
        checkKey(key);
        _title = title;
    }

    public String getEntitlementType() {
        return _entitlementType;
    }

    public String getSubscriberId() {
        return _subscriberId;
    }

    public String getSubscriberType() {
        return _subscriberType;
    }

    public boolean isFree() {
        return _free;
    }

    public void setFree(ModificationKey key, boolean free) {
        checkKey(key);
        _free = free;
    }

    public boolean isInstalled() {
        return _installed;
    }

    public void setInstalled(ModificationKey key, boolean installed) {
        checkKey(key);
        _installed = installed;
    }

    public boolean isViewable() {
        return _viewable;
    }

    public void setViewable(ModificationKey key, boolean viewable) {
        checkKey(key);
        _viewable = viewable;
    }

    public String getVolumeId() {
        return _volumeId;
    }

    public void setVolumeId(ModificationKey key, String volumeId) {
        checkKey(key);
        _volumeId = volumeId;
    }

    public boolean isRightBinding() {
        return _rightBinding;
    }

    public void setRightBinding(ModificationKey key, boolean rightBinding) {
        checkKey(key);
        _rightBinding = rightBinding;
    }

    public SupportedOrientations getSupportedOrientations() {
        return _supportedOrientations;
    }

    public void setSupportedOrientations(ModificationKey key, SupportedOrientations supportedOrientations) {
        checkKey(key);
        _supportedOrientations = supportedOrientations;
    }

    public ScrollPosition getScrollPosition() {
        // Builds a new object on every call. ScrollPosition's equals compares the index, so
        // compare positions with equals, not ==.
        return new ScrollPosition(_scrollFocusIndex);
    }

    public void setScrollPosition(ModificationKey key, ScrollPosition scrollPosition) {
        checkKey(key);
        // Only the index is kept, so the folio holds no reference to the ScrollPosition passed in.
        _scrollFocusIndex = scrollPosition.getFocusIndex();
    }

    public List<Article> getArticles() {
        return _articles;
    }

    public Map<String, FolioPart> getPartsMap() {
        // Keyed by local storage id in reading order. If two articles share an id, the map keeps
        // only the later one, but both stay in the list.
        return _partsMap;
    }

    /**
     * Sets the articles in reading order; they become the folio's parts too.
     */
    public void setArticles(ModificationKey key, List<Article> articles) {
        checkKey(key);
        Map<String, FolioPart> partsMap = new LinkedHashMap<String, FolioPart>();
        for (int i = 0; i < articles.size(); i++) {
            Article article = articles.get(i);
            // setPlace gives each article its id, this folio and its position: the third article,
            // c, of folio f gets index 2 and id "f/c".
            article.setPlace(this, i);
            partsMap.put(article.getLocalStorageId(), article);
        }
        // Copies the caller's list, so later changes to that list don't reach the folio; the
        // article objects themselves are shared.
        _articles = Collections.unmodifiableList(new ArrayList<Article>(articles));
        // Both fields are replaced only after the loop, so if setPlace throws, the old list and
        // map stay, though earlier articles were already placed.
        _partsMap = Collections.unmodifiableMap(partsMap);
    }

    public Uri getBaseUri() {
        return _baseUri;
    }

    public void setBaseUri(ModificationKey key, Uri baseUri) {
        checkKey(key);
        _baseUri = baseUri;
    }

    /**
     * Dispatches each article whose manifest has been read, from the thread that read it.
     */
    public Signal<Article> getArticleParsedSignal() {
        return _articleParsedSignal;
    }

    public boolean isDownloading() {
        // True only while a BaseFolioDownload subclass is the current state-changing operation;
        // any other operation, or none, gives false.
        return getCurrentStateChangingOperation() instanceof BaseFolioDownload;
    }

    /**
     * Takes the descriptor's entitlement values that are not null. Returns whether any changed.
     */
    public boolean updateWith(ModificationKey key, FolioDescriptor descriptor) {
        checkKey(key);
        boolean changed = false;
        // A null value in the descriptor never clears the folio's value. Example: with "x" stored,
        // a descriptor holding "x" changes nothing, while "y" is taken and sets changed to true.
        if (descriptor.entitlementType != null && !Objects.equal(descriptor.entitlementType, _entitlementType)) {
            _entitlementType = descriptor.entitlementType;
            changed = true;
        }
        if (descriptor.subscriberId != null && !Objects.equal(descriptor.subscriberId, _subscriberId)) {
            _subscriberId = descriptor.subscriberId;
            changed = true;
        }
        if (descriptor.subscriberType != null && !Objects.equal(descriptor.subscriberType, _subscriberType)) {
            _subscriberType = descriptor.subscriberType;
            changed = true;
        }
        return changed;
    }

    /**
     * Saves the folio and its articles.
     */
    public void persist() throws SQLException {
        // Saves the folio row before its articles, so their foreign folio column refers to a saved
        // row. A failing save throws and skips the articles after it.
        _persistenceManager.save(this);
        for (Article article : _articles) {
            _persistenceManager.save(article);
        }
    }

    /**
     * Deletes the folio and its articles from the database.
     */
    public void unpersist() throws SQLException {
        // Deletes the articles first, then the folio, the reverse of persist. A failure part way
        // through leaves the remaining rows in the database.
        for (Article article : _articles) {
            _persistenceManager.delete(article);
        }
        _persistenceManager.delete(this);
    }
}
