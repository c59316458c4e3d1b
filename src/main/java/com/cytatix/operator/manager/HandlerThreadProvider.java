package com.cytatix.operator.manager;

import android.os.HandlerThread;

/**
 * Worker threads for the offline loaders: a started background thread with a looper per loader,
 * as {@link ThreadManager} makes them.
 */
public final class HandlerThreadProvider {
    private static final HandlerThreadProvider INSTANCE = new HandlerThreadProvider();

    private HandlerThreadProvider() {
    }

    public static HandlerThreadProvider getInstance() {
        return INSTANCE;
    }

    public HandlerThread getHandlerThread(String name) {
        return ThreadManager.getInstance().createHandlerThread(name);
    }
}
