/*
 * Holds one company's configuration as public fields. Most fields are either bit sets, whose bit
 * values are listed in nested flag interfaces such as ModuleFlag, SaleOrderFlag, DepartmentFlag
 * and CloudStoreFlag, or small numeric codes, whose allowed values are listed in interfaces such
 * as CostCalculationType, Currency and PayAuditStatus. Each flag constant is a power of two, so
 * several options share one field, and one option is tested by AND-ing the field with its constant
 * and comparing to zero, the way Customer.isVisitor tests customerStatus. Three helper methods
 * derive answers from fields: isOpenScanPay reads payConfigs, isOpenPay reads openPay and
 * checkOpenCostType reads costCalculationType. The class keeps no other state, and its methods
 * need no call order.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.NumberParser;

import java.math.BigDecimal;
import java.util.List;

/**
 * 企业配置设置
 *
 */

public class CorporationSetting {

    /**
     * copyOrderFlag and orderFlag are raw long values. No constant interface in this class
     * describes their bits, so their meaning lies entirely in the code that reads them.
     */
    public long copyOrderFlag;
    public long orderFlag;

    /**
     * 模块权限
     * key=1	进销存
     * key=2	商户管理
     * key=4	进入物流
     */
    public int moduleFlag;

    /**
     * 商品配置
     */
    @Deprecated
    public long productFlag;

    /**
     * 客户配置
     * key = 1 客户余额开关
     * key = 2 客户余额快捷操作
     * key = 4 是否需要快捷清欠
     * key = 8 是否显示 客户标签设置
     */
    public long customerFlag;

    /**
     * No method in this class reads maxSupplierCount, so callers alone decide how it is applied.
     */
    public int maxSupplierCount;

    /**
     * 部门tab权限
     */
    public long departmentFlag;

    /**
     * remotePrints is a free-form string that this class never parses. It is separate from the
     * REMOTE_PRINT bit of printFlag, which is an int bit set.
     */
    public String remotePrints;

    /**
     * 特殊权限控制开关
     */
    public Long specialFlag;

    public long cloudStoreDefaultPriceType;

    /**
     * isOpenScanPay does not read appScanPay. Its answer comes from payConfigs alone.
     */
    public int appScanPay;

    /**
     * 商品价格小数点精确位数
     */
    public int pricePrecision;

    /**
     * 采购价计算类型
     * 1、固定采购价
     * 2、平均采购价
     * 3、最新采购价
     * 4、采购价+运费
     */
    public int costCalculationType;

    /**
     * 定价商品价格索引
     */
    public int cloudPriceIndex;

    /**
     * 客户默认标签id
     */
    public long customerTagId;

    /**
     * 访客默认标签id
     */
    public long guestTagId;

    /**
     * 默认销售类型
     */
    public long customerPriceId;

    /**
     * 访客默认销售类型
     */
    public long guestPriceId;

    /**
     * 客户积分比例
     */
    public BigDecimal customerPointRatio;

    /**
     * openPay  微信支付宝是否开启 1 表示开启，默认表示关闭
     */
    public String openPay;

    /**
     * 商户支付配置列表
     */
    public List<MerchantInfo> payConfigs;

    /**
     * orProductNum and stProductNum are plain ints. No constant interface here lists their values,
     * and no method in this class reads them.
     */
    public int orProductNum;

    public int stProductNum;

    /**
     * 拼单数量设置
     */
    public int combineProductCount;

    /**
     * 同种商品处理规则
     * 0、合并商品
     * 1、作为单独商品
     * 2、不允许选择同种商品
     */
    public int sameProductRule;

    /**
     * 可用库存标识
     * 1、开启可用库存
     * 2、计算后端锁定库存
     * 4、计算待处理草稿库存
     */
    public int availableStockFlag;

    /**
     * 代销分账金额类型
     * 0 不分账
     * 1 按数量
     * 2 按金额
     * 3 按体积
     * 4 按重量
     */
    public int allocateType;

    /**
     * 云店配置
     */
    public long cloudStoreFlag;

    /**
     * 云店注意事项
     */
    public String cloudStoreNotice;

    /**
     * 云店联系类型
     * 0 员工姓名及电话
     * 1 管理员姓名及电话
     * 2 自定义姓名及电话
     */
    public int cloudStoreContactType;

    /**
     * 云店联系人名称
     */
    public String cloudStoreContactPerson;

    /**
     * 云店联系人电话
     */
    public String cloudStoreContactPhone;

    /**
     * 云店商城分享图
     */
    public String cloudStoreShareImg;

    /**
     * 云店进货的起订额
     */
    public double cloudStoreOrderMinMoney;

    /**
     * 云店进货类型
     * 0 实时库存
     * 1 可用库存
     */
    public int cloudStoreStockType;

    /**
     * 云店进货仓库
     */
    public String cloudStoreWarehouseIds;

    /**
     * 云店进货仓库名称
     */
    public String cloudStoreWarehouseNames;

    /**
     * 云店进货显示风格
     * 1、水平风格
     * 2、垂直风格
     */
    public int cloudStoreTemplateStyle;

    public long linePriceTypeId;

    /**
     * 客户总欠的计算方式
     * 0 客户余额
     * 1 实时欠款
     */
    public int totalDebtType;

    /**
     * 货币类型
     * 0:人民币 1:美元 2:欧元
     */
    public int currencyType;

    /**
     * 商品排序
     * 1 综合排序
     * 2 价格降序
     * 3 价格升序
     * 4 销量降序
     * 5 销量升序
     * 6 上新时间
     * 7 商品名称
     * 8 上架时间升序
     */
    public int cloudProductSort;

    /**
     * 自动打印类型
     * 1、已付款
     * 2、未付款
     */
    public int soAutoPrintType;

    /**
     * 自动打印模板id
     */
    public long aoAutoPrintTemplate;

    /**
     * 自动打印设备id
     */
    public long aoAutoPrintDeviceId;

    /**
     * 云店默认物流类型
     * 1:平台物流 2:快递物流 3:物流寄件
     */
    public int cloudDefaultExpressType;

    public int uniSwitch;

    /**
     * 是否短信服务
     * 1 表示开启短信服务
     */
    public int kpYunSmsStatus;

    /**
     * 数量精度
     */
    public int qualityPrecision;

    /**
     * 1:直接进入购物车 2:直接进入下单页面
     */
    public int miniBarcodeType;

    /**
     * 直播开播标识  1：开启开播
     */
    public int liveFlag;

    /**
     * 默认开单数量
     */
    public double defaultOrderQuantity;

    /**
     * 默认商品折扣
     */
    public double defaultProductDiscount;

    /**
     * 物流打印模板名称
     */
    public String deliveryElectronicTemplateName;

    /**
     * 物流打印模板id
     */
    public long deliveryElectronicTemplate;

    /**
     * 出库打印模板名称
     */
    public String stockElectronicTemplateName;

    /**
     * 出库打印模板id
     */
    public long stockElectronicTemplate;

    /**
     * 调拨打印模板名称
     */
    public String transferElectronicTemplateName;

    /**
     * 调拨打印模板id
     */
    public long transferElectronicTemplate;

    /**
     * As primitives, corpId and corpSettingId default to 0 when never assigned, so 0, not null,
     * marks an absent id.
     */
    public long corpId;
    public long corpSettingId;
    /**
     * createTime and modifyTime are kept as plain long numbers. This class never converts or
     * compares them.
     */
    public long createTime;
    /**
     * freightRate and taxRate are doubles, so amounts computed from them carry binary
     * floating-point rounding, unlike customerPointRatio, which is a BigDecimal.
     */
    public double freightRate;

    /**
     * 功能权限，取值见 FunctionFlag
     */
    public long functionFlag;

    /**
     * inventoryScan, saleOrderScan and stockOrderScan are plain ints with no constant interface
     * here listing their values.
     */
    public int inventoryScan;
    public long modifyTime;
    /**
     * operationFlag is a boxed Long, like specialFlag, so it can be null when unset. Unboxing it
     * for a bit test without first checking for null throws NullPointerException.
     */
    public Long operationFlag;

    /**
     * 微信支付宝审核信息
     */
    public String payauditMsg;

    /**
     * 微信支付宝审核状态，取值见 PayAuditStatus
     */
    public int payauditStatus;

    /**
     * 打印标记，取值见 PrintFlagType
     */
    public int printFlag;

    public String productImageWatermark;
    public int productLabelPrintMode;

    /**
     * 销售订单扩展配置，取值见 SaleOrderFlag
     */
    public long saleOrderFlag;

    public int saleOrderHandler;
    public int saleOrderScan;
    public int specShowMode;
    /**
     * staffEmail, staffName and staffPhone are plain strings, and this class applies no format
     * checks to them.
     */
    public String staffEmail;
    public String staffName;
    public String staffPhone;

    /**
     * 采购单扩展配置，取值见 StockOrderFlag
     */
    public long stockOrderFlag;

    public int stockOrderScan;
    /**
     * sysSequence, sysStatus and sysVersion are bookkeeping values that no method in this class
     * reads.
     */
    public long sysSequence;
    public long sysStatus;
    public long sysVersion;
    public long tagPrintPrice;
    public double taxRate;
    public int unitNumber;
    public long xinyeCloudPrintTemplate;

    /**
     * Decides whether scan payment is on from the merchant pay configs. A null list gives false;
     * otherwise the first config whose configStatus is 1 is taken, and bit 1 of its openType
     * decides. For example, openType 3 gives 3 & 1 = 1, so true, while openType 2 gives 2 & 1 = 0,
     * so false.
     */
    public boolean isOpenScanPay() {
        // Without this check the stream call would throw on a null list, so a missing
        // configuration is reported as false instead.
        if (payConfigs == null) {
            return false;
        }
        // findFirst keeps list order, so when several configs have configStatus 1, only the
        // earliest one decides and later ones are ignored even if their bit is set.
        MerchantInfo merchantInfo = payConfigs.stream().filter(merchantInfo1 -> merchantInfo1.configStatus == 1).findFirst().orElse(null);
        // When no config has configStatus 1, including when the list is empty, scan payment counts
        // as off.
        if (merchantInfo == null) {
            return false;
        }
        // Only the lowest bit of openType is tested; its other bits do not affect the result.
        return (merchantInfo.openType & 1) != 0;
    }

    /**
     * moduleFlag值类型
     */
    public interface ModuleFlag {

        /**
         * 进销存
         */
        int STOCK_MASTER = 1;
        /**
         * 商户管理
         */
        int SUPPLIER_MANAGEMENT = 2;
        /**
         * 进入物流
         */
        int ENTERING_LOGISTICS = 4;
        /**
         * 不能发送消息
         */
        int CANNOT_SEND = 8;
        /**
         * 计算库存时要排除的单据
         */
        int EXCLUDE_STOCK = 16;
        /**
         * 成本共摊
         */
        int SHARE_COST = 32;
        /**
         * 补货提醒
         */
        int REMIND_REPLENISHMENT = 64;
        /**
         * 赠品
         */
        int FREEBIE_TAG = 128;
        /**
         * 调货参考补货建议
         */
        int REPLENISHMENT_REFERENCE = 256;
        /**
         * 配货
         */
        int DISTRIBUTION = 512;
    }

    /**
     * 销售订单扩展配置
     */
    public interface SaleOrderFlag {
        /**
         * 使用最后售价
         */
        long USE_LAST_PRICE = 1;
        /**
         * 使用条形码累加
         */
        long USE_BARCODE_CUMSUM = 1 << 1;
        /**
         * 是否启用库存累加配货
         */
        long EQ_RECEIVABLE = 1 << 3;
        /**
         * 是否开启下单填制
         */
        long OPEN_ORDER_PLACING = 1 << 2;
        /**
         * 显示经手人
         */
        long SHOW_HANDLER = 1 << 4;
        /**
         * 显示订单备注
         */
        long SHOW_ORDER_REMARK = 1 << 5;
        /**
         * 限价销售
         */
        long LIMITED_PRICE = 1 << 6;
        /**
         * 最后售价不小于成本价
         */
        long LAST_PRICE_OVER_COST = 1 << 7;
        /**
         * 最后售价自动填充单位
         */
        long LAST_PRICE_UNIT = 1 << 8;
        /**
         * 显示最后售价
         */
        long SHOW_LAST_PRICE = 1 << 9;
        /**
         * 默认经手人
         */
        long DEFAULT_ORDER_HANDLER = 1 << 10;
        /**
         * 搜索商品自动添加
         */
        long SEARCH_PRODUCT_ADD = 1 << 11;
        /**
         * 倒挂金额提醒
         */
        long NUMBER_REVERSE = 1 << 12;
        /**
         * 是否开启乘法改单位锁定折扣
         */
        long CHANGE_UNIT_HOLD_DISCOUNT = 1 << 13;
        /**
         * 是否开启下单自动使用客户余额
         */
        long AUTO_USE_CUSTOMER_BALANCE = 1 << 14;
        /**
         * 重复提醒草拟订单
         */
        long REPEAT_DRAFT_ORDER_REMIND = 1 << 15;
        /**
         * 商品多价格自动填充
         */
        long MULTI_PRICE_AUTO_WRITE = 1 << 17;
        /**
         * 显示订单排期
         */
        long SHOW_MES_SCHEDULE = 1 << 16;
    }

    /**
     * 采购单扩展配置
     */
    public interface StockOrderFlag {
        /**
         * 使用最后采购价
         */
        long USE_LAST_PRICE = 1;
        /**
         * 采购开启条码累加
         */
        long USE_BARCODE_CUMSUM = 1 << 1;
        /**
         * 是否启用库存累加配货
         */
        long EQ_RECEIVABLE = 1 << 3;
        /**
         * 采购是否开启下单填制
         */
        long OPEN_ORDER_PLACING = 1 << 2;
        /**
         * 显示经手人
         */
        long SHOW_HANDLER = 1 << 4;
        /**
         * 显示订单备注
         */
        long SHOW_ORDER_REMARK = 1 << 5;
        /**
         * 是否开启采购快进快出
         */
        long FAST_IN_STOCK = 1 << 6;
        /**
         * 快进快出备货提醒
         */
        long FAST_IN_STOCK_REMIND = 1 << 7;
        /**
         * 供应商下单仅显示工作人员
         */
        long SUPPLIER_WORK_ORDER_STAFF = 1 << 8;
    }

    /**
     * 客户配置类型
     */
    public interface CustomerFlag {
        /**
         * 客户余额开关
         */
        long CUSTOMER_BALANCE_OPEN = 1;
        /**
         * 客户余额快捷操作
         */
        long CUSTOMER_FINANCE = 1 << 1;
        /**
         * 是否需要快捷清欠
         */
        long CUSTOMER_CLEAR_DEBT = 1 << 2;
        /**
         * 是否显示 客户标签设置
         */
        long CUSTOMER_TAG = 1 << 3;
    }

    /**
     * 云店联系类型
     */
    public interface CloudStoreContactType {
        /**
         * 员工
         */
        int LINKMAN_STAFF = 0;

        /**
         * 管理员
         */
        int LINKMAN_ADMIN = 1;

        /**
         * 自定义
         */
        int LINKMAN_DEFINE = 2;
    }

    /**
     * 云店商品排序配置
     */
    public interface CloudProductSortType {
        /**
         * 综合排序
         */
        int SYNTHESIZE = 1;
        /**
         * 价格降序
         */
        int PRICE_DES = 2;
        /**
         * 价格升序
         */
        int PRICE_AES = 3;
        /**
         * 销量降序
         */
        int SALE_DES = 4;
        /**
         * 销量升序
         */
        int SALE_ASC = 5;
        /**
         * 上新时间
         */
        int RELEASE_TIME = 6;
        /**
         * 商品名称
         */
        int PRODUCT_NAME = 7;
        /**
         * 上架时间
         */
        int RELEASE_ASC = 8;
    }

    /**
     * functionFlag 值类型
     */
    public interface FunctionFlag {
        /**
         * 快算力
         */
        int LOAN_SPEED = 1;
        /**
         * 旧版新式打印
         */
        int SALE_NEW_PRINTING = 1 << 1;
        /**
         * 销售云，采购云新式打印
         */
        int SALE_CLOUD_NEW_PRINTING = 1 << 2;
        /**
         * 客户对账单
         */
        int CUSTOMER_RECONCILIATION = 1 << 3;
        /**
         * 供应商对账单
         */
        int SUPPLIER_RECONCILIATION = 1 << 4;
        /**
         * 采购管理
         */
        int STOCK_ORDER = 1 << 5;
        /**
         * 拣货管理
         */
        int PICKING_ORDER = 1 << 6;
        /**
         * 派送管理
         */
        int DELIVER_ORDER = 1 << 7;
        /**
         * 调拨单
         */
        int TRANSFER_ORDER = 1 << 8;
        /**
         * 超管平台
         */
        int SUPER_PLATFORM = 1 << 9;
    }

    /**
     * departFlag 值类型
     */
    public interface DepartmentFlag {
        /**
         * 多门店
         */
        long MULTI_STORE = 1;
        /**
         * 云店 多仓库
         */
        long MULTI_WAREHOUSE = 1 << 1;
        /**
         * 云店 多规格
         */
        long MULTI_SPEC = 1 << 2;
        /**
         * 返点开关
         */
        long REBATE = 1 << 5;
        /**
         * 客户余额
         */
        long CUSTOMER_BALANCE = 1 << 8;
        /**
         * 是否使用 数据粉碎
         */
        long DATA_CRUSH = 1 << 7;
        /**
         * 云店 配送权限 (是否允许下单填制配送方式)
         */
        long DELIVERY_OPEN = 1 << 3;
        /**
         * AI识图
         */
        long AI_PRODUCT = 1 << 12;
        /**
         * 云店自定义
         */
        long CLOUD_CUSTOM = 1 << 15;
        /**
         * 拼团
         */
        long COMBO = 1 << 14;
        /**
         * 远场直播
         */
        long NEAR_LIVE = 1 << 13;
        /**
         * 二维码升级
         */
        long QRCODE_NEW = 1 << 12;
        /**
         * 云店 库存管理
         */
        long INVENTORY = 1 << 17;
        /**
         * 联盟商城
         */
        long JOINT_MALL = 1 << 18;
        /**
         * 图片搜索
         */
        long SEARCH_IMAGE = 1 << 24;
        /**
         * 启用相册
         */
        long ENABLE_ALBUM = 1 << 23;
        /**
         * 从1688添加
         */
        long ADD_PRODUCT_1688 = 1 << 21;
        /**
         * 从1688添加价格
         */
        long ADD_PRODUCT_PRICE_1688 = 1 << 22;
        /**
         * 部门模块
         */
        long DEPARTMENT_FLAG = 1 << 25;
        /**
         * 采购模块
         */
        long PURCHASE = 1 << 26;
        /**
         * 云店 多规格多价格
         */
        long MULTI_SPEC_MULTI_PRICE = 1 << 16;
        /**
         * 单据 RFID
         */
        long RFID = 1 << 30;
        /**
         * 货位管理
         */
        long STORAGE_LOCATION = 1 << 27;
        /**
         * 多成本的商品
         */
        long MULTI_COST = 1 << 28;
        /**
         * 多价格设置
         */
        long MULTI_PRICE = 1 << 29;
    }

    /**
     * 云店配置值类型
     */
    public interface CloudStoreFlag {
        /**
         * 对访客开放
         */
        long OPEN_TO_TOURIST = 1;
        /**
         * 价格留白
         */
        long BLANK_PRICE = 1 << 1;
        /**
         * 显示各规格定价
         */
        long DISPLAY_PRICE_FOR_CUSTOMER = 1 << 2;
        /**
         * 对所有人显示定价
         */
        long DISPLAY_PRICE_FOR_ALL = 1 << 3;
        /**
         * 显示最后售价
         */
        long DISPLAY_LAST_PRICE = 1 << 4;
        /**
         * 留白销售额
         */
        long BLANK_SALES = 1 << 5;
        /**
         * 显示销量
         */
        long DISPLAY_SALES = 1 << 6;
        /**
         * 显示购买次数
         */
        long DISPLAY_TIMES = 1 << 7;
        /**
         * 图片下载
         */
        long DOWNLOAD_IMG = 1 << 15;
        /**
         * 自动打印单据
         */
        long CLOUD_AUTO_PRINT = 1 << 14;
        /**
         * 访客必须付款
         */
        long TOURIST_MUST_PAY = 1 << 13;
        /**
         * 必选商品
         */
        long MUST_HAVE_PRODUCT = 1 << 12;
        /**
         * 支持加购物车，快捷下单
         */
        long MINI_PROGRAM_FAST_CREAT_ORDER = 1 << 11;
        /**
         * 可显示库存的提示，真实库存数和可用库存
         */
        long SHOW_STOCK = 1 << 10;
        /**
         * 客户必须付款
         */
        long CUSTOMER_MUST_PAY = 1 << 9;
        /**
         * 自动上架：实时同步库存的商品，库存充足自动上架
         */
        long AUTO_ON_SHELVES = 1 << 8;
        /**
         * 售罄：实时同步库存的商品，库存为0自动下架，有库存后不自动上架
         */
        long AUTO_SOLD_OUT = 1 << 17;
        /**
         * 店铺入口：关闭开启
         */
        long STORE_ENTRANCE = 1 << 16;
        /**
         * 不校验客户身份
         */
        long NOT_CHECK_IDENTIFY = 1 << 28;
        /**
         * 客户直接下单无需审核，自动通过
         */
        long PASS_IDENTIFY = 1 << 27;
        /**
         * 起订量按规格
         */
        long MOQ_BY_SPEC = 1 << 25;
        /**
         * 自动上下架
         */
        long AUTO_SHELVES = 1 << 18;
        /**
         * 购买权限，允许购买和加入购物车权限
         */
        long BUY_PERMISSION = 1 << 19;
        /**
         * 店铺显示风格
         */
        long STORE_DISPLAY_TYPE_SINGLE = 1 << 20;
        /**
         * Companion bit to STORE_DISPLAY_TYPE_SINGLE under the same display-style heading. The two
         * are separate bits, and nothing in this class stops both from being set in cloudStoreFlag
         * at once.
         */
        long STORE_DISPLAY_TYPE_DOUBLE = 1 << 21;

        /**
         * 小程序订单隐藏订单备注
         */
        long HIDE_ORDER_REMARK = 1 << 23;
        /**
         * 使用门店余额抵扣
         */
        long STORE_USE_BALANCE_DEDUCTION = 1 << 22;
        /**
         * 关闭云店
         */
        long CLOSE_CLOUD_STORE = 1 << 24;
        /**
         * 使用积分抵扣
         */
        long STORE_USE_POINT_DEDUCTION = 1 << 26;

    }

    /**
     * 库存分账方式
     */
    public interface AllocateType {
        /**
         * 不分账
         */
        int NOT_ALLOCATE = 0;
        /**
         * 按数量分账
         */
        int ALLOCATE_BY_QUANTITY = 1;
        /**
         * 按金额分账
         */
        int ALLOCATE_BY_PRICE = 2;
        /**
         * 按体积分账
         */
        int ALLOCATE_BY_VOLUME = 3;
        /**
         * 按重量分账
         */
        int ALLOCATE_BY_WEIGHT = 4;
    }

    /**
     * 可用库存值类型
     */
    public interface AvailableStockFlag {
        /**
         * 开启库存显示开关
         */
        int OPEN = 1;
        /**
         * 计算后端锁定库存
         */
        int LOCKED_UNDELIVERED = 1 << 1;
        /**
         * 计算待处理草稿库存
         */
        int LOCKED_DRAFT = 1 << 2;
    }

    /**
     * 云店自动打印 类型
     */
    public interface AutoPrintType {
        /**
         * 已付款
         */
        int PAID = 1;
        /**
         * 未付款
         */
        int UNPAID = 2;
    }

    /**
     * 货币类型
     */
    public interface Currency {
        /**
         * 人民币
         */
        int CNY = 0;
        /**
         * 美元
         */
        int USD = 1;
        /**
         * 欧元
         */
        int EUR = 2;
    }

    /**
     * 总欠计算方式
     */
    public interface TotalDebtType {
        /**
         * 客户余额
         */
        int ORDER_CUSTOMER_BALANCE = 0;
        /**
         * 实时欠款
         */
        int ORDER_DEBT = 1;
    }

    /**
     * 云店进货显示风格
     */
    public interface CloudTemplateStyle {
        /**
         * 水平风格
         */
        int HORIZONTAL = 1;
        /**
         * 垂直风格
         */
        int VERTICAL = 2;
    }

    /**
     * 云店进货显示库存类型
     */
    public interface CloudStoreStockType {
        /**
         * 实时库存
         */
        int REAL_STOCK = 0;
        /**
         * 可用库存
         */
        int AVAILABLE_STOCK = 1;
    }

    /**
     * 采购成本类型
     */
    public interface CostCalculationType {
        /**
         * These are codes for costCalculationType, matching the four modes listed on that field.
         * They are compared by equality through checkOpenCostType, not combined as bits, so 0, the
         * int default, matches none of them.
         */
        int FIXED_PURCHASE_PRICE = 1;
        int AVERAGE_PURCHASE_PRICE = 2;
        int LATEST_PURCHASE_PRICE = 3;
        int PURCHASE_PRICE_AND_FREIGHT = 4;
    }

    /**
     * 打印标记
     */
    public interface PrintFlagType {
        /**
         * 远程打印
         */
        int REMOTE_PRINT = 1;
    }

    /**
     * 特殊权限控制开关
     */
    public interface SpecialFlagType {
        /**
         * 关闭货位导出
         */
        int CLOSE_STORAGE_LOCATION_EXPORT = 1 << 19;

        /**
         * PPT海报显示控制
         */
        int PPT_HIDE = 1 << 17;

        /**
         * 新增商品时是否添加货位
         */
        int OPEN_ADD_PRODUCT_STORAGE_LOCATION = 1 << 22;

        /**
         * 打开货位管理
         */
        int OPEN_STORAGE_LOCATION_MANAGER = 1 << 20;

        /**
         * 商品详情显示货位
         */
        int OPEN_STORAGE_LOCATION_PRODUCT_DETAIL = 1 << 21;
    }

    /**
     * Returns true only when costCalculationType equals the given code exactly. For example, with
     * costCalculationType 4, passing PURCHASE_PRICE_AND_FREIGHT returns true and passing
     * FIXED_PURCHASE_PRICE returns false.
     */
    public boolean checkOpenCostType(int costType) {
        return costCalculationType == costType;
    }

    /**
     * 是否开启微信支付宝
     */
    public boolean isOpenPay() {
        // openPay is text, so it is converted through NumberParser.parseInt before the comparison.
        // Only a parsed value of 1 counts as open, so "1" gives true while "0" or "2" give false.
        return NumberParser.parseInt(openPay) == 1;
    }

    /**
     * 微信支付宝审核状态: -1=未开启；0=审核中；1=确认开启；2=审核失败 3=已开启
     */
    public interface PayAuditStatus {
        /**
         * These are status codes for payauditStatus, compared by equality rather than as bits.
         * NOT_OPENED is negative, so an unassigned int field, which holds 0, reads as IN_REVIEW,
         * not as not opened.
         */
        int NOT_OPENED = -1;
        int IN_REVIEW = 0;
        int CONFIRM_OPEN = 1;
        int AUDIT_FAILED = 2;
        /**
         * OPENED (3) and CONFIRM_OPEN (1) are distinct codes, so a check for an opened state has
         * to name the code it means.
         */
        int OPENED = 3;
    }

    // 结算-扫码收款方式
    public interface PaymentCodeType {
        // 关闭
        int CLOSE = 0;
        // 扫描客户付款码
        int SCAN_CUSTOMER_PAYMENT_CODE = 1;
        // 生成收款码
        int GENERATE_PAYMENT_CODE = 2;
    }
}
