/*
 * Summarizes one customer's delivery tasks: printed and unprinted counts, contact data, total
 * amount and task ids, plus a local picked flag.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class DvyCustomerExtend {
    public int printedCount;
    public int unPrintedCount;
    public Long customerId;
    public String customerName;
    public String customerAddress;
    public String customerPhone;
    public String customerCompany;
    public double totalAmount;
    public List<Long> taskIds;
    // 任务页选中和取消选中需要维护的一个标志位
    public boolean picked;
}
