/*
 * One supplier contact; dealSupplierStaff removes entries whose name and phone are both empty.
 */
package com.cytatix.operator.pojo;

/**
 * 供应商员工
 */
public class SupplierStaff {

    public long relationId;
    public String contactName;
    public String contactPhone;
}
