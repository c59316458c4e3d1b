/*
 * Holds a corp's module, product, stock-order and available-stock flags with its cost calculation
 * type.
 */
package com.cytatix.operator.remote.model.request;

public class ModuleSettingReq {
    public long stockOrderFlag;
    public int availableStockFlag;
    public int moduleFlag;
    public long productFlag;
    public int costCalculationType;
    public long corpId;
}
