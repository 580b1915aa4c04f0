package com.cyneria.edergi.utils;

/**
 * A public class with no members, offering no behaviour.
 */
public class AlertUtils {
}
