/*
 * Drives the merge delivery detail screen by feeding pages of merged product rows from a shared
 * pager to the view. It also builds the list of sort choices and sends two batch actions:
 * assigning a warehouse and completing tasks. Each of these ends by closing the view. The first
 * loadPage registers one callback on the pager, and onDestroy removes it. Every later call changes
 * the same request object and then loads either the current page again or the next one. Each
 * subscription is handed to addDisposable2.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MergeDeliveryTaskDetailPresenter extends BasePresenter<MergeDeliveryTaskDetailActivity> {

    @Inject
    MergeDeliveryTaskDetailPresenter() {

    }

    private PageLoader<DvyProductExtend> pageLoader;
    private MergeDeliveryPageRequest pageRequest;
    /**
     * Handle returned by addViewOption; onDestroy uses it to unregister the callback.
     */
    private ViewOption pendingCall;
    /**
     * Reload flag of the latest loadPage call, passed to showMergeData so the view knows whether
     * the result came from a reload.
     */
    private boolean lastReload;

    public void loadPage(List<Long> taskIds, String sortKey, boolean forceMerge, boolean showPrice, boolean reload) {
        // A null request marks the first call, so the pager and callback are set up exactly once.
        if (pageRequest == null) {
            pageLoader = DIProvider.getShopManager().getDeliveryManager().getMergeDeliveryPager();
            pageRequest = new MergeDeliveryPageRequest();
            pendingCall = pageLoader.addViewOption(pageRequest, new Callback<ViewOption<DvyProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<DvyProductExtend> data) {
                    // The totals come from the response's extra values, read by key.
                    view.showMergeData(data.data, data.getExtendDouble("taskCount"), data.getExtendDouble("productCount"), data.getExtendDouble("sumRemainDeliverQuantity"), data.getExtendDouble("totalAmount"), data.getHasMore(), lastReload);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the callback only stops the refresh indicator; nothing is shown
                    // to the user.
                    view.stopRefreshing();
                }
            });
        }
        // The shared request is changed in place on every call, so the load below always uses the
        // latest parameters.
        pageRequest.sortKey = sortKey;
        pageRequest.taskIds = taskIds;
        pageRequest.forceMerge = forceMerge;
        pageRequest.showPrice = showPrice;
        // sortKey must not be null, since equals is called on it. "remainDeliverQuantity" sorts
        // DESC; any other key, such as "productName", sorts ASC.
        pageRequest.sortDirection = sortKey.equals("remainDeliverQuantity") ? "DESC" : "ASC";
        pageRequest.staffId = DIProvider.getStaffManager().getStaffId();
        lastReload = reload;
        // true reloads the current page; false asks for the next page.
        if (reload) {
            addDisposable2(pageLoader.reloadCurrent());
        } else {
            addDisposable2(pageLoader.loadNextPage());
        }
    }

    /**
     * The order is product name, then storage location only for an ultimate department, then each
     * enabled product attribute, then quantity. The keys are the sortKey values loadPage accepts.
     */
    public List<ListSelectBean> getSortOptions() {
        List<ListSelectBean> list = new ArrayList<>();
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", true));
        if (CorpSettingUtils.isUltimateDepartment()) {
            list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.storage_location), "productLocation", false));
        }

        List<ProductSetting.Attr> attrList = DIProvider.getShopManager().getSaleManager().getProductSetting().attrList;
        // Attributes whose attrStatus is false are left out; a null attrList would throw here.
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                list.add(new ListSelectBean(attr.attrKeyValue, attr.attrKey, false));
            }
        }
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.qty_key), "remainDeliverQuantity", false));
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pendingCall is null when loadPage never ran, and so is pageLoader; this check avoids
        // calling delViewOption on null.
        if (pendingCall != null) {
            pageLoader.delViewOption(pendingCall);
        }
    }

    /**
     * 分配仓库
     */
    public void assignWarehouse(List<Long> taskIds, Warehouse warehouse) {
        view.showLoading(R.string.saving);
        // On success the view finishes with a result.
        addDisposable2(DIProvider.getShopManager().getDeliveryManager().batchCreateDeliveryOrder2(taskIds, warehouse, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                // Only codes 210104 and 400024 show the server message in a dialog; other errors
                // only hide the keyboard.
                if (apiException.getCode() == 210104 || apiException.getCode() == 400024) {
                    view.showMessageDialog(apiException.getMsg());
                }
            }
        }));
    }

    public void updateTasksState(List<Long> taskIds, boolean select) {
        view.showLoading(R.string.saving);
        // select is passed through to completeMergeDelivery2 as is. On success the view goes back
        // instead of finishing with a result.
        addDisposable2(DIProvider.getShopManager().getDeliveryManager().completeMergeDelivery2(taskIds, select, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideKeyboard();
                view.goBack();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }
}
