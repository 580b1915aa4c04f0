/*
 * An immutable value whose equals and hashCode depend only on the focus index. A position rebuilt
 * from a stored index of -1 therefore equals BEGINNING.
 */
package com.cyneria.edergi.model;

/**
 * Where a reader is in a folio: the index of the article in focus. BEGINNING stands for a folio
 * not read yet; which article that is depends on the folio's binding.
 */
public class ScrollPosition {

    public static final ScrollPosition BEGINNING = new ScrollPosition(-1);

    private final int _focusIndex;

    public ScrollPosition(int focusIndex) {
        _focusIndex = focusIndex;
    }

    public int getFocusIndex() {
        return _focusIndex;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScrollPosition && ((ScrollPosition) obj)._focusIndex == _focusIndex;
    }

    @Override
    public int hashCode() {
        // The index itself is the hash, so equal positions always hash alike.
        return _focusIndex;
    }
}
