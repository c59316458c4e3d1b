/*
 * Presenter that sends the fragment's batch delete and batch quantity requests through the
 * purchase manager and routes the results back to the view. Each call is registered with
 * addDisposable2 and hides the keyboard on either outcome. Only the listed error codes become
 * dialogs; other errors produce nothing.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CommonResponse;

import app.callback.Callback;

/**
 * 多选购物车
 */

public class ShoppingCartMultipleSelectPresenter extends BasePresenter<ShoppingCartMultipleSelectFragment> {


    public void batchDelete(BatchUpdateSaleProductListReq request) {
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getPurchaseManager().batchUpdateCartProducts(request, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                view.hideKeyboard();
                // Success closes the screen through onBatchUpdateSuccess, which also clears the
                // selection.
                view.onBatchUpdateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException exception = ApiException.wrap(e);
                // Only these two codes reach the user, as a one-button dialog with the server
                // message.
                if (exception.getCode() == 210111 || exception.getCode() == 210108) {
                    view.showErrorDialog(exception.getMsg(), false, null);
                }
            }
        }));
    }

    public void batchUpdateQty(final Fragment fragment, final BatchUpdateSaleProductListReq request) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getPurchaseManager().startBatchUpdate2(request, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                view.hideKeyboard();
                // On success, the same request opens the bulk-order screen, launched from the
                // given fragment.
                BulkOrderActivity.startForBatchWithFlags(fragment, request, true, true);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    // Code 210123 gets a two-button dialog that carries the request, so the user
                    // can retry with ignoreMoreSpecProduct set. Codes 210124 to 210126 get a
                    // one-button message.
                    case 210123:
                        view.showErrorDialog(KpApp.getInstance().getString(R.string.specification_of_product_hint1), true, request);
                        break;
                    case 210124:
                    case 210125:
                    case 210126:
                        view.showErrorDialog(exception.getMsg(), false, null);
                        break;
                    default:
                        break;
                }
            }
        }));
    }
}
