/*
 * Shows a folio's article titles as plain text rows on a white background, one row per article in
 * getArticles order.
 */
package com.cyneria.edergi.folioview.toc;

import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of a folio's articles, in reading order.
 */
public class TocListView extends ListView {

    public TocListView(Context context, Folio folio) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // The titles are collected once into a new list, so later changes to the folio's articles
        // do not reach the rows.
        List<String> titles = new ArrayList<String>();
        for (Article article : folio.getArticles()) {
            titles.add(article.getTitle());
        }
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
    }
}
