/*
 * Models one logged operation on an order: who did it, when, its type code, content, refund data
 * and a list of sub-operations. Sub-operations carry before and after values and product quantity
 * details. Both the record and each sub-operation act as multi-item entities. The record derives
 * its view type from operationType, while a sub-operation returns its stored itemType. The nested
 * interfaces hold the code tables for these int fields.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 操作记录
 */

public class OperationRecord implements MultiItemEntity {

    /**
     * Code 6 has no name here, so a record with operationType 6 falls to the NORMAL view in
     * getItemType.
     */
    public interface OperationType {
        int SAVE_DRAFT = 1;        //保存草稿
        int ADD_ORDER = 2;        //创建订单
        int CONFIRM_CLOUD = 3;    //确认订单并上传
        int EDIT_ORDER = 4;        //修改订单
        int OBSOLETE_ORDER = 5;    //作废订单

        int UPDATE_ORDER_CUSTOMER = 7;    //修改客户
        int UPDATE_ORDER_FOLLOW = 8;    //修改业务员
        int OUT_STOCK = 9;        //出库
        int SEND = 10;            //送货
        int INVALID_SEND = 11;        //作废出库
        int CHANGE_REMARK = 12;        //修改备注
        int RECEIVE_DISCOUNTS = 13;//收款和抹零
        int CHANGE_ADDRESS = 14;//修改配送地址
        int MOVE_ORDER_BY_CUSTOMER = 15;//移单
        int CHANGE_DISTRIBUTION = 16;//修改配送信息
        int PRINT = 17;        //打印
        int REFUND = 18;//整单退货
        int CONFIRM_DRAFT_ORDER = 19;    //确认草稿订单
        int CREATE_PURCHASE_ON_SALE = 20;    //创建订货单
        int OBSOLETE_PURCHASE_ON_SALE = 21;    //作废订货单
        int CREATE_RETURN_ORDER = 22;    //创建退货单
        int CONFIRM_RETURN_ORDER = 23;    //确认退货单
        int OBSOLETE_RETURN_ORDER = 24;    //作废退货单

        int POINT = 25;        //积分
        int LOCK_ORDER = 26;    //结单
        int UNLOCK_ORDER = 27;    //取消结单

        int SPLIT_CLOUD_ORDER = 28;    //正式订单拆单
        int SPLIT_DRAFT_ORDER = 29;    //草稿订单拆单
    }

    public interface BeforeAfterType {
        int MODE = 1;
        int ADDRESS = 2;
        int REMARK = 3;
        int REMARK_IMG = 4;
    }

    public interface OperatorType {
        int CUSTOMER = 1;
        int STAFF = 2;
    }

    public interface ItemType {
        int TYPE_CONTENT = 0; //内容
        int TYPE_TITLE = 1;//标题
        int TYPE_TOTAL = 2;//金额合计 等

        // 自定义内容类型
        int TYPE_CONTENT2 = 3;
    }

    /**
     * Values returned by getItemType below; INSIDE_LIST (3) is never returned by it.
     */
    public interface OperationUIType {
        int NORMAL = 0;//普通展示
        int REMARK = 1;//备注
        int LIST = 2;    //带列表
        int INSIDE_LIST = 3;    //内部列表
        int PRINT = 4;        //打印记录
    }

    /**
     * Codes 8 and 9 each have two names (8 for STOCK_EDIT_OTHER_RECEIVE and ADD_DISTRIBUTION, 9
     * for EDIT_DISTRIBUTION and CHANGE_SUPPLIER), so a switch over these constants can list only
     * one name of each pair.
     */
    public interface SubOperationType {
        int CHANGE_NUMBER = 3;
        int ADD_PRODUCT = 1;
        int DELETE_PRODUCT = 2;
        int RECEIVE_CHANGED = 4; // 收货改变
        int RECORD_IN_INVENTORY = 14; // 库存盘点纪录
        int STOCK_EDIT_OTHER_RECEIVE = 8;
        int ADD_DISTRIBUTION = 8; // 添加分销
        int EDIT_DISTRIBUTION = 9; // 修改分销
        int DELETE_DISTRIBUTION = 10; // 删除分销
        int CHANGE_SUPPLIER = 9; // 更换供应商
        int EDIT_OTHER_RECEIVE = 13;//其他收款
        int PRINT_SUCCESS = 11;//打印成功
        int PRINT_FAIL = 12;//打印失败
    }

    //日志信息
    public String content;
    public long corpId;
    public long createTime;
    public long operationId;
    public int operationType;
    public long operatorId;
    public int operatorType;
    public String operatorName;
    public String image;
    public long orderId;
    public String orderNum;
    public long orderStatus;
    public double refundAmount;
    public String refundTips;
    /**
     * Initialized empty, so a record built in code has a list to add to at once.
     */
    public List<SubOperation> subOperations = new ArrayList<>();

    public static class SubOperation implements MultiItemEntity {
        public String afterContent;
        public String afterAddress;
        public String beforeAddress;
        public String beforeContent;
        public int beforeAfterType;
        public String content;
        public int type;
        public String product;  // 货品名称
        public String unit1Name;
        public String unit2Name;
        public double unit2Ratio;
        public String unit3Name;
        public double unit3Ratio;
        public String unit4Name;
        public double unit4Ratio;
        public String unit5Name;
        public double unit5Ratio;
        public double amount;
        public double baseQuantity;
        public int unitIndex;

        public Long productId;
        public String origSupplierName; // 原供应商名字
        public String currSupplierName; // 现供应商名字

        public int itemType;

        /**
         * Returns the stored itemType unchanged, unlike the record's getItemType, which derives
         * its value from operationType.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }

    @Override
    public int getItemType() {
        // Order edits, address and distribution changes and both split types show as LIST; remark
        // changes show as REMARK and prints as PRINT. Every other code, including unknown ones,
        // shows as NORMAL, e.g. operationType 17 gives 4 and 9 gives 0.
        switch (operationType) {
            case OperationType.EDIT_ORDER:
            case OperationType.CHANGE_ADDRESS:
            case OperationType.CHANGE_DISTRIBUTION:
            case OperationType.SPLIT_CLOUD_ORDER:
            case OperationType.SPLIT_DRAFT_ORDER:
                return OperationUIType.LIST;
            case OperationType.CHANGE_REMARK:
                return OperationUIType.REMARK;
            case OperationType.PRINT:
                return OperationUIType.PRINT;
            default:
                return OperationUIType.NORMAL;

        }

    }
}
