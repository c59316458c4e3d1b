/*
 * Assigns the ManagerRegistry used for loading sheets into a StockOrderWarehousingPresenter;
 * injectField writes the field directly, so it must stay at least package-visible.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class StockOrderWarehousingPresenter_MembersInjector implements MembersInjector<StockOrderWarehousingPresenter> {

    @Override
    public void injectMembers(StockOrderWarehousingPresenter instance) {
    }

    public static void injectField(StockOrderWarehousingPresenter instance, ManagerRegistry warehousingService) {
        instance.warehousingService = warehousingService;
    }
}
