/*
 * Lists the callbacks the product detail presenter invokes after its requests, in addition to the
 * BaseView methods.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.List;

public interface ProductDetailView3 extends BaseView {

    /**
     * Receives 1 when the local printer name is unsupported and 0 when no cloud printer is saved.
     */
    void showPrinterError(int type);

    void showPrintInfo(PrintInfo information);

    void onProductEnabledChanged(boolean isEnabled);

    void onUpdateFailed();

    void showSkuList(List<ProductSkuModel> skuList, boolean isManualShow);

    void onSkuListSaved(String searchSku);

    void showCustomerUnions(List<CustomerUnionCorpRes> unions);

}
