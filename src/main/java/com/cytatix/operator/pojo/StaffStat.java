/*
 * One staff member's name and picture with receivable, profit, quantity and order count, all held
 * as strings.
 */
package com.cytatix.operator.pojo;

public class StaffStat {
    public String handlerStaffName;
    public String handlerStaffPic;
    public String receivable;
    public String profit;
    public String quantity;
    public String orderCount;
}
