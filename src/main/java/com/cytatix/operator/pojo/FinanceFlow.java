/*
 * Models one finance flow record, of the kind given by financeType, for a multi-item list, with
 * amounts, debt, payer, receiver, confirmation, linked order and party, operation records and
 * product lines. detailFlow nests more FinanceFlow records of the same shape. Apart from
 * getItemType, which returns itemType (0 by default), the logic is two checks: isConfirm reads
 * confirmStatus and isCustomFlowType tests flowType against a fixed threshold.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FinanceFlow implements MultiItemEntity {

    public String financeId;
    public long followerId;
    public String followerName;
    public String remark;
    public String imageUri;
    public double amount;
    public double debt;
    public long storeId;
    public long usePoints;
    public long modifyTime;
    //流水单欠款
    public double receivable;
    //流水单实收
    public double received;
    //流水单欠款金额（包含之前的欠款）
    public double debtAmount;
    //销售流水实付
    public double realPayAmount;
    //销售流水应付
    public double payableAmount;

    public String storeName;

    public String payTypeName;
    public long payTypeId;
    public int balanceType;
    public String balanceFlowNum;
    /**
     * Boxed Long, like receiverId, so a missing value stays null instead of 0.
     */
    public Long payerId;
    public String payer;

    public int orderMark;
    public int bizType;

    public int financeType;
    public String financeNo;
    public long followId;
    public String followName;
    public long createTime;
    public String receiver;
    public Long receiverId;

    public long orderId;
    public String orderNum;
    public String orderNo;

    public int type;

    public long arrearId;

    /**
     * subFlowType, confirmStatus, mixType and customType are boxed Integer fields and may be null;
     * read them behind null checks as isConfirm does.
     */
    public Integer subFlowType;

    public String subFlowTypeName;

    /**
     * Defaults to false and is not otherwise set in this class.
     */
    public boolean isCustomerArrear = false;

    public long confirmId;

    public String confirmName;

    public Integer confirmStatus;

    public long confirmTime;

    public int flowType;

    public String flowTypeName;

    public Integer mixType;

    public String mixTypeName;

    public String clearArrearId;

    public String customerPhone;

    public String customerEmail;

    public String customerCompany;

    public String supplierName;

    public String supplierPhone;

    public String supplierCompany;

    public String warehouseName;

    public long customerId;

    public String customerName;

    public String transactionId;

    public long payTime;

    public long corpId;

    public List<FlowOperateRecord> operationEntityList;

    public String factOperationName;

    public long factOperationId;

    /**
     * Child flows of the same type, so a record can nest others as deep as the data goes.
     */
    public List<FinanceFlow> detailFlow;

    /**
     * 1销售流水，2进货流水
     */
    public Integer customType;

    public List<ProductDetail> productDetails;

    //是否允许修改流水类型
    public int isAllowChangePayType;

    public long completeStatusTime;

    public double offsetAmount;

    public double orderProductQuantity;


    /**
     * Row type returned by getItemType; 0 unless changed.
     */
    public int itemType = 0;

    public interface FinanceType {
        /**
         * 销售流水,1
         */
        int SALE = 1;
        /**
         * 进货流水,2
         */
        int STOCK = 2;
        /**
         * 客户流水,3
         */
        int CUSTOMER = 3;
    }

    public interface CustomType {
        int SALE = 1;
        int STOCK = 2;
    }

    public interface Type {
        /**
         * 订单欠款
         */
        int DEBT_ORDER = 1;
        /**
         * 期初欠款
         */
        int DEBT_INIT = 2;
    }

    /**
     * 业务类型:流水使用
     */
    public interface BizType {
        //销售
        /**
         * 创建销售单的产生的流水当做不存在
         */
        int SALE_CREATE_ORDER = -1;
        /**
         * 客户还款
         */
        int CUSTOMER_PAYMENT = 1;
        /**
         * 客户退款
         */
        int CUSTOMER_REFUND = 2;
        //进货
        /**
         * 创建进货单的产生的流水当做不存在
         */
        int SUPPLIER_BUY = -2;
        /**
         * 供货商还款
         */
        int SUPPLIER_PAYMENT = 3;
        /**
         * 供货商退款
         */
        int SUPPLIER_REFUND = 4;
        //其他
        /**
         * 股本流水
         */
        int SHARE = 5;
        /**
         * 自定义收入
         */
        int CUSTOM_INCOME = 6;
        /**
         * 自定义支出
         */
        int CUSTOM_EXPENDITURE = 7;
    }

    /**
     * 类型展示选项
     */
    public interface MixType {
        /**
         * 简洁
         */
        int ALL = 1;
        /**
         * 详情
         */
        int DETAIL = 2;
    }

    /**
     * 判断是否确认
     *
     * @return 是否确认
     */
    public boolean isConfirm() {
        // confirmStatus is an Integer, so the null check runs first to avoid unboxing null; only
        // the exact value 1 counts, so 0, 2 or null all give false.
        return confirmStatus != null && confirmStatus == 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isCustomFlowType() {
        // Flow types of 100 and above count as custom: 99 gives false, 100 and 150 give true.
        return flowType >= 100;
    }

    /**
     * One product line of the flow with quantity, unit price, total and unit name.
     */
    public static class ProductDetail {
        public long productId;

        public long skuId;

        public String productName;

        public String elementName;

        public double quantity;

        public double price;

        public double totalAmount;

        public String unitName;
    }
}
