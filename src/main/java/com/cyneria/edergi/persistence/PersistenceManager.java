/*
 * Routes save, delete and query calls for model objects to the per-class DAO that the injected
 * ApplicationOpenHelper hands out. Every method looks the DAO up again, from the object's runtime
 * class or from the given type, so no DAO is held here. Any SQLException from the database goes to
 * the caller unchanged.
 */
package com.cyneria.edergi.persistence;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Saves, deletes and loads model objects through the application's OrmLite helper.
 */
@Singleton
public class PersistenceManager {

    private final ApplicationOpenHelper _openHelper;

    @Inject
    PersistenceManager(ApplicationOpenHelper openHelper) {
        _openHelper = openHelper;
    }

    /**
     * Inserts the object, or updates its row when one with its id exists.
     */
    @SuppressWarnings("unchecked")
    public <T> void save(T object) throws SQLException {
        // The DAO is chosen by the runtime class, so a subclass instance uses its own class's DAO
        // and not one for a declared supertype.
        _openHelper.getDao((Class<T>) object.getClass()).createOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    public <T> void delete(T object) throws SQLException {
        _openHelper.getDao((Class<T>) object.getClass()).delete(object);
    }

    public <T> List<T> loadAll(Class<T> type) throws SQLException {
        // Returns every row of the type's table, with no ordering applied.
        return _openHelper.<com.j256.ormlite.dao.Dao<T, ?>, T>getDao(type).queryForAll();
    }

    /**
     * The rows whose column equals value, in the ascending order of orderColumn.
     */
    public <T> List<T> load(Class<T> type, String column, Object value, String orderColumn) throws SQLException {
        // The sort and the filter both belong to the one query that this chain builds.
        return _openHelper.<com.j256.ormlite.dao.Dao<T, ?>, T>getDao(type).queryBuilder()
                .orderBy(orderColumn, true).where().eq(column, value).query();
    }
}
