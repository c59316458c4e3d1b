/*
 * View contract that receives the TradersAndProductsResp loaded by
 * CopyProductEntrancePresenterImpl.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.TradersAndProductsResp;

public interface CopyProductEntranceView extends BaseView {

    void showProductList(TradersAndProductsResp products);
}
