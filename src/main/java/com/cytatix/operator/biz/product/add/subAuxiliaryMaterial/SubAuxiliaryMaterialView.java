/*
 * Callbacks the presenter drives: show a product with its sub-accessory, report a finished save,
 * and show loading.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SubAccessories;

public interface SubAuxiliaryMaterialView extends BaseView {

  void showProductSubAccessory(Product product, SubAccessories subAccessories);

  void onSaveSuccess();

  void showLoading();
}
