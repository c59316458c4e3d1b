/*
 * Callbacks the storage location list screen offers its presenter: pages with a refresh flag,
 * created and deleted locations, the exported QR code URL, messages and the end of loading.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.StorageLocation;

import java.util.List;

public interface StorageLocationManagerView extends BaseView {

    void showStorageLocations(List<StorageLocation> storageLocations, boolean refresh);

    void onLocationCreated(long locationId);

    void onLocationDeleted(int position);

    void hideLoading();

    void onQrCodesExported(String url);

    void showMessage(String message);

}
