/*
 * Callbacks the presenter uses to deliver a loaded product or to close the screen.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

public interface ComboProductQtyView extends BaseView {
    void onProductLoaded(Product product);

    void onClose();
}
