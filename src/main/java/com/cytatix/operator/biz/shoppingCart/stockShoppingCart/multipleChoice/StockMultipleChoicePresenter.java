/*
 * Builds one batch edit request for the current corp and stock cart, sends it through the sync
 * manager and tells the fragment how it went. A null quantity marks the first step of a quantity
 * change, so its success reopens the quantity dialog; any other success reports a save.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.ApiException;

import java.util.List;

public class StockMultipleChoicePresenter extends BasePresenter<StockMultipleChoiceFragment> {

    /**
     * 构筑请求体
     *
     * @param num     数量
     */
    private BatchStockProductRequest buildRequest(int type, int region, List<Long> excludeIds, List<Long> ids, Double num, String name, Category category) {
        BatchStockProductRequest request = new BatchStockProductRequest();
        // Corp id comes from the staff session and cart id from copyShoppingCart(), both read anew
        // for each request.
        request.corpId  = DIProvider.getStaffManager().getSession().getCorpId();
        request.cartId = DIProvider.getShopManager().getSyncManager().copyShoppingCart().cartId;
        request.region = region;
        request.excludeIds = excludeIds;
        request.ids = ids;
        request.type = type;
        request.quantity = num;
        request.searchContent = name;
        // categoryId stays unset when no category is chosen.
        if (category != null) {
            request.categoryId = category.categoryId;
        }
        return request;
    }

    /**
     * 提交购物车编辑
     *
     * @param num     数量
     */
    public void submitBatchRequest(int type, int region, List<Long> excludeIds, List<Long> ids, Double num, String name, Category category) {
        view.showToast("");

        BatchStockProductRequest request = buildRequest(type, region, excludeIds, ids, num, name, category);
        DIProvider.getShopManager().getSyncManager().batchInStock2(request, new Callback<StockShoppingCart>() {
            @Override
            public void onSuccess(StockShoppingCart stockShoppingCart) {
                view.hideKeyboard();
                if (num == null) {
                    view.reopenChangeQuantityDialog();
                } else {
                    view.onSaveSucceed();
                }
            }

            @Override
            public void onError(Throwable t) {
                // The keyboard is hidden on both outcomes; only one error code gets a dialog with
                // the exception's message, and other errors show nothing here.
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(t);
                if (apiException.getCode() == 210123) {
                    view.showErrorDialog(apiException.getMsg());
                }
            }
        });
    }

}
