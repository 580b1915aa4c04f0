package com.cyneria.edergi.utils;

public class StorageLocation {

    public boolean canWrite() {
        return false;
    }
}
