/*
 * Base for folio downloads: every subclass is state-changing, and all share one statically
 * injected download manager.
 */
package com.cyneria.edergi.library.operation;

import javax.inject.Inject;

/**
 * Base of the operations that download a folio.
 */
public abstract class BaseFolioDownload extends Operation<Void> {

    @Inject static DownloadManager _downloadManager;

    protected BaseFolioDownload() {
        super(true);
    }
}
