/*
 * Compares the viewer version stored in preferences with the running one and stores the running
 * one when they differ. The step is logged only when an earlier version had been stored.
 */
package com.cyneria.edergi.persistence;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.utils.PreferencesService;

import javax.inject.Inject;

public class UpgradeHelper {

    /**
     * Preference key under which the last recorded viewer version string is kept.
     */
    static final String VIEWER_VERSION_KEY = "viewerVersion";

    private final PreferencesService _preferencesService;

    @Inject
    UpgradeHelper(PreferencesService preferencesService) {
        _preferencesService = preferencesService;
    }

    /**
     * Records the running viewer version. No stored data of this viewer changes shape between
     * versions, so an upgrade only records the new one.
     */
    public void upgradeViewer() {
        String current = MainApplication.VIEWER_VERSION.toString();
        String previous = _preferencesService.getString(VIEWER_VERSION_KEY);
        if (!current.equals(previous)) {
            // A null previous value means nothing was stored yet; it is recorded without a log
            // line.
            if (previous != null) {
                DpsLog.d(DpsLogCategory.UPGRADE, "Upgrading viewer from %s to %s", previous, current);
            }
            _preferencesService.setString(VIEWER_VERSION_KEY, current);
        }
    }
}
