package com.cyneria.edergi.content.overlays.web;

/**
 * Declares WebOverlayView as a class with no fields or methods.
 */
public class WebOverlayView {
}
