/*
 * Request that identifies one storage location by its id within a corporation.
 */
package com.cytatix.operator.remote.model.request;

public class StorageLocationIdRequest {
    public long corpId;
    public long locationId;
}
