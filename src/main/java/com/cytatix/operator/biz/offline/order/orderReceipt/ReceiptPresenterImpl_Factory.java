/*
 * Builds ReceiptPresenterImpl through its no-argument constructor, leaving its injected fields to
 * be set separately.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import javax.inject.Provider;

public final class ReceiptPresenterImpl_Factory implements Provider {
    @Override
    public ReceiptPresenterImpl get() {
        return newInstance();
    }

    public static ReceiptPresenterImpl newInstance() {
        return new ReceiptPresenterImpl();
    }
}
