package com.cytatix.operator.pojo;

import java.util.List;

public class CheckBatchUpdateProduct {

    public List<Long> productIds;
    /**
     * Codes 1 to 12 here share their numbers with BatchProductRequest.UpdateType.
     */
    public int updateType;//更新类型（1 开启 2 下架 3 推荐 4不推荐 5 设置商品库存预警 6 关闭商品预警 7 商品预警不再提示 8 修改分类 9 修改售价 10 删除商品 11 修改销售价上下限 12 全部商品售价手动调整'
    public int productFlag;//标记（1将商品发布至微商城 2 取消发布至微商城 3商品申请 1688 供应链仓库 4移除店仓 5商品保质期提醒设置）
}
