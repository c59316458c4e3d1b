/*
 * Presenter contract for the material screen, bound to MaterialView. It covers showing messages,
 * refreshing the list, turning scanning on or off, and selecting or clearing a product by id.
 */
package com.cytatix.operator.biz.materialRequisition.material;

import com.cytatix.operator.base.Presenter;

public interface MaterialPresenter extends Presenter<MaterialView> {
  void showMessage(String msg);

  void refreshList();

  void setScanEnabled(boolean enabled);

  void setSelectedProductId(long productId);

  void clearSelection();
}
