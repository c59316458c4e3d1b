/*
 * One customer's sales totals for listing: receivable, profit, quantity and order count.
 */
package com.cytatix.operator.pojo;

public class CustomerStat {
    public String customerPic;
    public String customerName;
    public String customerCompany;
    public double receivable;
    public double profit;
    public double quantity;
    public int orderCount;
    public boolean fluxionCustomer;
    public long customerId;
}
