/*
 * Supplies BulkOrderPresenter instances. Both get() and newInstance() build a new presenter with
 * the no-argument constructor and set none of its fields.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import javax.inject.Provider;

public final class BulkOrderPresenterFactory implements Provider {
    @Override
    public BulkOrderPresenter get() {
        return newInstance();
    }

    public static BulkOrderPresenter newInstance() {
        return new BulkOrderPresenter();
    }
}
