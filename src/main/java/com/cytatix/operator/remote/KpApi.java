package com.cytatix.operator.remote;

/**
 * The Retrofit service of the older ApiManager. Its calls have all moved to KpOperatorApi; callers
 * only check that ApiManager was initialised (getKpApi() != null).
 */
public interface KpApi {
}
