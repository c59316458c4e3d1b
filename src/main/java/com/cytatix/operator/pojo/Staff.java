/*
 * Models a staff account whose permissions are stored as bit masks in six private long fields.
 * preProcessAuthority fills those masks from the authorities list, so it must run before any
 * permission check; until then every grant test reports false. The has*Authority helpers AND a bit
 * with one mask, and the higher-level checks combine them, with the ADMIN role bypassing most of
 * them. Several bits in the other-common group act as restrictions: when set, they deny access or
 * narrow it to orders completed in the current month. The class also serves as a selectable picker
 * item, with staffName as the title and choose as the selection flag.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DateUtils;

import app.resource.StringResourceIds;
import selection.MutexSelectableItem;

import java.util.Date;
import java.util.List;

public class Staff implements MutexSelectableItem {

    /**
     * Permission masks, one per authority group. Each stays 0 until preProcessAuthority copies
     * authorityValue from the matching group code (3, 4, 5, 7, 11 and 12, in declaration order).
     */
    @com.google.gson.annotations.Expose(serialize = false)
    private long orderAuthority;
    @com.google.gson.annotations.Expose(serialize = false)
    private long productAuthority;
    @com.google.gson.annotations.Expose(serialize = false)
    private long commonAuthority;
    @com.google.gson.annotations.Expose(serialize = false)
    private long orderExtendAuthority;
    @com.google.gson.annotations.Expose(serialize = false)
    private long otherCommAuthority;
    @com.google.gson.annotations.Expose(serialize = false)
    private long repairOrderAuthority;


    @com.google.gson.annotations.Expose(serialize = false)
    public String firstPinYin;
    @com.google.gson.annotations.Expose(serialize = false)
    public String allPinYin;
    @com.google.gson.annotations.Expose(serialize = false)
    public long loginTime;
    public long corpId;
    public long staffStatus;
    public String wxOpenId;
    public String wxNickName;
    public String staffEmail;
    public String staffPhone;
    public String staffAvatar;
    public String staffName;
    public long staffSex;
    public long accountId;
    public String staffPassword;
    public long createTime;
    public long modifyTime;
    public int role;                                            //角色 Role
    public String storeNames;                                   //员工营业点
    public String storeIds;
    public int staffOrderFlag;                                  //员工开单权限: 1开启, 0关闭
    public long staffId;
    public long flag;
    public Boolean checkWorkOrderAuth;
    public List<Authority> authorities;
    public String warehourseIds;
    public String warehourseNames;
    public int sysStatus;
    public long sysVersion;
    public long sysSequence;

    @com.google.gson.annotations.Expose(serialize = false)
    public boolean choose;
    @com.google.gson.annotations.Expose(serialize = false)
    public boolean mutex;

    public Staff() {
    }

    public Staff(long staffId, String staffName) {
        this.staffId = staffId;
        this.staffName = staffName;
    }

    /**
     * Tests the lowest bit of orderStatus, and a null order yields false. Orders with this bit set
     * skip the current-month restriction in both the edit and the invalidate checks.
     */
    private boolean isDraftOrder(Order order) {
        return order != null && (order.orderStatus & 1) != 0;
    }

    /**
     * Needs a positive completeStatusTime, so an order with no completion time (0) fails this
     * test. The month is compared against the device's current clock.
     */
    private boolean isCurrentMonthOrder(Order order) {
        return order != null && order.completeStatusTime > 0
                && DateUtils.isSameMonth(new Date(order.completeStatusTime), new Date());
    }

    /**
     * Checks run in this order: admin, then orders with the low status bit, then the month limit.
     * The limit applies only when other-common bit 4194304 is set; without that bit any order
     * passes, even null, which is why canEditOrder checks for null itself. Example: a non-admin
     * with the bit set and an order with completeStatusTime 0 gets false.
     */
    public boolean canEditCurrentMonthOrder(Order order) {
        if (role == Role.ADMIN) {
            return true;
        }
        if (isDraftOrder(order)) {
            return true;
        }
        if (hasOtherCommonAuthority(4194304L)) {
            return isCurrentMonthOrder(order);
        }
        return true;
    }

    /**
     * A settled order additionally needs canEditSettledOrder; an unsettled one needs only the
     * month check.
     */
    public boolean canEditOrder(Order order) {
        return order != null && canEditCurrentMonthOrder(order) && (!order.isSettled() || canEditSettledOrder());
    }

    /**
     * Bit 131072 is a denial bit: when it is set, non-admins may not edit settled orders.
     */
    public boolean canEditSettledOrder() {
        if (role == Role.ADMIN) {
            return true;
        }
        return !hasOtherCommonAuthority(131072L);
    }

    /**
     * Same flow as canEditCurrentMonthOrder, but the month limit is switched on by other-common
     * bit 8388608.
     */
    public boolean canInvalidCurrentMonthOrder(Order order) {
        if (role == Role.ADMIN) {
            return true;
        }
        if (isDraftOrder(order)) {
            return true;
        }
        if (hasOtherCommonAuthority(8388608L)) {
            return isCurrentMonthOrder(order);
        }
        return true;
    }

    public boolean canInvalidOrder(Order order) {
        return order != null && canInvalidCurrentMonthOrder(order) && (!order.isSettled() || canInvalidSettledOrder());
    }

    /**
     * Bit 262144 denies invalidating settled orders for non-admins.
     */
    public boolean canInvalidSettledOrder() {
        if (role == Role.ADMIN) {
            return true;
        }
        return !hasOtherCommonAuthority(262144L);
    }

    /**
     * Maps the role to a display string id. EMPLOYEE, DISABLE and any unknown role value all fall
     * through to the employee string.
     */
    public int getRoleStrRes() {
        int roleStrRes;
        switch (role) {
            case Role.ADMIN:
                roleStrRes = StringResourceIds.admin;
                break;
            case Role.BOSS:
                roleStrRes = StringResourceIds.boss;
                break;
            case Role.MANAGER:
                roleStrRes = StringResourceIds.manager;
                break;
            case Role.WAREHOUSE:
                roleStrRes = StringResourceIds.warehouse;
                break;
            case Role.DELIVERYMAN:
                roleStrRes = StringResourceIds.deliveryman;
                break;
            case Role.EMPLOYEE:
            default:
                roleStrRes = StringResourceIds.employee;
        }
        return roleStrRes;
    }

    /**
     * 是否有编辑成本的权限
     */
    public boolean hasEditCostAuthority() {
        // Another denial bit: a set 65536 blocks cost editing for non-admins.
        if (role == Role.ADMIN) {
            return true;
        }
        return !hasOtherCommonAuthority(65536L);
    }

    /**
     * 是否允许库存减为负数
     */
    public boolean hasMinusStockAuthority() {
        // There is no admin bypass here. Either order bit 1024 or other-common bit 524288 grants
        // negative stock.
        return hasOrderAuthority(1024L) || hasOtherCommonAuthority(524288L);
    }

    /**
     * 多价格设置权限 -- 即多规格权限
     */
    public boolean hasMultiPriceSettingAuthority() {
        // Bit 1048576 denies multi-price settings for non-admins.
        if (role == Role.ADMIN) {
            return true;
        }
        return !hasOtherCommonAuthority(1048576L);
    }

    /**
     * 商品内部图片查看权限
     */
    public boolean hasProductInnerImageAuthority() {
        // Unlike the other-common denial bits, these product bits grant access when set.
        if (role == Role.ADMIN) {
            return true;
        }
        return hasProductAuthority(4194304L);
    }

    /**
     * 往来单位流转数据查看权限(进销存模块的单品查看)
     */
    public boolean hasProductStockFlowCustomerAuthority() {
        if (role == Role.ADMIN) {
            return true;
        }
        return hasProductAuthority(1048576L);
    }

    /**
     * 供应商流转数据查看权限(进销存模块单品查看)
     */
    public boolean hasProductStockFlowSupplierAuthority() {
        if (role == Role.ADMIN) {
            return true;
        }
        return hasProductAuthority(2097152L);
    }

    /**
     * True when any bit of the argument is set in the mask, so a combined argument tests "any"
     * rather than "all", and an argument of 0 always gives false.
     */
    public boolean hasCommonAuthority(long authority) {
        return (authority & commonAuthority) != 0;
    }

    public boolean hasOrderAuthority(long authority) {
        return (authority & orderAuthority) != 0;
    }

    public boolean hasOrderExtendAuthority(long authority) {
        return (authority & orderExtendAuthority) != 0;
    }

    public boolean hasOtherCommonAuthority(long authority) {
        return (authority & otherCommAuthority) != 0;
    }

    public boolean hasProductAuthority(long authority) {
        return (authority & productAuthority) != 0;
    }

    // 销售权限
    public boolean hasSaleAuthority() {
        return hasCommonAuthority(256L);
    }

    // 发货权限
    public boolean hasDeliveryAuthority() {
        return hasCommonAuthority(512L);
    }

    //入库权限
    public boolean hasInStockAuthority() {
        return hasCommonAuthority(128L);
    }

    //调拨权限
    public boolean hasTransferAuthority() {
        return hasCommonAuthority(1024L);
    }

    //仓库权限
    public boolean hasWarehouseAuthority() {
        return hasCommonAuthority(2048L);
    }

    //资金权限
    public boolean hasFundAuthority() {
        return hasCommonAuthority(4096L);
    }

    //销售统计权限
    public boolean hasStatisticAuthority() {
        return hasCommonAuthority(64L);
    }

    //工单权限
    public boolean hasRepairOrderViewAuthority() {
        // Repair group bit 1 is the view flag. The sub-permissions below also require it.
        if (role == Role.ADMIN) {
            return true;
        }
        return hasRepairOrderFlag(1L);
    }

    /**
     * 工单：修改
     */
    public boolean hasRepairOrderEditAuthority() {
        return hasRepairOrderSubAuthority(2L);
    }

    /**
     * 工单：作废
     */
    public boolean hasRepairOrderCancelAuthority() {
        return hasRepairOrderSubAuthority(4L);
    }

    /**
     * 工单：接单/作废接单
     */
    public boolean hasRepairReceiveOrderInvalidAuthority() {
        return hasRepairOrderSubAuthority(8L);
    }

    /**
     * 工作中心 - 只有具备工单查看全部权限, 才可以进行该权限的修改
     */
    private boolean hasRepairOrderSubAuthority(long subAuthority) {
        if (role == Role.ADMIN) {
            return true;
        }
        // A sub-permission only counts together with bit 1. Example: a repair mask of 0x2 gives
        // false for edit, while 0x3 gives true.
        return hasRepairOrderFlag(1L)
                && hasRepairOrderFlag(subAuthority);
    }

    /**
     * A raw mask test with no admin bypass, unlike the wrappers above.
     */
    public boolean hasRepairOrderFlag(long flag) {
        return (flag & repairOrderAuthority) != 0;
    }

    /**
     * 查看商品供应商权限
     */
    public boolean hasViewProductSupplierAuthority() {
        if (role == Role.ADMIN) {
            return true;
        }
        return hasProductAuthority(524288L);
    }

    /**
     * 一键收款权限
     */
    public boolean hasFullReceive() {
        return hasOrderAuthority(8L);
    }

    /**
     * 一键下单收款权限
     */
    public boolean hasPlaceReceive() {
        return hasOrderAuthority(32768L);
    }

    /**
     * 退款单权限
     */
    public boolean hasRefund() {
        return hasOrderExtendAuthority(32L);
    }

    /**
     * 无限制或为本人时可查看客户电话
     */
    public boolean hasViewCustomerPhone(long customerId) {
        // When order-extend bit 8 is clear anyone may see the phone; when it is set, only if this
        // staff's staffId equals the given customerId.
        return !hasOrderExtendAuthority(8L)
                || staffId == customerId;
    }

    /**
     * 判断是否为经理
     */
    public boolean isManager() {
        return role == Role.MANAGER;
    }

    /**
     * 判断是否为非老板角色
     */
    public boolean notBoss() {
        // ADMIN, BOSS, DISABLE and unknown role values all give false.
        return role == Role.EMPLOYEE || role == Role.MANAGER
                || role == Role.WAREHOUSE || role == Role.DELIVERYMAN;
    }

    /**
     * Selection state lives in choose. The title accessors read and write staffName directly, so
     * setTitle renames the staff.
     */
    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean selected) {
        this.choose = selected;
    }

    @Override
    public String getTitle() {
        return staffName;
    }


    @Override
    public void setTitle(String title) {
        this.staffName = title;
    }

    @Override
    public boolean isMutex() {
        return mutex;
    }

    public void setMutex(boolean mutex) {
        this.mutex = mutex;
    }

    /**
     * 按权限组拆分各权限值
     */
    public void preProcessAuthority() {
        // With a null list the masks keep their current values, which are 0 on a new object.
        if (authorities == null) {
            return;
        }
        // Later entries with the same group code overwrite earlier ones, and unknown codes are
        // ignored. The masks are not reset first, so a group missing from the list keeps the value
        // from an earlier call.
        for (Authority authority : authorities) {
            if (authority.authorityGroupCode == 3) {
                orderAuthority = authority.authorityValue;
            }
            if (authority.authorityGroupCode == 4) {
                productAuthority = authority.authorityValue;
            }
            if (authority.authorityGroupCode == 5) {
                commonAuthority = authority.authorityValue;
            }
            if (authority.authorityGroupCode == 7) {
                orderExtendAuthority = authority.authorityValue;
            }
            if (authority.authorityGroupCode == 11) {
                otherCommAuthority = authority.authorityValue;
            }
            if (authority.authorityGroupCode == 12) {
                repairOrderAuthority = authority.authorityValue;
            }
        }
    }

    /**
     * Each value is a distinct bit, so several can be held in one long.
     */
    public interface Status {
        long DISABLE = 0x01;
        long PHONE_CHECKED = 0x02;
        long EMAIL_CHECKED = 0x04;
    }

    // 账号角色权限
    public interface Role {
        /**
         * The role field is compared against these values; the role checks above all use them.
         */
        int ADMIN = 1;   // 管理员
        int BOSS = 2;     // 老板
        int MANAGER = 3;   // 经理
        int EMPLOYEE = 4;     // 员工
        int WAREHOUSE = 5;  // 仓库
        int DISABLE = 6;  // 退出团队/删除
        int DELIVERYMAN = 7; // 发货员
    }

    // 员工开单权限
    public interface StaffOrderFlag {
        int ORDER_OPEN = 1;   // 开启
        int ORDER_CLOSE = 0;     // 关闭
    }
}
