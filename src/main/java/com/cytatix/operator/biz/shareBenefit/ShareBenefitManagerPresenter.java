/*
 * Loads and filters the rebate customer list through a shared page loader, and runs the
 * settle-debt and rebate-toggle requests for ShareBenefitManagerActivity. The first loadCustomers
 * call fetches the pager and registers one view option carrying the request. All later results
 * arrive in that callback, which inserts a title row before the first type 2 customer and pushes
 * the list and total unfinished rebate to the view. search and a successful toggle both reload
 * through loadCustomers(true). onDestroy removes the registered view option from the pager.
 */
package com.cytatix.operator.biz.shareBenefit;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;

import java.util.ArrayList;
import java.util.List;

public class ShareBenefitManagerPresenter extends BasePresenter<ShareBenefitManagerActivity>
        implements BasePresenter2<ShareBenefitManagerActivity> {

    /**
     * The pager receives this object when the view option is registered. search changes searchText
     * on this same object before reloading.
     */
    private RebateCustomersReq request = new RebateCustomersReq();
    private PageLoader<QrcodeRebateCustomer> pageLoader;
    /**
     * The handle returned by addViewOption; onDestroy needs it to unregister.
     */
    private ViewOption<QrcodeRebateCustomer> lastResult;

    public ShareBenefitManagerPresenter() {
        // The corp id is read once, when the presenter is constructed.
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
    }

    public void loadCustomers(boolean reload) {
        // The pager and callback are set up only on the first call, so later calls don't register
        // duplicate view options.
        if (pageLoader == null) {
            pageLoader  = DIProvider.getShopManager().getProductManager().getRebateCustomerPager();
            lastResult = pageLoader.addViewOption(request, new Callback<ViewOption<QrcodeRebateCustomer>>() {
                @Override
                public void onSuccess(ViewOption<QrcodeRebateCustomer> data) {
                    // The list is copied so that inserting the title row leaves data.data
                    // untouched.
                    List<QrcodeRebateCustomer> all = new ArrayList<>(data.data);
                    // 在第一个已停用的客户前插入标题
                    int index = indexOfNormalStart(all);
                    // For example, types [1,1,2,2] give index 2, and the list becomes
                    // [1,1,title,2,2]. With no type 2 customer the index is -1 and no title is
                    // inserted.
                    if (index != -1) {
                        QrcodeRebateCustomer normalStart = new QrcodeRebateCustomer();
                        normalStart.itemType = 1;
                        all.add(index, normalStart);
                    }

                    view.showCustomers(all, data.getHasMore());
                    // The total comes from the result's extended field "totalUnfinishedRebate".
                    view.showUnfinishedRebate(data.getExtendDouble("totalUnfinishedRebate"));
                }

                @Override
                public void onError(Throwable error) {
                    // On error only the refresh indicators stop; the rows already shown stay.
                    view.stopRefreshing();
                }
            });
        }

        // A reload refreshes through reloadCurrent; otherwise the next page is fetched.
        if (reload) {
            addDisposable2(pageLoader.reloadCurrent());
        } else {
            addDisposable2(pageLoader.loadNextPage());
        }
    }

    private int indexOfNormalStart(List<QrcodeRebateCustomer> all) {
        // Linear scan that returns the first type 2 position.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).type == 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 商户给用户结算
     */
    public void clearDebt(QrcodeRebateCustomer customer) {
        view.showToast("");
        // The customer's rebate is locked first. Only on success does the debt list open; errors
        // go through handleApiError.
        addDisposable2(DIProvider.getShopManager().getProductManager().lockRebate(customer.customerId, customer.customerName, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideKeyboard();

                view.openDebtList(customer);
            }

            @Override
            public void onError(Throwable error) {
                view.hideKeyboard();
                handleApiError(error);
            }
        }));
    }

    /**
     * 搜索功能
     *
     * @param keyword 关键字
     */
    public void search(String keyword) {
        request.searchText = keyword;
        // Called on every text change, so each change replaces the keyword and reloads.
        loadCustomers(true);
    }

    /**
     * 客户返佣状态修改
     */
    public void toggleRebateStatus(long customerId, int status) {
        view.showToast("");
        // On success the list reloads to show the new status. On error the keyboard is hidden and
        // nothing else happens.
        addDisposable2(DIProvider.getShopManager().getSaleManager().switchCustomerRebate2(customerId, status, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideKeyboard();

                loadCustomers(true);
            }

            @Override
            public void onError(Throwable error) {
                view.hideKeyboard();
            }
        }));

    }

    /**
     * The activity reads this to choose between the no-results and no-documents empty views.
     */
    public String getSearchText() {
        return request.searchText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lastResult is set only together with pageLoader, so pageLoader is non-null here.
        if (lastResult != null) {
            pageLoader.delViewOption(lastResult);
        }
    }

    private void handleApiError(Throwable error) {
        ApiException exception = ApiException.wrap(error);
        // Only codes 610012 and 610013 show the server message in a dialog; other codes show
        // nothing.
        switch (exception.getCode()) {
            case 610012:
            case 610013:
                view.showMessageDialog(exception.getRespMsg());
                break;
        }
    }
}
