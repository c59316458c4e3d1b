/*
 * Paged request that adds optional stock order and part order ids plus an order status filter.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public class WarehousingSheetPageReq extends PageRequest {

    public Long stockOrderId, partOrderId;
    public int orderStatus;

}
