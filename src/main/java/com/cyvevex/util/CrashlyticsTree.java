/*
 * Forwards Timber logs to Crashlytics: error and warning lines become "tag:message" log entries,
 * and any attached throwable is recorded whatever its priority.
 */
package com.cyvevex.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR || priority == Log.WARN) {
            FirebaseCrashlytics.getInstance().log(tag + ":" + message);
        }
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
