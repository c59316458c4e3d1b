/*
 * Fetches the store list and runs the add-store limit check for the store management screen. The
 * fetched list is copied, and if any store has status 2, a title entry of item type 1 is inserted
 * before the first such store. The adapter then draws that title above the store. A failed fetch
 * closes the screen, and a failed limit check shows a dialog only for one error code.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;

import java.util.ArrayList;
import java.util.List;

public class StoreMangerPresenter extends BasePresenter<StoreMangerActivity> {

    /**
     * 仅对 510004 错误码弹窗提示
     */
    private void showErrorMessage(Throwable e) {
        ApiException ae = ApiException.wrap(e);
        if (ae.getCode() == 510004) {
            view.showMessageDialog(ae.getMsg());
        }
    }

    /**
     * Linear scan that returns the first index with status 2, or -1 when there is none; e.g.
     * statuses [0,0,2,2] give 2.
     */
    private int findDisabledStoreIndex(List<Store> stores) {
        for (int i = 0; i < stores.size(); i++) {
            Store store = stores.get(i);
            if (store.storeStatus == 2) {
                return i;
            }
        }
        return -1;
    }

    public void loadStores() {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchDefaultStoresAlt(new Callback<List<Store>>() {
            @Override
            public void onSuccess(List<Store> stores) {
                view.hideKeyboard();
                // The insert is done on a copy, so the list passed to the callback is left
                // unchanged.
                List<Store> models = new ArrayList<>(stores);
                // 找到第一个停用门店的索引, 在其前面插入停用分组标题
                int firstDisabledIndex = findDisabledStoreIndex(models);
                if (firstDisabledIndex != -1) {
                    Store store = DataManager.getInstance().createStore();
                    // 分组标题条目类型
                    store.itemType = 1;
                    // Inserting at that index shifts the store down by one, so the title sits
                    // directly above it; e.g. index 2 gives [s0, s1, title, s2, ...].
                    models.add(firstDisabledIndex, store);
                }
                view.showStores(models);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed fetch closes the screen rather than showing an empty list.
                view.goBack();
            }
        }));
    }

    public void checkStoreLimit() {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().validateStoreCount(new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideKeyboard();
                // Only a passing check opens the add screen.
                view.openAddStore();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                showErrorMessage(e);
            }
        }));
    }
}
