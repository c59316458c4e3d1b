/*
 * Presenter for bulk actions on selected products: adding them to a group, placing orders, editing
 * cart items and changing prices. Each submit method shows the saving message, starts an async
 * call on a lazily obtained manager and registers the returned disposable. Its callbacks then hide
 * the keyboard and report success to the view, or show a confirm dialog for a fixed set of error
 * codes. The price-type helpers read the company product settings. loadPriceTypes must run before
 * getSelectedPriceTypeId, which otherwise returns 0.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.BatchAddGroupSubmitReq;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ProductUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BulkOrderPresenter extends BasePresenter<BulkOrderActivity> {

    @Inject
    Lazy<OrderManager> saleProductManagerLazy;

    @Inject
    Lazy<OfflineOrderManager> offlineSaleManagerLazy;

    /**
     * This field is set only by loadPriceTypes and stays 0 until then.
     */
    private long selectedPriceTypeId;

    @Inject
    BulkOrderPresenter() {
    }

    /**
     * 批量添加分组
     */
    public void submitBatchAddGroup(BatchAddGroupSubmitReq request) {
        view.showErrorCode(R.string.saving);
        addDisposable(saleProductManagerLazy.get().batchAddGroup2(request, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean empty) {
                view.hideKeyboard();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                int code = apiException.getCode();
                // Only these four codes open a dialog with the server's message. Any other error
                // just hides the keyboard and shows nothing further.
                switch (code) {
                    case 210108:
                    case 210124:
                    case 210128:
                    case 210129:
                        view.showConfirmDialog(apiException.getMsg(), true);
                        break;

                    default:
                        break;
                }
            }
        }));
    }
    /**
     * 批量下单
     */
    public void submitBatchOrder(BatchOrderReq request) {
        view.showErrorCode(R.string.saving);
        addDisposable(offlineSaleManagerLazy.get().addProductsAsync(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                view.hideKeyboard();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                // A failure here hides the keyboard but shows no message or dialog.
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 批量下单
     */
    public void submitBatchOrderCommon(BatchOrderReq request) {
        view.showErrorCode(R.string.saving);
        addDisposable(saleProductManagerLazy.get().batchAddOrders(request, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                view.hideKeyboard();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                int code = apiException.getCode();
                switch (code) {
                    case 210108:
                    case 210124:
                    case 210128:
                    case 210129:
                        view.showConfirmDialog(apiException.getMsg(), true);
                        break;

                    default:
                        break;
                }
            }
        }));
    }

    /**
     * 批量修改商品
     */
    public void updateSaleProductList(BatchUpdateSaleProductListReq request) {
        view.showErrorCode(R.string.saving);

        addDisposable(saleProductManagerLazy.get().batchUpdateCartProducts(request, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse o) {
                view.hideKeyboard();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                int code = apiException.getCode();
                // Cart updates use their own list of codes and pass false to the dialog, where the
                // group and order paths pass true.
                switch (code) {
                    case 210108:
                    case 210123:
                    case 210124:
                    case 210125:
                    case 210126:
                        view.showConfirmDialog(apiException.getMsg(), false);
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    public long getCurrentPriceTypeId() {
        List<ProductSetting.PriceType> priceTypes = CorpSettingUtils.getProductSetting().priceTypeList;
        int index = ProductUtils.getCurrentDefaultPriceIndex();
        // An index past the end of the list yields -1. For example, with 2 price types and an
        // index of 3, the method returns -1.
        if (index < priceTypes.size()) {
            return priceTypes.get(index).priceTypeId;
        }
        return -1;
    }

    public long getDefaultPriceTypeId() {
        List<ProductSetting.PriceType> priceTypes = CorpSettingUtils.getProductSetting().priceTypeList;
        // It uses the cart price index, looked up with a null argument, instead of the current
        // default index.
        int index = ProductUtils.getCartPriceIndex(null);
        if (index < priceTypes.size()) {
            return priceTypes.get(index).priceTypeId;
        }
        return -1;
    }

    public List<ProductSetting.PriceType> loadPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

        // This reads the authority-filtered list, unlike the two getters above, which read
        // priceTypeList.
        List<ProductSetting.PriceType> priceTypeList = CorpSettingUtils.getProductSetting().priceTypeAuthorityList();
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType item = priceTypeList.get(i);
            // Only enabled types are kept. The selection flag is changed on the settings' own item
            // objects, which are added to the result directly.
            if (item.priceTypeStatus) {
                item.setSelected(false);
                priceTypes.add(item);
            }
        }

        // The first enabled type becomes the selected one, and its id is stored for
        // getSelectedPriceTypeId.
        priceTypes.get(0).setSelected(true);
        selectedPriceTypeId = priceTypes.get(0).priceTypeId;
        return priceTypes;
    }

    public void batchUpdatePrice(List<String> idsList, double price) {
        // The ids and price go to setBatchQuantityAsync. There is no saving message or keyboard
        // handling, and a failure produces no view callback.
        addDisposable(offlineSaleManagerLazy.get().setBatchQuantityAsync(idsList, price, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 修改价格
     */
    public void updateSalePrice(OfflineModifySaleProductPriceReq req) {
        // Only success reaches the view; errors do nothing.
        addDisposable(offlineSaleManagerLazy.get().modifyPriceAsync(req, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
               view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public long getSelectedPriceTypeId() {
        return selectedPriceTypeId;
    }
}
