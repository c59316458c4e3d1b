/*
 * Holds a corp's product settings: attribute and price-type lists plus the bit words productFlag,
 * productFlagExtend and showFlag, whose bits are named by the nested constant interfaces.
 * priceTypeAuthorityList returns a deep copy of the price types and unselects those the current
 * user lacks permission for, leaving this object's own list untouched. getBatchSettingStatus reads
 * three productFlag bits and returns one BatchSettingStatus code. PriceType and Attr plug into
 * selection UIs by mapping selected to their status boolean and title to their name or value.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;

import app.config.AppConfig;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import selection.ElementHolder;
import selection.SelectableItem;

import com.alibaba.fastjson.annotation.JSONField;

public class ProductSetting {

    public long corpSettingId;
    public long corpId;
    public List<Attr> attrList;
    public List<PriceType> priceTypeList;
    public long productFlag;
    public long showFlag;
    public long productFlagExtend;
    public int maxShareProductCount;
    public int minNumStep;
    public long sysVersion;

    /**
     * Walks the list in order and returns the first price type whose status is true, or null if
     * none is. A null priceTypeList throws here.
     */
    public PriceType getFirstEnabledPrice() {
        for (PriceType priceType : priceTypeList) {
            if (priceType.priceTypeStatus) {
                return priceType;
            }
        }
        return null;
    }

    //非全部权限时，按权限过滤各价格类型
    public List<PriceType> priceTypeAuthorityList() {
        // Works on a deep copy so that unselecting entries never changes the shared settings list.
        List<PriceType> priceTypeList = SerializeUtils.deepCopy(this.priceTypeList);
        // Users with all extended authority get the copy with selections exactly as configured.
        if (!PermissionUtils.hasAllExtendedAuthority()) {
            for (PriceType priceType : priceTypeList) {
                // Only selected entries are checked. Codes 1 to 6 each need permission bit 1 <<
                // (11 + code), for example code 3 needs 16384 = 1 << 14, and any other code keeps
                // its selection.
                if (priceType.getSelected()) {
                    switch (priceType.priceTypeCode) {
                        case 1:
                            priceType.setSelected(PermissionUtils.hasProductPermission(4096L));
                            break;
                        case 2:
                            priceType.setSelected(PermissionUtils.hasProductPermission(8192L));
                            break;
                        case 3:
                            priceType.setSelected(PermissionUtils.hasProductPermission(16384L));
                            break;
                        case 4:
                            priceType.setSelected(PermissionUtils.hasProductPermission(32768L));
                            break;
                        case 5:
                            priceType.setSelected(PermissionUtils.hasProductPermission(65536L));
                            break;
                        case 6:
                            priceType.setSelected(PermissionUtils.hasProductPermission(131072L));
                            break;
                    }
                }
            }


        }

        // When AppConfig is not initialized, this step is skipped and the filtered copy is
        // returned as is. Note that the check reads the original list, not the filtered one.
        if (AppConfig.isInitialized()) {
            //如果设置里没有选中的价格，那么商品默认的所有价格都要显示
            boolean hasSelected = false;
            for (PriceType priceType : this.priceTypeList) {
                if (priceType.getSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            // If the settings have nothing selected, a fresh copy of the unfiltered list is
            // returned. That copy holds the configured selections.
            if (!hasSelected) {
                priceTypeList = SerializeUtils.deepCopy(this.priceTypeList);
            }
        }
        return priceTypeList;
    }

    /**
     * All three results need BATCH_MANAGEMENT. Example: productFlag = 0x8000 | 0x20000 has no
     * BATCH_NUMBER and returns DATE. With BATCH_MANAGEMENT alone, or with it missing, the result
     * is NONE. EXPIRATION_DATE is not read.
     */
    public int getBatchSettingStatus() {
        if ((productFlag & ProductFlag.BATCH_MANAGEMENT) != 0 &&
                (productFlag & ProductFlag.BATCH_NUMBER) != 0 &&
                (productFlag & ProductFlag.DATE_IN_PRODUCED) != 0) {
            return BatchSettingStatus.NUMBER_AND_DATE;
        } else if ((productFlag & ProductFlag.BATCH_MANAGEMENT) != 0 &&
                (productFlag & ProductFlag.BATCH_NUMBER) == 0 &&
                (productFlag & ProductFlag.DATE_IN_PRODUCED) != 0) {
            return BatchSettingStatus.DATE;
        } else if ((productFlag & ProductFlag.BATCH_MANAGEMENT) != 0 &&
                (productFlag & ProductFlag.BATCH_NUMBER) != 0 &&
                (productFlag & ProductFlag.DATE_IN_PRODUCED) == 0) {
            return BatchSettingStatus.NUMBER;
        }
        return BatchSettingStatus.NONE;
    }

    /**
     * {@link ProductSetting#productFlag} 商品设置flag
     */
    public interface ProductFlag {

        /**
         * 最小销售数量
         */
        int MINIMUM_SALE_QTY = 0x01;

        /**
         * 是否记录客户在这售价
         */
        int SALE_LIMIT_PRICE = 0x02;

        /**
         * 是否启用多单位（如，箱、瓶、包）
         */
        int MULTI_UNIT = 0x04;

        /**
         * 是否启用多规格（如，大、中、小）
         */
        int MULTI_SPEC = 0x08;

        /**
         * 是否启用库存预警功能
         */
        int STOCK_WARNING = 0x10;

        /**
         * 是否记录客户上次在这里的售价
         */
        int CUSTOMER_DEFAULT_PRICE = 0x20;

        /**
         * 是否启用快速库存管理
         */
        int FAST_MANGER_STOCK = 0x40;

        /**
         * 精工模式(精细--点击单元格弹出编辑){@link #FAST_MANGER_STOCK}
         */
        int DETAIL_MANGER_STOCK = 0x80;

        /**
         * 商品同步默认是否勾选
         */
        int AUTO_SYNC = 0x400;

        /**
         * 合并拣货 0x100
         */
        int MERGE_PICKING = 0X100;

        /**
         * 套餐配置
         */
        int COMBO = 0X1000;

        /**
         * 是否启用单位换算
         */
        int UNIT_RULE = 0x800;

        /**
         * 是否启用辅助单位
         */
        int ASSIST_UNIT = 0X2000;
        /**
         * 所有商品启用批号管理
         */
        int BATCH_MANAGEMENT = 0X8000;
        /**
         * 所有商品启用批号
         */
        int BATCH_NUMBER = 0X10000;
        /**
         * 所有商品启用生产日期
         */
        int DATE_IN_PRODUCED = 0X20000;
        /**
         * 启用所有商品保质期
         */
        int EXPIRATION_DATE = 0X4000;

        /**
         * 启用业绩提成
         */
        int SALES_COMMISSIONS = 0X80000;
        //校验商品名称
        int CHECK_PRODUCT_NAME = 0x200;
        // 特价
        int SPECIAL_PRICE = 0x100000;
        // 多规格货位（规格关联货位）
        int MULTI_SPEC_STORAGE_LOCATION = 0x200000;
        // 拆分成本
        int AUXILIARY_MAIN_UNIT_RATIO = 0x400000;
        //校验商品编号
        int CHECK_PRODUCT_NO = 0X40000;
    }

    /**
     * Bit names for productFlagExtend; SAME_BARCODE is bit 0, value 1.
     */
    public interface ProductFlagExtend {
        /**
         * 条形码多单位可相同
         */
        int SAME_BARCODE = 1 << 0;
    }

    /**
     * 商品分享配置
     */
    public interface ShowFlag {
        /**
         * 允许工作台同步
         */
        int PRODUCT_SYNC = 1 << 0;
        /**
         * 显示商品来源
         */
        int PRODUCT_SOURCE = 1 << 1;

        /**
         * 允许聚贸圈供应商上传
         */
        int JOINT_MALL_SUPPLIER = 1 << 2;
        /**
         * 允许聚贸圈商家上传
         */
        int JOINT_MALL_SHOP = 1 << 3;
    }

    /**
     * Price type entry. SelectableItem's selected state is priceTypeStatus and its title is
     * priceTypeName. As an ElementHolder its object is priceTypeId.
     */
    public static class PriceType implements SelectableItem, ElementHolder<Long> {
        public long priceTypeId;
        public String priceTypeName;
        /**
         * Marked as skipped by fastjson both ways and by Gson on output, so it does not round-trip
         * through those serializers.
         */
        @Expose(serialize = false)
        @JSONField(serialize = false, deserialize = false)
        public int index;
        /**
         * Gson reads and writes this boolean through JsonHelper.BooleanSerializer rather than the
         * default boolean form.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean priceTypeStatus;
        public int priceTypeCode;
        public long sysVersion;
        public long corpId;

        public PriceType(long priceTypeId, String priceTypeName, boolean priceTypeStatus) {
            this.priceTypeId = priceTypeId;
            this.priceTypeName = priceTypeName;
            this.priceTypeStatus = priceTypeStatus;
        }

        /**
         * Leaves priceTypeStatus false, so an entry built this way starts unselected and is
         * skipped by getFirstEnabledPrice.
         */
        public PriceType(long priceTypeId, String priceTypeName) {
            this.priceTypeId = priceTypeId;
            this.priceTypeName = priceTypeName;
        }


        public PriceType() {
        }

        @Override
        public boolean getSelected() {
            return priceTypeStatus;
        }

        @Override
        public String getTitle() {
            return priceTypeName;
        }

        @Override
        public void setSelected(boolean selected) {
            priceTypeStatus = selected;
        }

        @Override
        public void setTitle(String title) {
            priceTypeName = title;
        }

        @Override
        public Long getObject() {
            return priceTypeId;
        }

        /**
         * Ignores its argument, so the held id changes only by writing priceTypeId.
         */
        @Override
        public void setObject(Long object) {
        }
    }

    /**
     * Product attribute entry. Selected maps to attrStatus and the title to attrKeyValue, not
     * attrKey. Both status booleans use the Gson adapter.
     */
    public static class Attr implements SelectableItem {
        public long attrId;
        public String attrKey;
        public String attrKeyValue;
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean attrStatus;
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean cloudShowStatus;
        public long corpId;

        @Override
        public boolean getSelected() {
            return attrStatus;
        }

        @Override
        public String getTitle() {
            return attrKeyValue;
        }

        @Override
        public void setSelected(boolean selected) {
            attrStatus = selected;
        }

        @Override
        public void setTitle(String title) {
            attrKeyValue = title;
        }
    }

    /**
     * Attribute key strings. The productNo and productAttr1 to productAttr8 values match field
     * names used by ProductRecycle and ProductStat.
     */
    public interface AttrKeyType {
        /**
         * 商品编号
         */
        String PRODUCT_NO = "productNo";
        /**
         * 品牌
         */
        String PRODUCT_BRAND = "productBrand";
        /**
         * 售点
         */
        String SELLING_POINT = "sellingPoint";
        /**
         * 生产地
         */
        String PRODUCT_MANUFACTURER = "productManufacturer";
        /**
         * 尺寸
         */
        String PRODUCT_VOLUME = "productVolume";
        /**
         * 重量
         */
        String PRODUCT_WEIGHT = "productWeight";
        /**
         * 属性1
         */
        String PRODUCT_ATTR_1 = "productAttr1";
        /**
         * 属性2
         */
        String PRODUCT_ATTR_2 = "productAttr2";
        /**
         * 属性3
         */
        String PRODUCT_ATTR_3 = "productAttr3";
        /**
         * 属性4
         */
        String PRODUCT_ATTR_4 = "productAttr4";
        /**
         * 属性5
         */
        String PRODUCT_ATTR_5 = "productAttr5";
        /**
         * 属性6
         */
        String PRODUCT_ATTR_6 = "productAttr6";
        /**
         * 属性7
         */
        String PRODUCT_ATTR_7 = "productAttr7";
        /**
         * 属性8
         */
        String PRODUCT_ATTR_8 = "productAttr8";
    }

    /**
     * 批号管理的状态
     */
    public interface BatchSettingStatus {
        //启用批号、保质期
        int NUMBER_AND_DATE = 0X1;
        //不启用批号、启用保质期
        int DATE = 0X2;
        //启用批号、不启用保质期
        int NUMBER = 0X3;
        //批号、保质期都不启用
        int NONE = 0X4;
    }

}
