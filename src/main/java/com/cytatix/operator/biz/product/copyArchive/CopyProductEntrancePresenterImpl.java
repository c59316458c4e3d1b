/*
 * Asks the sale manager to count traders and products for the current session's shop and passes
 * the result to CopyProductEntranceView, registering the request's subscription through
 * addDisposable2 from BasePresenter.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.TradersAndProductsResp;

import javax.inject.Inject;

public class CopyProductEntrancePresenterImpl extends BasePresenter<CopyProductEntranceView>
        implements CopyProductEntrancePresenter {


    @Inject
    CopyProductEntrancePresenterImpl() {
    }


    @Override
    public void loadTradersAndProducts() {
        view.showToast("");
        // The shop id is read from SessionManager at the moment of the call, not stored.
        // hideKeyboard runs on both success and error, but only success calls showProductList, so
        // after an error the view keeps what it showed before.
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .countTradersAndProducts(SessionManager.getInstance().getSession().getShopId(),
                        new Callback<TradersAndProductsResp>() {
                            @Override
                            public void onSuccess(TradersAndProductsResp tradersAndProductsResp) {
                                view.hideKeyboard();
                                view.showProductList(tradersAndProductsResp);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideKeyboard();
                            }
                        }));
    }

}
