package com.cyneria.edergi.purchasing;

import javax.inject.Inject;

public class PurchasingServiceFactory {

    @Inject
    PurchasingServiceFactory() {
    }

    public Object getPurchasingService() {
        return null;
    }
}
