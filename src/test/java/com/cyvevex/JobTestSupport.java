package com.cyvevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.DemandwareApi;
import okhttp3.OkHttpClient;

import stubserver.ReplacementServer;
import timber.log.Timber;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: a fresh replacement server per test class, and running the main looper while the app waits on it. */
public final class JobTestSupport {

    private static final String STOPPER = "stubserver.stopper";
    private static ReplacementServer sServer;

    private JobTestSupport() {
    }

    /**
     * Starts a fresh replacement server (new state) on the port of the app's server_base_url setting;
     * each test class calls it once.
     */
    public static synchronized void startServer() {
        try {
            // the last server may come from another Robolectric sandbox: its stopper is kept in a JDK type
            Object last = System.getProperties().get(STOPPER);
            if (last != null) {
                ((AutoCloseable) last).close();
            }
            sServer = ReplacementServer.start(8765);
            System.getProperties().put(STOPPER, (AutoCloseable) sServer::stop);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The running replacement server (for a test to play the server's part, e.g. a site-down answer). */
    public static ReplacementServer server() {
        return sServer;
    }

    /** Counts the errors logged with a throwable while it is planted in Timber. */
    public static class FailureCount extends Timber.Tree {
        public volatile int count;

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (t != null) count++;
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

    /**
     * Runs the main looper until the shop calls have been answered and nothing is left to run, so that no
     * late answer lands while Robolectric sets up the next test, when there is no application yet.
     */
    public static void quiet() {
        try {
            Field field = DemandwareApi.class.getDeclaredField("mOkHttpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(App.getInstance().getApi());
            waitFor(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the activity starts another screen or a quiet spell passes; returns that intent. */
    public static Intent settle(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs an API call the way the app does and returns its answer (the main looper runs until it arrives). */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<Callback<T>> request) {
        final Object[] out = new Object[2];
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(T response) {
                out[0] = response;
                out[1] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                out[1] = t;
            }
        });
        if (!waitFor(() -> out[1] != null)) throw new AssertionError("no answer");
        if (out[1] instanceof Throwable) throw new AssertionError((Throwable) out[1]);
        return (T) out[0];
    }
}
