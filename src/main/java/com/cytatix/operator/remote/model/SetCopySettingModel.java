/*
 * Holds one int setting for each product field, such as barcodes, brand, category, unit, weight,
 * volume, images and eight custom attributes. It also holds the display names of those custom
 * attributes and the record's id, corp, version, status and timestamps. Every setting is a
 * primitive, so a reply that omits one leaves it at 0.
 */
package com.cytatix.operator.remote.model;

public class SetCopySettingModel {

    public long cpProductSettingId;
    public long corpId;
    public int sysVersion;
    public long createTime;
    public long modifyTime;
    public int sysStatus;

    public int auxiliaryUnit;//辅助单位
    public int barcodes;//条形码
    public int brand;//品牌
    public int category;//类目
    public int cloudUpDownStatus;//商品上下架状态
    public int exp;//有效期类型
    public int notUpdateUnitPrice;//不更新单位零售价格和批发价格
    public int oem;
    /**
     * productAttr1 to productAttr8 pair by number with productAttr1Name to productAttr8Name below,
     * the int holding the setting and the String holding the attribute's name.
     */
    public int productAttr1;
    public int productAttr2;   //自定义属性
    public int productAttr3;//自定义属性
    public int productAttr4;//自定义属性
    public int productAttr5;//自定义属性
    public int productAttr6;//自定义属性
    public int productAttr7;//自定义属性
    public int productAttr8;//自定义属性
    public int volume;//体积
    public int weight;//重量

    public int productName;// 商品名称
    public int productDetail;//商品详情
    public int productCost;//商品成本
    public String productAttr1Name;// 自定义属性1名称
    public String productAttr2Name;
    public String productAttr3Name;
    public String productAttr4Name;
    public String productAttr5Name;
    public String productAttr6Name;
    public String productAttr7Name;
    public String productAttr8Name;
    public int productImg;// 商品主图
    public int productNo;// 商品编号
    public int productSpec;// 规格
    public int productUnit;// 商品单位
}
