/*
 * Builds a bare OfflineOrderDetailPresenterImpl whose injected manager fields stay unset until a
 * members injector assigns them.
 */
package com.cytatix.operator.biz.offline.order.detail;

import javax.inject.Provider;

public final class OfflineOrderDetailPresenter_Factory implements Provider{
    @Override
    public OfflineOrderDetailPresenterImpl get() {
        return newInstance();
    }
    
        public static OfflineOrderDetailPresenterImpl newInstance() {
            return new OfflineOrderDetailPresenterImpl();
        }
}
