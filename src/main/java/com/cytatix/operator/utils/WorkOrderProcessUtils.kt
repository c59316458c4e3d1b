package com.cytatix.operator.utils

import com.cytatix.operator.pojo.WorkOrderProcess

/**
 * The process supplier as a staff member may see it (see [SupplierFlagUtils]): a flagged supplier
 * is hidden from staff who are not the boss, and cannot be changed by them.
 */
object WorkOrderProcessUtils {

    @JvmStatic
    fun isSupplierFixed(process: WorkOrderProcess?): Boolean = SupplierFlagUtils.isProcessSupplier(process)

    /** "***" when hidden, "--" when there is no supplier, else the name. */
    @JvmStatic
    fun formatSupplierName(name: String?, hidden: Boolean): String? = SupplierFlagUtils.maskText(name, hidden)
}
