/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.cyneria.edergi.net;

public class HttpUrlConnectionFactory {
}
