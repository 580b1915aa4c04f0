/*
 * Asks the package manager which services answer the billing bind intent, and turns the first
 * match into a component name that a caller can bind to.
 */
package com.cyneria.edergi.purchasing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import javax.inject.Inject;

/**
 * Finds the store's in-app billing service on the device.
 */
public class PurchasingServiceFactory {

    /**
     * Action of the intent used to query the package manager for billing services.
     */
    static final String BILLING_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    private final Context _context;

    @Inject
    PurchasingServiceFactory(Context context) {
        _context = context;
    }

    /**
     * The billing service to bind to, or null when the device offers none.
     */
    public ComponentName getPurchasingService() {
        List<ResolveInfo> services = _context.getPackageManager().queryIntentServices(new Intent(BILLING_ACTION), 0);
        if (services.isEmpty()) {
            return null;
        }
        // When several services match, only the first in the package manager's list is used.
        return new ComponentName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name);
    }
}
