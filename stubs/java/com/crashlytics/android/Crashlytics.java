package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash-report service, which is not rebuilt here: a reported
 * exception goes to the Android log.
 */
public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        // Nothing is uploaded, unlike Crashlytics, which sends a non-fatal report.
        Log.e("Crashlytics", "logException", throwable);
    }
}
