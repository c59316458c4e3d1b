/*
 * Runs the brand requests for BrandActivity through CorporationManager, wraps each one in
 * addDisposable, and reports results by calling the activity's methods. Loading and adding use
 * type code 2, while the delete check uses the entity's own type. A successful removal, or an add
 * that keeps the screen open, ends in loadBrands, so the list is refreshed. Deletion takes two
 * steps: deleteBrand asks whether the brand may go, then removeBrand deletes it.
 */
package com.cytatix.operator.biz.product.add.brand;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

/**
 * 品牌管理的presenter
 *
 */
public class BrandPresenter extends BasePresenter<BrandActivity> {

    @Inject
    CorporationManager attrConstManager;

    @Inject
    BrandPresenter() {
    }

    public void addBrand(final String name, final boolean isFinishActivity) {
        view.showToast("");
        // Adds under type 2, the same code loadBrands reads; then it either closes with the typed
        // name or reloads so the new brand shows up.
        addDisposable(attrConstManager.saveProAttrConst(2, name, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                if (isFinishActivity) {
                    view.finishWithBrand(name);
                } else {
                    loadBrands();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void deleteBrand(ProAttrConstEntity attrConstEntity) {
        view.showToast("");

        // Example: the check returns true, so the brand is deleted at once; false shows
        // showDeleteConfirm, whose confirm button calls removeBrand.
        addDisposable(attrConstManager
            .checkDeleteProAttrConst2(attrConstEntity.attrConstType, attrConstEntity.attrConstValue, new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean isCanDeleteBrand) {
                    if (isCanDeleteBrand) {
                        removeBrand(attrConstEntity);
                    } else {
                        view.hideKeyboard();
                        view.showDeleteConfirm(attrConstEntity);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.showToast("");
                }
            }));
    }

    public void removeBrand(ProAttrConstEntity brand) {
        view.showToast("");

        addDisposable(attrConstManager.deleteAttrConst(brand.attrConstId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                // Runs before the reload so that a deleted selection is dropped from the activity.
                view.onBrandDeleted(brand);
                loadBrands();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Called from initViews and after each successful add or removal.
     */
    public void loadBrands() {
        view.hideKeyboard();
        addDisposable(attrConstManager.loadProAttrConsts(2, new Callback<List<ProAttrConstEntity>>() {
            @Override
            public void onSuccess(List<ProAttrConstEntity> entities) {
                view.hideKeyboard();
                view.onBrandsLoaded(entities);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed load closes the screen with no result set.
                view.finishActivity();
            }
        }));
    }
}
