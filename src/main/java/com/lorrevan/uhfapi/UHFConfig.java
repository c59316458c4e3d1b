/*
 * Holds only compile-time constants for the UHF API and has no methods or state, so callers read
 * the values directly. It groups config type codes, session target codes, two separate region
 * numberings, inventory and base mode codes, channel tables, an Android broadcast action name and
 * GEN2X sub-protocol index lists. The channel tables list their values in a shuffled order rather
 * than ascending. The GEN2X lists keep their indexes as strings, split by old or new tags and by
 * region group. Some codes repeat across and within groups, so the meaning of a bare int depends
 * on where it is used.
 */
package com.lorrevan.uhfapi;

/**
 * UHF RFID统一配置类
 */
public class UHFConfig {

    // ==================== 配置类型常量 ====================
    public static final int CONFIG_Q_VALUE = 0x12;      // Q值配置
    /**
     * CONFIG_SESSION and CONFIG_TARGET reuse 0 and 1, the same numbers as TARGET_A and TARGET_B,
     * so only the calling context tells which group a value belongs to; CONFIG_Q_VALUE is 0x12,
     * which is decimal 18.
     */
    public static final int CONFIG_SESSION = 0;          // Session配置
    public static final int CONFIG_TARGET = 1;           // Target配置

    // ==================== Session参数常量 ====================
    public static final int TARGET_A = 0;
    /**
     * Target codes form a dense range from 0 to 3, one number per constant.
     */
    public static final int TARGET_B = 1;
    public static final int TARGET_A_B = 2;
    public static final int TARGET_B_A = 3;

    // ==================== 区域代码常量 ====================
    public static final int REGION_SP_PRC = 0;
    /**
     * REGION_SP_* values form a dense range from 0 to 25, one number per constant.
     */
    public static final int REGION_SP_NORTH_AMERICA = 1;
    public static final int REGION_SP_JP = 2;
    public static final int REGION_SP_EU3 = 3;
    public static final int REGION_SP_KR = 4;
    public static final int REGION_SP_CE_HIGH = 5;
    public static final int REGION_SP_HK = 6;
    public static final int REGION_SP_TAIWAN = 7;
    public static final int REGION_SP_MALAYSIA = 8;
    public static final int REGION_SP_SOUTH_AFRICA = 9;
    public static final int REGION_SP_BRAZIL = 10;
    public static final int REGION_SP_THAILAND = 11;
    public static final int REGION_SP_SINGAPORE = 12;
    public static final int REGION_SP_AUSTRALIA = 13;
    public static final int REGION_SP_INDIA = 14;
    public static final int REGION_SP_URUGUAY = 15;
    public static final int REGION_SP_VIETNAM = 16;
    public static final int REGION_SP_ISRAEL = 17;
    public static final int REGION_SP_PHILIPPINES = 18;
    public static final int REGION_SP_INDONESIA = 19;
    public static final int REGION_SP_NEW_ZEALAND = 20;
    public static final int REGION_SP_PERU = 21;
    public static final int REGION_SP_RUSSIA = 22;
    public static final int REGION_SP_CE_LOW_HIGH = 23;
    public static final int REGION_SP_JP2_LBT6 = 24;
    public static final int REGION_SP_JP3_NLBT19 = 25;
    /**
     * 255 stands apart from the 0 to 25 range, so a check on that range alone does not accept the
     * full-band value.
     */
    public static final int REGION_FULL_BAND = 255;

    /**
     * REGION_* is a second numbering that does not line up with REGION_SP_*: Korea is 4 there and
     * 9 here, and Singapore is 12 there and 19 here, so values from the two sets must not be
     * mixed.
     */
    public static final int REGION_NORTH_AMERICA = 1;
    public static final int REGION_KOREA = 9;
    public static final int REGION_CE_LOW = 8;
    public static final int REGION_SINGAPORE = 19;
    public static final int REGION_AUSTRALIA = 20;
    /**
     * REGION_FCC equals REGION_NORTH_AMERICA (both 1), so a switch on these values cannot have a
     * separate case for each name.
     */
    public static final int REGION_FCC = 1;
    public static final int REGION_CHINA1 = 6;
    /**
     * REGION_CHINA1 and REGION_CHINA1_OTHER share 6, so once stored as an int they cannot be told
     * apart.
     */
    public static final int REGION_CHINA1_OTHER = 6;
    public static final int REGION_JAPAN1 = 11;
    /**
     * REGION_EUROPE equals REGION_CE_LOW (8), while REGION_CE_HIGH is 12, the same number
     * REGION_SP_SINGAPORE uses in the other set.
     */
    public static final int REGION_EUROPE = 8;
    public static final int REGION_CE_HIGH = 12;
    public static final int REGION_HK = 13;
    public static final int REGION_TAIWAN = 14;
    /**
     * REGION_INDIA is 4, the same number REGION_SP_KR uses in the other numbering.
     */
    public static final int REGION_INDIA = 4;
    public static final int REGION_SOUTH_AFRICA = 16;
    public static final int REGION_MALAYSIA = 15;
    public static final int REGION_BRAZIL = 17;
    public static final int REGION_URUGUAY = 22;
    public static final int REGION_VIETNAM = 23;
    public static final int REGION_THAILAND = 18;
    public static final int REGION_PHILIPPINES = 25;
    public static final int REGION_ISRAEL = 24;
    public static final int REGION_INDONESIA = 26;
    public static final int REGION_NEW_ZEALAND = 27;
    public static final int REGION_PERU = 28;
    public static final int REGION_RUSSIA = 29;
    /**
     * This set skips 2, 3, 5, 7, 10, 21 and 30, so unlike REGION_SP_* it is not a dense range.
     */
    public static final int REGION_JAPAN2 = 31;
    public static final int REGION_JAPAN3 = 32;

    // ==================== 标签盘存模式常量 ====================
    /** 标签盘存模式 - MULTI_TAG (多标签模式) */
    public static final int INV_MODE_MULTI_TAG = 0;
    /** 标签盘存模式 - LONG_RANGE (远距离模式) */
    public static final int INV_MODE_LONG_RANGE = 1;
    /** 标签盘存模式 - LOW_POWER (低功耗模式) */
    public static final int INV_MODE_LOW_POWER = 2;
    /** 标签盘存模式 - CUSTOM (自定义模式) */
    public static final int INV_MODE_CUSTOM = 3;

    // ==================== 特殊模式常量 ====================
    /** 基础模式 - NORMAL (普通模式) */
    public static final int INV_BASE_MODE_NORMAL = 0;
    /** 基础模式 - FAST (快速模式) */
    public static final int INV_BASE_MODE_FAST = 1;
    /** 基础模式 - EXTREME_FAST (极速模式) */
    public static final int INV_BASE_MODE_EX_FAST = 2;

    // ==================== 频点数组 ====================
    public static final int[] WORK_FREQ_NORTH_AMERICA = {
            915250, 902750, 927250, 915750, 903250, 926750, 908250, 918250,
            923250, 905250, 916250, 911250, 921250, 913250, 906250, 914250,
            909250, 919250, 924250, 904250, 917250, 912250, 922250, 920250,
            907250, 914750, 909750, 919750, 924750, 904750, 912750, 907750,
            917750, 922750, 910250, 925250, 910750, 920750, 925750, 905750,
            913750, 908750, 918750, 923750, 903750, 916750, 911750, 921750,
            926250, 906750
    };
    /**
     * Four EU channels spaced 600 apart, from 865700 to 867500.
     */
    public static final int[] WORK_FREQ_EU = {865700, 866300, 866900, 867500};
    /**
     * Sixteen China channels on a 250 step from 920625 to 924375, in a shuffled order; the North
     * America table above likewise holds 50 shuffled entries on a 500 step from 902750 to 927250.
     */
    public static final int[] WORK_FREQ_CHINA_1 = {
            922125, 920625, 924375, 922375, 920875, 924125, 922625, 921125,
            923875, 921875, 923625, 922875, 921375, 923125, 921625, 923375
    };

    // ==================== 广播Action常量 ====================
    public static final String ACTION_CONTROL_INVENTORY = "com.lorrevan.iuhfq.ACTION_CONTROL_INVENTORY";

    // ==================== GEN2X新协议子协议索引 ====================
    // 老标签：ALL地区（包括泰国扩频）- 11个子协议
    public static final String[] GEN2X_OLD_ALL = {"103", "11", "120", "1", "345", "15", "12", "3", "5", "7", "13"};
    // 新标签：中国/ETSI/UB/其他地区 - 12个子协议
    public static final String[] GEN2X_NEW_CHINA_ETSI_UB = {"302", "323", "326", "345", "344", "325", "324", "386", "342", "343", "385", "382"};
    // 新标签：北美/FCC地区 - 15个子协议
    public static final String[] GEN2X_NEW_NA_FCC = {"103", "102", "104", "120", "124", "126", "148", "147", "125", "123", "189", "141", "146", "180", "185"};
    // 新标签：欧盟/ETSI/LB地区 - 13个子协议
    public static final String[] GEN2X_NEW_EU_ETSI_LB = {"203", "226", "224", "202", "225", "223", "222", "291", "241", "244", "281", "205", "285"};

}
