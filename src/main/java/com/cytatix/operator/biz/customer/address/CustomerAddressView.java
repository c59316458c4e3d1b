/*
 * Callbacks that the address presenter uses to open or close the address dialog and to redraw the
 * list.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;

public interface CustomerAddressView extends BaseView {
  /**
   * 弹出添加客户收货地址的窗口
   */
  void showAddAddressDialog();

  /**
   * 刷新收货地址列表
   */
  void refreshAddressList(Customer customer, boolean isEdit);

  /**
   * 隐藏添加或修改地址的弹窗
   */
  void dismissAddressDialog();
}
