/*
 * Provider that returns a new TransferShoppingCartPageRequest on every get call. The create method
 * returns one shared factory, held in a nested class, and newInstance builds a request directly
 * through the package-private constructor.
 */
package com.cytatix.operator.remote.model.request;

import javax.inject.Provider;

public final class TransferShoppingCartPageRequest_Factory implements Provider<TransferShoppingCartPageRequest> {
    @Override
    public TransferShoppingCartPageRequest get() {
        return newInstance();
    }

    public static TransferShoppingCartPageRequest_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransferShoppingCartPageRequest newInstance() {
        return new TransferShoppingCartPageRequest();
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first access to this class, lazily and
     * without explicit locking.
     */
    private static final class InstanceHolder {
        private static final TransferShoppingCartPageRequest_Factory INSTANCE = new TransferShoppingCartPageRequest_Factory();
    }
}
