/*
 * Implements the download manager interface; its constructor takes the application and keeps
 * nothing.
 */
package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.MainApplication;

public class StackDownloadManager implements DownloadManager {

    public StackDownloadManager(MainApplication application) {
    }
}
