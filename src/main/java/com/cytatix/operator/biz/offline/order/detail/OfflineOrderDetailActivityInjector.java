package com.cytatix.operator.biz.offline.order.detail;

/**
 * injectIfNeeded casts the generated component to this type, so that component must implement it.
 */
public interface OfflineOrderDetailActivityInjector {
    /**
     * Injects members into the given {@link OfflineOrderDetailActivity}.
     */
    void inject(OfflineOrderDetailActivity activity);
}
