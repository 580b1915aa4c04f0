/*
 * Declares ImageOverlayView as a class with no fields or methods.
 */
package com.cyneria.edergi.content.overlays;

public class ImageOverlayView {
}
