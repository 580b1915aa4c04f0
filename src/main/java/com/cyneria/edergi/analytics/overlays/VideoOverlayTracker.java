/*
 * Declares VideoOverlayTracker as a class with no fields or methods.
 */
package com.cyneria.edergi.analytics.overlays;

public class VideoOverlayTracker {
}
