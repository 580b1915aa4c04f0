package com.cyneria.edergi.folioview.controller;

import android.app.Activity;

import com.cyneria.edergi.model.Folio;

import javax.inject.Inject;

public class ViewControllerFactory {

    @Inject
    ViewControllerFactory() {
    }

    public FolioViewController createFolioController(Folio folio, Activity activity) {
        return new FolioViewController();
    }

    public HudViewController createHudViewController(Activity activity, Folio folio) {
        return new HudViewController();
    }
}
