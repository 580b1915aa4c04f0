package com.cyneria.edergi.utils;

public final class UriUtils {

    private UriUtils() {
    }

    public static String combinePathParts(String first, String second) {
        return first + second;
    }
}
