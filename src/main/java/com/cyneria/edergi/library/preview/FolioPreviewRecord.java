/*
 * An ORMLite table class whose only column is a database-generated numeric id.
 */
package com.cyneria.edergi.library.preview;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FolioPreviewRecord {

    @DatabaseField(generatedId = true, columnName = "id")
    long _id;
}
