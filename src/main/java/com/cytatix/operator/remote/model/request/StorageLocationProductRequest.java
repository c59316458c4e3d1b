/*
 * Request that binds either whole products or individual SKUs to one storage location. Each static
 * factory fills exactly one of the two lists and leaves the other null, so a request built through
 * a factory carries only one kind of binding.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class StorageLocationProductRequest {
    public long corpId;

    public long locationId;

    public List<Long> productIds;

    public List<ProductSkuBindLocationEntity> productSkuBindLocationList;

    public static StorageLocationProductRequest forProducts(long corpId, long locationId, List<Long> productIds) {
        StorageLocationProductRequest storageLocationProductRequest = new StorageLocationProductRequest();

        storageLocationProductRequest.corpId = corpId;
        storageLocationProductRequest.locationId = locationId;
        // Copies the caller's list, so later changes to it do not reach the request; a null list
        // throws NullPointerException here.
        storageLocationProductRequest.productIds = new ArrayList<>(productIds);

        return storageLocationProductRequest;
    }

    public static StorageLocationProductRequest forSkus(long corpId, long locationId, List<ProductSkuBindLocationEntity> productSkuBindLocationEntities) {
        StorageLocationProductRequest storageLocationProductRequest = new StorageLocationProductRequest();

        storageLocationProductRequest.corpId = corpId;
        storageLocationProductRequest.locationId = locationId;
        // Same copy as forProducts: a defensive ArrayList, and a null argument throws
        // NullPointerException.
        storageLocationProductRequest.productSkuBindLocationList = new ArrayList<>(productSkuBindLocationEntities);

        return storageLocationProductRequest;
    }
}
