/*
 * Holds the library's folios in memory as an injected singleton, loading every folio and its
 * articles from the database once, in the constructor. Callers read and change the folio map
 * directly, save all folios through persist, and drop folios from the map with removeFolios and
 * the modification key. Sign-in and sign-out come from the operation factory and are started on
 * the background executor. They start only while this model has no current state-changing
 * operation, which Operation.start sets for an owned state-changing operation.
 */
package com.cyneria.edergi.library.model;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.library.operation.Operation;
import com.cyneria.edergi.library.operation.OperationFactory;
import com.cyneria.edergi.library.operation.SignIn;
import com.cyneria.edergi.library.operation.SignOut;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.ContentImpl;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.utils.ModificationKey;
import com.cyneria.edergi.utils.concurrent.BackgroundExecutor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folios of the library, keyed by folio id, as the database held them when the model was built.
 */
@Singleton
public class LibraryModel extends ContentImpl {

    /**
     * The map is synchronized and keeps insertion order, so it follows the database's load order.
     * Each single call locks the map, but iterating needs the lock or a copy, as persist makes.
     */
    private final Map<String, Folio> _folios = Collections.synchronizedMap(new LinkedHashMap<String, Folio>());

    private final OperationFactory _operationFactory;
    private final BackgroundExecutor _executor;

    @Inject
    LibraryModel(PersistenceManager persistenceManager, OperationFactory operationFactory,
            BackgroundExecutor executor, ModificationKey key) {
        _operationFactory = operationFactory;
        _executor = executor;
        try {
            for (Folio folio : persistenceManager.loadAll(Folio.class)) {
                // Each folio's articles are looked up by the folio column with this folio's id,
                // with the index column also passed. setArticles then numbers them 0, 1, 2 and so
                // on in the list's order.
                folio.setArticles(key, persistenceManager.load(Article.class, Article.FOLIO_COLUMN, folio.getId(),
                        Article.INDEX_COLUMN));
                // The map is keyed by id, so a second folio with the same id replaces the first.
                _folios.put(folio.getId(), folio);
            }
        }
        catch (SQLException e) {
            // A load failure is logged, not thrown, so the model is still built, holding only the
            // folios put before the failure.
            DpsLog.e(DpsLogCategory.DATABASE, e, "Could not load the library's folios");
        }
    }

    public Map<String, Folio> getFolios() {
        // Returns the live synchronized map, not a copy, so a change made through it is seen by
        // every holder of the model.
        return _folios;
    }

    /**
     * Saves every folio of the library.
     */
    public void persist() throws SQLException {
        // Copies the values to an array first, so the loop doesn't walk the map's live view while
        // other threads change it. The first failing save throws and leaves the later folios
        // unsaved.
        for (Folio folio : _folios.values().toArray(new Folio[0])) {
            folio.persist();
        }
    }

    public void removeFolios(ModificationKey key, Collection<Folio> folios) {
        // Throws IllegalArgumentException before removing anything unless the key is this model's
        // own. Removal is by id and touches only the map; Folio.unpersist deletes rows.
        checkKey(key);
        for (Folio folio : folios) {
            _folios.remove(folio.getId());
        }
    }

    /**
     * Starts a sign-in, or returns null while another state-changing operation is current.
     */
    public SignIn signIn(String username, String password) {
        // start makes the sign-in current only when it has an owner, and SignIn sets this model as
        // its owner in postConstruct.
        return getCurrentStateChangingOperation() == null
                ? start(_operationFactory.createSignIn(username, password)) : null;
    }

    /**
     * Starts a sign-out, or returns null while another state-changing operation is current.
     */
    public SignOut signOut() {
        // A null return means a state-changing operation on this model, such as a running sign-in,
        // hasn't finished.
        return getCurrentStateChangingOperation() == null ? start(_operationFactory.createSignOut()) : null;
    }

    /**
     * Returns the operation even when start throws DoubleStartException; that exception is logged
     * under the library category.
     */
    private <T extends Operation<?>> T start(T operation) {
        try {
            operation.start(_executor);
        }
        catch (Operation.DoubleStartException e) {
            DpsLog.e(DpsLogCategory.LIBRARY, e);
        }
        return operation;
    }
}
