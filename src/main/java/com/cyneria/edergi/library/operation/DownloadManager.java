/*
 * An interface with no methods, implemented by StackDownloadManager.
 */
package com.cyneria.edergi.library.operation;

public interface DownloadManager {
}
