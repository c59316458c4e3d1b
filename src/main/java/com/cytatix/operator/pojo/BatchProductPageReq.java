/*
 * Adds a BaseConst.Region code and explicit product ids to the product page request.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

/// 批量商品分页请求
public class BatchProductPageReq extends ProductPageRequest {
    public int region;
    public List<Long> productIds;
}
