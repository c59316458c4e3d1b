package com.cytatix.operator.utils;

import android.os.SystemClock;

/**
 * Lets a request through at most once per interval (500 ms by default), so a double tap sends it
 * once.
 */
public class RequestGuard {

    private final long intervalMillis;
    private long lastPassTime;

    public RequestGuard() {
        this(500L);
    }

    public RequestGuard(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean tryPass() {
        long now = SystemClock.elapsedRealtime();
        if (lastPassTime != 0 && now - lastPassTime < intervalMillis) {
            return false;
        }
        lastPassTime = now;
        return true;
    }
}
