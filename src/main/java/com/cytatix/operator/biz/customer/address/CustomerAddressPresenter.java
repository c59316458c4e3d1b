/*
 * Presenter contract for the address screen: checking whether an address may be added, deleting an
 * address, and saving a new or edited address.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Customer;

public interface CustomerAddressPresenter extends
    Presenter<CustomerAddressView> {

  /**
   * 检查能否添加客户收货地址
   */
  void checkAddressDeletable(long customerId);

  /**
   * 删除客户地址
   */
  void deleteAddress(long customerId, long addressId);

  /**
   * 添加和修改客户收货地址数据请求接口
   */
  void addOrUpdateCustomerAddress(final Customer.Address address);
}
