/*
 * Static helpers that write the two Lazy manager references straight into a BulkOrderPresenter's
 * package-visible fields. injectMembers itself assigns nothing, so callers must use these helpers
 * for the fields to be set.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.Lazy;
import dagger.MembersInjector;

public final class BulkOrderPresenterMembersInjector implements MembersInjector<BulkOrderPresenter> {
    @Override
    public void injectMembers(BulkOrderPresenter instance) {
        // 依赖通过下面的静态方法注入
    }

    /**
     * It stores the Lazy wrapper itself, so the manager is not created until the presenter calls
     * get().
     */
    public static void injectOfflineSaleManager(BulkOrderPresenter instance, Lazy<OfflineOrderManager> offlineSaleManager) {
        instance.offlineSaleManagerLazy = offlineSaleManager;
    }

    public static void injectSaleProductManager(BulkOrderPresenter instance, Lazy<OrderManager> saleProductManager) {
        instance.saleProductManagerLazy = saleProductManager;
    }
}
