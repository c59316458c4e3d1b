/*
 * Loads the children of one category for SearchCategoryActivity through the customer manager,
 * registering the request with addDisposable2. On success the keyboard is hidden and the rows are
 * appended through addCategories. On failure the keyboard is hidden, an error toast is shown and
 * the screen closes.
 */
package com.cytatix.operator.biz.search.searchcategory;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;

import java.util.List;

public class SearchCategoryPresenter extends BasePresenter<SearchCategoryActivity> {

    public void loadChildCategories(Category category) {
        addDisposable2(DIProvider.getShopManager().getCustomerManager().getCategoryProductCount2(category, false,
                new Callback<List<Category>>() {
                    @Override
                    public void onSuccess(List<Category> categoryList) {
                        view.hideKeyboard();
                        view.addCategories(categoryList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        view.showLoadError();
                    }
                }));
    }
}
