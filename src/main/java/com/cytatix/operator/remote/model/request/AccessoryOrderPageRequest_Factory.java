/*
 * Provider that builds a new AccessoryOrderPageRequest on every get call, while the provider
 * itself is one shared instance. The static create method returns that shared instance, and
 * newInstance bypasses it.
 */
package com.cytatix.operator.remote.model.request;

import javax.inject.Provider;

public final class AccessoryOrderPageRequest_Factory implements Provider{
    public static AccessoryOrderPageRequest_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static AccessoryOrderPageRequest newInstance() {
        return new AccessoryOrderPageRequest();
    }

    /**
     * The holder's static field is created the first time getInstance runs, and the JVM's class
     * initialization ensures this happens once, even across threads.
     */
    private static final class InstanceHolder {
        private static final AccessoryOrderPageRequest_Factory INSTANCE = new AccessoryOrderPageRequest_Factory();

        static AccessoryOrderPageRequest_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public AccessoryOrderPageRequest get() {
        return newInstance();
    }
}
