/*
 * Paged transfer query filtered by source and target warehouse, follower and staff, with listDb
 * defaulting to 1.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class PageTransferOrderReq extends PageRequest {
    public Long fromWarehouseId;

    public Long toWarehouseId;
    //跟单员id
    public Long followerId;

    //经办人id
    public Long staffId;
    /**
     * 1 调拨单
     * 2 调拨云单
     */
    public int listDb = 1;
}
