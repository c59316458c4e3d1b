package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.remote.model.request.ProductSkuBindLocationEntity;

import java.util.List;

/**
 * Requests from the storage location detail screen. Results and errors are reported through
 * StorageLocationDetailView.
 */
public interface StorageLocationDetailPresenterContract extends Presenter<StorageLocationDetailView> {

    void createStorageLocation(StorageLocation location);

    void updateStorageLocation(StorageLocation location);

    void loadStorageLocation(long locationId);

    void deleteStorageLocation(long locationId);

    /**
     * Checks a proposed name before it is saved.
     */
    void checkNameDuplicate(String name);

    void searchStorageProducts(String keyword, String code);

    void queryStorageLocationByCode(String code);

    void bindSkuLocations(long locationId, List<ProductSkuBindLocationEntity> productSkuBindLocations);

    void unbindSkuLocations(long locationId, List<ProductSkuBindLocationEntity> productSkuBindLocations);

    /**
     * Both lists refer to the same location: deleteRequest carries binding ids and newBinds
     * carries entities to add.
     */
    void saveProductBindings(long locationId, List<Long> deleteRequest, List<ProductSkuBindLocationEntity> newBinds);

    void updateProductBindings(long locationId, List<Long> deleteRequest, List<ProductSkuBindLocationEntity> newBinds);

    void unbindProducts(long locationId, List<Long> existingBindings);

    void removeProductBindings(long locationId, List<Long> bindingIds);
}
