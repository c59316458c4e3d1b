/*
 * Asks to add products to a cart in bulk, picking them by a region code, a product search filter,
 * and explicit id lists to include or exclude.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

public class BatchAddGroupReq {
    /// 购物车id
    public long cartId;
    /// 企业ID
    public long corpId;
    /// 区域类型，见 BaseConst.Region
    public int region;
    /// 搜索商品条件
    public ProductPageRequest searchProductEsReq;
    /// 包含的id
    public List<Long> includeIds;
    /// 需要排除的id
    public List<Long> excludeIds;
}
