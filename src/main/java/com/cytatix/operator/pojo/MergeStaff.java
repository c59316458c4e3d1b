/*
 * Aggregates a staff member with config, generic data, stores and warehouses.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class MergeStaff {

    public Staff staff;

    public StaffConfig config;

    public StaffGenericEntity generic;

    public List<Store> stores;

    public List<Warehouse> warehouses;

}
