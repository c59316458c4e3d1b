/*
 * Defines the presenter for the sub-accessory screen. It builds a SubAccessories entry from a
 * product, saves and updates entries, deletes one by product id, and lists warehouses for a
 * product given a double array and a warehouse id.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

public interface SubAuxiliaryMaterialPresenter extends Presenter<SubAuxiliaryMaterialView> {

  SubAccessories createSubAccessory(Product product);

  void saveSubAccessory(SubAccessories subAccessories);

  void deleteSubAccessory(long productId);

  void updateSubAccessory(SubAccessories subAccessories);

  List<Warehouse> loadWarehouses(Product product, double[] mSubSelectedWarehouseQty, int warehouseId);
}
