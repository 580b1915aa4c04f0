package com.cyneria.edergi.folioview.view;

import android.content.Context;
import android.widget.FrameLayout;

public class FolioDrawerLayout extends FrameLayout {

    public FolioDrawerLayout(Context context) {
        super(context);
    }

    public boolean isDrawerOpen(int gravity) {
        return false;
    }

    public void openDrawer(int gravity) {
    }

    public void closeDrawer(int gravity) {
    }
}
