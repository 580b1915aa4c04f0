/*
 * A ScaleGestureDetector that is always built with the folio gesture listener, so every scale
 * callback reaches that listener.
 */
package com.cyneria.edergi.folioview.gesture;

import android.content.Context;
import android.view.ScaleGestureDetector;

public class FolioViewScaleGestureDetector extends ScaleGestureDetector {

    public FolioViewScaleGestureDetector(Context context, FolioViewGestureListener listener) {
        super(context, listener);
    }
}
