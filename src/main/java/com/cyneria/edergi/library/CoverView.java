/*
 * Draws a placeholder folio cover: white title text centred on a dark block whose height is four
 * thirds of the cover width.
 */
package com.cyneria.edergi.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A folio's cover: its title on a plain placeholder cover.
 */
public class CoverView extends TextView {

    static final int WIDTH_DP = 140;

    private static final int PLACEHOLDER_COLOR = 0xff37474f;

    public CoverView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        // Integer arithmetic happens first: 140 * 4 / 3 gives 186 dp, which becomes 372 pixels at
        // density 2.0.
        setHeight((int) (WIDTH_DP * 4 / 3 * density));
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(PLACEHOLDER_COLOR);
        setTextColor(Color.WHITE);
        setTextSize(18);
    }
}
