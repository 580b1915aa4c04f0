/*
 * Joins URL or path pieces with exactly one slash by trimming slashes at the seam.
 */
package com.cyneria.edergi.utils;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * Joins two parts of a path with exactly one slash between them, for example
     * "http://host/base/" and "/SignInWithCredentials" give "http://host/base/SignInWithCredentials".
     */
    public static String combinePathParts(String first, String second) {
        // A slash is added even when one part is empty: "" and "x" give "/x".
        return first.replaceAll("/+$", "") + "/" + second.replaceAll("^/+", "");
    }
}
