/*
 * Turns purchase and custom analytics calls into one named event with an ordered map of variables
 * and passes it to the injected tracker. Both public methods feed the private track method with
 * their own array of names, and track drops the event unless the usage-tracking preference, the
 * one TrackerServiceUtils sets from its prompt, holds true.
 */
package com.cyneria.edergi.analytics;

import com.cyneria.edergi.R;
import com.cyneria.edergi.utils.PreferencesService;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands events to the tracker, but only when the user agreed to usage tracking.
 */
@Singleton
public class TrackerService {

    /**
     * Names for trackFolioPurchaseExtra's first ten values, in argument order; reordering either
     * this array or the call's arguments mislabels every variable after the change.
     */
    private static final String[] PURCHASE_VARIABLES = { "purchaseType", "productId", "folioId",
            "folioManifestId", "purchasePrice", "transactionId", "purchaseDate", "screenId", "stackId",
            "stackTitle" };
    private static final String[] CUSTOM_VARIABLES = { "productId", "folioManifestId", "purchasePrice",
            "screenId", "stackId", "stackTitle" };

    private final PreferencesService _preferencesService;
    private final OmnitureTracker _tracker;

    @Inject
    TrackerService(PreferencesService preferencesService, OmnitureTracker tracker) {
        _preferencesService = preferencesService;
        _tracker = tracker;
    }

    public void trackFolioPurchaseExtra(TrackEventType eventType, PurchaseType purchaseType, String productId,
            String folioId, String folioManifestId, String purchasePrice, String transactionId, String purchaseDate,
            String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2,
            String customVariable3, String customVariable4, String customVariable5, String customVariable6,
            String customVariable7, String customVariable8, String customVariable9, String customVariable10) {
        // purchaseType is sent as its enum name, such as "SUBSCRIPTION"; a null purchaseType
        // becomes the text "null" through String.valueOf.
        track(eventType, PURCHASE_VARIABLES, String.valueOf(purchaseType), productId, folioId, folioManifestId,
                purchasePrice, transactionId, purchaseDate, screenId, stackId, stackTitle, customVariable1,
                customVariable2, customVariable3, customVariable4, customVariable5, customVariable6,
                customVariable7, customVariable8, customVariable9, customVariable10);
    }

    public void trackCustom(TrackEventType eventType, String productId, String folioManifestId, String purchasePrice,
            String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2,
            String customVariable3, String customVariable4, String customVariable5, String customVariable6,
            String customVariable7, String customVariable8, String customVariable9, String customVariable10) {
        // Sends six named values and ten custom ones, sixteen in all, against the six names of
        // CUSTOM_VARIABLES.
        track(eventType, CUSTOM_VARIABLES, productId, folioManifestId, purchasePrice, screenId, stackId,
                stackTitle, customVariable1, customVariable2, customVariable3, customVariable4, customVariable5,
                customVariable6, customVariable7, customVariable8, customVariable9, customVariable10);
    }

    /**
     * The values are named by names in order; the ten after them are customVariable1 to 10.
     */
    private void track(TrackEventType eventType, String[] names, String... values) {
        // A null or false preference both stop the event here, as Boolean.TRUE.equals is true only
        // for TRUE.
        if (!Boolean.TRUE.equals(_preferencesService.getBoolean(R.string.pref_usage_tracking_enabled))) {
            return;
        }
        // LinkedHashMap keeps the variables in argument order.
        Map<String, String> variables = new LinkedHashMap<String, String>();
        for (int i = 0; i < values.length; i++) {
            // An index past the names gets customVariable(i - names.length + 1): in trackCustom,
            // with six names, index 6 is customVariable1 and index 15 is customVariable10; in
            // trackFolioPurchaseExtra, with ten names, index 12 is customVariable3. Null values
            // are put as they are.
            variables.put(i < names.length ? names[i] : "customVariable" + (i - names.length + 1), values[i]);
        }
        _tracker.trackEvent(eventType.toString(), variables);
    }
}
