/*
 * View contract that is notified when a submit succeeds and is given product detail: a Product
 * with its list of ProductSetting.Attr entries.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiRespExt;

import java.util.List;

public interface CopyProductSettingView extends BaseView {
    void onSubmitSuccess();

    void showProductDetail(ApiRespExt<Product, List<ProductSetting.Attr>> ret);
}
