/*
 * Declares AssetView as a class with no fields or methods.
 */
package com.cyneria.edergi.content;

public class AssetView {
}
