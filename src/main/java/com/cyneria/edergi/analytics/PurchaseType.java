package com.cyneria.edergi.analytics;

public enum PurchaseType {
    UNKNOWN;

    public static PurchaseType fromString(String value) {
        return UNKNOWN;
    }
}
