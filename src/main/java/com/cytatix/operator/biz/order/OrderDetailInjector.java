package com.cytatix.operator.biz.order;

/**
 * Injection entry point that HiltBaseActivity casts its component to, so it can fill an
 * OrderDetailActivity's fields.
 */
public interface OrderDetailInjector {
    void inject(OrderDetailActivity activity);
}
