/*
 * Keeps the reading position of the current folio and a stack of the positions left behind, for
 * moving back. goToArticle pushes the old position and goToLastSavedPosition pops it; each fires
 * the position-changed signal before its own saved or navigated-back signal. setCurrentFolio must
 * be called before either move, since both read the folio it stores. As a singleton it outlives
 * activities, which lets it carry a folio's position over to a new Folio object with the same id.
 */
package com.cyneria.edergi.folioview.controller;

import android.app.Activity;
import android.content.Intent;

import com.cyneria.edergi.LibraryActivity;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.ScrollPosition;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.ModificationKey;

import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Moves the reader between the articles of the current folio. The reading position is the folio's
 * scroll position; each move saves the position it leaves, and going back returns to the last one
 * saved. Used on the UI thread.
 */
@Singleton
public class NavigationController {

    private final Signal<Void> _newPositionSavedSignal = new Signal<Void>();
    private final Signal<Void> _navigatedBackSignal = new Signal<Void>();
    private final Signal<Void> _positionChangedSignal = new Signal<Void>();

    private final ModificationKey _key;
    /**
     * A stack with the most recent position at the head; push and pop both work at the head.
     */
    private final LinkedList<ScrollPosition> _savedPositions = new LinkedList<ScrollPosition>();
    private Folio _folio;

    @Inject
    NavigationController(ModificationKey key) {
        _key = key;
    }

    /**
     * A folio not read yet is put at its first article: the last one of a right-bound folio. The
     * same folio shown again (as when its activity is recreated) keeps its position and its saved
     * positions; another folio starts without saved positions.
     */
    public void setCurrentFolio(Folio folio) {
        // Folios are compared by id, not identity, since a recreated activity brings a new Folio
        // object.
        if (_folio == null || !_folio.getId().equals(folio.getId())) {
            _savedPositions.clear();
        }
        else if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING)) {
            folio.setScrollPosition(_key, _folio.getScrollPosition());
        }
        _folio = folio;

        int count = folio.getArticles().size();
        // Example: a right-bound folio of 5 articles starts at index 4 and a left-bound one at 0;
        // an empty folio stays at BEGINNING.
        if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING) && count > 0) {
            folio.setScrollPosition(_key, new ScrollPosition(folio.isRightBinding() ? count - 1 : 0));
        }
    }

    public Signal<Void> getNewPositionSavedSignal() {
        return _newPositionSavedSignal;
    }

    public Signal<Void> getNavigatedBackSignal() {
        return _navigatedBackSignal;
    }

    /**
     * Fires when the current folio's scroll position changes.
     */
    public Signal<Void> getPositionChangedSignal() {
        return _positionChangedSignal;
    }

    /**
     * Goes to the article at index, saving the position left. Going to the current article does
     * nothing.
     */
    public void goToArticle(int index) {
        // Requires setCurrentFolio to have been called; with no folio this dereferences null.
        ScrollPosition current = _folio.getScrollPosition();
        if (current.getFocusIndex() != index) {
            // The whole ScrollPosition is saved, so going back restores it exactly, not just its
            // index.
            _savedPositions.push(current);
            _folio.setScrollPosition(_key, new ScrollPosition(index));
            // Both signals fire after setScrollPosition, so listeners of either one already see
            // the new position.
            _positionChangedSignal.dispatch(null);
            _newPositionSavedSignal.dispatch(null);
        }
    }

    public boolean canGoToPreviousReadingPosition() {
        return !_savedPositions.isEmpty();
    }

    /**
     * With nothing saved, this does nothing and fires no signal.
     */
    public void goToLastSavedPosition() {
        if (!_savedPositions.isEmpty()) {
            _folio.setScrollPosition(_key, _savedPositions.pop());
            _positionChangedSignal.dispatch(null);
            _navigatedBackSignal.dispatch(null);
        }
    }

    /**
     * Returns from the current activity to the library.
     */
    public void gotoLibrary() {
        // Uses the activity the application reports as current, not one held here.
        Activity activity = MainApplication.getCurrentActivity();
        // CLEAR_TOP with SINGLE_TOP returns to a library activity already in the task, finishing
        // the activities above it, instead of stacking a new one.
        activity.startActivity(new Intent(activity, LibraryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
}
