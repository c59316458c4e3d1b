package com.cytatix.operator.base;

import android.content.Context;

import javax.inject.Provider;

public final class AppHelperFactory implements Provider {
    /**
     * Builds a new SessionEventHandler on every call; nothing is cached here.
     */
    public static SessionEventHandler newInstance(Context context) {
        return new SessionEventHandler(context);
    }
}
