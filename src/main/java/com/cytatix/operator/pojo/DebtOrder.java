/*
 * Holds one debt row for a multi-item list: getItemType returns itemType, so a row tagged
 * ItemType.DEBT_ORDER_TITLE or DEBT_ORDER picks its layout in the adapter, while type tells an
 * order debt from an arrear debt. Identity is the pair orderId and arrearId, which equals and
 * hashCode both use, so sets and maps treat two rows with those ids as the same whatever their
 * amounts or choose flag.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.utils.JsonHelper;

import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.Expose;

public class DebtOrder implements MultiItemEntity {
    public long arrearId;
    public long completeStatusTime;
    public String followName;
    @Expose(serialize = false) public int itemType;
    public String orderNum;
    public int type;
    @Expose(serialize = false) public double debt;
    @Expose(serialize = false) public boolean part;
    public boolean orderStatus;
    @Expose(serialize = false) public boolean choose = false;
    public long orderId;
    public String orderNo;
    public double payableAmount;
    public double receivable;
    public double received;
    public double realPayAmount;
    public String staffName;
    public long createTime;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean canPayOnline;
    public long sysVersion;
    public int lockType;

    public interface ItemType {
        int DEBT_ORDER_TITLE = 0;
        int DEBT_ORDER = 1;
    }

    public interface Type {
        int ORDER = 1;
        int ARREAR = 2;
    }

    public interface LockType {
        int LOCK_EDIT = 1;
        int LOCK_RECEIVE = 2;
        int LOCAK_PAY = 3;
        int LOCK_SEND = 4;
        /**
         * 扫码支付退款失败
         */
        int SCAN_PAY_REFUND_FAIL = 5;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DebtOrder debtOrder = (DebtOrder) o;
        return orderId == debtOrder.orderId &&
                arrearId == debtOrder.arrearId;
    }

    @Override
    public int hashCode() {

        return Objects.hash(orderId, arrearId);
    }
}
