/*
 * Resolves volume ids to storage locations, and turns the system's media broadcasts into a single
 * Signal with no payload. Internal storage always resolves. An external folder resolves only while
 * its volume reports mounted, which is checked on every call, so a location found earlier may be
 * gone once the signal fires.
 */
package com.cyneria.edergi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.cyneria.edergi.signal.Signal;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's storage volumes. "internal" is the app's own files folder; any other volume id is the
 * path of the app's files folder on an external volume.
 */
@Singleton
public class StorageUtils {

    public static final String INTERNAL_VOLUME_ID = "internal";

    private final Context _context;
    private final Signal<Void> _storageChangedSignal = new Signal<Void>();

    @Inject
    StorageUtils(Context context) {
        _context = context;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media broadcasts carry a file: URI for the volume, and a filter without a data scheme
        // would match none of them.
        filter.addDataScheme("file");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // All five actions dispatch null; listeners must call getLocation again to learn
                // what changed.
                _storageChangedSignal.dispatch(null);
            }
        }, filter);
    }

    /**
     * The location of the volume, or null when it is not present (an external volume that is not
     * mounted, or an unknown id).
     */
    public StorageLocation getLocation(String volumeId) {
        if (INTERNAL_VOLUME_ID.equals(volumeId)) {
            return new StorageLocation(_context.getFilesDir());
        }
        // Android may return null entries for volumes that are not available, hence the null
        // check.
        for (File dir : _context.getExternalFilesDirs(null)) {
            // Ids are compared as exact absolute path strings, so a trailing slash or any other
            // spelling of the path does not match.
            if (dir != null && dir.getAbsolutePath().equals(volumeId)
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                return new StorageLocation(dir);
            }
        }
        return null;
    }

    /**
     * Fires on the system's media mount and unmount broadcasts.
     */
    public Signal<Void> getStorageChangedSignal() {
        return _storageChangedSignal;
    }
}
