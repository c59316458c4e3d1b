/*
 * Callbacks that hand a page of suppliers or customers to the screen, each list accompanied by an
 * isEnd flag.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.SupplierListBean;

import java.util.List;

public interface TargetClientView extends BaseView {

    void showSuppliers(List<? extends SupplierListBean> supplierList, boolean isEnd);

    void showCustomers(List<? extends Customer> customerList, boolean isEnd);
    
}
