/*
 * Decides, for several work-order types, whether supplier handling applies; each public predicate
 * reads its own type's flag field but shares isBoss and hasSupplierBit, so every one is false for
 * a boss. isBoss asks SessionManager's staff record on each call instead of caching. maskText
 * separately formats values that may be hidden.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.AttrBean
import com.cytatix.operator.pojo.ProcessSupplierDetail
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.pojo.VerifyWorkOrderProcess
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.pojo.WorkOrderProduct

/**
 * 供应商相关 flag 的判定：对象不为空、当前用户不是老板且 flag bit0 = 1 时返回 true。
 */
object SupplierFlagUtils {

    @JvmStatic
    fun isCurrentSupplierOrder(workOrder: WorkOrder?): Boolean {
        // && short-circuits, so a null object never reaches the session lookup.
        return workOrder != null && !isBoss() && hasSupplierBit(workOrder.currentSupplierFlag)
    }

    @JvmStatic
    fun isDetailSupplier(detail: ProcessSupplierDetail?): Boolean {
        return detail != null && !isBoss() && hasSupplierBit(detail.supplierFlag)
    }

    @JvmStatic
    fun isSupplierFlagged(supplier: Supplier?): Boolean {
        return supplier != null && !isBoss() && hasSupplierBit(supplier.flag)
    }

    @JvmStatic
    fun isAttrFlagged(attrBean: AttrBean?): Boolean {
        return attrBean != null && !isBoss() && hasSupplierBit(attrBean.flag)
    }

    @JvmStatic
    fun isVerifyProcessSupplier(process: VerifyWorkOrderProcess?): Boolean {
        return process != null && !isBoss() && hasSupplierBit(process.supplierFlag)
    }

    @JvmStatic
    fun isProcessSupplier(process: WorkOrderProcess?): Boolean {
        return process != null && !isBoss() && hasSupplierBit(process.supplierFlag)
    }

    @JvmStatic
    fun isProductSupplier(product: WorkOrderProduct?): Boolean {
        return product != null && !isBoss() && hasSupplierBit(product.supplierFlag)
    }

    @JvmStatic
    fun isBoss(): Boolean {
        // Boss status is the negation of the staff record's notBoss().
        return !SessionManager.getInstance().getStaffRead().notBoss()
    }

    @JvmStatic
    fun hasSupplierBit(value: Long): Boolean {
        // The infix and binds tighter than !=, and only bit 0 counts: 3 and -1 give true, 2 and 0
        // give false.
        return value and 1L != 0L
    }

    /**
     * hide 为 true 时返回 ***，值为空时返回 emptyText。
     */
    @JvmStatic
    fun maskText(value: String?, hide: Boolean, emptyText: String = "--"): String? {
        // hide wins over an empty value: maskText(null, true) gives "***" and maskText("", false)
        // gives "--". The result is never null despite its nullable type.
        return when {
            hide -> "***"
            value.isNullOrEmpty() -> emptyText
            else -> value
        }
    }
}
