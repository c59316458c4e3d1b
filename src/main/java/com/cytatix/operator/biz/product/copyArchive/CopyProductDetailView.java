/*
 * View contract that receives a page of CopyProduct results with CopyProductExt extension data and
 * a refresh flag, plus a separate onLoadFinished callback.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.response.CopyProductExt;

public interface CopyProductDetailView extends BaseView {

    void showProductPage(ApiRespExtPageList<CopyProduct, CopyProductExt> productList, boolean refresh);

    void onLoadFinished();
}
