/*
 * The calls the activity makes: load a product by id, and build its warehouse list with a stock
 * figure in each label.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

public interface ComboProductQtyPresenter extends Presenter<ComboProductQtyView> {
    void loadProduct(long productId);

    List<Warehouse> getWarehouses(Product product, double[] productStocks, int type);
}
