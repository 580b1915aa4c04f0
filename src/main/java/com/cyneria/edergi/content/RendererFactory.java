package com.cyneria.edergi.content;

import javax.inject.Inject;

public class RendererFactory {

    @Inject
    RendererFactory() {
    }

    public void releaseResources() {
    }
}
