/*
 * Provider that builds a new BatchPriceLimitPresenter on each get; its productManager field stays
 * unset until the members injector runs.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import javax.inject.Provider;

public final class BatchPriceLimitPresenter_Factory implements Provider<BatchPriceLimitPresenter> {
    @Override
    public BatchPriceLimitPresenter get() {
        return newInstance();
    }

    public static BatchPriceLimitPresenter newInstance() {
        return new BatchPriceLimitPresenter();
    }
}
