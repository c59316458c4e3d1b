/*
 * Operations the storage location detail screen asks of its presenter. As a Presenter of
 * StorageLocationDetailView, it reports results through that view's callbacks.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.remote.model.request.ProductSkuBindLocationEntity;

import java.util.List;

public interface StorageLocationDetailPresenterContract extends Presenter<StorageLocationDetailView> {

    void createStorageLocation(StorageLocation location);

    void updateStorageLocation(StorageLocation location);

    void loadStorageLocation(long locationId);

    void loadBoundProducts(long locationId);

    /**
     * Looks up a scanned barcode; the result goes to onProductScanned.
     */
    void searchProductByBarcode(String barcode);

    /**
     * Takes the location's code string, not the numeric id used by the load, bind and unbind
     * methods.
     */
    void bindQrcodeToLocation(String locationCode, String qrcodeValue);

    void loadStorageLocationByQrcode(String qrcodeValue);

    void bindSkus(long locationId, List<ProductSkuBindLocationEntity> productSkuBindLocations);

    void unbindSkus(long locationId, List<ProductSkuBindLocationEntity> productSkuBindLocations);

    /**
     * Both lists refer to the same location: productIds carries whole products and skuBindings
     * carries single SKUs.
     */
    void bindProductsAndSkus(long locationId, List<Long> productIds, List<ProductSkuBindLocationEntity> skuBindings);

    /**
     * Takes the same three arguments as bindProductsAndSkus; unbindProducts and unbindSkus each
     * cover only one of the two lists.
     */
    void unbindProductsAndSkus(long locationId, List<Long> productIds, List<ProductSkuBindLocationEntity> skuBindings);

    void unbindProducts(long locationId, List<Long> productIds);

    void bindProducts(long locationId, List<Long> productIds);
}
