/*
 * Presenter contract the customer list screen calls to load matching customers and to pick one for
 * the cart.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Customer;

interface CustomerListPresenter extends Presenter<CustomerListView> {
    void selectCustomer(Customer customer);

    void search(String key);
}
