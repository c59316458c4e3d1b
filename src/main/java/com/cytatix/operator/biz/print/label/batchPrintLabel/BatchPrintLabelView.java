/*
 * Callbacks the presenter drives on the batch label screen: starting a print with resolved labels,
 * and reporting product lookup and cloud print results.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface BatchPrintLabelView extends BaseView {


    void startPrint(List<ProductLabel> labels, boolean localPrint, long warehouseId);

    void showProduct(Product product);

    void onPrintSucceeded();

    void onProductNotFound();

}
