/*
 * An enum with two values, PORTRAIT and LANDSCAPE, and no other members.
 */
package com.cyneria.edergi.model;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
