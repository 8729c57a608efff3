package com.cyvevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: one replacement server per test JVM, and running the main looper while the app waits on it. */
public final class JobTestSupport {

    private static ReplacementServer sServer;

    private JobTestSupport() {
    }

    /**
     * Starts the replacement server on the port of the app's server_base_url setting, once per JVM
     * (a bind that fails means another sandbox's copy of this class already started it).
     */
    public static synchronized void startServer() {
        if (sServer == null) {
            try {
                sServer = ReplacementServer.start(8765);
            } catch (java.net.BindException e) {
                // already running in this JVM
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (10 s at most); true when it held. */
    public static boolean waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return true;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return false;
    }

    /** Runs the main looper until the activity starts another screen or a quiet spell passes; returns that intent. */
    public static Intent settle(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
