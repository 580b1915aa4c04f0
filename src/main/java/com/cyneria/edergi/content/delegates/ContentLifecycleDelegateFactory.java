/*
 * Declares ContentLifecycleDelegateFactory as a class with no fields or methods.
 */
package com.cyneria.edergi.content.delegates;

public class ContentLifecycleDelegateFactory {
}
