/*
 * Presenter contract for the batch label screen: loading one product, and checking a label print
 * request before dispatching it.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface BatchPrintLabelPresenter extends Presenter<BatchPrintLabelView> {

    void loadProduct(long productId);

    void printLabels(List<ProductLabel> labels, int printCount);

}
