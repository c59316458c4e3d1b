/*
 * Entry point that injectOnce casts the Hilt component to and then calls with the activity.
 */
package com.cytatix.operator.biz.offline.checkout;

public interface OfflineCheckOutInjector {
    void injectActivity(OfflineCheckOutActivity activity);
}
