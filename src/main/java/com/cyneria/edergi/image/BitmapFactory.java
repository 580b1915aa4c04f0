/*
 * Holds a statically injected BitmapPool; releaseResources has an empty body.
 */
package com.cyneria.edergi.image;

import javax.inject.Inject;

public class BitmapFactory {

    @Inject static BitmapPool _bitmapPool;

    @Inject
    BitmapFactory() {
    }

    public void releaseResources(boolean all) {
    }
}
