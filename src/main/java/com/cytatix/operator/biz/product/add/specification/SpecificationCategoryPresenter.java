/*
 * Loads the spec list and saves spec details for the category screen, reaching the customer
 * manager through DIProvider. Both calls first call showToast with an empty string and register
 * their subscription with addDisposable2. They hide the keyboard whether they succeed or fail.
 */
package com.cytatix.operator.biz.product.add.specification;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.utils.PinyinUtils;

import java.util.List;

public class SpecificationCategoryPresenter extends BasePresenter<SpecificationCategoryActivity> {
    /**
     * refresh is passed unchanged to applySelectedSpecs.
     */
    public void loadSpecs(final boolean refresh, final Spec selectedSpec) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getCustomerManager().loadCorpSpecs(new Callback<List<Spec>>() {
            @Override
            public void onSuccess(List<Spec> specs) {
                // Each spec gets uppercase full pinyin and initials of its name before the view
                // receives the list.
                for (Spec spec : specs) {
                    spec.allPinYin = PinyinUtils.toPinyin(spec.specName).toUpperCase();
                    spec.firstPinYin = PinyinUtils.getInitials(spec.specName).toUpperCase();
                }
                view.applySelectedSpecs(refresh, specs);
                // The passed selection goes to updateSpec only after the new list is applied, and
                // only when it is not null.
                if (selectedSpec != null) {
                    view.updateSpec(selectedSpec);
                }

                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void saveSpec(SpecDetail specDetail) {
        view.showToast("");
        // Reaches the product manager through DIProvider rather than through injection. Only a
        // successful save reaches onSpecDetailSaved.
        addDisposable2(DIProvider.getShopManager().getCustomerManager().editSpecInfo(specDetail, new Callback<SpecDetail>() {
            @Override
            public void onSuccess(SpecDetail detail) {
                view.hideKeyboard();
                view.onSpecDetailSaved(detail);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }
}
