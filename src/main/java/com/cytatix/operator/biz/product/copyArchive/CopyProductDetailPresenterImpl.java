/*
 * Fetches one product's copy details and passes them to a CopyProductSettingView. The customer
 * manager is reached through DIProvider's shop manager rather than an injected field.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiRespExt;

import java.util.List;

import javax.inject.Inject;

public class CopyProductDetailPresenterImpl extends BasePresenter<CopyProductSettingView>
        implements CopyProductSettingPresenter2 {


    @Inject
    CopyProductDetailPresenterImpl() {
    }

    /**
     * Requests product wareId under upperCorpId. On success, the payload (the Product plus its
     * list of ProductSetting.Attr) goes to the view unchanged.
     */
    public void loadProductDetail(long upperCorpId, long wareId) {
        addDisposable2(DIProvider.getShopManager().getCustomerManager().loadCpProduct(upperCorpId, wareId, true, new Callback<ApiRespExt<Product, List<ProductSetting
                .Attr>>>() {
            @Override
            public void onSuccess(ApiRespExt<Product, List<ProductSetting.Attr>> data) {
                view.showProductDetail(data);
            }

            @Override
            public void onError(Throwable exception) {
                view.onSubmitSuccess();
            }
        }));
    }
}
