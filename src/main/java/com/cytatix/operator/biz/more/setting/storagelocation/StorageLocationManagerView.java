package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.StorageLocation;

import java.util.List;

/**
 * Callbacks that StorageLocationManagerPresenterContract implementations drive for the list
 * screen.
 */
public interface StorageLocationManagerView extends BaseView {

    void showStorageLocations(List<StorageLocation> storageLocations, boolean refresh);

    void onLocationRemoved(long locationId);

    void showPageCount(int count);

    void hideLoading();

    void showError(String message);

    void showMessage(String message);

}
