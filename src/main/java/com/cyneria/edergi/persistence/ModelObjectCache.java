/*
 * A public class with no fields, methods or supertype; it holds no state.
 */
package com.cyneria.edergi.persistence;

public class ModelObjectCache {
}
