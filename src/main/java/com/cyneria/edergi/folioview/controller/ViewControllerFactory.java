/*
 * Creates the folio screen's view controllers, passing each one the injected shared services
 * together with the activity and folio the caller supplies. The navigation controller and gesture
 * detector are injected once into the factory, so every folio controller made by one factory
 * shares them.
 */
package com.cyneria.edergi.folioview.controller;

import android.app.Activity;

import com.cyneria.edergi.content.RendererFactory;
import com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

public class ViewControllerFactory {

    private final NavigationController _navigationController;
    private final RendererFactory _rendererFactory;
    private final ThreadUtils _threadUtils;
    private final FolioViewGestureDetector _gestureDetector;

    @Inject
    ViewControllerFactory(NavigationController navigationController, RendererFactory rendererFactory,
            ThreadUtils threadUtils, FolioViewGestureDetector gestureDetector) {
        _navigationController = navigationController;
        _rendererFactory = rendererFactory;
        _threadUtils = threadUtils;
        _gestureDetector = gestureDetector;
    }

    /**
     * The argument order differs from the controller's constructor: here the folio comes before
     * the activity.
     */
    public FolioViewController createFolioController(Folio folio, Activity activity) {
        return new FolioViewController(activity, folio, _navigationController, _rendererFactory,
                _threadUtils, _gestureDetector);
    }

    public HudViewController createHudViewController(Activity activity, Folio folio) {
        return new HudViewController(activity, folio, _threadUtils);
    }
}
