/*
 * Provider that builds a new AccessoryCartPageRequest on every get call, while the provider itself
 * is one shared instance. The static create method returns that shared instance, and newInstance
 * bypasses it.
 */
package com.cytatix.operator.remote.model.request;

import javax.inject.Provider;

public final class AccessoryCartPageRequest_Factory implements Provider{
    public static AccessoryCartPageRequest_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static AccessoryCartPageRequest newInstance() {
        return new AccessoryCartPageRequest();
    }

    /**
     * The holder's static field is created the first time getInstance runs, and the JVM's class
     * initialization ensures this happens once, even across threads.
     */
    private static final class InstanceHolder {
        private static final AccessoryCartPageRequest_Factory INSTANCE = new AccessoryCartPageRequest_Factory();

        static AccessoryCartPageRequest_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public AccessoryCartPageRequest get() {
        return newInstance();
    }
}
