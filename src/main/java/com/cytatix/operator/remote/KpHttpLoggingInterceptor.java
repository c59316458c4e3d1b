package com.cytatix.operator.remote;

/**
 * The logging interceptor of the older ApiManager: the same as the base one, whose Logger and Level
 * it carries.
 */
public class KpHttpLoggingInterceptor extends com.cytatix.operator.remote.base.KpHttpLoggingInterceptor {

    public KpHttpLoggingInterceptor(Logger logger) {
        super(logger);
    }
}
