/*
 * Receives tap and scale callbacks from the folio's gesture detectors and decides which taps the
 * app handles. For a single or double tap it finds the topmost visible view under the touch's
 * screen point, starting from the root given to setRoot. If that view is a WebView whose hit test
 * reports a link, an image link or an editable field, the tap is left to the page. Other taps go
 * to the unhandled listener, and its return value becomes the result. All scale callbacks decline,
 * so pinches are not consumed here.
 */
package com.cyneria.edergi.folioview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listens to the folio gesture detectors. Taps that the content under them does not take (a link
 * or a text field of a page) go to the unhandled listener.
 */
@Singleton
public class FolioViewGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Null until setRoot is called; findViewAt then returns null, and no tap counts as taken by
     * the content.
     */
    private View _root;
    /**
     * May be null, in which case every tap reports not handled.
     */
    private GestureDetector.OnDoubleTapListener _unhandledListener;

    @Inject
    FolioViewGestureListener() {
    }

    /**
     * The view whose content may take taps.
     */
    public void setRoot(View root) {
        _root = root;
    }

    public void setUnhandledOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        _unhandledListener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Because of short-circuit order, the listener is asked only when the content declined the
        // tap and a listener is set.
        return !contentTakesTap(e) && _unhandledListener != null && _unhandledListener.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return !contentTakesTap(e) && _unhandledListener != null && _unhandledListener.onDoubleTap(e);
    }

    public boolean onUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false tells ScaleGestureDetector not to track the gesture, so onScale and
        // onScaleEnd are not called for it.
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private boolean contentTakesTap(MotionEvent e) {
        // Raw coordinates are screen coordinates, which match the getLocationOnScreen bounds used
        // in findViewAt.
        View view = findViewAt(_root, e.getRawX(), e.getRawY());
        if (view instanceof WebView) {
            // The hit test describes what the WebView's last touch landed on; a missing result
            // counts as UNKNOWN_TYPE.
            WebView.HitTestResult result = ((WebView) view).getHitTestResult();
            int type = result == null ? WebView.HitTestResult.UNKNOWN_TYPE : result.getType();
            return type == WebView.HitTestResult.SRC_ANCHOR_TYPE
                    || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                    || type == WebView.HitTestResult.EDIT_TEXT_TYPE;
        }
        return false;
    }

    /**
     * The topmost visible view under the screen point, searching from view down.
     */
    private static View findViewAt(View view, float x, float y) {
        // Absent or non-visible views are skipped together with their whole subtrees.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Bounds are half-open: a view at x 100 with width 50 covers x from 100 up to, but not
        // including, 150.
        if (x < location[0] || y < location[1]
                || x >= location[0] + view.getWidth() || y >= location[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = findViewAt(group.getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // No child contains the point, so this view itself is the deepest hit.
        return view;
    }
}
