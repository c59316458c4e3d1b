package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Warehouse;

/**
 * A warehouse as the offline sync sends it (its sysStatus: 0 keep, 1 deleted).
 */
public class SyncWarehouse extends Warehouse {
}
