/*
 * Wraps a total task count with the per-customer task summaries.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class DvyCustomer {
    /**
     * 总的任务数量
     */
    public int taskCount;

    public List<DvyCustomerExtend> data;
}
