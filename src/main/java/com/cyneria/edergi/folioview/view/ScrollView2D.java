/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.cyneria.edergi.folioview.view;

public class ScrollView2D {
}
