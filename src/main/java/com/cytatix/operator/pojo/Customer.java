/*
 * Combines a customer visit record with the customer's details (CustomerInfo), main address, trade
 * totals, address list and cloud warehouse ids, and derives display values from them. It
 * implements MultiItemEntity so a multi-type list adapter can choose a row layout from itemType,
 * whose values are listed in ItemType. It also supplies getId for RealmOrderCache.Identifiable,
 * taken from the nested customerId. getAddress builds one address line from addressEntity with
 * CodecUtil.joinAll and drops the country for one fixed country id, the same rule that Address and
 * CustomerAddressBean apply. isVisitor reads a CustomerStatus bit from
 * customerEntity.customerStatus.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.RealmOrderCache;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <p>
 * 客户
 *
 */

public class Customer implements MultiItemEntity, RealmOrderCache.Identifiable {

    /**
     * 系统生成的 id
     */
    public long visitId;
    /**
     * 时间戳
     */
    public long visitTime;
    /**
     * 是否云客户，0非，1是,2 云店
     */
    public int visitCloudSwitchType;
    /**
     * Unlike addressEntity and customerEntity, this field has no initializer, so it is null until
     * assigned, and readers must check it.
     */
    public CustomerTradeCollect tradeCollectEntity;
    /**
     * 地址信息
     */
    public Address addressEntity = new Address();
    /**
     * 客户详情
     */
    public CustomerInfo customerEntity = new CustomerInfo();
    /**
     * 地址列表
     */
    public List<Address> addressList;
    /**
     * 云仓库id列表
     */
    public List<Long> cloudWarehouseIds;

    /**
     * dateStr, itemType and customerCount are list display state. The fastjson annotations keep
     * them out of both reading and writing, and Gson's Expose annotation marks them as not
     * serialized.
     */
    @JSONField(deserialize = false, serialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public String dateStr;

    /**
     * itemType defaults to 0, which is ItemType.NORMAL, so a Customer shows as a normal row unless
     * code sets another type.
     */
    @JSONField(serialize = false, deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public int itemType;

    @JSONField(serialize = false, deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public int customerCount;

    /**
     * Returns an empty string when addressEntity has been set to null, which the public field
     * allows despite its initializer. Otherwise province, city, district and street are joined,
     * with the country name placed first for any countryId other than 17230. For example,
     * countryId 17230 passes four parts to joinAll, and any other id passes five.
     */
    public String getAddress() {
        if (addressEntity == null) {
            return "";
        }
        // 17230 为本国，地址中不显示国家
        if (addressEntity.countryId == 17230L) {
            return CodecUtil.joinAll(addressEntity.province, addressEntity.city, addressEntity.district, addressEntity.address);
        }
        return CodecUtil.joinAll(addressEntity.country, addressEntity.province, addressEntity.city, addressEntity.district, addressEntity.address);
    }

    /**
     * Returns 0 when customerEntity is null, so every customer without details reports the same
     * id, 0.
     */
    @Override
    public long getId() {
        return customerEntity != null ? customerEntity.customerId : 0;
    }

    /**
     * Tests the VISITOR bit (4) of customerStatus. For example, status 5 (1 | 4) gives 5 & 4 = 4,
     * so true, while status 3 gives 3 & 4 = 0, so false. A null customerEntity yields false.
     */
    public boolean isVisitor() {
        return customerEntity != null && (customerEntity.customerStatus & CustomerStatus.VISITOR) != 0;
    }

    /**
     * Returns the stored itemType unchanged; the adapter's choice of row layout depends on it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * These are the row kinds for itemType. Because a Customer can carry TITLE, INTERVAL or
     * REPLENISHMENT, one list can mix those rows with normal customer rows, all as Customer
     * objects.
     */
    public interface ItemType {
        /**
         * 正常
         */
        int NORMAL = 0;
        /**
         * 日期
         */
        int TITLE = 1;
        /**
         * 区间
         */
        int INTERVAL = 2;
        /**
         * 补货
         */
        int REPLENISHMENT = 3;
    }

    /**
     * Holds one stored address. Its getAddress follows the same country rule as
     * Customer.getAddress, while getArea returns the region without the street.
     */
    public static class Address {
        /**
         * 地址id
         */
        public long addressId;
        /**
         * 企业id
         */
        public long corpId;
        /**
         * 客户id
         */
        public long customerId;
        /**
         * 联系人名称
         */
        public String name;
        /**
         * 国家id
         */
        public long countryId;
        /**
         * 国家
         */
        public String country;
        /**
         * 省份id
         */
        public long provinceId;
        /**
         * 省份
         */
        public String province;
        /**
         * 城市id
         */
        public long cityId;
        /**
         * 城市
         */
        public String city;
        /**
         * 区域id
         */
        public long districtId;
        /**
         * 区域
         */
        public String district;
        /**
         * 详细地址(街道)
         */
        public String address;
        /**
         * 手机国家代码
         */
        public long phoneCountry;
        /**
         * 手机号
         */
        public String phone;
        /**
         * 1:是默认地址，0：不是
         */
        public long isDefault;
        /**
         * 更新自动加1
         */
        public long sysSequence;
        public long sysVersion;
        /**
         * 0：正常；1：锁定；2：删除
         */
        public long sysStatus;
        /**
         * 创建时间
         */
        public long createTime;
        /**
         * 修改时间
         */
        public long modifyTime;

        /**
         * Applies the same rule as Customer.getAddress but needs no null guard, since it reads
         * this object's own fields. A change to the country rule must be repeated in
         * Customer.getAddress and CustomerAddressBean.getAddress to keep the three results
         * consistent.
         */
        public String getAddress() {
            // 17230 为本国，地址中不显示国家
            if (countryId == 17230L) {
                return CodecUtil.joinAll(province, city, district, address);
            }
            return CodecUtil.joinAll(country, province, city, district, address);

        }

        /**
         * Always includes the country, even for countryId 17230, and never includes the street
         * address, so its result can differ from getAddress at both ends.
         */
        public String getArea() {
            return CodecUtil.joinAll(country, province, city, district);
        }
    }

    /**
     * Holds the core customer record. customerStatus holds bits from CustomerStatus, remindType
     * holds a code from RemindType and cloudOrderAddressType holds a code from
     * CloudOrderAddressType.
     */
    public static class CustomerInfo {
        /**
         * 客户id
         */
        public long customerId;
        /**
         * 企业id
         */
        public long corpId;
        /**
         * 店铺id
         */
        public long storeId;
        /**
         * 店铺名称
         */
        public String storeName;
        /**
         * 客户名称
         */
        public String customerName;
        /**
         * 手机国家代码
         */
        public long customerPhoneCountry;
        /**
         * 手机号
         */
        public String customerPhone;
        /**
         * 邮箱
         */
        public String customerEmail;
        /**
         * 头像
         */
        public String customerAvatar;
        /**
         * 性别 1:女，3：男
         */
        public long customerSex;
        /**
         * 客户编号
         */
        public String customerNo;
        /**
         * 客户备注
         */
        public String remark;
        /**
         * 客户状态，1：开通会员，2：老板可见，4：访客，8：开通云功能，16：手机通过验证，32：邮箱通过验证，64:必付客户，128：超级客户
         */
        public long customerStatus;
        /**
         * 公司id
         */
        public long companyId;
        /**
         * 公司名称
         */
        public String companyName;
        /**
         * 公司电话
         */
        public String companyPhone;
        /**
         * 公司人数
         */
        public int companyMembers;
        /**
         * 客户分类id
         */
        public long categoryId;
        /**
         * 客户所选的标签
         */
        public long customerTagId;
        /**
         * 客户分类名称
         */
        public String categoryName;
        /**
         * 客户拜访次数
         */
        public long visitNum;
        /**
         * 客户拜访的类型  0销售商  1供应商
         */
        public Integer visitType;
        public String visitCode;
        /**
         * 业务员id
         */
        public long handlerStaffId;
        /**
         * 业务员名称
         */
        public String handlerStaffName;
        /**
         * 更新自动加1
         */
        public long sysSequence;
        public long sysVersion;
        /**
         * 0：正常；1：锁定；2：删除
         */
        public int sysStatus;
        /**
         * 创建时间
         */
        public long createTime;
        /**
         * 修改时间
         */
        public long modifyTime;
        /**
         * 内容
         */
        public String content;
        /**
         * 联盟的企业id
         */
        public long unionCorpId;
        /**
         * 初始欠项
         */
        public double initialDebt;
        /**
         * 初始余额
         */
        public double initialBalance;
        /**
         * 默认价格类型
         */
        public long defaultPriceTpye;
        /**
         * 推荐的联盟企业
         */
        @com.google.gson.annotations.JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean unionRecommend;
        /**
         * 提醒类型
         * 1额度,
         * 2账龄日期,
         * 3未还账龄
         */
        public int remindType;
        /**
         * 提醒上限
         */
        public double remindMax;
        /**
         * 联盟企业铺货数
         */
        public long productNum;
        /**
         * 云店订单配送地址类型
         * 0 企业店铺配置
         * 1 客户默认地址
         */
        public int cloudOrderAddressType;

        /**
         * 账号id
         */
        public long accountId;
    }

    /**
     * These are codes for CustomerInfo.remindType, compared by equality. 0, the default of the int
     * field, matches none of them.
     */
    public interface RemindType {
        /**
         * 额度
         */
        int MONEY = 1;
        /**
         * 账龄日期
         */
        int DATE = 2;
        /**
         * 未还账龄
         */
        int DEBT_AGE = 3;
    }

    /**
     * These two codes are separate from ItemType, and no field of Customer stores them.
     */
    public interface Type {
        /**
         * 经手人
         */
        int HANDLER_PERSON = 0;
        /**
         * 客户分类
         */
        int CUSTOMER_CATEGORY = 1;
    }

    /**
     * These are codes for CustomerInfo.cloudOrderAddressType. Since that field is an int
     * defaulting to 0, an unset value means CLOUD_ORDER_INPUT.
     */
    public interface CloudOrderAddressType {
        /**
         * 企业店铺配置
         */
        int CLOUD_ORDER_INPUT = 0;
        /**
         * 客户默认地址
         */
        int CUSTOMER_DEFAULT_ADDRESS = 1;
    }

    /**
     * These are bit values for CustomerInfo.customerStatus. Each is a distinct power of two, so
     * one status can carry several at once; for example, MUST_PAY | VISITOR = 64 + 4 = 68. The
     * bits are listed out of order in places (REMIND_MONEY, 1 << 10, comes after JOINT_MALL, 1 <<
     * 11), so the shift value, not the position in the list, is what counts.
     */
    public interface CustomerStatus {
        /**
         * 开通会员
         */
        long BECOME_FULL_MEMBER = 1;
        /**
         * 老板可见
         */
        long BOSS_CAN_SEE = 2;
        /**
         * 访客
         */
        long VISITOR = 1 << 2;
        /**
         * 开通云功能
         */
        long OPEN_CLOUD = 1 << 3;
        /**
         * 手机通过验证
         */
        long PHONE_CHECKED = 1 << 4;
        /**
         * 邮箱通过验证
         */
        long EMAIL_CHECKED = 1 << 5;
        /**
         * 必付客户
         */
        long MUST_PAY = 1 << 6;
        /**
         * 超级客户
         */
        long SUPER_CUSTOMER = 1 << 7;
        /**
         * 快管家客户
         */
        long KGD_CUSTOMER = 1 << 8;
        /**
         * 云店的客户，允许同步商品给客户
         */
        long ALLOWS_COPY_SYNC_PROD = 1 << 9;
        /**
         * 联盟客户
         */
        long JOINT_MALL = 1 << 11;
        /**
         * 提醒回款
         */
        long REMIND_MONEY = 1 << 10;
        /**
         * 只允许boss观看的信息
         */
        long ONLY_BOSS_VIEW = 1 << 15;
        /**
         * 补货管家客户
         */
        long REPLENISHMENT_CUSTOMER = 1 << 16;
    }
}
