package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;

/**
 * The corp's settings as the screens read them; online or offline, the source is picked by
 * {@link CorpSettingUtils}, which this class extends.
 */
public class CloudStoreUtil extends CorpSettingUtils {

    /** The corp's edition (cloud store, fast version, ...). */
    public static CorpRead getCorpVersion() {
        return getCorpInfo();
    }

    /** The corp settings that hold the cloud store flags. */
    public static CorpSettingRead getCloudStore() {
        return getCorpSettingRead();
    }

    /** The corp settings that hold the shop's cost calculation type. */
    public static CorpSettingRead getShopSetting() {
        return getCorpSettingRead();
    }

    /** The number of decimals of prices, from the corp settings. */
    public static int getPriceDecimalDigits() {
        return getCorpSettingRead().getPricePrecision();
    }

    /** Material requisitions come with the work order editions. */
    public static boolean isMaterialRequisitionEnabled() {
        CorpRead corp = getCorpInfo();
        return corp != null && (corp.isHasWorkOrderOpenMes() || corp.isHasMinorWorkOrder());
    }
}
