/*
 * Presenter for the spec set screen that adds an element to a spec group and loads spec details
 * through the injected ProductManager. Each request first calls showToast with an empty string and
 * registers the returned subscription with addDisposable2. It hides the keyboard on both success
 * and error, and only successes reach the view's result callbacks. loadSpecDetail also fills each
 * element's pinyin fields before the view receives the detail.
 */
package com.cytatix.operator.biz.product.add.specification;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.PinyinUtils;

import javax.inject.Inject;

public class SpecSetPresenter extends BasePresenter<SpecSetView> implements SpecSetBasePresenter {

    /**
     * Set by field injection after construction, so it stays null until the members injector has
     * run.
     */
    @Inject
    ProductManager specManager;

    @Inject
    SpecSetPresenter() {
    }


    /**
     * Adds elementName under the given group of parent. isCheckSpecSike is passed to the manager
     * unchanged. Only a successful result reaches onElementAdded.
     */
    public void createSpecElement(Spec parent, SpecGroup specGroup, final String elementName, final boolean isCheckSpecSike) {
        view.showToast("");
        // The spec id comes from parent and the group id and type from specGroup, so neither may
        // be null.
        addDisposable2(specManager.addSpecGroupElement2(parent.specId, specGroup.specGroupId, specGroup.specGroupType, elementName, isCheckSpecSike,
                new Callback<SpecElement>() {
                    @Override
                    public void onSuccess(SpecElement specElement) {
                        view.hideKeyboard();
                        view.onElementAdded(specElement);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * Loaded elements get uppercase full pinyin and initials built from their names, which is what
     * filterElements compares the keyword against.
     */
    public void loadSpecDetail(long specId) {
        view.showToast("");
        addDisposable2(specManager.loadSpecDetail(specId, new Callback<SpecDetail>() {
            @Override
            public void onSuccess(SpecDetail detail) {
                // Groups or element lists that are null or empty are skipped.
                if (detail.proSpecGroups != null && !detail.proSpecGroups.isEmpty()) {
                    for (SpecGroup specGroup : detail.proSpecGroups) {
                        if (specGroup.specGroupElements != null && !specGroup.specGroupElements.isEmpty()) {
                            for (SpecElement element : specGroup.specGroupElements) {
                                element.allPinYin = PinyinUtils.toPinyin(element.elementName).toUpperCase();
                                element.firstPinYin = PinyinUtils.getInitials(element.elementName).toUpperCase();
                            }
                        }
                    }
                }
                view.hideKeyboard();
                view.showSpecDetail(detail);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

}
