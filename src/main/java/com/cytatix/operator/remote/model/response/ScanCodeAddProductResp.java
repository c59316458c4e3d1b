/*
 * Tells the screen what to do after a quick-stocktake scan: a scene code picks the view, alongside
 * an optional toast, product ids and first-page data.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.InventoryProduct;

import java.util.List;

/**
 * 扫码快速盘点返回结果
 */
public class ScanCodeAddProductResp {
    public static final int SCENE_SHEET_FIRST_PAGE = 1; // 扫码后跳到盘存单
    public static final int SCENE_PROD_DETAIL = 2;      // 显示单个商品详情界面,续扫
    public static final int SCENE_MULTI_PROD_LIST = 3;  // 显示多商品下拉框
    public static final int SCENE_NO_MATCH = 4;         // 无匹配商品
    public static final int SCENE_PROD_DETAIL_UPDATE = 5;         // 显示单个商品详情界面,并更新数量

    /**
     * Holds one of the SCENE_ values 1 to 5; nothing in this class checks the range.
     */
    public int scene;                                   // 场景
    public long stockInventorySheetProductId;           // stockInventorySheetProductId若已添加过
    public long productId;                              // 商品id, SCENE=2
    public String toast;                                // toast值
    public FirstPageData firstPageData;                 // 首页信息

    /**
     * First-page data for the sheet: profit and loss quantity info plus the latest product list.
     */
    public static class FirstPageData {
        public InventoryProductExt profitQuantityInfo;  // 盘盈亏数量信息
        public List<InventoryProduct> productList;      // 最新商品列表
    }
}
