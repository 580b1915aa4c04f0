package com.cyneria.edergi.purchasing;

import com.cyneria.edergi.utils.DpsActivity;

/**
 * Subclass of DpsActivity that adds no members, so it only inherits the resume behaviour.
 */
public class PurchasingActivity extends DpsActivity {
}
