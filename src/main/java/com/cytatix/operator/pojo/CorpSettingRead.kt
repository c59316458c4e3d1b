/*
 * Exposes one corporation's settings as read-only properties backed by a CorporationCacheProvider.
 * Every getter and function calls safeCorporationSetting with that provider on each access and
 * returns one field or method result from what comes back. Nothing is cached here, so two reads
 * can differ if the provider's data changes between them. Most members pass a value through
 * unchanged. isOpenSupplierStaff, isOpenBalanceDeduction and isOpenJointMall instead derive a
 * Boolean: the first two mask bits of stockOrderFlag and customerFlag, and the third compares
 * uniSwitch with 1.
 */
package com.cytatix.operator.pojo

import provider.CorporationCacheProvider

/**
 * The provider is the only state held, so reading ten properties means ten separate
 * safeCorporationSetting calls, and none of the results is kept.
 */
class CorpSettingRead(private val corporationCacheProvider: CorporationCacheProvider) {

    /**
     * The getter hands back the setting object's list as it is; this class makes no copy of it.
     */
    val payConfigs: List<MerchantInfo> get() = safeCorporationSetting(corporationCacheProvider).payConfigs

    /**
     * 开通能否查询供应商的员工
     */
    val isOpenSupplierStaff: Boolean get() = (safeCorporationSetting(corporationCacheProvider).stockOrderFlag and (1L shl 8)) != 0L

    /**
     * 经营币开关
     */
    val operationFlag: Long? get() = safeCorporationSetting(corporationCacheProvider).operationFlag

    /**
     * Nullable like operationFlag; the getter passes a null straight through, so callers must
     * handle it before using the value.
     */
    val specialFlag: Long? get() = safeCorporationSetting(corporationCacheProvider).specialFlag

    /**
     * 是否开启联合商城
     */
    val isOpenJointMall: Boolean get() = safeCorporationSetting(corporationCacheProvider).uniSwitch == 1

    /**
     * 商品标签打印模式
     */
    val productLabelPrintMode: Int get() = safeCorporationSetting(corporationCacheProvider).productLabelPrintMode

    /**
     * 开通商圈并加入
     */
    val isOpenScanPay: Boolean get() = safeCorporationSetting(corporationCacheProvider).isOpenScanPay()

    /**
     * 开通云充并加入
     */
    val isOpenPay: Boolean get() = safeCorporationSetting(corporationCacheProvider).isOpenPay()

    /**
     * 是否打开余额抵扣
     */
    val isOpenBalanceDeduction: Boolean get() = (safeCorporationSetting(corporationCacheProvider).customerFlag and 4L) != 0L

    /**
     * 获取门店id
     */
    val corpId: Long get() = safeCorporationSetting(corporationCacheProvider).corpId

    val allocateType: Int get() = safeCorporationSetting(corporationCacheProvider).allocateType

    /**
     * 生成订单数量
     */
    val defaultOrderQuantity: Double get() = safeCorporationSetting(corporationCacheProvider).defaultOrderQuantity

    val xinyeCloudPrintTemplate: Long get() = safeCorporationSetting(corporationCacheProvider).xinyeCloudPrintTemplate

    /**
     * Read separately from transferElectronicTemplateName, so the id and the name come from two
     * lookups and match only if the provider's data is unchanged between them.
     */
    val transferElectronicTemplate: Long get() = safeCorporationSetting(corporationCacheProvider).transferElectronicTemplate

    val stProductNum: Int get() = safeCorporationSetting(corporationCacheProvider).stProductNum

    val orProductNum: Int get() = safeCorporationSetting(corporationCacheProvider).orProductNum

    val transferElectronicTemplateName: String get() = safeCorporationSetting(corporationCacheProvider).transferElectronicTemplateName

    /**
     * 电子面单的模板名称
     */
    val deliveryElectronicTemplateName: String get() = safeCorporationSetting(corporationCacheProvider).deliveryElectronicTemplateName

    /**
     * 启用库存
     */
    val availableStockFlag: Int get() = safeCorporationSetting(corporationCacheProvider).availableStockFlag

    /**
     * Forwards costType unchanged to the setting object's own checkOpenCostType, so which cost
     * types count as open is decided there, not here.
     */
    fun checkOpenCostType(costType: Int): Boolean = safeCorporationSetting(corporationCacheProvider).checkOpenCostType(costType)

    /**
     * 最大允许计量单位数量
     */
    val unitNumber: Int get() = safeCorporationSetting(corporationCacheProvider).unitNumber

    /**
     *云微商
     */
    val cloudStoreWarehouseIds: String get() = safeCorporationSetting(corporationCacheProvider).cloudStoreWarehouseIds

    /**
     * 云微商的配送联系方式
     */
    val cloudStoreContactType: Int get() = safeCorporationSetting(corporationCacheProvider).cloudStoreContactType

    /**
     * 云微商的联系人
     */
    val cloudStoreContactPerson: String get() = safeCorporationSetting(corporationCacheProvider).cloudStoreContactPerson

    /**
     * 云微商的联系电话
     */
    val cloudStoreContactPhone: String get() = safeCorporationSetting(corporationCacheProvider).cloudStoreContactPhone

    /**
     * Returned as a Double with no rounding here; pricePrecision is a separate setting that this
     * class does not apply.
     */
    val cloudStoreOrderMinMoney: Double get() = safeCorporationSetting(corporationCacheProvider).cloudStoreOrderMinMoney

    /**
     *订单是否扫码看货
     */
    val saleOrderScan: Int get() = safeCorporationSetting(corporationCacheProvider).saleOrderScan

    val sameProductRule: Int get() = safeCorporationSetting(corporationCacheProvider).sameProductRule

    /**
     * An Int code read directly, separate from isOpenScanPay, which comes from the setting
     * object's isOpenScanPay method.
     */
    val appScanPay: Int get() = safeCorporationSetting(corporationCacheProvider).appScanPay

    /**
     * 采购单是否扫码看货
     */
    val stockOrderScan: Int get() = safeCorporationSetting(corporationCacheProvider).stockOrderScan

    /**
     * Like saleOrderScan and stockOrderScan, this is an Int read as it is; this class turns none
     * of the scan settings into a Boolean.
     */
    val inventoryScan: Int get() = safeCorporationSetting(corporationCacheProvider).inventoryScan

    /**
     * 开单时的默认优惠率是多少
     */
    val defaultProductDiscount: Double get() = safeCorporationSetting(corporationCacheProvider).defaultProductDiscount

    /**
     * 紧凑打印
     */
    val printFlag: Int get() = safeCorporationSetting(corporationCacheProvider).printFlag

    /**
     * 送货单电子面单的模板id
     */
    val deliveryElectronicTemplate: Long get() = safeCorporationSetting(corporationCacheProvider).deliveryElectronicTemplate

    /**
     * An Int flag, unlike the Long bit fields elsewhere in this class, passed through without
     * interpretation.
     */
    val liveFlag: Int get() = safeCorporationSetting(corporationCacheProvider).liveFlag

    /**
     * 模块开关
     */
    val moduleFlag: Int get() = safeCorporationSetting(corporationCacheProvider).moduleFlag

    /**
     * A function rather than a property, but it behaves the same way: one fresh setting lookup per
     * call.
     */
    fun getCorpSettingId(): Long = safeCorporationSetting(corporationCacheProvider).corpSettingId

    /**
     * 支付宝审核状态  1:已授权,2:未授权,3:审核中
     */
    val payauditStatus: Int get() = safeCorporationSetting(corporationCacheProvider).payauditStatus

    /**
     * 支持如果有多笔已出库、未出库的单据，分别合并为一笔已出库、未出库的订单
     */
    val combineProductCount: Int get() = safeCorporationSetting(corporationCacheProvider).combineProductCount

    /**
     * Raw bit field; isOpenBalanceDeduction tests the bit worth 4, so a customerFlag of 5 (binary
     * 101) gives true and 3 (binary 011) gives false.
     */
    val customerFlag: Long get() = safeCorporationSetting(corporationCacheProvider).customerFlag

    /**
     * linePriceTypeId, customerPriceId and guestPriceId are three separate lookups; this class
     * does not check that they refer to existing price types.
     */
    val linePriceTypeId: Long get() = safeCorporationSetting(corporationCacheProvider).linePriceTypeId
    val customerPriceId: Long get() = safeCorporationSetting(corporationCacheProvider).customerPriceId
    val guestPriceId: Long get() = safeCorporationSetting(corporationCacheProvider).guestPriceId

    /**
     * The Kotlin name ends in Id while the setting field is stockElectronicTemplate;
     * stockElectronicTemplateName below is fetched by a separate lookup.
     */
    val stockElectronicTemplateId: Long get() = safeCorporationSetting(corporationCacheProvider).stockElectronicTemplate

    val stockElectronicTemplateName: String get() = safeCorporationSetting(corporationCacheProvider).stockElectronicTemplateName

    /**
     * 当前门店的货币
     */
    val currencyType: Int get() = safeCorporationSetting(corporationCacheProvider).currencyType

    /**
     * Raw bit field; isOpenSupplierStaff masks it with 1L shl 8, which is 256, so a value of 300
     * (256 + 44) gives true and 255 gives false.
     */
    val stockOrderFlag: Long get() = safeCorporationSetting(corporationCacheProvider).stockOrderFlag

    val costCalculationType: Int get() = safeCorporationSetting(corporationCacheProvider).costCalculationType

    val totalDebtType: Int get() = safeCorporationSetting(corporationCacheProvider).totalDebtType

    /**
     * 合作打印机
     */
    val remotePrints: String get() = safeCorporationSetting(corporationCacheProvider).remotePrints

    /// 是否开启送货单和销货单批量的模块开关
    val saleOrderFlag: Long get() = safeCorporationSetting(corporationCacheProvider).saleOrderFlag

    /**
     * Returned as a raw Long; this class decodes none of its bits, unlike stockOrderFlag and
     * customerFlag.
     */
    val productFlag: Long get() = safeCorporationSetting(corporationCacheProvider).productFlag

    /**
     * Also a raw Long; this class tests no bits of it.
     */
    val functionFlag: Long get() = safeCorporationSetting(corporationCacheProvider).functionFlag

    /// 多部门模块开关
    val departmentFlag: Long get() = safeCorporationSetting(corporationCacheProvider).departmentFlag

    /// 短信推送状态
    val kpYunSmsStatus: Int get() = safeCorporationSetting(corporationCacheProvider).kpYunSmsStatus

    /// 默认税率
    val taxRate: Double get() = safeCorporationSetting(corporationCacheProvider).taxRate

    /// 默认运费
    val freightRate: Double get() = safeCorporationSetting(corporationCacheProvider).freightRate

    /// 价格精度
    val pricePrecision: Int get() = safeCorporationSetting(corporationCacheProvider).pricePrecision

    /// 数量精度
    val qualityPrecision: Int get() = safeCorporationSetting(corporationCacheProvider).qualityPrecision

    /// 门店负责人姓名
    val staffName: String get() = safeCorporationSetting(corporationCacheProvider).staffName

    /// 门店负责人电话
    val staffPhone: String get() = safeCorporationSetting(corporationCacheProvider).staffPhone

    /// 门店负责人邮箱
    val staffEmail: String get() = safeCorporationSetting(corporationCacheProvider).staffEmail

    val cloudStoreStockType: Int get() = safeCorporationSetting(corporationCacheProvider).cloudStoreStockType

    /**
     * 价格信息字段
     */
    val cloudPriceIndex: Int get() = safeCorporationSetting(corporationCacheProvider).cloudPriceIndex

    val cloudStoreNotice: String get() = safeCorporationSetting(corporationCacheProvider).cloudStoreNotice

    val cloudStoreShareImg: String get() = safeCorporationSetting(corporationCacheProvider).cloudStoreShareImg

    val cloudStoreTemplateStyle: Int get() = safeCorporationSetting(corporationCacheProvider).cloudStoreTemplateStyle

    val cloudStoreDefaultPriceType: Long get() = safeCorporationSetting(corporationCacheProvider).cloudStoreDefaultPriceType

    /**
     * Passed through undecoded; this class derives no Boolean from any cloudStore setting.
     */
    val cloudStoreFlag: Long get() = safeCorporationSetting(corporationCacheProvider).cloudStoreFlag

    /// 多规格商品在商品选择界面的展示模式
    val specShowMode: Int get() = safeCorporationSetting(corporationCacheProvider).specShowMode

    /**
     * 小程序码模版样式
     */
    val miniBarcodeType: Int get() = safeCorporationSetting(corporationCacheProvider).miniBarcodeType
}
