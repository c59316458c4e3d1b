/*
 * Gathers the app's shared codes as constants in nested interfaces of one holder class, so callers
 * write names such as BaseConst.OrderStatus.ORDER_DRAFT instead of bare numbers or strings. Fields
 * of an interface are implicitly public static final, so every value here is fixed and shared, and
 * nothing holds state or runs code. Values only take meaning where other code compares, stores or
 * sends them. The same member name can carry different values in different interfaces, so a code
 * must be read against the interface it came from.
 */
package com.cytatix.operator.pojo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, only nested interfaces
 * and one annotation type.
 */
public class BaseConst {

    // 企业属性配置key
    public interface CorpAttrKey {
        /**
         * Each value is its constant name in lowerCamelCase, e.g. WO_TASK_MERGE gives
         * "woTaskMerge"; new keys should follow the same pattern so a key can be found from its
         * name.
         */
        String WO_COMPLETED_WITHOUT_STOCK = "woCompletedWithoutStock";
        String WO_DELIVERY_WARN_DAYS = "woDeliveryWarnDays";
        String WO_MULTI_SKU = "woMultiSku";
        String WO_PRICE_TYPE_ID = "woPriceTypeId";
        String WO_PROCESS_REMARK = "woProcessRemark";
        String WO_PRODUCT_NAME = "woProductName";
        String WO_PRODUCT_REFRESH = "woProductRefresh";
        String WO_REMARK = "woRemark";
        String WO_ROUGH_AMOUNT = "woRoughAmount";
        String WO_SAMPLE_ORDER = "woSampleOrder";
        String WO_SECONDARY_UNIT_NAME = "woSecondaryUnitName";
        String WO_SHOW_LAST_ORDER = "woShowLastOrder";
        String WO_SUPPLIER_REMARK = "woSupplierRemark";
        String WO_TASK_MERGE = "woTaskMerge";
        String WO_USE_LAST_PRICE = "woUseLastPrice";
    }

    /**
     * Names repeat across interfaces with other numbers: REWORK is 4 here, 9 in
     * WorkOrderRecordOperationType and 1 in WorkOrderRepairType, and END_REWORK is 5, 10 and 2. A
     * value taken from one of them must not be tested against another's constant.
     */
    public interface WorkOrderFilterType {
        int URGENT = 1;//紧急
        int UN_COMPLETION = 2;//未完成
        int REPLENISHMENT = 3;//补货
        int REWORK = 4;//返修
        int END_REWORK = 5;//结束返修
        int WARN = 6;//预警
        int SAMPLE = 7; //样品单
    }

    /**
     * 操作类型（1.编辑工单，2.编辑工艺，3.打印工单，4.供应商扫码工艺单，5.供应商上报数据，6.供应商审核，7.取消工单，8.撤销取消，9.返修，
     * 10.结束返修，11.撤销返修，12.回到预完成，13.上报。14完成工艺，15:App扫码，16.拆分工单信息修改）
     **/
    public interface WorkOrderRecordOperationType {
        // 1.编辑工单
        int EDIT_WORK_ORDER = 1;
        // 2.编辑工艺
        int EDIT_PROCESS = 2;
        // 3.打印工单信息、二维码
        int PRINT = 3;
        // 4.供应商扫码工艺单
        int SUPPLIER_SCAN_PROCESS = 4;
        // 5.供应商上报数据
        int REPORT = 5;
        // 6供应商审核数据
        int CHECK = 6;
        // 7取消工单
        int CANCEL = 7;
        // 8.撤销取消
        int UNDO_CANCEL = 8;
        // 9.重开工单
        int REWORK = 9;
        // 10.结束返修
        int END_REWORK = 10;
        // 11.撤销返修
        int CANCEL_REWORK = 11;
        // 12.回到预完成
        int COMPLETE = 12;
        // 13.上报
        int COMPLETE_REPORT = 13;
        // 14.完成工艺
        int COMPLETE_PROCESS = 14;
        // 15.App扫码
        int APP_SCAN = 15;
        // 16.拆分工单信息修改
        int SPLIT_ORDER = 16;
    }

    public interface WorkOrderStatus {
        /**
         * Each status is a distinct power of two, so statuses can be OR-ed into one mask and
         * tested with &; e.g. NEW | PROCESSING = 3 selects both, and 3 & COMPLETED is 0.
         */
        int NEW = 1; // 新建
        int PROCESSING = 2; // 进行中
        int COMPLETED = 4; // 已完成
        int CANCELLED = 8; // 已取消
    }

    /**
     * 返修类型（1.返修，2.结束返修，3.取消本次返修）
     **/
    public interface WorkOrderRepairType {
        // 1.返修
        int REWORK = 1;
        // 2.结束返修
        int END_REWORK = 2;
        // 3.取消本次返修
        int CANCEL_REWORK = 3;
    }

    public interface OriginOrderType {
        /**
         * DEFAULT is 0, so an int field never assigned an origin reads as DEFAULT rather than as
         * any real source document.
         */
        int DEFAULT = 0;
        int ORDER = 1;
        int PRODUCT = 2;
        int IN_STOCK = 3;//入库单
        int ORDER_REPLENISHMENT = 4;//补货工单

    }

    public interface SelectImageType {
        int LOGO = 0;
        int ELECTRONIC_SEAL = 1;
    }

    // 客户积分规则类型
    public interface PointRuleType {
        /**
         * Here ALL is 1, not 0, because PART takes 0; a freshly created int field therefore means
         * a partial rule, unlike JudgmentType.All or CombineType.All, which are 0.
         */
        int PART = 0; // 部分商品参与
        int ALL = 1; // 全部商品参与
        int PART_EXCLUDE = 2; // 部分商品排除
    }

    public interface SHARE_H5_LANG {
        String EN = "en_US";
        String CN = "zh_CN";
    }

    public interface SHARE_H5_TYPE {
        String PRODUCT = "product"; // 分享商品
        String STORE = "store"; // 店铺
    }

    public interface AIProductReport {
        /**
         * Codes run from 0 to 11 without gaps, so a new event would take 12 and must not reuse an
         * existing number.
         */
        int CAMERA = 0;// 摄像头
        int ALBUM = 1;// 相册
        int SCAN = 2;// 扫码
        int SUCCESS_ALI = 3;// 识别有商品
        int ADD_SUCCEED_ALI = 4;// 识别无商品，手动添加
        int ADD_SUCCEED_SCAN = 5;// 二维码扫码，手动添加
        int ALI_SWITCH = 6;// 商家是否支持超级AI功能
        int CLEAR = 7;// 文本搜索清空按钮
        int SHOPPING_CAMERA = 8;// 购物车超级AI拍照
        int SHOPPING_SCAN = 9;// 购物车超级AI扫码
        int SHARE_ORDER = 10;// 分享我的订单(简易版订单详情) / 分享对账单
        int SHARE_STORE_CODE = 11;// 分享店铺码
    }

    public interface Style {
        int ORANGE = 1;
        int BLUE = 2;
    }

    // 流水记录滤类型
    public interface FlowType {
        int RECHARGE = 1; // 余额充值
        int ORDER_RECEIPT = 2; // 订单收款
        int RECEIPT_DETAIL = 3; // 收款明细
    }

    public interface IncludeCartProductType {
        /**
         * All is -1 because 0 already means ADDED; a caller that wants no filter must send -1
         * explicitly, since an unset int field reads 0 and would select added products only.
         */
        int All = -1; // 所有商品
        int ADDED = 0; // 已添加
        int NOT_ADDED = 1; // 未添加
    }

    public interface JudgmentType {
        int All = 0; // 所有
        int YES = 1; // 是
        int NO = 2; // 否
    }

    public interface MainIndustryId {
        // 服饰、鞋帽类（119800000000000001L）
        long CLOTHING_SHOES_HATS = 119800000000000001L;
        // 珠宝、饰品及配件(119800000000000003L)
        long JEWELRY = 119800000000000003L;
        // 	化妆品及配件、日用百货类(119800000000000004L)
        long COSMETICS_DAILY = 119800000000000004L;
        // 	办公、文具与耗材(119800000000000005L)
        long OFFICE_SUPPLIES = 119800000000000005L;
        //  玩具与娱乐用品（119800000000000006L）
        long TOY_ENTERTAINMENT = 119800000000000006L;
        //  干燥食物（119800000000000007L）
        long DRY_FOOD = 119800000000000007L;
        //  茶具（119800000000000009L）
        long TEA_SET = 119800000000000009L;
        //  其他（119800000000000013L）
        long GENERAL_MERCHANDISE = 119800000000000013L;
    }

    /**
     * 余额类型，0 ALL, 1 REAL_CHARGE_SUM 2 GIVE_SUM
     **/
    public interface BalanceType {
        int ALL = 0;
        int REAL_CHARGE_SUM = 1;
        int GIVE_SUM = 2;
    }

    public interface BatchDeliveryType {
        /**
         * NONE is 0, so an int field left at its default value means no batch rule.
         */
        int NONE = 0; //无
        int FIRST_IN_FIRST_OUT = 1; //先进先出
        int LAST_IN_FIRST_OUT = 2; //后进先出
    }

    public interface SourceType {
        /**
         * Codes 3 and 4 are not defined here, so values jump from A_KEY_TREASURY = 2 to
         * UPSTREAM_SYNCHRONIZATION = 5.
         */
        int MANUALLY_CREATE = 0;//手动创建
        int AI_ADD_PRODUCT = 1;//AI加商品
        int A_KEY_TREASURY = 2;//一键入库
        int UPSTREAM_SYNCHRONIZATION = 5;//上游同步
        int UNI_STORE = 6;
    }

    public interface PropertiesKey {
        String URL = "kp.url"; // 地址key
    }

    public interface CombineType {
        int All = 0; // 全部商品
        int PRODUCT = 1; // 普通商品
        int COMBO_PRODUCT = 2; // 组合商品
    }

    // 商家功能开关
    public interface FunctionFlag {
        /**
         * Each flag is a single bit, combined with | and tested with (flags & FLAG) != 0; e.g.
         * SHOW_LIVE | CLOUD_PRINTER is 1 + 8 = 9. Bits 4 and 5 (16 and 32) have no constant here,
         * and the highest bit, 1 << 13 = 8192, fits easily in an int.
         */
        int SHOW_LIVE = 1 << 0;// 展示每日必播（用于直播运营）
        int USE_WEB_PRINT_ORDER = 1 << 1;// 启用presto打印模板 销售单，简易版销售单，联营联销对账单，供应商对账单，商品对账单
        int LOANS = 1 << 2;// 启用传统版云贷，部分用户和小额度用这个功能
        int CLOUD_PRINTER = 1 << 3;// 商户云打印
        int USE_WEB_PRINT_CUSTOMER_FINANCE = 1 << 6;// 客户对账单
        int USE_WEB_PRINT_SUPPLIER_FINANCE = 1 << 7;// 供应商对账单
        int USE_WEB_PRINT_STOCK_ORDER = 1 << 8;// 入库单
        int USE_WEB_PRINT_PICK_ORDER = 1 << 9;// 挑货单
        int USE_WEB_PRINT_DELIVERY_ORDER = 1 << 10;// 配送单
        int USE_WEB_PRINT_TRANSFER_ORDER = 1 << 11;// 调拨单
        int SUPER_SUPPLY_ON_SHELVES = 1 << 12;// 一键铺货
        int CLOSE_SPEECH_ORDER = 1 << 13;// 关闭语音开单
    }

    //送货方式(0:不送货；1:送货;)
    public interface DeliveryMode {
        /**
         * The 0 value is customer pickup, so an unset mode means no delivery.
         */
        int WAREHOUSE_DELIVERY = 0;// 客户上门自提
        int DIRECT_OUTBOUND = 1;// 直接送货到客户指定地址
    }

    //仓库类型(0:不出库；1:产品仓；2:出入库)
    public interface WarehouseType {
        int NO_OUTBOUND = 0;// 不出库
        int PRODUCT_WAREHOUSE = 1;// 产品仓（适用于送货单不影响商品库存）
        int CHECK_OUT_WAREHOUSE = 2;// 出入库（适用于送货单影响商品库存）
    }

    /**
     * 0.未使用，1.试用中，2.试用结束，3.已开通，4.已过期，5.停用
     */
    public interface LiveFlag {
        /**
         * NO_USED = 0 is also what an unset int field reads, so a state never written looks
         * unused.
         */
        int NO_USED = 0;
        int TRIALING = 1;
        int TRIAL_END = 2;
        int OPENED = 3;
        int EXPIRED = 4;
        int DISABLE = 5;
    }

    /**
     * 服务类型
     */
    public interface ServiceType {
        //开通直播
        int LIVE = 13;
        //开通多端合一
        int OPEN_SYNTHESIZE = 5;
        //开通多端合一端口
        int BUY_PORT = 12;
        //升级多端合一
        int UPGRADE_SYNTHESIZE = 7;
        /**
         * Codes in this interface follow neither listing order nor a sequence: BUY_CLOUD = 19 sits
         * between 7 and 15, so match them by name.
         */
        int BUY_CLOUD = 19;
        //升级PC端
        int BUY_PC = 15;
        //开通云账号
        int OPEN_CLOUD = 4;
        int CLOUD_RENEW = 10;
        //续费多端合一端口
        int PORT_RENEW = 11;
    }

    /**
     * 端口状态；
     * 0:正常；1空闲外；2：到期；3：停用
     */
    public interface PortStatus {
        //正常
        int NORMAL = 0;
        //空闲外
        int IDLE = 1;
        //到期
        int EXPIRED = 2;
        //停用
        int DISABLE = 3;
    }

    /**
     * 销毁数据类型：1:销毁所有订单，2:销毁全部
     */
    public interface DestroyDataType {
        /**
         * No constant takes 0, so an unset int field matches neither destroy type.
         */
        int All_ORDER = 1;
        int ALL_DATA = 2;
    }

    public interface Region {
        /**
         * BatchAddGroupReq.region refers to these codes; PARTIAL is 0, so a request whose region
         * is never set asks for part of the regions.
         */
        int PARTIAL = 0; // 部分区域
        int ALL = 1; // 所有区域
        int SEARCH_ALL = 2; // 搜普全网
    }

    public interface InventoryScanType {
        int DIRECT_ADD = 0; // 直接盘点
        int OPEN_DETAIL = 1; // 进入盘点详情
    }

    public interface StockOrderScanType {
        /**
         * Codes 0 to 2 mean the same actions as SaleOrderScanType's 0 to 2, applied to the
         * purchase cart instead of the sales cart.
         */
        int ADD_SHOPPING_CART = 0; // 加入进货车
        int OPEN_ORDER_PLACING = 1; // 打开开单页
        int ADD_UP = 2; // 商品累加
    }

    public interface SaleOrderScanType {
        int ADD_SHOPPING_CART = 0; // 加入销售车
        int OPEN_ORDER_PLACING = 1; // 打开开单页
        int ADD_UP = 2; // 商品累加
        /**
         * Values 3 and 4 extend the shared 0 to 2 set with purchase-side actions, so a sale scan
         * setting can also route to the purchase cart.
         */
        int ADD_SHOPPING_CART2 = 3; // 加入进货车
        int ADD_UP_FOR_SHOPPING = 4; // 进货数量累加
    }

    public interface FastOrderStatus {
        int DEFAULT = 0; // 默认
        int DOING = 1; // 处理中
        int COMPLETE = 2; // 处理完成
        int FAIL = 3; // 处理失败
        int OBSOLETE = 4; // 已过期
    }

    public interface SpecShowModeType {
        int GENERAL_STYLE = 0; // 普通样式
        int TABLE_STYLE = 1; // 表格样式
    }

    public interface CustomVisitType {
        /**
         * Codes 7 to 9 are not assigned; STATEMENT_ORDER jumps to 10.
         */
        int HOME = 1; // 首页打开
        int CORP = 2; // 用电子名片打开
        int JOIN = 3; // 订单钩子打开
        int ORDER = 4; // 订单中打开
        int PRODUCT = 5; // 单商品
        int MULTI_PRODUCT = 6; // 多个商品的访问关注、收藏、或者分享
        int STATEMENT_ORDER = 10; // 对账单的访问，收藏，分享
    }

    public interface VisitType {
        /**
         * Two separate ranges share this interface: 1 to 4 for opening entry points and 20000001
         * upward for customer-detail actions, so a range check on the value tells the two groups
         * apart.
         */
        int RECHARGE_BECOME_OFFICIAL = 1;// 开通入口：充值成为官方合作伙伴
        int RECHARGE_BUY_TIME = 2;// 开通入口：充值购买时长
        int RECHARGE_BUY_CREATE_ORDER_NUMBER = 3;// 开通入口：充值购买开单数
        int RECHARGE_UPGRADE_OFFICIAL = 4;// 开通入口：充值升级官方版
        int TO_INDEX = 20000001;// 客户详情：去首页
        int CORPORATION_DETAIL = 20000002;//客户详情：企业详情
        int SERVICE_ORDER = 20000003;//客户详情：服务订单
        int ADD_CUSTOMER = 20000004;//客户详情：添加客户
    }

    public interface SysStatus {
        long DELETE = 1;
    }

    public interface BeanName {
        /**
         * Pairs with PayId.SCAN_PAY = 992, the numeric id for the same scan-payment method; one is
         * a bean name string, the other a long id.
         */
        String SCAN_PAY = "le_pay"; // 扫码收款 beanName
        String OFFLINE = "offline"; // 线下支付 beanName
    }

    public interface PayId {
        long SCAN_PAY = 992L; // 扫码收款 payId
    }

    public interface PayType {
        /**
         * Payment codes start at 1, so 0 matches no payment type.
         */
        int CASH = 1; // 现金
        int WECHAT = 2; // 微信
        int ALIPAY = 3; // 支付宝
        int CARD = 4; // 刷卡
        int TRANSFER = 5;//转账
        int OTHER = 6;//其他
    }

    public interface Module {
        int SALE = 1; // 销售
        int STOCK = 2; // 进货
        int TRANSFER = 3; // 调拨
        int DELIVER = 4; // 待出
        int WAREHOUSE = 5; // 库存
        int PRODUCT = 6; // 商品
        int COMBO_PRODUCT = 7; // 组装商品
        int BATCH_PRINT_LABEL = 8; // 批量打印标签
        int MULTISELECT = 8;
        int WORK_ORDER = 9; // 工单
        int AUXILIARY_MATERIAL = 10; // 辅料管理
        int REPAIR_PRODUCT = 11; //返修配件
    }

    public interface MainActivityType {
        /**
         * Values are lowercase snake_case strings, not numbers, so comparisons need equals rather
         * than ==.
         */
        String SALE = "sale"; // 单据
        String STOCK = "stock"; // 进货
        String MATERIAL_REQUISITION = "material_requisition"; // 报货单
        String WORK_ORDER = "work_order"; // 工单
        String WAREHOUSE = "warehouse"; // 仓库
        String STATISTIC = "statistic"; // 统计
        String SHIP = "ship"; // 配送
        String MALL = "mall"; // 应用
    }

    public interface MsgType {
        /**
         * Codes are not contiguous (1, 2, 3, 5, 13, 18), so they cannot serve as array indexes.
         */
        int REGISTER = 1; // 注册新用户
        int LOGIN = 2; // 登录
        int MODIFY = 3; // 修改密码
        int DESTROY_DATA = 5; // 销毁全部数据
        int LOG_OFF = 13; // 注销
        int MULTI_SPEC_STORAGE_LOCATION = 18; // 打开多规格多仓库
    }

    // 人员性别
    public interface Sex {
        int MALE = 1; // 男
        int FEMALE = 2; // 女
    }

    public interface AuthType {
        int PHONE = 1;
        int MAIL = 2;
        int WECHAT = 3;
    }

    public interface ScanStatus {
        int INIT = 0;
        int SCANNED = 1;
        int CONFIRMED = 2;
        int EXPIRED = 3;
    }

    // 所有支付所属的订单类型
    public interface PayOrderType {
        int SALE_ORDER = 0;
        /**
         * PayOrderType.CLEAR_ORDER is 1 while PayFrom.CLEAR_ORDER is 3; the two interfaces code
         * different things and their values must not be swapped.
         */
        int CLEAR_ORDER = 1;
    }

    // 支付来源
    public interface PayFrom {
        int CHECK_OUT = 1; // 收银台
        int SALE_ORDER_PAY = 2; // 销售单支付
        int CLEAR_ORDER = 3; // 清账单
    }

    // 终端设备
    public interface Platform {
        int ANDROID = 1; // 安卓
        int IOS = 2; // ios
        int PDA = 3; // pda
        /**
         * ANDROID_LE_PI = 23 stands outside the 1 to 3 run of the other platforms.
         */
        int ANDROID_LE_PI = 23;
    }

    // 订单来源
    public interface Source {
        int APP = 1; // app
        int CLOUD = 2; // 云单据
    }

    public interface OrderStatus {
        /**
         * These are powers of two listed out of numeric order (1, 8, 4, 2); as bits they can be
         * OR-ed, e.g. ORDER_CONFIRM | ORDER_OUT_STOCK = 6.
         */
        int ORDER_DRAFT = 1;// 草稿
        int ORDER_INVALID = 8;// 作废
        int ORDER_OUT_STOCK = 4;// 已出库
        int ORDER_CONFIRM = 2; // 已确认
    }

    public interface SubSourceType {
        // app，pc，销售单，云单据，订单网店下单,订单网店配送单，订单云单据配送单,订单网店配送单国外
        int APP = 0;
        /**
         * With APP = 0 above, codes run 0 to 10 with no gaps, so an unset field reads as APP.
         */
        int PC = 1;
        int SALE_ORDER = 2;
        int CLOUD_ORDER = 3;
        int WECHAT_ORDER = 4;
        int WECHAT_DELIVERY_ORDER = 5;
        int DOMESTIC_DELIVERY_ORDER = 6;
        int OVERSEAS_DELIVERY_ORDER = 7;
        //订单使用，标记 销售单 是否开发票，
        int INVOICE_ORDER = 8;

        //工单
        int WORK_ORDER = 9;
        //工单补货
        int WORK_ORDER_REPLACEMENT = 10;

    }

    /**
     * 0草稿单 1已派发 2已作废 3待派发
     */
    public interface DeliveryOrderStatus {

        /**
         * Numbers do not follow the order a delivery moves through: waiting-to-dispatch is 3,
         * after dispatched 1 and invalid 2, so sort or compare by meaning, not by value.
         */
        int DELIVERY_ORDER_DRAFT = 0;
        int DELIVERYED_ORDER = 1;
        int DELIVERY_ORDER_INVALID = 2;
        int DELIVERY_ORDER_WAIT_DISTRIBUTION = 3;

    }

    public interface DeliveryType {
        int CREATE_ORDER_DELIVERY = 0;//手动创建
        int SEND_DELIVEEY = 1;//销售单生成
    }

    public interface FileType {
        /**
         * String values do not always mirror constant names, e.g. LOG is "kp_log" and AVATAR is
         * "user_header_img", so refer to them by constant.
         */
        String PRODUCT_IMG_SMALL = "product_img_small";
        String PRODUCT_IMG = "product_img";
        String PRODUCT_IMG_ORIGIN = "product_img_origin";
        String PRODUCT_VIDEO = "product_video";
        String LOG = "kp_log";
        String AVATAR = "user_header_img"; // 商城头像，供应商、客户
        String AVATAR_SMALL = "avatar_small";
        String IMAGE_SEARCH = "image_search"; // 以图搜图
    }

    // 操作类型
    public interface ActionType {
        int ADD = 1;
        int UPDATE = 2;
        int DEL = 3;
        int OBSOLETE = 4;
    }

    public interface CountryId {
        int CHINA = 17230;
    }

    //排序方向1：正序，0：逆序
    public interface SortDirection1 {
        /**
         * Integer twin of SortDirection below, with DESC = 0 so an unset field sorts descending;
         * SortDirection instead holds the SQL-style strings.
         */
        int DESC = 0;
        int ASC = 1;
    }

    //排序方向：正序，逆序
    public interface SortDirection {
        String ASC = "ASC";
        String DESC = "DESC";
    }

    public interface FinanceType {
        /**
         * Codes run 0 to 15 without gaps, each marking one kind of finance entry, so a new kind
         * takes 16.
         */
        int RECEIVABLE = 0;// 应收
        int RECEIVED = 1;// 已收
        int INIT_BALANCE = 2; // 初始余额
        int RECEIPT = 3;// 收款
        int REFUND = 4;// 退款
        int ORDER_RETURN = 5;// 订单退货
        int ORDER_CHANGE = 6;// 订单改价
        int ORDER_INVALID = 7;// 订单作废
        int BALANCE_DEDUCTION = 8;// 余额抵扣金额
        int INIT_DEBT = 9;// 初始应收
        int INIT_ORDER_BALANCE = 10; // 初始订单余额
        int CLEAR_INIT_DEBT = 11; // 清空初始应收
        int SHARE_BENEFIT = 12; // 分润金额
        int CLEAR_ARREARS_CASH = 13; // 抹现金平账
        int CLEAR_ARREARS_BALANCE = 14; // 抹余额平账
        int INVALID_BALANCE_OUT = 15; //（抹余额平账 =》》作废金额还回）
    }

    public interface CorpFinanceType {
        int ALL_FLOW = 0;// 所有流水
        int INCOME_FLOW = 1;// 收款
        int PAY_FLOW = 2;// 付款
    }

    public interface OrderMark {
        int ADD = 0; // 新增商品
        int MODIFY = 1; // 修改订单
        int OBSOLETE = 2; // 作废
        int RETURN = 3; // 退货
        int RECEIVE = 4; // 收货
        int CLEAR = 5; // 平账
    }

    public interface QrCodeType {
        /**
         * NONE is 3, not 0, so an unset int field reads as CLOUD_QR_CODE rather than as no code.
         */
        int CLOUD_QR_CODE = 0;
        int CLOUD_FLOWER_CODE = 1;
        int ORDER_QR_CODE = 2;
        int NONE = 3;
    }

    public interface LoginType {
        int NORMAL = 1;
        int SWITCH = 2;
    }

    public interface ForceLoginType {
        /**
         * Here NORMAL is 0, while LoginType.NORMAL above is 1, so the two cannot share one int
         * field.
         */
        int NORMAL = 0;
        int FORCE = 1;
    }

    public interface TimeRange {
        /**
         * Codes 1 to 21 have no gaps but no order by span, e.g. NEAR_7DAY = 20 comes after
         * NEAR_30DAY = 9, so ranges must be picked by name.
         */
        int SPECIFIC = 1; // 自定义
        int TODAY = 2; // 今天
        int YESTERDAY = 3; // 昨天
        int THIS_MONTH = 4; // 本月
        int LAST_MONTH = 5; // 上月
        int THIS_QUARTER = 6; // 本季
        int THREE_MONTH = 7; // 最近三个月
        int THIS_YEAR = 8; // 今年
        int NEAR_30DAY = 9; // 最近30天
        int NEAR_HALF_YEAR = 10; // 最近半年
        int NEAR_YEAR = 11; // 最近一年
        int LAST_YEAR = 12; // 去年
        int ALL = 13; // 至今
        int NEAR_90DAY = 14; // 最近90天
        int NEAR_180DAY = 15; //最近180天
        int NEAR_TWO_YEAR = 16; //最近两年
        int NEAR_THREE_YEAR = 17; //最近三年
        int LAST_QUARTER = 18; //上季
        int THIS_WEEK = 19; //本周
        int NEAR_7DAY = 20; //最近7天
        int BEFORE_LAST_YEAR = 21; //前年
    }

    public interface PriceScaleType {
        /**
         * Both are negative, which keeps them apart from any non-negative value stored in the same
         * field.
         */
        int COST = -1; //成本价
        int LIMITED_PRICE = -2; //限价
    }

    public interface TabletFontType {
        /**
         * LARGE is 0, so values grow as font size shrinks and an unset field means large.
         */
        int LARGE = 0;
        int MIDDLE = 1;
        int SMALL = 2;
    }

    public interface PushMsgType {
        int CALL = 1;
    }

    // H5 landing page parameter type
    public interface JSKey {
        String REPORT = "report"; // 上报经纬度
        /**
         * PRINT's string is "wx", not "print", so checks must use the constant.
         */
        String PRINT = "wx"; // 快捷打印
        String WEB_VIEW = "webview"; // 打开webview
        String APP_WEB_VIEW = "app_webview"; // 打开app webview
    }

    /**
     * Kept only in source and allowed only on parameters, with no elements; it marks a parameter
     * for readers and tools but leaves nothing for reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface PayFromType {
    }

    public interface MenuItem {
        int EDIT = 1;
        int LOCAL_PRINT = 2;
        int CLOUD_PRINT = 3;
        int OUT_STOCK = 4;
        int SEND_ALL = 5;
        int ADD_EXPRESS = 6;
        int SAVE_COPY = 7;
        int SAVE_PLACING = 8;
        int CLEAR = 9;
        int SAVE = 10;
    }

    public interface OrderFlag {
        /**
         * Bit flags 1, 2, 4 and 8, combined with | and tested with &; e.g. a value of 5 sets
         * UPDATE_ORDER_BUSINESS and ADPURCHASE_BY_SALES.
         */
        int UPDATE_ORDER_BUSINESS = 1; // 网店订单流程字段
        int UPPER_ORDER_STATUSS = 2; // 网店上级订单状态
        int ADPURCHASE_BY_SALES = 4; // 二代网站是否代下单
        int ORDER_PRODUCT_NOT_MATCH = 8; // 保存,有未匹配商品,不允许创建
    }

}
