/*
 * Callbacks the checkout screen receives: the cart to show, a staff list, error text, and the
 * result of adding an order.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AccessoryOrderAddRes;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface MaterialCheckOutView extends BaseView {
  void showCart(AccessoryCartEntity accessoryCartEntity);

  void showStaffList(List<? extends Staff> list);

  void showErrorMessage(String message);

  void onOrderAdded(AccessoryOrderAddRes res);
}
