/*
 * Answers whether the signed-in staff may see or use a feature. Most checks pass a permission bit
 * to the staff read object that SessionManager holds. Some rights also need the corporation, read
 * from the sale manager, to report isUltimate. applyVisibility maps a group number to one of the
 * checkers and then shows or hides views through setViewsVisible. No state is kept here: each call
 * reads the session again, so results follow whatever staff and corporation data the managers hold
 * at that moment. Several methods are plain aliases, so one staff check can answer under more than
 * one name.
 */
package com.cytatix.operator.utils;

import android.view.View;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductSetting;

import app.config.AppConfig;

public class AuthorityUtils {

    /**
     * Picks the checker by group number: 3 order, 4 product, 5 common, 7 order extend, 11 other
     * common, 12 repair. Any other type leaves display false, so every view is hidden. For
     * example, applyVisibility(4, 4096L, v) shows v only when the staff holds product bit 4096.
     */
    public static void applyVisibility(int type, long authority, View... views) {
        // A null array returns before any visibility is touched.
        if (views == null) return;
        boolean display = false;
        switch (type) {
            case 5:
                display = hasCommonPermission(authority);
                break;
            case 4:
                display = hasProductPermission(authority);
                break;
            case 12:
                display = hasRepairAuthority(authority);
                break;
            case 7:
                display = hasOrderExtendPermission(authority);
                break;
            case 11:
                display = hasOtherCommonPermission(authority);
                break;
            case 3:
                display = isOrderAllowed(authority);
                break;
        }
        setViewsVisible(display, views);
    }

    /**
     * GONE rather than INVISIBLE, so hidden views give up their layout space; an empty array does
     * nothing.
     */
    public static void setViewsVisible(boolean display, View... views) {
        for (View view : views) {
            view.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Matches the exact value, not bits: 1 view, 2 edit, 4 cancel, 8 invalid. A combined value
     * such as 3, or any other number, returns false.
     */
    public static boolean hasRepairAuthority(long authority) {
        boolean display = false;
        if (authority == 1L) {
            display = canViewRepairOrder();
        } else if (authority == 2L) {
            display = canEditRepairOrder();
        } else if (authority == 4L) {
            display = canCancelRepairOrder();
        } else if (authority == 8L) {
            display = canInvalidRepairOrder();
        }
        return display;
    }

    public static boolean hasCommonPermission(long authority) {
        return SessionManager.getInstance().getStaffRead().hasCommonAuthority(authority);
    }

    public static boolean hasProductPermission(long authority) {
        return SessionManager.getInstance().getStaffRead().hasProductAuthority(authority);
    }

    public static boolean hasOrderExtendPermission(long authority) {
        return SessionManager.getInstance().getStaffRead().hasOrderExtendAuthority(authority);
    }

    public static boolean hasOtherCommonPermission(long authority) {
        return SessionManager.getInstance().getStaffRead().hasOtherCommonAuthority(authority);
    }

    /**
     * Bit 1024 is routed to the negative-stock rule in canMinusStock instead of the staff's order
     * bits, so a caller passing 1024 also gets the replenishment-customer case. Every other value
     * goes straight to hasOrderAuthority.
     */
    public static boolean isOrderAllowed(long authority) {
        if (authority == 1024L) {
            return canMinusStock();
        }
        return SessionManager.getInstance().getStaffRead().hasOrderAuthority(authority);
    }

    /**
     * 是否允许入库
     * @return boolean
     */
    public static boolean isInStockAllowed() {
        // Needs both the staff's stock-in right and an ultimate corporation. The corporation is
        // read only when the staff right holds, since && short-circuits.
        return SessionManager.getInstance().getStaffRead().hasInStockAuthority() && ManagerRegistry.getInstance().getSaleManager().getCorpRead().isUltimate();
    }

    /**
     * 是否允许负库存
     * @return boolean
     */
    public static boolean canMinusStock() {
        // True in two cases: AppConfig is not initialized and the purchase manager's customer
        // config marks a replenishment customer, or the staff holds the negative-stock right. Once
        // AppConfig is initialized, the customer config is never consulted.
        return (!AppConfig.isInitialized()
                && ManagerRegistry.getInstance().getPurchaseManager().getCustomerConfig().isReplenishmentCustomer())
                || SessionManager.getInstance().getStaffRead().hasMinusStockAuthority();
    }

    /**
     * 是否允许退货
     * @return boolean
     */
    public static boolean canRefund() {
        // canScanPay asks the same hasRefund check, so the two always agree.
        return SessionManager.getInstance().getStaffRead().hasRefund();
    }

    /**
     * 是否允许调拨
     * @return boolean
     */
    public static boolean isTransferAllowed() {
        return SessionManager.getInstance().getStaffRead().hasTransferAuthority() && ManagerRegistry.getInstance().getSaleManager().getCorpRead().isUltimate();
    }

    public static boolean isDeliveryAllowed() {
        return SessionManager.getInstance().getStaffRead().hasDeliveryAuthority() && ManagerRegistry.getInstance().getSaleManager().getCorpRead().isUltimate();
    }

    /**
     * 是否有仓库权限
     */
    public static boolean isWarehouseAllowed() {
        return SessionManager.getInstance().getStaffRead().hasWarehouseAuthority() && ManagerRegistry.getInstance().getSaleManager().getCorpRead().isUltimate();
    }

    /** 六项扩展货品权限是否全部具备 */
    public static boolean hasAllExtendedAuthority() {
        // Each later bit is checked only while all earlier ones held, so the first missing bit
        // stops the chain. The six bits 4096 to 131072 are the ones hasExtendedAuthorityByIndex
        // maps to indexes 1 to 6.
        boolean hasPrice1 = hasProductPermission(4096L);
        if (hasPrice1) {
            hasPrice1 = hasProductPermission(8192L);
        }
        if (hasPrice1) {
            hasPrice1 = hasProductPermission(16384L);
        }
        if (hasPrice1) {
            hasPrice1 = hasProductPermission(32768L);
        }
        if (hasPrice1) {
            hasPrice1 = hasProductPermission(65536L);
        }
        if (hasPrice1) {
            hasPrice1 = hasProductPermission(131072L);
        }
        return hasPrice1;
    }

    /**
     * 判断是否有指定序号的扩展货品权限
     *
     * @param priceType 序号 1-6
     * @return true 有权限
     */
    public static boolean hasExtendedAuthorityByIndex(int priceType) {

        boolean hasPriceAuthority;
        // Index n maps to bit 4096 shifted left by n - 1, e.g. 3 gives 16384 and 6 gives 131072.
        // Zero, negatives and anything above 6 fall to default and return false without reading
        // the session.
        switch (priceType) {
            case 1:
                hasPriceAuthority = hasProductPermission(4096L);
                break;
            case 2:
                hasPriceAuthority = hasProductPermission(8192L);
                break;
            case 3:
                hasPriceAuthority = hasProductPermission(16384L);
                break;
            case 4:
                hasPriceAuthority = hasProductPermission(32768L);
                break;
            case 5:
                hasPriceAuthority = hasProductPermission(65536L);
                break;
            case 6:
                hasPriceAuthority = hasProductPermission(131072L);
                break;
            default:
                hasPriceAuthority = false;
                break;
        }
        return hasPriceAuthority;
    }

    /**
     * 判断指定售价类型是否已开启
     *
     * @param priceTypeId 售价类型id
     * @return true 该售价类型已开启
     */
    public static boolean isPriceTypeEnabled(long priceTypeId) {
        // Scans the corporation's price type list. An entry with the right id but a false status
        // does not end the scan, so a later duplicate with status true still returns true. An
        // empty list returns false.
        for (ProductSetting.PriceType priceType : CorpSettingUtils.getProductSettingRead()
                .getPriceTypeAuthorityList()) {
            if (priceType.priceTypeId == priceTypeId && priceType.priceTypeStatus) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAdvancedOrderPermission() {
        // Either order bit 32 or a corporation whose getCorpVersion1 equals 2 is enough. The
        // corporation is read only when the staff lacks bit 32.
        return isOrderAllowed(32L) || CorpSettingUtils.getCorpInfo().getCorpVersion1() == 2;
    }

    public static boolean hasOtherCommonLarge() {
        // 16777216 is bit 24 (1 << 24) of the other-common group.
        return hasOtherCommonPermission(16777216L);
    }

    public static boolean hasOtherCommon32() {
        return hasOtherCommonPermission(32L);
    }

    public static boolean hasOtherCommon64() {
        return hasOtherCommonPermission(64L);
    }

    public static boolean hasOtherCommon128() {
        return hasOtherCommonPermission(128L);
    }

    public static boolean hasOtherCommon2048() {
        return hasOtherCommonPermission(2048L);
    }

    public static boolean hasOtherCommon4096() {
        return hasOtherCommonPermission(4096L);
    }

    public static boolean isOrderFunctionReady() {
        // A null staff cache returns false before any bit or session is read. Otherwise the else
        // branch needs order bit 32 or order-extend bit 32768, plus a shop id above 0 and a shop
        // status of 0. The parentheses make the || bind before both && terms.
        return SessionManager.getInstance().getStaffRead().cacheIsNull() ? false
                : (AuthorityUtils.isOrderAllowed(32L)
                || AuthorityUtils.hasOrderExtendPermission(32768L))
                && SessionManager.getInstance().getSession().getShopId() > 0
                && SessionManager.getInstance().getSession().getShopStatus() == 0;

    }

    public static boolean isOwnerRole() {
        return SessionManager.getInstance().getStaffRead().getRole() == 1;
    }

    /**
     * The product detail page carries no permission bit of its own (the product menu and the
     * order screens open it for every staff), so it may be opened whenever a staff is signed in.
     */
    public static boolean canViewProductDetail() {
        return !SessionManager.getInstance().getStaffRead().cacheIsNull();
    }

    public static boolean canViewProductInnerImage() {
        return SessionManager.getInstance().getStaffRead().hasProductInnerImageAuthority();
    }

    public static boolean canViewStockFlowSupplier() {
        return SessionManager.getInstance().getStaffRead().hasProductStockFlowSupplierAuthority();
    }

    public static boolean canViewStockFlowCustomer() {
        return SessionManager.getInstance().getStaffRead().hasProductStockFlowCustomerAuthority();
    }

    public static boolean canEditCurrentMonth(Order order) {
        return SessionManager.getInstance().getStaffRead().canEditCurrentMonthOrder(order);
    }

    public static boolean canPlaceReceive() {
        return SessionManager.getInstance().getStaffRead().hasPlaceReceive();
    }

    public static boolean canFullReceive() {
        return SessionManager.getInstance().getStaffRead().hasFullReceive();
    }

    public static boolean canMultiPriceSetting() {
        return SessionManager.getInstance().getStaffRead().hasMultiPriceSettingAuthority();
    }

    public static boolean canEditCost() {
        return SessionManager.getInstance().getStaffRead().hasEditCostAuthority();
    }

    public static boolean canViewStatistic() {
        return SessionManager.getInstance().getStaffRead().hasStatisticAuthority();
    }

    public static boolean isOrderEditable(Order order) {
        // A null order is refused here before the staff read is reached, so canEditOrder only sees
        // a real order.
        if (order == null) {
            return false;
        }
        return SessionManager.getInstance().getStaffRead().canEditOrder(order);
    }

    public static boolean isOrderInvalidable(Order order) {
        // Same null guard as isOrderEditable.
        if (order == null) {
            return false;
        }
        return SessionManager.getInstance().getStaffRead().canInvalidOrder(order);
    }

    public static boolean canSale() {
        return SessionManager.getInstance().getStaffRead().hasSaleAuthority();
    }

    /** The sale module (common bit 256), as {@link #canSale()}. */
    public static boolean hasSaleAuthority() {
        return canSale();
    }

    /** The drawer shows the sale-authority mark only to staff who may sell. */
    public static boolean isSaleAuthorityVisible() {
        return canSale();
    }

    /**
     * Fund-flow rights of the order group: 4096 pay flows, 8192 income flows, 65536 all flows.
     */
    public static boolean hasFundAuthority(long authority) {
        // Uses the same order group as isOrderAllowed but without its 1024 special case, so
        // hasFundAuthority(1024L) reads the raw order bit.
        return SessionManager.getInstance().getStaffRead().hasOrderAuthority(authority);
    }

    /** Finance rights kept in the common group, e.g. 16384 rebate (share benefit). */
    public static boolean hasFinanceAuthority(long authority) {
        return hasCommonPermission(authority);
    }

    /** The warehouse screens' stock-in right, as {@link #isInStockAllowed()}. */
    public static boolean hasStockAuthority() {
        return isInStockAllowed();
    }

    /** Warehouse processing (outbound orders), the delivery right of {@link #isDeliveryAllowed()}. */
    public static boolean hasProcessingAuthority() {
        return isDeliveryAllowed();
    }

    /** Moving stock between branch warehouses, the transfer right of {@link #isTransferAllowed()}. */
    public static boolean hasBranchAuthority() {
        return isTransferAllowed();
    }

    /**
     * Each of these four answers one value of hasRepairAuthority (1, 2, 4, 8) and can also be
     * called directly.
     */
    public static boolean canViewRepairOrder() {
        return SessionManager.getInstance().getStaffRead().hasRepairOrderViewAuthority();
    }

    public static boolean canEditRepairOrder() {
        return SessionManager.getInstance().getStaffRead().hasRepairOrderEditAuthority();
    }

    public static boolean canCancelRepairOrder() {
        return SessionManager.getInstance().getStaffRead().hasRepairOrderCancelAuthority();
    }

    public static boolean canInvalidRepairOrder() {
        return SessionManager.getInstance().getStaffRead().hasRepairReceiveOrderInvalidAuthority();
    }

    /**
     * 是否有查看货品供应商权限
     * @return boolean
     */
    public static boolean canViewProductSupplier() {
        return SessionManager.getInstance().getStaffRead().hasViewProductSupplierAuthority();
    }

    /**
     * Work-order rights live in the other-common group: 16 view, 32 operate (handler), 64 see
     * prices, 2048 / 4096 print.
     */
    public static boolean hasWorkOrderAuthority(long authority) {
        return hasOtherCommonPermission(authority);
    }

    /**
     * Material requisitions draw parts for work orders, so they need one of the work-order rights
     * (view 16 or operate 32), the same pair the requisition detail checks before opening a work
     * order.
     */
    public static boolean hasMaterialRequisitionAuthority() {
        return hasOtherCommonPermission(16L) || hasOtherCommonPermission(32L);
    }

    /**
     * Scan-pay (KP pay) money may be handled, e.g. refunded: the order-extend refund right (bit
     * 32), which the staff form offers only when the corporation has scan pay open.
     */
    public static boolean canScanPay() {
        return SessionManager.getInstance().getStaffRead().hasRefund();
    }

    /**
     * Money may be received on an existing order: the full receive right (order bit 8). The
     * small-receive right (bit 32768) only allows receiving while placing the order.
     */
    public static boolean canReceiveMoney() {
        return SessionManager.getInstance().getStaffRead().hasFullReceive();
    }
}
