/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.cyneria.edergi.logging;

public class LoggingService {
}
