/*
 * Returns a new SessionEventHandler for the given context on every call.
 */
package com.cytatix.operator.base;

import android.content.Context;


public final class AppHelperFactory {
    public static SessionEventHandler newInstance(Context context) {
        return new SessionEventHandler(context);
    }
}
