/*
 * Callbacks the material presenter drives on the screen. They cover error text, updating or
 * removing a product row at a given position, and showing products with an append flag that
 * chooses between adding to the list and replacing it. They also cover an empty state, setting a
 * product's remark, hiding progress, and the results of cart validation and cart saving.
 */
package com.cytatix.operator.biz.materialRequisition.material;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AccessoryCartValidateRes;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public interface MaterialView extends BaseView {
  void showErrorMessage(String message);

  void updateProductAt(int position, ProductExtend product);

  void removeProductAt(int position);

  void showProducts(List<? extends ProductExtend> products, boolean append);

  void showEmpty();

  void setProductRemark(ProductExtend productExtend, String remark);

  void hideProgress();

  void onCartValidated(AccessoryCartValidateRes accessoryCartValidateRes);

  void onCartSaved(AccessoryCartEntity accessoryCartEntity);
}
