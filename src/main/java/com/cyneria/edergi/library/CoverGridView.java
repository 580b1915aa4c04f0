/*
 * Lays out one cover per folio in a grid whose column count fits the width, with spacing and
 * padding scaled by screen density.
 */
package com.cyneria.edergi.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.cyneria.edergi.model.Folio;

import java.util.List;

/**
 * A grid of folio covers; its items are the folios.
 */
public class CoverGridView extends GridView {

    public CoverGridView(Context context, final List<Folio> folios) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 16 dp of spacing; at density 1.5 that is 24 pixels.
        int spacing = (int) (16 * density);
        setNumColumns(AUTO_FIT);
        // Columns are as wide as a cover, so AUTO_FIT places as many covers as fit across the
        // width.
        setColumnWidth((int) (CoverView.WIDTH_DP * density));
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setPadding(spacing, spacing, spacing, spacing);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Reads the list passed in directly, so the count follows that list's current
                // size.
                return folios.size();
            }

            @Override
            public Object getItem(int position) {
                return folios.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, so an id changes when the list's order changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused only when it is a CoverView, and only its title text
                // is reset.
                CoverView cover = convertView instanceof CoverView ? (CoverView) convertView
                        : new CoverView(parent.getContext());
                cover.setText(folios.get(position).getTitle());
                return cover;
            }
        });
    }
}
