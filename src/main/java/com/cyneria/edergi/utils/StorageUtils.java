package com.cyneria.edergi.utils;

import com.cyneria.edergi.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorageUtils {

    private final Signal<Void> _storageChangedSignal = new Signal<Void>();

    @Inject
    StorageUtils() {
    }

    public StorageLocation getLocation(String volumeId) {
        return null;
    }

    public Signal<Void> getStorageChangedSignal() {
        return _storageChangedSignal;
    }
}
