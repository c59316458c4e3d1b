/*
 * Bit-flag helpers: add, clear and test bits on a long, and test one bit in the cloud, product or
 * warehouse setting of the industry configuration fetched from the sale manager. The int masks
 * widen to long, e.g. addFlag(0b0101, 0b0010) gives 0b0111.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.IndustryConfig;

public class IndustryFlagUtil {

    public static long addFlag(long flag, int addingFlag) {
        return flag | addingFlag;
    }

    /**
     * The ~ is applied to the int before widening, so a non-negative mask sign-extends to ones
     * above bit 31 and those high bits of flag are kept; e.g. clearFlag(0b0111, 0b0010) gives
     * 0b0101.
     */
    public static long clearFlag(long flag, int clearingFlag) {
        return flag & ~clearingFlag;
    }

    private static IndustryConfig getIndustryConfig() {
        return ManagerRegistry.getInstance().getSaleManager().getIndustryConfig();
    }

    public static boolean isCloudSettingEnabled(int flag) {
        return hasFlag(getIndustryConfig().cloudSetting, flag);
    }

    public static boolean isProductSettingEnabled(int flag) {
        return hasFlag(getIndustryConfig().productSetting, flag);
    }

    public static boolean isWarehouseSettingEnabled(int flag) {
        return hasFlag(getIndustryConfig().warehouseSetting, flag);
    }

    /**
     * True when any bit of checkingFlag is set in flag, not only when all of them are.
     */
    public static boolean hasFlag(long flag, int checkingFlag) {
        return (flag & checkingFlag) != 0;
    }
}
