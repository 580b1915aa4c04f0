/*
 * Wraps android.util.Log so each call names a category instead of a tag and can pass a format
 * pattern with arguments. Every level goes through tag and format, and toast adds an info log plus
 * a long Toast posted to the main thread.
 */
package com.cyneria.edergi.debug.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cyneria.edergi.MainApplication;

import java.util.Locale;

/**
 * Logs to android.util.Log under a tag per category. Messages are String.format patterns.
 */
public final class DpsLog {

    private DpsLog() {
    }

    public static void d(DpsLogCategory category, String format, Object... args) {
        Log.d(tag(category), format(format, args));
    }

    public static void w(DpsLogCategory category, String format, Object... args) {
        Log.w(tag(category), format(format, args));
    }

    public static void w(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.w(tag(category), format(format, args), throwable);
    }

    public static void e(DpsLogCategory category, String format, Object... args) {
        Log.e(tag(category), format(format, args));
    }

    public static void e(DpsLogCategory category, Throwable throwable) {
        Log.e(tag(category), String.valueOf(throwable), throwable);
    }

    public static void e(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.e(tag(category), format(format, args), throwable);
    }

    /**
     * Logs the text and shows it in a Toast from the application context, on the UI thread.
     */
    public static void toast(DpsLogCategory category, final String text) {
        Log.i(tag(category), text);
        // Posting to the main looper lets toast be called from any thread; the Toast appears
        // later, not before toast returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static String tag(DpsLogCategory category) {
        // The tag is the enum name, so SETTINGS logs under "Dps.SETTINGS".
        return "Dps." + category;
    }

    private static String format(String format, Object... args) {
        // Without arguments the pattern is logged unformatted, so a literal % needs no escaping;
        // with arguments, Locale.US keeps number formatting fixed, e.g. "%.1f" of 2.5 gives "2.5".
        return (args == null || args.length == 0) ? format : String.format(Locale.US, format, args);
    }
}
