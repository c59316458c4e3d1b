/*
 * Holds a progress percentage and a rough amount, both nullable Double values.
 */
package com.cytatix.operator.pojo;

public class WorkOrderProgress {

    public Double percent;
    public Double roughAmount;
}
