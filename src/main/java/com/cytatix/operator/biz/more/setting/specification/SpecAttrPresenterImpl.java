/*
 * Presenter that loads the corporation's specs, loads one spec's detail and saves edits, reporting
 * each result to SpecAttrView. Each call first invokes view.showToast, then registers the returned
 * subscription through addDisposable. Every success and error path calls hideKeyboard except
 * loadSpecs' error path. Loaded spec names and element names get upper-cased full pinyin and
 * initials stored beside them. loadSpecs reaches its data through DIProvider's shop manager.
 * Detail loading and saving go through the injected dataManager, which must be set first.
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.PinyinUtils;

import java.util.List;

import javax.inject.Inject;

public class SpecAttrPresenterImpl extends BasePresenter<SpecAttrView> implements SpecAttrPresenter {


    /**
     * Must be assigned, by injection or by SpecAttrPresenterMembersInjector, before loadSpecDetail
     * or saveSpecDetail is called.
     */
    @Inject
    ProductManager dataManager;

    @Inject
    public SpecAttrPresenterImpl() {
    }

    @Override
    public void loadSpecs() {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadCorpSpecs(new Callback<List<Spec>>() {

            @Override
            public void onSuccess(List<Spec> specs) {
                // Fills the pinyin fields on each spec in place before the same list is handed to
                // the view.
                for (Spec spec : specs) {
                    spec.allPinYin = PinyinUtils.toPinyin(spec.specName).toUpperCase();
                    spec.firstPinYin = PinyinUtils.getInitials(spec.specName).toUpperCase();
                }
                view.hideKeyboard();
                view.showSpecs(specs);
            }

            @Override
            public void onError(Throwable throwable) {
                // The view receives null on failure, so showSpecs must treat null as a failed
                // load.
                view.showSpecs(null);
            }
        }));
    }

    public void loadSpecDetail(long corpSpecId) {
        view.showToast("");
        addDisposable(dataManager.loadSpecDetail(corpSpecId, new Callback<SpecDetail>() {

            @Override
            public void onSuccess(SpecDetail data) {

                List<SpecGroup> groups = data.proSpecGroups;
                // Groups that are null or empty are skipped, and element lists are checked the
                // same way, so partial details still reach the view.
                if (groups != null && groups.size() > 0) {
                    for (SpecGroup specGroup : data.proSpecGroups) {
                        List<SpecElement> elements = specGroup.specGroupElements;
                        if (elements != null && elements.size() > 0) {
                            for (SpecElement element : specGroup.specGroupElements) {
                                element.allPinYin = PinyinUtils.toPinyin(element.elementName).toUpperCase();
                                element.firstPinYin = PinyinUtils.getInitials(element.elementName).toUpperCase();
                            }
                        }
                    }
                }


                view.hideKeyboard();
                view.showSpecDetail(data);


            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.showDetailLoadError();
            }
        }));
    }

    public void saveSpecDetail(SpecDetail specDetail) {
        view.showToast("");
        // A null detail sends no request and produces no view callback.
        if(specDetail != null) {
            // Clears the element list on the caller's own object before sending, so the caller's
            // instance loses it as well.
            specDetail.specElements = null;
            addDisposable(dataManager.editSpecInfo(specDetail, new Callback<SpecDetail>() {

                @Override
                public void onSuccess(SpecDetail data) {
                    view.hideKeyboard();
                    view.showSavedSpecDetail(data);
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideKeyboard();
                    view.showSaveError();
                }
            }));
        }
    }
}
