/*
 * Declares OverlayBindingActionService as a class with no fields or methods.
 */
package com.cyneria.edergi.content.overlays.binding;

public class OverlayBindingActionService {
}
