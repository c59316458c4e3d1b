/*
 * Holds a new warehouse; staffIds starts empty, so staff can be added directly.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class AddWarehouse {
    public long corpId;
    public String warehouseName;
    public long sysSequence;
    public List<Long> staffIds = new ArrayList<>();
}
