/*
 * Declares the requests the checkout screen makes of its presenter; results come back through
 * OfflineCheckOutView rather than as return values, since every method here returns void.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;

interface OfflineCheckOutPresenter extends Presenter<OfflineCheckOutView> {
    void loadStores();

    void loadCart();

    void checkCart();

    void loadPayTypes();

    void saveSaleOrder(OfflineSaleEntity entity, AddSaleOrderReq request);

    void submitSaleOrder(OfflineSaleEntity entity, AddSaleOrderReq request);

    void saveProductRemark(String chargeRemark);

    void loadWarehouses();
}
