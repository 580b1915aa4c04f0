package com.cyneria.edergi.placeholder;

/**
 * Declares a plain class with no fields, methods or supertype.
 */
public class SdcardBrowserActivity {
}
