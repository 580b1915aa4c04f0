/*
 * Declares AnalyticsAppStartCloseMonitor as a class with no fields or methods.
 */
package com.cyneria.edergi.analytics;

public class AnalyticsAppStartCloseMonitor {
}
