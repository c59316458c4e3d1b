package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Staff;

/**
 * A staff member as the offline sync sends it.
 */
public class SyncStaff extends Staff {
}
