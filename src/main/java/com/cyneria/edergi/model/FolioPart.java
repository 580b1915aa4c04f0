/*
 * Base for folio parts. It adds an installed column, set only with the modification key, to the
 * key checks inherited from ContentImpl.
 */
package com.cyneria.edergi.model;

import com.cyneria.edergi.utils.ModificationKey;
import com.j256.ormlite.field.DatabaseField;

/**
 * A part of a folio, such as an article.
 */
public abstract class FolioPart extends ContentImpl {

    @DatabaseField(columnName = "installed")
    private boolean _installed;

    public void setInstalled(ModificationKey key, boolean installed) {
        checkKey(key);
        _installed = installed;
    }
}
