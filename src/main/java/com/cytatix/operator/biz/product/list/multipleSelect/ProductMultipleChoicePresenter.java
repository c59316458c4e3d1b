/*
 * Runs the bulk actions of a multi-select product list and sends each result back to the attached
 * view. A selection is a LongSparseArray of products plus a selectedAll flag. When the flag is
 * false, the ids are the chosen products; when it is true, they are exclusions from a search-based
 * selection. Each public action builds or receives a request, calls one manager from the registry
 * and keeps the subscription with addDisposable2. checkBatchUpdate can chain into submitBatch or
 * loadUnionCorps. The category, cost and price updates all go through buildBatchRequest and then
 * submitBatchUpdate, which reports the update type to the view.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.BatchAddGroupReq;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductMultiCostModel;
import com.cytatix.operator.pojo.ProductMultiPricePriceReq;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductMultipleChoicePresenter extends BasePresenter<ProductMultipleChoiceFragment> {
    /**
     * Registry that supplies the customer, purchase and sale managers every request goes through;
     * it is set by the members injector after construction, so it is null until injection runs.
     */
    @Inject
    ManagerRegistry apiManager;
    /**
     * Read only when building the crash message for a bad level-3 category; the other session
     * lookups use SessionManager.getInstance() or DIProvider.
     */
    @Inject
    SessionManager sessionManager;

    /**
     * The constructor is empty, so both injected fields must be filled before any action method is
     * called.
     */
    @Inject
    public ProductMultipleChoicePresenter() {
    }

    /**
     * Uses update type 0, so onBulkOperationDone receives 0 for a plain submit.
     */
    public void submitBatch(BatchProductRequest request) {
        submitBatchUpdate(0, request);
    }

    /**
     * On success, a supply reports done with type -1, while a cancel shows the server's result
     * object; an error only hides the keyboard and shows no message.
     */
    public void supplyOrCancelProducts(BatchProductRequest request, final boolean isSupply) {
        view.showLoading("");
        addDisposable2(apiManager.getCustomerManager().supplyOrCancelProduct2(request, new Callback<SupplyOrCancelProductRes>() {
            @Override
            public void onSuccess(SupplyOrCancelProductRes supplyOrCancelProductRes) {
                view.hideKeyboard();
                if (isSupply) {
                    view.onBulkOperationDone(-1, true);
                } else {
                    view.showSupplyResult(supplyOrCancelProductRes);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 检查批量修改：返回了商品 id 时交由界面确认，否则直接提交或加载联营企业
     */
    public void checkBatchUpdate(final BatchProductRequest batchRequest) {
        view.showLoading("");
        // Overwrites any corpId the caller set with the current session's corp before the check is
        // sent.
        batchRequest.corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable2(apiManager.getCustomerManager().checkProductForBatch2(batchRequest, new Callback<CheckBatchUpdateProduct>() {
            @Override
            public void onSuccess(CheckBatchUpdateProduct checkBatchUpdateProduct) {
                // A null or empty id list means no confirmation is needed. With no operationType
                // the request is submitted as type 0; otherwise union corps are loaded, with the
                // market-recommend flag true only when operationType is 4. This branch leaves
                // hideKeyboard to the chained call.
                if (checkBatchUpdateProduct.productIds == null || checkBatchUpdateProduct.productIds.isEmpty()) {
                    if (batchRequest.operationType == null) {
                        submitBatch(batchRequest);
                    } else {
                        loadUnionCorps(batchRequest.operationType == 4);
                    }
                } else {
                    // Returned ids mean the view must confirm, and the same request object is
                    // handed back so it can be resubmitted unchanged.
                    view.hideKeyboard();
                    view.confirmBatchSubmit(batchRequest);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Sets updateType and only the field that type needs: categories for 8, the given
     * recommendType for 3, and recommendType forced to 0 for 4. Other types keep whatever the
     * request already holds, and the same type is passed on so the view is told which update
     * finished.
     */
    private void updateBatchProducts(BatchProductRequest batchRequest, int updateType,
                                     int recommendType, List<BatchProductRequest.ProductCategoryLevelModel> categoryLevelIds) {
        view.showErrorCode(R.string.saving);
        batchRequest.updateType = updateType;
        if (updateType == 8) {
            batchRequest.categoryLevelIds = categoryLevelIds;

        } else if (updateType == 3) {
            batchRequest.recommendType = recommendType;

        } else if (updateType == 4) {
            batchRequest.recommendType = 0;
        }

        submitBatchUpdate(updateType, batchRequest);

    }

    /**
     * For update type 8, categories must be non-null, because it is iterated directly. For other
     * types, categories is ignored and categoryLevelIds stays null.
     */
    public void batchUpdateCategory(int updateType, ProductPageRequest matchRequest, LongSparseArray<Product> productArray,
                                    List<Category> categories, boolean selectedAll,
                                    int recommendType) {
        List<BatchProductRequest.ProductCategoryLevelModel> categoryLevelIds = null;
        if (updateType == 8) {
            categoryLevelIds = new ArrayList<>();
            for (Category category : categories) {
                BatchProductRequest.ProductCategoryLevelModel categoryLevelModel = new BatchProductRequest.ProductCategoryLevelModel();
                categoryLevelModel.categoryLevel = category.categoryLevel;
                // Fills the id slots down to the category's own level. Level 1 goes into slot 1;
                // level 2 puts its parent in slot 1. A level 3 category with sourceIds "10,20,30",
                // parentId 20 and id 30 gives 10/20/30. Any other level is added with only
                // categoryLevel set.
                if (category.categoryLevel == 1) {
                    categoryLevelModel.categoryId1 = category.categoryId;
                } else if (category.categoryLevel == 2) {
                    categoryLevelModel.categoryId1 = category.parentId;
                    categoryLevelModel.categoryId2 = category.categoryId;
                } else if (category.categoryLevel == 3) {
                    // A null or non-numeric sourceIds throws here. The exception is reported, then
                    // again as a message with corp id, staff id and the whole category list as
                    // JSON. The continue skips only this category, so the rest are still sent.
                    try {
                        String[] split = category.sourceIds.split(",");
                        if (split.length > 0) {
                            categoryLevelModel.categoryId1 = Long.parseLong(split[0]);
                        }
                        categoryLevelModel.categoryId2 = category.parentId;
                        categoryLevelModel.categoryId3 = category.categoryId;
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        String strMsg = "cropId:" + sessionManager.getSession().getCorpId() +
                                ",staffId:" + sessionManager.getStaffId() + ":"
                                + JsonHelper.getInstance().toJson(categories);
                        CrashReport.postCatchedException(new Throwable(strMsg));
                        continue;
                    }
                }
                categoryLevelIds.add(categoryLevelModel);
            }
        }
        // The request is built after the category list, and updateBatchProducts attaches that list
        // only when the type is 8.
        BatchProductRequest batchRequest = buildBatchRequest(productArray, selectedAll, matchRequest);
        updateBatchProducts(batchRequest, updateType, recommendType, categoryLevelIds);
    }

    /**
     * 构建批量订单的请求参数
     */
    public BatchOrderReq buildBatchOrderRequest(ProductPageRequest request, LongSparseArray<Product> selectedProducts,
                                                boolean selectedAll, boolean ignoreMoreSpecProduct) {
        // The parameter is replaced by SerializeUtils.copy of it, so the embedded search request
        // and customerId come from that copy.
        request = SerializeUtils.copy(request);
        BatchOrderReq batchOrderReq = new BatchOrderReq();
        batchOrderReq.cartId = apiManager.getPurchaseManager().getShoppingCart().cartId;
        batchOrderReq.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        batchOrderReq.searchProductEsReq = request;
        batchOrderReq.customerId = request.customerId;
        batchOrderReq.ignoreMoreSpecProduct = ignoreMoreSpecProduct;
        List<Long> selectProductIds = new ArrayList<>();
        // Selected ids always go into the single ids list. Only region (1 when all are selected,
        // else 0) tells the two modes apart here, unlike batchAddToGroup, which splits them into
        // include and exclude lists.
        for (int i = 0; i < selectedProducts.size(); i++) {
            selectProductIds.add(selectedProducts.valueAt(i).productId);
        }
        batchOrderReq.ids = selectProductIds;
        batchOrderReq.region = selectedAll ? 1 : 0;
        return batchOrderReq;
    }

    /**
     * 批量加入采购单
     *
     * @param selectedAll 是否为全选，true: 表示global模式，即所有商品都是选中的，除 <code>selectedProducts</code>
     */
    public void batchAddToGroup(ProductPageRequest searchProductRequest,
                                LongSparseArray<Product> selectedProducts, boolean selectedAll) {
        view.showLoading("");
        BatchAddGroupReq batchAddGroupReq = new BatchAddGroupReq();
        batchAddGroupReq.cartId = apiManager.getPurchaseManager().getShoppingCart().cartId;
        batchAddGroupReq.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        batchAddGroupReq.region = selectedAll ? 1 : 0;
        batchAddGroupReq.searchProductEsReq = searchProductRequest;
        List<Long> ids = new ArrayList<>();
        for (int i = 0, size = selectedProducts.size(); i < size; i++) {
            Product product = selectedProducts.valueAt(i);
            ids.add(product.productId);
        }
        // Exactly one of excludeIds and includeIds is set, depending on the mode; the other stays
        // unset.
        if (selectedAll) {
            batchAddGroupReq.excludeIds = ids;
        } else {
            batchAddGroupReq.includeIds = ids;
        }

        addDisposable2(apiManager.getPurchaseManager().getBatchAddGroup2(batchAddGroupReq, new Callback<List<BatchAddGroupResp>>() {
            @Override
            public void onSuccess(List<BatchAddGroupResp> t) {
                view.hideKeyboard();
                view.openBulkOrder(t);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                ApiException exception = ApiException.wrap(t);
                // Only these two codes show a dialog with the server message; every other error is
                // dropped after the keyboard is hidden.
                switch (exception.getCode()) {
                    case 210124:
                    case 210129:
                        view.showErrorDialog(exception.getMsg(), false);
                        break;
                }
            }
        }));
    }

    public void loadCustomerRelations( ) {
        view.showLoading("");
        addDisposable2(apiManager.getSaleManager().queryCustomerRelaTypes( new Callback<List<CustomerRelaType>>() {
            @Override
            public void onSuccess(List<CustomerRelaType> relaTypes) {
                view.hideKeyboard();
                view.showCustomerPermissionDialog(relaTypes);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public BatchProductRequest buildBatchRequest(LongSparseArray<Product> selectedProducts, boolean selectedAll, ProductPageRequest searchProductRequest) {
        // The region values here are 2 or 0, not the 1 or 0 used by the order and group requests.
        int regionType = selectedAll ? 2 : 0;

        List<Long> selectProductIds = new ArrayList<>();
        for (int i = 0, size = selectedProducts.size(); i < size; i++) {
            Product product = selectedProducts.valueAt(i);
            selectProductIds.add(product.productId);
        }

        BatchProductRequest batchRequest = new BatchProductRequest();
        batchRequest.region = regionType;
        // searchProductRequest may be null, which is acceptable when only explicit ids are sent;
        // combineType is then left unset.
        if (searchProductRequest != null) {
            batchRequest.combineType = searchProductRequest.combineType;
        }
        // Region 0 sends the chosen ids as productIds. Region 2 sends the search request with the
        // ids as exclusions. For example, two picked products with selectedAll false give region 0
        // and productIds of those two.
        if (regionType == 0) {
            batchRequest.productIds = selectProductIds;
        } else {
            batchRequest.searchProductRequest = searchProductRequest;
            batchRequest.excludeProductIds = selectProductIds;
        }
        return batchRequest;
    }

    /**
     * Shows no loading state of its own; the checkBatchUpdate path showed it before chaining here.
     */
    public void loadUnionCorps(final boolean isMarketRecommend) {
        addDisposable2(apiManager.getSaleManager().loadUniCorpList(new Callback<List<CustomerUnionCorpRes>>() {
            @Override
            public void onSuccess(List<CustomerUnionCorpRes> customerUnionCorpRes) {
                view.hideKeyboard();
                view.submitSupplyCustomers(customerUnionCorpRes, isMarketRecommend);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void searchShareProductIds(final BatchProductRequest batchRequest) {
        view.showLoading("");
        addDisposable2(apiManager.getCustomerManager().getShareProductId2(batchRequest, new Callback<GetSearchShareProductIdResp>() {
            @Override
            public void onSuccess(GetSearchShareProductIdResp resp) {
                view.hideKeyboard();
                // Passes the server's id list straight to the view without checking whether resp
                // or its list is null.
                view.shareProductIds(resp.productIds);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The updateType argument is only echoed to the view on success, and the server reads the
     * request's own updateType field. This method shows no progress itself, so callers display the
     * saving message first.
     */
    public void submitBatchUpdate(final int updateType, BatchProductRequest batchRequest) {
        addDisposable2(apiManager.getCustomerManager().batchUpdateProducts2(batchRequest, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp t) {
                view.hideKeyboard();
                view.onBulkOperationDone(updateType, true);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void batchUpdateCost(ProductPageRequest matchRequest, LongSparseArray<Product> productArray,
                                boolean selectAll, List<ProductMultiCostModel> productMultiCost) {
        view.showErrorCode(R.string.saving);
        BatchProductRequest batchRequest = buildBatchRequest(productArray, selectAll, matchRequest);
        // 设置更新类型，多规格成本价
        batchRequest.updateType = 29;
        batchRequest.productMultiCost = productMultiCost;
        submitBatchUpdate(29, batchRequest);
    }

    public void batchUpdatePrice(ProductPageRequest matchRequest, LongSparseArray<Product> productArray,
                                 boolean selectAll, List<ProductMultiPricePriceReq> productMultiPrice) {
        view.showErrorCode(R.string.saving);
        BatchProductRequest batchRequest = buildBatchRequest(productArray, selectAll, matchRequest);

        // 设置更新类型，多规格价格
        batchRequest.updateType = 30;
        batchRequest.productMultiPrice = productMultiPrice;
        submitBatchUpdate(30, batchRequest);
    }

    public void loadShareText() {
        view.showLoading("");
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable2(apiManager.getSaleManager().getUpperLowerShareUrl(corpId, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                // The URL is delivered to the view before the keyboard is hidden; errors only hide
                // it.
                view.onSyncSucceeded(url);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));

    }
}
