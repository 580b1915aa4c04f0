/*
 * Holds one statically injected download manager, shared by every instance, and nothing else.
 */
package com.cyneria.edergi.library.operation;

import javax.inject.Inject;

public class BaseSectionDownload {

    @Inject static DownloadManager _downloadManager;
}
