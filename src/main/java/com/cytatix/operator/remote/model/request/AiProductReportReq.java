/*
 * Batch of usage counters, each ReportItem holding one corp's counts of photo recognitions, share
 * actions, saved sale orders, cart clears, product switches and scans, along with a few type
 * values. items starts as an empty list, so callers can append without a null check, and an
 * unfilled batch is sent as an empty array.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class AiProductReportReq {

    public List<ReportItem> items = new ArrayList<>();

    /**
     * Every member is a primitive int starting at 0, so an item sent without updates reports 0 for
     * each counter and type.
     */
    public static class ReportItem {

        /**
         * Each item carries its own corpId, so one batch can hold items for several corps.
         */
        public long corpId;

        /**
         * ai识别张数
         */
        public int photograph;
        /**
         * 拍照购物 点击触发 次数
         */
        public int shoppingPhotoGraph;
        /**
         * ai识别张数 成功数
         */
        public int successPhotograph;

        /**
         * [拍照购物]点击商品显示[上传照片]按钮 触发次数
         */
        public int uploadPic;

        /**
         * 购物车总公布栏 触发扫码次数
         */
        public int cartBulletinClickScanCode;

        /**
         * 点击商品列表私信商品按钮 触发次数
         */
        public int productListShareClick;

        /**
         * 分享类型
         */
        public int productListShareType;


        /**
         * 被分享成功张数
         */
        public int successAli;

        /**
         * 被分享成功张数
         */
        public int successKp;

        /**
         * 被分享成功张数 共享cloudShop
         */
        public int shareCloudShop;

        /**
         * 分享按钮显示方式
         */
        public int productListShareButtonType;

        /**
         * 分享按钮显示方式
         */
        public int shareCloudShopButtonType;

        /**
         * 销售单保存 数量
         */
        public int saleOrderRecord;

        /**
         * 销售单保存类型
         */
        public int saleOrderRecordDetailType;

        /**
         * 分享次数
         */
        public int productListShareTypeNum;


        /**
         * 清空购物车次数
         */
        public int clear;

        /**
         * 菜单切换查看商品次数
         */
        public int switchProduct;

        /**
         * 扫码/搜索识别商品次数
         */
        public int scanCode;
    }
}
