/*
 * Runs the factory list's remote operations through CorporationManager and reports each outcome to
 * FactoryActivity. Each request is registered with addDisposable2. Loading and saving use
 * attribute type 1, while the delete check uses the entity's own type. Saves that keep the screen
 * open and successful deletes both end in loadFactories, which rebuilds the activity's list. A
 * failed load closes the screen.
 */
package com.cytatix.operator.biz.product.add.factory;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class FactoryPresenter extends BasePresenter<FactoryActivity> {
    @Inject
    CorporationManager productManager;

    @Inject
    FactoryPresenter() {
    }

    /**
     * When shouldClose is true, the saved name goes straight back to the caller and the screen
     * closes; otherwise the list is reloaded so the new name appears. An error only hides the
     * keyboard.
     */
    public void saveFactory(String factory, boolean shouldClose) {
        view.showToast("");
        addDisposable2(this.productManager.saveProAttrConst(1, factory, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                if (shouldClose) {
                    FactoryPresenter.this.view.returnFactory(factory);
                } else {
                    FactoryPresenter.this.loadFactories();
                }
            }

            @Override
            public void onError(Throwable e) {
                FactoryPresenter.this.view.hideKeyboard();
            }
        }));
    }

    /**
     * A true answer deletes at once. A false answer opens a confirm dialog whose confirm button
     * calls deleteFactory, so a delete needs either a passing check or the user's confirmation.
     */
    public void checkAndDelete(ProAttrConstEntity proAttrConstEntity) {
        view.showToast("");
        addDisposable2(this.productManager.checkDeleteProAttrConst2(proAttrConstEntity.attrConstType, proAttrConstEntity.attrConstValue, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean canDelete) {
                if (canDelete.booleanValue()) {
                    FactoryPresenter.this.deleteFactory(proAttrConstEntity);
                    return;
                }
                FactoryPresenter.this.view.hideKeyboard();
                FactoryPresenter.this.view.showDeleteConfirm(proAttrConstEntity);
            }

            @Override
            public void onError(Throwable e) {
                FactoryPresenter.this.view.showToast("");
            }
        }));
    }

    public void deleteFactory(ProAttrConstEntity proAttrConstEntity) {
        view.showToast("");
        addDisposable2(this.productManager.deleteAttrConst(proAttrConstEntity.attrConstId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // onEntityDeleted runs before the reload, so the selection is cleared before the
                // list is rebuilt.
                FactoryPresenter.this.view.onEntityDeleted(proAttrConstEntity);
                FactoryPresenter.this.loadFactories();
            }

            @Override
            public void onError(Throwable e) {
                FactoryPresenter.this.view.hideKeyboard();
            }
        }));
    }

    public void loadFactories() {
        view.hideKeyboard();
        addDisposable2(this.productManager.loadProAttrConsts(1, new Callback<List<ProAttrConstEntity>>() {
            @Override
            public void onSuccess(List<ProAttrConstEntity> list) {
                FactoryPresenter.this.view.hideKeyboard();
                FactoryPresenter.this.view.onFactoriesLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                FactoryPresenter.this.view.hideKeyboard();
                // A failed load leaves nothing to choose from, so the screen finishes without
                // setting a result.
                FactoryPresenter.this.view.closeActivity();
            }
        }));
    }
}
