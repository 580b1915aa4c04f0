/*
 * A public class with nothing declared inside it.
 */
package com.cyneria.edergi.web;

/**
 * Declares a public class with nothing inside it.
 */
public class WebViewUtils {
}
