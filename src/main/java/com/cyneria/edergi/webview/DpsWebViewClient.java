/*
 * An empty public class with no state or methods.
 */
package com.cyneria.edergi.webview;

/**
 * A public class with no fields, methods or supertype.
 */
public class DpsWebViewClient {
}
