/*
 * A singleton that holds the folio and orientation currently shown; callers set them and read them
 * back unchanged.
 */
package com.cyneria.edergi.folioview.model;

import com.cyneria.edergi.foliomodel.SupportedOrientations;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.Orientation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewModel {

    private Folio _currentFolio;
    private Orientation _currentOrientation;

    @Inject
    FolioViewModel() {
    }

    public Folio getCurrentFolio() {
        return _currentFolio;
    }

    public void setCurrentFolio(Folio folio) {
        _currentFolio = folio;
    }

    public Orientation getCurrentOrientation() {
        return _currentOrientation;
    }

    public void setCurrentOrientation(Orientation orientation) {
        _currentOrientation = orientation;
    }

    /**
     * With no folio set, this asks for NONE; otherwise it returns the folio's own supported
     * orientations.
     */
    public SupportedOrientations getOrientationToRequest() {
        return _currentFolio == null ? SupportedOrientations.NONE : _currentFolio.getSupportedOrientations();
    }
}
