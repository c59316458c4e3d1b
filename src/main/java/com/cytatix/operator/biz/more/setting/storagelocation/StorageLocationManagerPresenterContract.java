/*
 * Operations the storage location list screen asks of its presenter: paged loading, creation, QR
 * code export and deletion, with results reported through StorageLocationManagerView.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.remote.model.request.StorageLocationPageRequest;

public interface StorageLocationManagerPresenterContract extends Presenter<StorageLocationManagerView> {

    void loadStorageLocations(StorageLocationPageRequest request, boolean refresh);

    void createStorageLocation(StorageLocation location);

    void exportQrCodes(int size);

    void deleteStorageLocation(long locationId, int position);
}
