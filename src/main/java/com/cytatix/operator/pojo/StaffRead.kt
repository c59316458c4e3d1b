/*
 * Gives read access to the staff record held by a SessionManager.StaffProvider, forwarding each
 * property and permission query to it. Nothing is cached: every getter and check looks the staff
 * up again, so results follow whatever staff the provider holds at call time. Most members go
 * through safeStaff(). cacheIsNull, the edit-cost, multi-price and customer-phone checks, and the
 * order edit and invalidate checks instead read the nullable staff2 directly and answer false when
 * it is null.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.manager.SessionManager

/**
 * Only the provider is kept; StaffRead holds no staff fields of its own, so it never needs
 * refreshing when the provider's staff changes.
 */
class StaffRead(private var sessionCacheProvider: SessionManager.StaffProvider) {
    val corpId get() = sessionCacheProvider.safeStaff().corpId

    val role: Int
        get() = sessionCacheProvider.safeStaff().role

    val roleStrRes: Int
        get() = sessionCacheProvider.safeStaff().roleStrRes

    val staffAvatar
        get() = sessionCacheProvider.safeStaff().staffAvatar

    val staffEmail
        get() = sessionCacheProvider.safeStaff().staffEmail

    val staffId
        get() = sessionCacheProvider.safeStaff().staffId

    val staffName
        get() = sessionCacheProvider.safeStaff().staffName

    val staffOrderFlag
        get() = sessionCacheProvider.safeStaff().staffOrderFlag

    val staffPassword
        get() = sessionCacheProvider.safeStaff().staffPassword

    val staffPhone
        get() = sessionCacheProvider.safeStaff().staffPhone

    val staffSex
        get() = sessionCacheProvider.safeStaff().staffSex

    val staffStatus
        get() = sessionCacheProvider.safeStaff().staffStatus

    /**
     * storeIds and storeNames are fetched in separate calls, as are the warehouse pair, so the two
     * can come from different staff if the provider changes between reads.
     */
    val storeIds
        get() = sessionCacheProvider.safeStaff().storeIds

    val storeNames
        get() = sessionCacheProvider.safeStaff().storeNames

    val sysSequence
        get() = sessionCacheProvider.safeStaff().sysSequence

    val sysStatus
        get() = sessionCacheProvider.safeStaff().sysStatus

    val sysVersion
        get() = sessionCacheProvider.safeStaff().sysVersion

    val warehourseIds
        get() = sessionCacheProvider.safeStaff().warehourseIds

    val warehourseNames
        get() = sessionCacheProvider.safeStaff().warehourseNames

    /**
     * Tests staff2 itself rather than going through safeStaff() as the getters do, so it tells
     * whether the provider currently has a staff at all.
     */
    fun cacheIsNull(): Boolean {
        return sessionCacheProvider.staff2 == null
    }

    /**
     * Code-based checks like this one pass the caller's code through unchanged; what each code
     * grants is decided by the staff type, not here.
     */
    fun hasCommonAuthority(code: Long) = sessionCacheProvider.safeStaff().hasCommonAuthority(code)

    fun hasDeliveryAuthority() = sessionCacheProvider.safeStaff().hasDeliveryAuthority()

    /**
     * With no staff2 this yields false, so the permission reads as denied instead of being
     * resolved through safeStaff().
     */
    fun hasEditCostAuthority() = sessionCacheProvider.staff2?.hasEditCostAuthority() ?: false

    fun hasFullReceive() = sessionCacheProvider.safeStaff().hasFullReceive()

    fun hasFundAuthority() = sessionCacheProvider.safeStaff().hasFundAuthority()

    fun hasInStockAuthority() = sessionCacheProvider.safeStaff().hasInStockAuthority()

    fun hasMinusStockAuthority() = sessionCacheProvider.safeStaff().hasMinusStockAuthority()

    fun hasMultiPriceSettingAuthority() = sessionCacheProvider.staff2?.hasMultiPriceSettingAuthority() ?: false

    fun hasOrderAuthority(code: Long) = sessionCacheProvider.safeStaff().hasOrderAuthority(code)

    fun hasOrderExtendAuthority(code: Long) = sessionCacheProvider.safeStaff().hasOrderExtendAuthority(code)

    fun hasOtherCommonAuthority(code: Long) = sessionCacheProvider.safeStaff().hasOtherCommonAuthority(code)

    fun hasPlaceReceive() = sessionCacheProvider.safeStaff().hasPlaceReceive()

    fun hasProductAuthority(code: Long) = sessionCacheProvider.safeStaff().hasProductAuthority(code)

    fun hasProductInnerImageAuthority() = sessionCacheProvider.safeStaff().hasProductInnerImageAuthority()

    fun hasProductStockFlowCustomerAuthority() = sessionCacheProvider.safeStaff().hasProductStockFlowCustomerAuthority()

    fun hasProductStockFlowSupplierAuthority() = sessionCacheProvider.safeStaff().hasProductStockFlowSupplierAuthority()

    fun hasRefund() = sessionCacheProvider.safeStaff().hasRefund()

    fun hasRepairOrderCancelAuthority() = sessionCacheProvider.safeStaff().hasRepairOrderCancelAuthority()

    fun hasRepairOrderEditAuthority() = sessionCacheProvider.safeStaff().hasRepairOrderEditAuthority()

    fun hasRepairOrderViewAuthority() = sessionCacheProvider.safeStaff().hasRepairOrderViewAuthority()

    fun hasRepairReceiveOrderInvalidAuthority() = sessionCacheProvider.safeStaff().hasRepairReceiveOrderInvalidAuthority()

    fun hasSaleAuthority() = sessionCacheProvider.safeStaff().hasSaleAuthority()

    fun hasStatisticAuthority() = sessionCacheProvider.safeStaff().hasStatisticAuthority()

    fun hasTransferAuthority() = sessionCacheProvider.safeStaff().hasTransferAuthority()

    /**
     * The customerId is forwarded as given; a missing staff2 gives false.
     */
    fun hasViewCustomerPhone(customerId: Long) = sessionCacheProvider.staff2?.hasViewCustomerPhone(customerId) ?: false

    fun hasViewProductSupplierAuthority() = sessionCacheProvider.safeStaff().hasViewProductSupplierAuthority()

    fun hasWarehouseAuthority() = sessionCacheProvider.safeStaff().hasWarehouseAuthority()

    val isManager
        get() = sessionCacheProvider.safeStaff().isManager()

    fun notBoss() = sessionCacheProvider.safeStaff().notBoss()

    /**
     * The order-based edit and invalidate checks below all use staff2 and return false when it is
     * null, denying the action. The ruling for a given order comes entirely from the staff type.
     */
    fun canEditCurrentMonthOrder(order: Order): Boolean {
        return sessionCacheProvider.staff2?.canEditCurrentMonthOrder(order) ?: false
    }

    fun canEditOrder(order: Order): Boolean {
        return sessionCacheProvider.staff2?.canEditOrder(order) ?: false
    }

    /**
     * The settled-order checks take no order, so their result depends on the staff alone.
     */
    fun canEditSettledOrder(): Boolean {
        return sessionCacheProvider.staff2?.canEditSettledOrder() ?: false
    }

    fun canInvalidCurrentMonthOrder(order: Order): Boolean {
        return sessionCacheProvider.staff2?.canInvalidCurrentMonthOrder(order) ?: false
    }

    fun canInvalidOrder(order: Order): Boolean {
        return sessionCacheProvider.staff2?.canInvalidOrder(order) ?: false
    }

    fun canInvalidSettledOrder(): Boolean {
        return sessionCacheProvider.staff2?.canInvalidSettledOrder() ?: false
    }

}
