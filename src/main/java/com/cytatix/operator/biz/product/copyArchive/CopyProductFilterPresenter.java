/*
 * Backs a CopyProductListView with four independent remote loads: the session corp's copy setting,
 * a category list, a share text, and the upper-corp list. Each method first calls view.showToast
 * and registers its request through addDisposable2. On success it passes the result to one view
 * method. Every callback, success or error, ends with hideKeyboard, and errors are otherwise
 * dropped. dataManager must be set by CopyProductFilterPresenterMembersInjector before any call.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductFilterPresenter extends BasePresenter<CopyProductListView> implements
        CopyProductListPresenter2 {

    @Inject
    ManagerRegistry dataManager;

    @Inject
    CopyProductFilterPresenter() {
    }

    @Override
    public void refresh() {
        view.showToast("");
        // A session must exist, because its corp id selects whose copy setting is loaded.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable2(dataManager.getCustomerManager().loadCopySetting(corpId, new Callback<CpProductSettingEntity>() {
            @Override
            public void onSuccess(CpProductSettingEntity data) {
                view.showProductSetting(data);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadProducts(long categoryId, boolean checkAll, Category category, boolean validateCorps) {
        view.showToast("");
        // The category argument's categoryId becomes the first argument of
        // loadUpperCorpCategories, or 0 when category is null.
        long upperCorpId = category != null ? category.categoryId : 0;
        addDisposable2(dataManager.getCustomerManager().loadUpperCorpCategories(upperCorpId, categoryId, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> data) {
                // The result is copied into a fresh list so the extra entries never touch the
                // returned one. Null or empty data gives an empty list.
                final List<Category> categoryList = new ArrayList<>();
                if (data != null && data.size() != 0) {
                    categoryList.addAll(data);
                }
                // With no category, an entry titled R.string.all_category (id 0) goes first and
                // one titled R.string.recommend_product (id 2) goes last. For example, [A, B]
                // becomes [all, A, B, recommend]. When a category is given, the list is shown as
                // returned.
                if (category == null) {
                    Category categoryAll = new Category();
                    categoryAll.categoryName = KpApp.getAppResources().getString(R.string.all_category);
                    categoryAll.categoryId = 0;
                    categoryList.add(0, categoryAll);

                    Category categoryNotice = new Category();
                    categoryNotice.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                    categoryNotice.categoryId = 2;
                    categoryList.add(categoryNotice);
                }
                // checkAll, category and validateCorps pass through unchanged; only the list is
                // built here.
                view.showCategories(categoryList, checkAll, category, validateCorps);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadCategories() {
        view.showToast("");
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        // Fetches the upper-lower share text for the session's corp through the sale manager and
        // hands it to shareLink.
        addDisposable2(dataManager.getSaleManager().getUpperLowerShareUrl(corpId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                view.shareLink(data);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void setCheckAll(boolean checkAll) {
        view.showToast("");
        // checkAll plays no part in the request. It is captured and handed back to showUpperCorps
        // together with the result.
        addDisposable2(dataManager.getSaleManager().loadUpperCorpList(new Callback<List<UpperCorpEntity>>() {
            @Override
            public void onSuccess(List<UpperCorpEntity> data) {
                view.showUpperCorps(data, checkAll);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }
}
