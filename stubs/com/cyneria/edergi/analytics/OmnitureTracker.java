package com.cyneria.edergi.analytics;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;

import java.util.Map;

import javax.inject.Inject;

/**
 * Stand-in for the analytics server's tracker, which cannot be reached here: it writes each event
 * and its non-empty variables to the log instead of sending them.
 */
public class OmnitureTracker {

    @Inject
    OmnitureTracker() {
    }

    public void trackEvent(String eventName, Map<String, String> variables) {
        StringBuilder line = new StringBuilder(eventName);
        for (Map.Entry<String, String> variable : variables.entrySet()) {
            if (variable.getValue() != null && !variable.getValue().isEmpty()) {
                line.append(' ').append(variable.getKey()).append('=').append(variable.getValue());
            }
        }
        DpsLog.d(DpsLogCategory.ANALYTICS, "%s", line);
    }
}
