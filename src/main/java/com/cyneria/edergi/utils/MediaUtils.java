package com.cyneria.edergi.utils;

/**
 * A public class without members, holding no state or behaviour.
 */
public class MediaUtils {
}
