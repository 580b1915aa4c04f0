/*
 * An ORMLite table class whose only column is a generated numeric id, with a statically injected
 * persistence manager.
 */
package com.cyneria.edergi.model;

import com.cyneria.edergi.persistence.PersistenceManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import javax.inject.Inject;

@DatabaseTable
public class OtherFolioPart {

    @Inject static PersistenceManager _persistenceManager;

    @DatabaseField(generatedId = true, columnName = "id")
    long _id;
}
