/*
 * Holds a corporation's account record as received from the server: identity, licences, cloud
 * store, location, agents and industry data. Most feature checks read corpPlugin as a bit mask of
 * CorpPlugin flags, and some also require a matching status field. The nested interfaces list the
 * codes those fields take. isOldFastVersion differs from the others because it reads the current
 * corporation from ManagerRegistry instead of this object. getAddress and getAdminAccount build
 * display strings from the stored fields.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.CodecUtil;

import java.util.List;

/**
 * 企业对象
 */
public class Corporation {

    public long corpId;
    public String corpName;
    public int corpType;
    public long createTime;
    public long sysVersion;
    /**
     * Bit mask of CorpPlugin flags. For example, 4097 is 1 plus 1 << 12, so isOpenCloud and
     * isFastVersion are true and the other single-flag checks are false.
     */
    public int corpPlugin;
    public int corpVersion1;
    public int corpStatus;
    public long expireDate;
    public int expireType;
    public int cloudStatus;
    public int cloudType;
    public long cloudExpireType;
    public long cloudExpireTime;
    public long paidTime;
    public long upgradeTime;
    public String cloudStoreQrcodeImg;
    public int ports;
    public int availablePorts;
    public String adminName;
    public String adminPhone;
    public String adminEmail;
    public long industry1Id;
    public String industry1;
    public long industry2Id;
    public String industry2;
    public String corpAddress;

    public long cityId;
    public String city;
    public long provinceId;
    public String province;
    public long countryId;
    public String country;
    public String currencyId;
    public String currency;
    public String timeZone;
    public String timeZoneId;
    public long creatorAgentId;
    public long creatorAgent;
    public long assignedAgentId;
    public String assignedAgent;
    public String sellerAgentStaff;
    public long sellerAgentStaffId;
    public String followAgentStaff;
    public long followAgentStaffId;
    public long activationTime;


    public int pcStatus;
    public String externalRemark;  // 外部备注
    public String longernalRemark;  // 内部备注
    public long corpRegisterOrigin; // 注册渠道（0 自然注册，1 邀请注册）
    public String recommendedCorp; // 推荐人信息
    public String recommendedCorpId; //推荐人id
    public long liveExpireTime; // 直播到期时间（毫秒）
    public long cloudStoreDecorationPaidTime;// 店铺装扮支付时间（毫秒）
    public long cloudStoreDecorationExpireTime;// 店铺装扮到期时间（毫秒）
    public int cloudStoreDecorationPaidType;// 店铺装扮支付类型（11 套餐--1，12 月--5，13 季--6，14 半年--12，15 年--24，16 三年--72，17 永久--240）
    public int cloudStoreDecorationStatus;// 店铺装扮状态 {@link ShopDecorationStatus}
    public int miniCustomStatus; // {@link com.cytatix.operator.pojo.Corporation.MiniCustomStatus}
    public OrderFlagSetting orderFlagSettingEntity; // 子账户设置信息
    public int orderPermissionCount;// 拥有指定订单权限人数
    public long mainIndustryId;//主行业 Id
    public String mainIndustryName;//主行业名
    public long secondIndustryId1;//二级行业 Id1
    public String secondIndustryName1;
    public long secondIndustryId2;
    public String secondIndustryName2;

    public long districtId;
    public String district;

    public List<String> corpImgsIntro;
    public String corpVideosIntro;
    public String corpIntroWord;
    public String corpLogo;
    public long serverTime;
    public int interceptType; // 企业风控
    public int corpTag;

    /**
     * Tests only the CLOUD bit and ignores cloudStatus, unlike isHasNormalCloud and isHasCloud.
     */
    public boolean isOpenCloud() {
        return (corpPlugin & CorpPlugin.CLOUD) != 0;
    }

    /**
     * Needs both the CUSTOM_CLOUD bit and miniCustomStatus equal to NORMAL (2); the bit alone with
     * status 3 gives false.
     */
    public boolean isOpenCustomCloud() {
        return (corpPlugin & CorpPlugin.CUSTOM_CLOUD) != 0 && miniCustomStatus == MiniCustomStatus.NORMAL;
    }

    public boolean isOpenPoint() {
        return (corpPlugin & CorpPlugin.POINT) != 0;
    }

    /**
     * The literal 1 << 4 equals CorpPlugin.INDUSTRY_VERSION (16).
     */
    public boolean isIndustryVersion() {
        return (corpPlugin & 1 << 4) != 0;
    }

    /**
     * Compares corpTag by equality, not as a bit mask, so only the value 2 matches.
     */
    public boolean isDLDealer() {
        return corpTag == CorpTag.DELI_DEALER;
    }

    //新旗舰版
    public boolean isFlagshipEdition() {
        return (corpPlugin & CorpPlugin.VERSION_FLAGSHIP_EDITION) != 0;
    }

    public boolean isHasMinorWorkOrder() {
        return (corpPlugin & CorpPlugin.MINOR_WORK_ORDER) != 0;
    }

    public boolean isHasWorkOrderOpenMes() {
        return (corpPlugin & CorpPlugin.WORK_ORDER_OPEN) != 0;
    }

    /**
     * Sub-account settings, nested in the record as orderFlagSettingEntity.
     */
    public static class OrderFlagSetting {
        public int maxStaffCount;  // 子账户上限
        public long corpSettingId;
        public long sysVersion;
        public int orderFlag;    // 订单管理类型：1账单管理（默认），2生意参谋，3补充订单列表
        public int maxOrderPermissionCount; // 最大账户单据权限数
    }

    /**
     * The strictest cloud check: the CLOUD bit must be set and cloudStatus must be exactly NORMAL.
     */
    public boolean isHasNormalCloud() {
        return (corpPlugin & CorpPlugin.CLOUD) != 0 && cloudStatus == CloudStatus.NORMAL;
    }

    /**
     * Both branches need the CLOUD bit and accept NORMAL and UNACTIVATED. Only the fast version
     * also accepts PAST_DUE, and FORBIDDEN never passes. For example, with the CLOUD bit set and
     * cloudStatus 3, the result is true when VERSION_JISU is set and false otherwise.
     */
    public boolean isHasCloud() {
        if (isFastVersion()) {
            // 极速版
            return (corpPlugin & CorpPlugin.CLOUD) != 0 &&
                    (cloudStatus == CloudStatus.NORMAL ||
                            cloudStatus == CloudStatus.UNACTIVATED ||
                            cloudStatus == CloudStatus.PAST_DUE);
        } else {
            return (corpPlugin & CorpPlugin.CLOUD) != 0 &&
                    (cloudStatus == CloudStatus.NORMAL
                            || cloudStatus == CloudStatus.UNACTIVATED);
        }
    }

    /**
     * Tests bit 12 (value 4096).
     */
    public boolean isFastVersion() {
	    return (corpPlugin & CorpPlugin.VERSION_JISU) != 0;
    }

    // 创建时间早于固定时间点的视为旧极速版
    public boolean isOldFastVersion() {
	    // Compares a fixed constant with the create time of the corporation held by the sale
	    // manager, not with this object's createTime. The result is therefore the same whichever
	    // Corporation instance is asked.
	    return ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCreateTime() < 1732716000000L;
    }

    /**
     * Checks corpVersion1 against CorpVersion, not a corpPlugin bit.
     */
    public boolean isUltimate() {
        return corpVersion1 == CorpVersion.ULTIMATE_VERSION;
    }

    /**
     * 获取地址信息
     */
    public String getAddress() {
        // Joins province, city, district and street address, in that order, through
        // CodecUtil.joinAll.
        return CodecUtil.joinAll(province, city, district, corpAddress);
    }

    public String getAdminAccount() {
        // Uses the phone number, falling back to the email when the phone is null or empty.
        return TextUtils.isEmpty(adminPhone) ? adminEmail : adminPhone;
    }

    public boolean isShopDecorationValid() {
        // Tests bit 0 of cloudStoreDecorationStatus instead of comparing it with NORMAL, so any
        // odd value passes the first part and 2 (EXPIRED) fails. The expiry time must also be
        // later than the device clock. For example, status 1 with an expiry one hour ahead gives
        // true, and the same status after that hour gives false.
        return (cloudStoreDecorationStatus & 1) != 0
                && cloudStoreDecorationExpireTime > System.currentTimeMillis();
    }

    public interface CorpVersion {
        // 版本（1 尊享版，2 云端版）
        int ULTIMATE_VERSION = 1;
        int CLOUD_VERSION = 2;
    }

    public interface PCStatus {
        int NO_OPEN = 0; // 0 未开启
        int TRIAL = 1; // 1 试用中
        int OPEN = 2;  // 2 已开启
        int TRIAL_EXPIRED = 3;  // 3 试用过期
    }

    public interface CorpTag {
        int DELI_BRAND_STORE = 1;
        int DELI_DEALER = 2;
    }

    public interface CorpStatus {

        /**
         * 未激活
         */
        int UNACTIVATE = 1;
        /**
         * 正常
         */
        int NORMAL = 2;
        /**
         * 已过期
         */
        int EXPIRE = 3;
        /**
         * 禁用
         */
        int DISABLE = 4;
    }

    /**
     * Codes for cloudStatus, read by isHasNormalCloud and isHasCloud.
     */
    public interface CloudStatus {
        // 云端状态（1 未开启  2 正常  3 已过期）

        /**
         * 未开启
         */
        int UNACTIVATED = 1;
        /**
         * 正常
         */
        int NORMAL = 2;
        /**
         * 已过期
         */
        int PAST_DUE = 3;
        /**
         * 禁用
         */
        int FORBIDDEN = 4;
    }

    public interface CloudType {
        /**
         * 试用
         */
        int TRIAL = 1;
        /**
         * 购买
         */
        int PAYED = 2;
        /**
         * 内测
         */
        int INNER = 3;
    }

    /**
     * Codes for cloudExpireType; ExpireType below gives the same meanings for expireType.
     */
    public interface CloudExpireType {
        /**
         * 按照到期时间
         */
        int TIME = 0;
        /**
         * 免费
         */
        int Free = 1;
    }

    public interface ExpireType {
        /**
         * 按照到期时间
         */
        int DATE = 0;
        /**
         * 免费
         */
        int FREE = 1;
    }

    public interface CorpType {
        /**
         * 试用
         */
        int TRIAL = 1;
        /**
         * 购买
         */
        int PAYED = 2;
        /**
         * 内测
         */
        int INNER = 3;
    }

    /**
     * Bit positions in use are 0, 1, 4, 10, 11, 12, 17 and 19; a new flag needs a free position.
     */
    public interface CorpPlugin {
        /**
         * 云端连接
         */
        int CLOUD = 1;
        /**
         * 定制版
         */
        int CUSTOM_CLOUD = 1 << 1;
        /**
         * 行业版
         */
        int INDUSTRY_VERSION = 1 << 4;

        int POINT = 1 << 10;
        /**
         * 旗舰版
         */
        int VERSION_FLAGSHIP_EDITION = 1 << 11;

        /**
         * 极速版
         */
        int VERSION_JISU = 1 << 12;
        /**
         * 新版工单小程序
         * */
        int MINOR_WORK_ORDER = 1 << 17;

        /**
        * 工单原材工序物料管理
        * */
        int WORK_ORDER_OPEN = 1 << 19;
    }

    /**
     * Status codes for cloudStoreDecorationStatus; isShopDecorationValid tests them as a bit
     * rather than by equality.
     */
    public interface ShopDecorationStatus {
        /**
         * 未开启
         */
        int NO_OPEN = 0;
        /**
         * 正常
         */
        int NORMAL = 1;
        /**
         * 已过期
         */
        int EXPIRED = 2;
    }

    /**
     * Status codes for miniCustomStatus; only NORMAL lets isOpenCustomCloud return true.
     */
    public interface MiniCustomStatus {
        /**
         * 0 未开启
         */
        int NO_OPEN = 0;
        /**
         * 未激活
         */
        int NO_ACTIVE = 1;
        /**
         * 正常
         */
        int NORMAL = 2;
        /**
         * 已过期
         */
        int EXPIRED = 3;
        /**
         * 禁用
         */
        int DISABLE = 4;
    }

}
