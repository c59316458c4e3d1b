/*
 * Validates, loads and saves a store for the edit-store view, and converts the store's
 * comma-separated warehouse ids and names to and from its list of warehouse objects. loadStore
 * fetches the store, matches its ids on an IO thread against the warehouse list read once in the
 * constructor, then hands the filled store to the view on the main thread. saveStore calls the
 * manager only after the field checks pass.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import app.callback.Callback;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class EditStorePresenter extends BasePresenter<EditStoreActivity> {

    private CorporationManager manager;
    private List<Warehouse> warehouses;

    @Inject
    EditStorePresenter(CorporationManager manager) {
        this.manager = manager;
        warehouses = manager.getWarehouses();
    }

    private boolean validateStore(Store store) {
        // Checks run in the order name, warehouse, abbreviation and stop at the first empty one,
        // so only one message is shown; the name pattern is checked only after all three are
        // filled.
        boolean valid = checkNotEmpty(store.storeName, R.string.store_name_tip)
                && checkNotEmpty(store.warehourseName, R.string.store_warehouse_tip)
                && checkNotEmpty(store.storeAbbr, R.string.fill_in_the_store_abbreviation);

        return valid && checkStoreName(store.storeName);
    }

    private boolean checkNotEmpty(String item, @StringRes int message) {
        if (TextUtils.isEmpty(item)) {
            view.showMessage(view.getString(message));
            return false;
        }

        return true;
    }

    // Only Chinese characters, letters and digits are allowed
    private boolean checkStoreName(String name) {
        // The class covers the CJK range u4e00 to u9fa5, ASCII letters and digits, and the + needs
        // at least one character, so Store1 passes while Store 1 fails on the space.
        if (!Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", name)) {
            view.showMessage(view.getString(R.string.store_name_limit));
            return false;
        }
        return true;
    }

    public void loadStore(Long storeId) {
        view.showToast("");

        // On success the store goes to saveStoreAsync, which fills its warehouse list before the
        // view receives it; on failure the screen closes.
        addDisposable(manager.getStoreDetail(storeId, new Callback<Store>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.goBack();
            }

            @Override
            public void onSuccess(Store result) {
                saveStoreAsync(result);
            }
        }));
    }

    private void saveStoreAsync(Store store) {
        addDisposable(Observable.fromCallable(() -> fillWarehousesInBackground(store))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> afterStoreSaved(result), throwable -> {
                    view.hideKeyboard();
                    view.goBack();
                }));
    }

    private Store fillWarehousesInBackground(Store store) throws Exception {
        return fillWarehouses(store);
    }

    private void afterStoreSaved(Store store) throws Exception {
        view.setStore(store);
        view.hideKeyboard();
    }

    private Store fillWarehouses(Store store) {
        if (!TextUtils.isEmpty(store.warehourseIds)){
            String[] warehouseIds = TextUtils.split(store.warehourseIds, ",");
            for (String idStr : warehouseIds){
                // Long.parseLong throws on a non-numeric id, and the error handler in
                // saveStoreAsync turns that into closing the screen.
                long id = Long.parseLong(idStr);
                // Matches are appended in the order of the id string, unmatched ids are skipped,
                // and the break stops at the first match; for ids 7,3 and warehouses with ids 3, 5
                // and 7, the list gains warehouse 7 then warehouse 3.
                for (Warehouse warehouse : warehouses){
                    if (id == warehouse.warehouseId){
                        store.warehouseList.add(warehouse);
                        break;
                    }
                }
            }
        }
        return store;
    }

    public void joinWarehouseFields(Store store) {
        int size = store.warehouseList.size();
        Long[] ids = new Long[size];
        String[] names = new String[size];
        for (int i = 0; i < size; i++){
            ids[i] = store.warehouseList.get(i).warehouseId;
            names[i] = store.warehouseList.get(i).warehouseName;
        }

        // Reverse of fillWarehouses: warehouses with ids 3 and 7 named A and B become 3,7 and A,B,
        // in list order.
        store.warehourseIds = TextUtils.join(",", ids);
        store.warehourseName = TextUtils.join(",", names);
    }

    public void saveStore(Store store){
        if (!validateStore(store)){
            return;
        }

        view.showErrorCode(R.string.saving);
        addDisposable(manager.saveStore(store, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleSaveError(e);
            }

            @Override
            public void onSuccess(ApiVoidResp response) {
                view.hideKeyboard();
                view.showMessage(view.getString(R.string.save_succeed));
                view.onSaveSuccess();
            }
        }));
    }

    private void handleSaveError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        // Only codes 510004 and 510007 open a dialog, the first one with the server's message; any
        // other code leaves only the hidden keyboard.
        switch (exception.getCode()) {
            case 510004:
                view.showMessageDialog(exception.getMsg());
                break;
            case 510007:
                view.showErrorDialog(R.string.can_not_stop_store);
                break;
        }
    }
}
