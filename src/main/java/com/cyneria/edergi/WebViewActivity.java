/*
 * Declares the class WebViewActivity, which has no fields, methods or superclass.
 */
package com.cyneria.edergi;

public class WebViewActivity {
}
