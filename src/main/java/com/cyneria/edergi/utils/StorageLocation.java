/*
 * Wraps a root folder and asks the file system on each call whether it is writable.
 */
package com.cyneria.edergi.utils;

import java.io.File;

/**
 * A folder of a storage volume where the app keeps folios.
 */
public class StorageLocation {

    private final File _root;

    public StorageLocation(File root) {
        _root = root;
    }

    public File getRoot() {
        return _root;
    }

    public boolean canWrite() {
        return _root.canWrite();
    }
}
