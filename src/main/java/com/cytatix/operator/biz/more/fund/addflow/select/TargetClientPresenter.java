/*
 * Presenter contract bound to TargetClientView with two loaders, one taking a CustomerPageRequest
 * and one a SupplierPageRequest, each with a showLoading flag.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;

public interface TargetClientPresenter extends Presenter<TargetClientView> {

    void loadCustomers(boolean showLoading, CustomerPageRequest customerPageRequest);

    void loadSuppliers(boolean showLoading, SupplierPageRequest supplierPageRequest);
}
