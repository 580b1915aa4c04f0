/*
 * Writes straight into the _settings of the SettingsService held by the application graph, so
 * settings read afterwards in the same run see the value.
 */
package com.cyneria.edergi.configuration;

import com.cyneria.edergi.MainApplication;

/**
 * Lets a test change a setting of the running application, as if the settings file said so.
 */
public final class TestSettings {

    private TestSettings() {
    }

    public static void set(String key, String value) {
        MainApplication.getApplication().getApplicationGraph().get(SettingsService.class)._settings.setProperty(key, value);
    }
}
