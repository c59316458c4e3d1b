/*
 * Runs a category name search for the activity: the keyword and auxiliary flag go to the customer
 * manager's queryCategoryByName, and a successful result list is passed back through the view's
 * updateCategories.
 */
package com.cytatix.operator.biz.product.add.category.search;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;

import java.util.List;

public class SearchCategoryPresenter extends BasePresenter<SearchCategoryActivity> {

    public void searchCategories(String keyword, boolean isAuxiliaryCategory) {
        DIProvider.getShopManager().getCustomerManager().queryCategoryByName(keyword, isAuxiliaryCategory, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                // Results replace whatever the list showed before.
                view.updateCategories(categories);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
