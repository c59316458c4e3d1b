/*
 * Drives an express-company picker: it pages through searchable companies, loads a common list and
 * a custom list, and adds or deletes custom entries. Paged results reach the view only through the
 * pager callback registered in the constructor, and searchExpressCompanies edits the shared
 * request and then triggers a load. The common and custom lists come from one-off OrderManager
 * queries whose replies are copied into ExpressInfo. A successful add or delete reloads the custom
 * list.
 */
package com.cytatix.operator.biz.delivery.express.select;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ExpressExtendInfo;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExpressSelectPresenter extends BasePresenter<ExpressCompanyListView> implements
        ExpressCompanyListPresenter {

    private OrderManager expressManager;

    private ViewOption<ExpressInfo> subscription;

    private PageLoader<ExpressInfo> pagedList;

    /**
     * Shared with the pager registration; searchExpressCompanies edits its searchText in place
     * rather than replacing the object.
     */
    private PageRequest pageRequest = new PageRequest();

    @Inject
    ExpressSelectPresenter(OrderManager expressManager) {
        this.expressManager = expressManager;
        pagedList = expressManager.getExpressCorpPager();
        // The returned option is kept so onDestroy can pass the same object to delViewOption.
        subscription = pagedList.addViewOption(pageRequest, new Callback<ViewOption<ExpressInfo>>() {
            @Override
            public void onSuccess(ViewOption<ExpressInfo> data) {
                view.showSearchResults(data.data, data.getHasMore());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 删除自定义快递方式
     */
    public void deleteExpress(ExpressInfo express) {
        view.showToast("");
        addDisposable2(expressManager.deleteCustomExpress2(express.id, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                // Re-queries the custom list so the view reflects the delete; addExpress does the
                // same after an add.
                loadExpressList();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 获取自定义快递方式
     */
    public void loadExpressList() {
        view.showToast("");
        addDisposable2(expressManager.queryCustomExpress2(new Callback<ApiRespExtendList<OrderExpressInfo, ExpressExtendInfo>>() {
            @Override
            public void onSuccess(ApiRespExtendList<OrderExpressInfo, ExpressExtendInfo> data) {
                view.hideKeyboard();
                // A non-positive limit falls back to five: maxCustomCount 0 gives 5, while 3 stays
                // 3.
                int maxCount = data.extend.maxCustomCount > 0 ? data.extend.maxCustomCount : 5;
                // If data.data is null, convertExpressList returns null and that null reaches the
                // view.
                view.showCustomExpressList(convertExpressList(data.data), maxCount);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.hideLoading();
            }
        }));
    }

    /**
     * Null input gives null; otherwise the result is a new list of the same size and order, with
     * each item copied by toExpressInfo.
     */
    public List<ExpressInfo> convertExpressList(List<OrderExpressInfo> orderExpressInfoList) {
        if (orderExpressInfoList == null) return null;
        return Stream.of(orderExpressInfoList)
                .map(info -> toExpressInfo(info))
                .toList();
    }

    /**
     * Copies six express fields; type and title, which the header rows use, are left unset.
     */
    private static ExpressInfo toExpressInfo(OrderExpressInfo order) {
        ExpressInfo express = new ExpressInfo();
        express.expName = order.expressName;
        express.imgUrl = order.expressLogo;
        express.phone = order.expressPhone;
        express.id = order.expressId;
        express.simpleName = order.expressSimpleName;
        express.expressType = order.expressType;
        return express;
    }

    @Override
    public void searchExpressCompanies(boolean loadMore, String searchName) {
        pageRequest.searchText = searchName;
        // True calls loadNextPage and false calls reloadCurrent; results reach the view through
        // the constructor's callback, not through this method.
        addDisposable2(loadMore ? pagedList.loadNextPage() : pagedList.reloadCurrent());
    }

    @Override
    public void loadInitialList() {
        // Starts both queries without waiting; each updates its own part of the view on reply.
        loadCommonlyUsedExpress();
        loadExpressList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the option added in the constructor so the pager stops holding this presenter's
        // callback.
        pagedList.delViewOption(subscription);
    }

    public void addExpress(String expressName) {
        view.showToast("");

        addDisposable2(expressManager.addCustomExpress2(expressName, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                loadExpressList();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    // 获取常用快递
    public void loadCommonlyUsedExpress() {
        addDisposable2(expressManager.queryCommonExpress2(new Callback<ApiRespList<OrderExpressInfo>>() {
            @Override
            public void onSuccess(ApiRespList<OrderExpressInfo> result) {
                // Index 0 is a header with type 0 and a title resource, followed by the converted
                // items: three common companies give four items, and null data gives the header
                // alone.
                List<ExpressInfo> allExpressList = new ArrayList<ExpressInfo>();
                ExpressInfo expressInfo = new ExpressInfo();
                expressInfo.type = 0;
                expressInfo.title = R.string.commonly_used_express2;
                allExpressList.add(expressInfo);
                if (result.data != null) allExpressList.addAll(convertExpressList(result.data));
                view.showAllExpressList(allExpressList);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        }));
    }

}
