/*
 * Bundles an order entity with its products, finance flows and operation records, all lists
 * starting empty, plus warehouse id and delivery mode.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineOrder {
    public List<FinanceFlow> financeFlows = new ArrayList<>();
    public List<OperationRecord> operations = new ArrayList<>();
    public List<OfflineProductExtend> products = new ArrayList<>();
    public Order saleEntity;
    public long warehouseId;
    public int deliveryMode;
}
