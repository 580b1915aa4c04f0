/*
 * Declares a class with no members and nothing to call.
 */
package com.cyneria.edergi.utils.factories;

/**
 * A public class that declares no fields or methods.
 */
public class ViewFactory {
}
