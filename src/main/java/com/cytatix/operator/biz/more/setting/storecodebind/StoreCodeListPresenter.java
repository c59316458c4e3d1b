/*
 * Drives the store-code list screen. It looks up a single code through the sale manager and opens
 * it. It also feeds a shared paged loader, whose one registered callback pushes each page to the
 * view. The loader and its callback are created on the first load call and reused after that. Each
 * load call sets the searching flag, which the callback reads when results arrive to decide
 * whether the total count is refreshed. The callback registration is removed when the presenter is
 * destroyed.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.Arrays;
import java.util.List;

public class StoreCodeListPresenter extends BasePresenter<StoreCodeListActivity> {

    /**
     * Handle returned when the callback is registered with the pager; it stays null until the
     * first loadStoreCodes call, which is why onDestroy checks it.
     */
    private ViewOption pendingRequest;
    private PageLoader<StoreCode> dataSource;
    /**
     * Set on every load call and read later inside the pager callback, so the most recent call
     * decides whether totals are updated.
     */
    private boolean searching;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            dataSource.delViewOption(pendingRequest);
        }
    }

    public void searchStoreCode(String code) {
        // The same list is passed to the lookup and reused in onError to decide which failures
        // show a message.
        List errorCode = Arrays.asList(610007, 610000);
        view.showToast("");

        addDisposable2(DIProvider.getShopManager().getSaleManager().getStoreCode(code, errorCode, new Callback<StoreCode>() {
            @Override
            public void onSuccess(StoreCode storeCode) {
                view.hideKeyboard();
                view.openStoreCode(storeCode);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // 仅对 610007、610000 错误码弹窗提示，其余错误不提示
                ApiException ae = ApiException.wrap(e);
                // Any other error code only hides the keyboard and shows nothing.
                if (errorCode.contains(ae.getCode())) {
                    view.showMessage(ae.getMsg());
                }
            }
        }));
    }

    public void loadStoreCodes(boolean isSearch) {
        searching = isSearch;
        // The first call builds the pager and registers one callback with the session's corp id;
        // later calls skip this block and only start a load.
        if (dataSource == null) {
            dataSource = DIProvider.getShopManager().getSaleManager().getStoreCodePager();
            PageRequest pageRequest = new PageRequest();
            pageRequest.corpId = DIProvider.getStaffManager().getSession().getCorpId();

            pendingRequest = dataSource.addViewOption(pageRequest, new Callback<ViewOption<StoreCode>>() {
                @Override
                public void onSuccess(ViewOption<StoreCode> result) {
                    view.showStoreCodes(result.data, result.getHasMore());
                    if (searching) {
                        // The total arrives as a double extra and is truncated to long, e.g. 12.0
                        // becomes 12.
                        double totalBundleNum = result.getExtendDouble("totalBundleNum");
                        view.updateTotalCount((long) totalBundleNum);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }
            });
        }

        // A search reloads the current page; otherwise the next page is requested.
        if (searching) {
            addDisposable2(dataSource.reloadCurrent());
        } else {
            addDisposable2(dataSource.loadNextPage());
        }
    }
}
