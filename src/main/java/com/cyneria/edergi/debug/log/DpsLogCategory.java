/*
 * Lists the logging categories that DpsLog.tag turns into tags such as "Dps.NETWORK"; adding one
 * adds a tag.
 */
package com.cyneria.edergi.debug.log;

/**
 * The areas of the viewer that log. Each one is its own log tag.
 */
public enum DpsLogCategory {
    ACTIVITY,
    ANALYTICS,
    AUTHENTICATION,
    DATABASE,
    ENTITLEMENT,
    FOLIO_CONTROLLER,
    FOLIO_VIEW,
    FOLIO_VIEWMODEL,
    JS_BRIDGE,
    LIBRARY,
    NETWORK,
    OPERATION,
    SETTINGS,
    UPGRADE
}
