/*
 * Callbacks the presenter drives: search results go to showCustomers, a picked customer goes to
 * onCustomerSelected, and cart updates go to refreshCartInfo.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;

import java.util.List;

interface CustomerListView extends BaseView {
    void refreshCartInfo();
    
    void onCustomerSelected(Customer customer);


    void showCustomers(List<Customer> customers);
}
