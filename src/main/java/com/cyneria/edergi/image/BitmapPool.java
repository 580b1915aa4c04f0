/*
 * An injectable class that has only an empty constructor.
 */
package com.cyneria.edergi.image;

import javax.inject.Inject;

public class BitmapPool {

    @Inject
    BitmapPool() {
    }
}
