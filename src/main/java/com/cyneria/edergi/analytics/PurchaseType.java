/*
 * Lists the ways a folio can be acquired, with a lenient lookup from text.
 */
package com.cyneria.edergi.analytics;

/**
 * How a folio was acquired, as the page's "entitlementCategory" names it.
 */
public enum PurchaseType {
    FREE,
    SINGLE,
    SUBSCRIPTION,
    UNKNOWN;

    /**
     * Matches the name regardless of case; anything else, null included, is UNKNOWN.
     */
    public static PurchaseType fromString(String value) {
        for (PurchaseType type : values()) {
            // Case is ignored, so "single" gives SINGLE while "gift" gives UNKNOWN.
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
