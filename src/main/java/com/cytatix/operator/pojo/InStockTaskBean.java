/*
 * Holds one stock-in task's warehouse, supplier, order number, follower, remark, product count and
 * sysVersion.
 */
package com.cytatix.operator.pojo;

public class InStockTaskBean {
    public long warehouseId;
    public String warehouseName;
    public String supplierCompany;
    public String orderNo;
    public String followerName;
    public String partRemark;
    public int productCount;
    public long sysVersion;
}
