/*
 * Loads key-value settings once, in the constructor, and converts single values on each read. A
 * missing or unreadable asset is only logged, leaving every key absent, so all getters then return
 * null and the content-viewer check returns false.
 */
package com.cyneria.edergi.configuration;

import android.content.Context;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The viewer's settings, read once from the properties file SETTINGS_ASSET in the app's assets.
 * Keys are paths such as "Endpoints/DirectEntitlement". An absent key reads as null.
 */
@Singleton
public class SettingsService {

    static final String SETTINGS_ASSET = "settings.properties";

    // The viewer is the content viewer when "Viewer/Type" has this value.
    private static final String CONTENT_VIEWER_TYPE = "ContentViewer";

    final Properties _settings = new Properties();

    @Inject
    SettingsService(Context context) {
        try {
            InputStream stream = context.getAssets().open(SETTINGS_ASSET);
            try {
                // Properties.load reads the stream as ISO 8859-1 text.
                _settings.load(stream);
            }
            finally {
                stream.close();
            }
        }
        catch (IOException e) {
            DpsLog.e(DpsLogCategory.SETTINGS, e, "Could not read %s", SETTINGS_ASSET);
        }
    }

    public String getString(String key) {
        return _settings.getProperty(key);
    }

    public Boolean getBoolean(String key) {
        String value = getString(key);
        // Boolean.valueOf gives true only for "true" in any case: " TRUE " is true after trimming,
        // "yes" is false.
        return value == null ? null : Boolean.valueOf(value.trim());
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        // A value that is not a whole number, such as "ten", makes Integer.valueOf throw
        // NumberFormatException.
        return value == null ? null : Integer.valueOf(value.trim());
    }

    public boolean isAdobeContentViewer() {
        // Compares case-sensitively; an absent Viewer/Type gives false.
        return CONTENT_VIEWER_TYPE.equals(getString("Viewer/Type"));
    }
}
