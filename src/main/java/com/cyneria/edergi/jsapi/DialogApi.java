/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.cyneria.edergi.jsapi;

public class DialogApi {
}
