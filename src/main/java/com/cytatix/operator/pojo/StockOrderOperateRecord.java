/*
 * One entry in a stock order's operation log: who did it, what type it was, its content,
 * sub-operations and an optional image. getItemType turns the operation type into a list view
 * type.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class StockOrderOperateRecord implements MultiItemEntity {

    /**
     * Create maps to 0, edit and change-supplier to 2, remark to 1 and other-expense to 3. Every
     * other type, such as warehouse entry, obsolete or payment, falls back to 0, the same view as
     * create.
     */
    @Override
    public int getItemType() {
        switch (operationType) {
            case OperationType.REATE_ORDER:
                return 0;
            case OperationType.EDIT_ORDER:
            case OperationType.CHANGE_SUPPLIER:
                return 2;
            case OperationType.REMARK:
                return 1;
            case OperationType.OTHER_EXPENSE:
                return 3;
            default:
                return 0;
        }
    }

    public String operatorName;
    public String operationId;
    public long orderId;
    public String orderNo;
    public long operatorId;
    public int operationType;
    public String content;                                      // 操作内容
    public long createTime;
    /**
     * Starts as an empty list on construction, so a new record never holds null here until
     * something assigns it.
     */
    public List<OperationRecord.SubOperation> subOperations = new ArrayList<>();  // 子操作列表
    public String image;      //备注图片
    public long corpId;

    /**
     * There is no code 8 in this set.
     */
    public interface OperationType {
        int REATE_ORDER = 1;
        int EDIT_ORDER = 2;
        int ENTER_WAREHOUSE = 3;
        int OBSOLETE = 4;
        int PYMENT = 5;
        int CHANGE_SUPPLIER = 6;
        int REMARK = 7;
        int RECEIVE_DISCOUNTS = 9;// 接收优惠
        int STOCK_REFUND = 10;
        int OTHER_EXPENSE = 11;
        int PAYMENT_DISCOUNT = 12;
    }
}
