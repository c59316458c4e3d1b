/*
 * One sale line: customer name and company, remark, unit names, actual price, quantity, amount,
 * profit, id and completion time.
 */
package com.cytatix.operator.pojo;

public class SaleFlow {
    public long completeStatusTime;
    public long id;
    public String customerName;
    public String customerCompany;
    public String remark;
    public String priceUnitName;
    public double factPrice;
    public String unitName;
    public double quantity;
    public double amount;
    public double profit;
}
