/*
 * Response holder carrying a public list of product ids, with no logic.
 */
package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 分销搜索商品ID列表返回
 */

public class GetSearchShareProductIdResp {

    public List<Long> productIds;

}
