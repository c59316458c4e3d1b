/*
 * Loads copyable products page by page for a CopyProductDetailView and remembers the last page
 * shown in pageNum. Each call builds a FastCpProductRequest from the filters plus the session corp
 * id. On success it advances pageNum and passes the page to the view.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductListPresenter extends BasePresenter<CopyProductDetailView> implements
        CopyProductDetailPresenter2 {

    @Inject
    ManagerRegistry dataManager;
    /**
     * Starts at 0, so the first load without clearing asks for page 1. It changes only on success.
     */
    private int pageNum;

    @Inject
    CopyProductListPresenter() {
    }

    @Override
    public void loadProductPage(boolean showLoading, String searchText, int
            cpType, long upperCorpId, long category, boolean needClear) {
        // needClear restarts at page 1; otherwise the next page is requested. For example, pageNum
        // 3 gives page 4.
        final int requestPage = needClear ? 1 : pageNum + 1;
        if (showLoading) {
            view.showToast("");
        }
        FastCpProductRequest request = new FastCpProductRequest();
        // enableSearch becomes 1 only for non-empty text, but searchText is sent either way.
        if (!TextUtils.isEmpty(searchText)) {
            request.enableSearch = 1;
        }
        request.searchText = searchText;
        request.cpType = cpType;
        request.upperCorpId = upperCorpId;
        request.lowCorpId = SessionManager.getInstance().getSession().getCorpId();
        // A category of 0 or less means no category filter and leaves categoryIds unset. A
        // positive id is sent as a one-item list, with category set to 1.
        if (category <= 0) {
            request.category = 0;
        } else {
            request.category = 1;
            List<Long> idList = new ArrayList<>();
            idList.add(category);
            request.categoryIds = idList;
        }
        request.pageNum = requestPage;
        addDisposable2(dataManager.getCustomerManager().fastCpProductList2(request, new Callback<ApiRespExtPageList<CopyProduct,
                CopyProductExt>>() {
            @Override
            public void onSuccess(ApiRespExtPageList<CopyProduct, CopyProductExt> data) {
                view.hideKeyboard();
                view.onLoadFinished();
                // 非首页且该页已加载时忽略重复结果
                if (requestPage != 1 && pageNum == requestPage) {
                    return;
                }
                pageNum = requestPage;
                // The second argument is true only when the page shown is page 1.
                view.showProductPage(data, pageNum == 1);
            }

            @Override
            public void onError(Throwable exception) {
                // pageNum is left unchanged on error, so the next load asks for the same page
                // again.
                view.hideKeyboard();
                view.onLoadFinished();
            }
        }));
    }
}
