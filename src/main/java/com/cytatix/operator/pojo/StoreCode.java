/*
 * A code with its bundle id and number, show page, status, formatter, unit, bind time, staff name
 * and default handling staff (id and name).
 */
package com.cytatix.operator.pojo;

public class StoreCode {
    public String code;
    public int bundleNum;
    public long bundleId;
    public int showPage;
    public int status;
    public long defaultHandleStaff;
    public String formatter;
    public String unit;
    public String defaultHandleStaffName;
    public long bindTime;
    public String staffName;
}
