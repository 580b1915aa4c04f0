/*
 * Android calls onCreate once, when the database file doesn't exist yet, and it creates every
 * table listed in the raw config resource. The same resource is given to the ORMLite base class,
 * so DAOs take their table configs from it rather than reading annotations at runtime. Any failure
 * while creating the tables is logged and rethrown.
 */
package com.cyneria.edergi.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyneria.edergi.R;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.DatabaseTableConfigLoader;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;

/**
 * The viewer's database. Its tables are the ones in R.raw.ormlite_config, which
 * ViewerDatabaseConfigUtil writes.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {

    static final String DATABASE_NAME = "viewer.db";
    /**
     * Android compares this with the stored version and calls onUpgrade when the stored one is
     * lower.
     */
    static final int DATABASE_VERSION = 1;

    private final Context _context;

    public ApplicationOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
        _context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Uses a 4096-character buffer. The reader is closed in the finally block even when a
            // table fails to be created.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    _context.getResources().openRawResource(R.raw.ormlite_config)), 4096);
            try {
                // Tables are created in the order the config lists them, and the first failure
                // stops the rest.
                for (DatabaseTableConfig<?> tableConfig : DatabaseTableConfigLoader.loadDatabaseConfigFromReader(reader)) {
                    TableUtils.createTable(connectionSource, tableConfig);
                }
            }
            finally {
                reader.close();
            }
        }
        catch (SQLException | IOException e) {
            DpsLog.e(DpsLogCategory.DATABASE, e);
            // Rethrown unchecked, so opening the database fails rather than going on without its
            // tables.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps every table and row as it is when called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
