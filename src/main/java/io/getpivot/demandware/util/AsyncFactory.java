package io.getpivot.demandware.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncFactory {

    /**
     * A new pool for background tasks; idle threads are reused.
     */
    public static Executor generateExecutor() {
        return Executors.newCachedThreadPool();
    }
}
