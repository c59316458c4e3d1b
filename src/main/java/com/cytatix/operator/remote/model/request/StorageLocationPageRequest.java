/*
 * Paging request that narrows the inherited PageRequest fields to the storage locations of one
 * warehouse, given by a primitive id.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public final class StorageLocationPageRequest extends PageRequest {
    private long warehouseId;

    public final long getWarehouseId() {
        return this.warehouseId;
    }

    public final void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
