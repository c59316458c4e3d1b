/*
 * Bundles a supplier with its contacts, processes and trade totals.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SupplierExtend {
    public List<SupplierStaff> relations;
    public Supplier supplier;
    public List<ProdProcess> processes;
    public SupplierTradeCollect tradeCollect;
}
