package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The extension sent with an order's detail: the payments received on it, as printed on the order.
 * Ids are kept as text, as the print templates read them.
 */
public class SaleOrderExt {
    public List<ReceiveFlow> financeFlowEntities = new ArrayList<>();

    public static class ReceiveFlow {
        public double amount;
        public int flowType;
        public String payTypeId;
        public String payTypeName;
        public String followId;
        public String followName;
        public String remark;
        public int orderMark;
    }
}
