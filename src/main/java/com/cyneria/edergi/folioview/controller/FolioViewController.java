/*
 * Builds the folio reading screen: a touch-forwarding frame holding the HTML view, wrapped
 * together with the table-of-contents list in the drawer layout that getView returns. It loads the
 * article at the folio's focus index whenever the navigation position changes or an article's
 * manifest is parsed. It skips an article that is already shown or whose page is still unknown.
 * Choosing a table-of-contents row closes the drawer and navigates by row index. onDestroy must be
 * called to unhook the signal handlers and release the HTML view.
 */
package com.cyneria.edergi.folioview.controller;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.cyneria.edergi.content.HtmlAssetView;
import com.cyneria.edergi.content.RendererFactory;
import com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector;
import com.cyneria.edergi.folioview.toc.TocListView;
import com.cyneria.edergi.folioview.view.FolioDrawerLayout;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

import java.util.List;

/**
 * Shows a folio: the article at its scroll position as an HTML page, once that article's manifest
 * has been read, and the list of its articles in a left drawer. Touches on the page also go to the
 * folio gesture detector.
 */
public class FolioViewController {

    private final Folio _folio;
    private final NavigationController _navigationController;
    private final ThreadUtils _threadUtils;
    private final FrameLayout _content;
    private final FolioDrawerLayout _drawerLayout;
    /**
     * Null after onDestroy; showCurrentArticle checks it, so late signals load nothing.
     */
    private HtmlAssetView _assetView;
    /**
     * Compared by identity so the same article is not reloaded on every position or parse signal.
     */
    private Article _shownArticle;

    private final Runnable _showCurrentArticle = new Runnable() {
        @Override
        public void run() {
            showCurrentArticle();
        }
    };
    /**
     * Ignores which article was parsed and re-checks the current one on the UI thread, since its
     * page may now be known.
     */
    private final Signal.Handler<Article> _articleParsedHandler = new Signal.Handler<Article>() {
        @Override
        public void onDispatch(Article article) {
            _threadUtils.runOnUiThread(_showCurrentArticle);
        }
    };
    /**
     * Calls showCurrentArticle directly, because NavigationController is used on the UI thread and
     * dispatches from there.
     */
    private final Signal.Handler<Void> _positionChangedHandler = new Signal.Handler<Void>() {
        @Override
        public void onDispatch(Void aVoid) {
            showCurrentArticle();
        }
    };

    FolioViewController(Activity activity, Folio folio, NavigationController navigationController,
            RendererFactory rendererFactory, ThreadUtils threadUtils,
            final FolioViewGestureDetector gestureDetector) {
        _folio = folio;
        _navigationController = navigationController;
        _threadUtils = threadUtils;

        // Every touch is offered to the gesture detector before normal dispatch, and the frame
        // always reports it consumed, even when no child took it.
        _content = new FrameLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                super.dispatchTouchEvent(event);
                return true;
            }
        };
        _assetView = rendererFactory.createHtmlAssetView(activity);
        _content.addView(_assetView);

        TocListView toc = new TocListView(activity, folio);
        // The listener reads _drawerLayout only on a click; by then the field has been assigned
        // further down this constructor.
        toc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _drawerLayout.closeDrawer(Gravity.LEFT);
                // The row position equals the article index because TocListView lists the titles
                // in getArticles order.
                _navigationController.goToArticle(position);
            }
        });
        _drawerLayout = new FolioDrawerLayout(activity, _content, toc);

        // Handlers are added once the views exist; the direct call that follows covers an article
        // whose page was already known.
        folio.getArticleParsedSignal().add(_articleParsedHandler);
        navigationController.getPositionChangedSignal().add(_positionChangedHandler);
        showCurrentArticle();
    }

    public View getView() {
        return _drawerLayout;
    }

    /**
     * Removing the handlers stops the folio and navigation signals from calling into this
     * controller after the screen is gone.
     */
    public void onDestroy() {
        _folio.getArticleParsedSignal().remove(_articleParsedHandler);
        _navigationController.getPositionChangedSignal().remove(_positionChangedHandler);
        _content.removeView(_assetView);
        _assetView = null;
    }

    private void showCurrentArticle() {
        List<Article> articles = _folio.getArticles();
        // Example: focus index 2 in a folio of 3 articles loads the third article; an index of -1
        // or 3 loads nothing.
        int index = _folio.getScrollPosition().getFocusIndex();
        if (_assetView != null && index >= 0 && index < articles.size()) {
            Article article = articles.get(index);
            // An article whose manifest has not been read has no page yet; the parse signal
            // triggers another try later.
            if (article != _shownArticle && article.getPage() != null) {
                _shownArticle = article;
                _assetView.load(article.getPage());
            }
        }
    }
}
