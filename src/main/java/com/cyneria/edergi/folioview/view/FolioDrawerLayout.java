/*
 * Stacks a full-size content view with a fixed-width drawer pinned to the left edge over it, and
 * opens or closes the drawer only by toggling the drawer's visibility.
 */
package com.cyneria.edergi.folioview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A content view with a drawer over its left side. Only the left drawer exists, so the gravity
 * arguments name it.
 */
public class FolioDrawerLayout extends FrameLayout {

    private static final int DRAWER_WIDTH_DP = 280;

    private final View _drawer;

    public FolioDrawerLayout(Context context, View content, View drawer) {
        super(context);
        _drawer = drawer;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Converts dp to pixels; at density 2.0 the drawer is 560 pixels wide.
        int width = (int) (DRAWER_WIDTH_DP * getResources().getDisplayMetrics().density);
        // Added after the content, so the drawer draws over it.
        addView(drawer, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        // The drawer starts closed.
        drawer.setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        return _drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        _drawer.setVisibility(VISIBLE);
    }

    public void closeDrawer(int gravity) {
        _drawer.setVisibility(GONE);
    }
}
