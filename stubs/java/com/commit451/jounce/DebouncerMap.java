// Stands in for commit451's jounce DebouncerMap: per key, only the last value set within the delay is delivered, on the main thread.
package com.commit451.jounce;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class DebouncerMap<K, V> {
    private static final long DELAY_MS = 500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<K, Runnable> mPending = new HashMap<>();

    public abstract void onValueChanged(K key, V value);

    public void setValue(final K key, final V value) {
        Runnable previous = mPending.remove(key);
        if (previous != null) {
            mHandler.removeCallbacks(previous);
        }
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                mPending.remove(key);
                onValueChanged(key, value);
            }
        };
        mPending.put(key, delivery);
        mHandler.postDelayed(delivery, DELAY_MS);
    }
}
