/*
 * Holds integer version parts and prints them joined by dots.
 */
package com.cyneria.edergi.utils;

/**
 * A dotted version number: new Version(32, 5, 6) prints as "32.5.6".
 */
public class Version {

    private final int[] _parts;

    public Version(int... parts) {
        // Copied, so later changes to the caller's array do not alter the version; with no parts,
        // toString gives "".
        _parts = parts.clone();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int part : _parts) {
            if (builder.length() > 0) {
                builder.append('.');
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
