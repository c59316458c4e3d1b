/*
 * Holds one staff member's permission record within a corp and the constants used to read it. A
 * record pairs an int group code with a long value. Group lists the known group codes, and Flag
 * lists single-bit long masks in commented sections. Masks in different sections reuse the same
 * bits, so a bit names a permission only together with the section it is read under.
 */
package com.cytatix.operator.pojo;

public class Authority {
    public long staffAuthorityId;
    public long corpId;
    public long staffId;
    /**
     * An int code of the kind listed in Group, such as 3 or 12.
     */
    public int authorityGroupCode;
    /**
     * A long that can carry several Flag bits at once: granting SALE_VIEW_ORDER (1) and
     * SALE_EDIT_ORDER (4) gives 5, so 5 & 4 is non-zero (set) while 5 & 8 is zero (not set).
     */
    public long authorityValue;
    public long sysSequence;
    public long sysStatus;
    public int sysVersion;

    /**
     * Codes are plain ints in no particular order; a value outside this list, such as 1 or 9,
     * matches no constant.
     */
    public interface Group{
        int COMM = 5;
        int ORDER = 3;
        int PRODUCT = 4;
        int REPORT = 8;
        int SPECIAL = 6;
        int ORDER_EXTEND = 7;
        int OTHER_COMM = 11;
        int REPAIR_ORDER = 12;

    }

    /**
     * Every mask is a single power of two, so masks combine with | and test with &. Being long
     * leaves room above bit 31, since the highest mask used is 33554432 (bit 25).
     */
    public interface Flag{
        //销售单
        long SALE_VIEW_ORDER = 1;
        /**
         * Sale masks reuse low bits that other sections also use: 1 is also PROD_ADD, SUM,
         * ORDER_EXTEND_DELETE_CUSTOMER, OTHER_COMM_STOCK_EDIT and REPAIR_ORDER_VIEW.
         */
        long SALE_VIEW_CUSTOMER = 2;
        long SALE_EDIT_ORDER = 4;
        long SALE_RECEIVE = 8;
        long SALE_CREATE_ORDER = 32;
        long SALE_CONFIRM_WAREHOUSE = 64;
        long SALE_OUT_STOCK = 128;
        long SALE_PAY_MONEY = 256;
        long SALE_MINUS_STOCK = 1024;
        long SALE_EDIT_CUSTOMER = 2048;
        long SALE_PAY_FLOW = 4096;
        long SALE_INCOME_FLOW = 8192;
        long SALE_PROFIT = 16384;
        long SALE_ALL_FLOW = 65536;
        long SALE_PLACE_RECEIVE = 32768;
        /**
         * Declared out of numeric order; its 512 sits between SALE_PAY_MONEY (256) and
         * SALE_MINUS_STOCK (1024), and no other sale mask uses it.
         */
        long SALE_UPDATE_PRICE = 512;
        long SALE_EDIT_FLOW = 131072;
        long SALE_INVALID_FLOW = 262144;
        long SALE_VIEW_OTHER_FLOW = 524288;

        //商品档案
        long PROD_ADD = 1;
        /**
         * Together with PROD_ADD, product masks run without gaps from 1 to 4194304 (bits 0 to 22),
         * one bit per permission, including six separate price-level bits.
         */
        long PROD_EDIT = 2;
        long PROD_DEL = 4;
        long PROD_CLOUD = 8;
        long PROD_EDIT_STOCK = 16;
        long PROD_COST = 32;
        long PROD_PRICE = 64;
        long PROD_TO_LEAD = 128;
        long PROD_EXPORT = 256;
        long PROD_REMARK = 512;
        long PROD_SALES_COMMISSIONS = 1024;
        long PROD_JOINT_MALL = 2048;
        long PROD_PRICE1 = 4096;
        long PROD_PRICE2 = 8192;
        long PROD_PRICE3 = 16384;
        long PROD_PRICE4 = 32768;
        long PROD_PRICE5 = 65536;
        long PROD_PRICE6 = 131072;
        long PROD_STOCK_FLOW = 262144;
        long PROD_VIEW_SUPPLIER = 524288;
        long PROD_STOCK_FLOW_CUSTOMER = 1048576;
        long PROD_STOCK_FLOW_SUPPLIER = 2097152;
        long PROD_INNER_IMAGE = 4194304;

        //统计分析
        long RANK = 4;
        /**
         * The statistics, analysis and ranking sections use mutually distinct bits (1, 2, 4, 8 to
         * 64, 128 to 32768, 2097152), so all of them can be set in one value at once.
         */
        long NOT_LOGIN_SHOP_ADMIN = 2097152;
        long SUM = 1;

        //其它设置
        long COMM_VIEW_STATISTIC = 64;
        /**
         * Together with COMM_VIEW_STATISTIC these masks are listed out of numeric order; they
         * cover 2 and every bit from 64 to 131072 with no duplicates.
         */
        long COMM_DELIVERY = 512;
        long COMM_TRANSFER = 1024;
        long COMM_FUND = 4096;
        long COMM_WAREHOUSE = 2048;
        long COMM_IN_STOCK = 128;
        long COMM_PRINT_SETTING = 2;
        long COMM_PC_IMPORT_AND_EXPORT = 32768;
        long COMM_SALE = 256;
        long COMM_REBATE = 16384;
        long COMM_ORDER_STATISTICS = 8192;
        long COMM_INVENTORY = 131072;
        long COMM_LIVE = 65536;

        // 分析助手-管理员管控
        long MONITOR = 128;
        /**
         * Together with MONITOR, the reminder masks fill consecutive bits from 128 to 32768, so
         * several checks can be ORed into one mask, e.g. 256 | 512 = 768.
         */
        long FLOW = 2;//流水分析
        long MONITOR_CUSTOMER_REMIND = 256; //客户回访提醒
        long MONITOR_INVENTORY_PROFIT_AND_LOSS = 512; //盘点盘亏
        long MONITOR_ORDER_LOSS = 1024; //亏单分析
        long MONITOR_ORDER_DISCOUNT = 2048; //低折扣订单分析
        long MONITOR_PRODUCT_OUT_OF_STOCK = 4096; //商品脱销提醒
        long MONITOR_PRODUCT_BACKLOG = 8192; //商品积压提醒
        long MONITOR_PRODUCT_EXPIRE = 16384; //商品保质期临期提醒
        long MONITOR_REIMBURSEMENT_TO_REMIND = 32768; //报销提醒

        //排行榜
        long RANK_STORE = 8; //排行榜-单据排行
        long RANK_PRODUCT = 16; //排行榜-商品排行
        long RANK_CUSTOMER = 32; //排行榜-客户排行
        long RANK_ACHIEVEMENT = 64; //排行榜-业务员排行


        //业务订单
        long ORDER_EXTEND_DELETE_CUSTOMER = 1; // 线上订单，线下客户是否可以删除
        /**
         * Together with ORDER_EXTEND_DELETE_CUSTOMER, masks here are distinct bits, including
         * ORDER_ARREARAGE_ALLOW_ORDER (1024) despite its different prefix; a new mask in this
         * section needs a bit none of them uses.
         */
        long ORDER_EXTEND_INVALID_ORDER = 2; // 对应 "订单增强-作废订单权限"
        long ORDER_EXTEND_VIEW_OTHER_DELIVERY_ORDER = 4; // 对应 "查看他人订单"
        long ORDER_EXTEND_VIEW_OTHER_CUSTOMER_PHONE_ENCRYPTION = 8; // 对应 "客户电话加密"
        long ORDER_EXTEND_DEL_INVENTORY_ORDER = 16; // 订单增强-删除进出库单
        long ORDER_EXTEND_REFUND = 32; // 订单增强-退款单据
        long ORDER_EXTEND_VISITORS_PRICE = 64; // 对应 "订单增强-商品可查看成本售价"
        long ORDER_EXTEND_IGNORE_LIMIT_PRICE = 128; // 订单增强-低于商品限定价仍可以下单
        long ORDER_EXTEND_DELETE_DRAFT = 256; // 订单增强-删除销售订单草稿
        long ORDER_EXTEND_UPDATE_ORDER_TIME = 512; // 订单增强-修改销售单日期
        long ORDER_ARREARAGE_ALLOW_ORDER = 1024; // 欠款可销售
        long ORDER_EXTEND_CUSTOMERS_FINANCE = 4096; // 订单增强-查看客户财务信息（应收、欠款）
        long ORDER_EXTEND_CUSTOMER_SETTLEMENT = 8192; // 订单增强-客户结算
        //订单增强-月结客户超时可销售（针对月结方式）
        long ORDER_EXTEND_CUSTOMER_TIME_LIMIT = 16384;
        long ORDER_EXTEND_ORDER_DRAFT = 32768; // 订单增强-允许创建/编辑无价格、下限价商品的订单草稿
        long ORDER_EXTEND_ORDER_UPDATE_HANDLER = 2097152; // 订单增强-允许修改经办人、销售人员
        long ORDER_EXTEND_SALE_UPDATE_RECEIVE_TIME = 4194304; // 订单增强-允许修改新增收款单账户流水时间
        long ORDER_EXTEND_SALE_UPDATE_RECEIVE_HANDLER = 33554432; // 订单增强-允许修改新增收款单账户流水经办人
        long ORDER_EXTEND_CUSTOMER_UPDATE_QUOTE = 8388608; // 订单增强-允许修改客户专属报价
        long ORDER_EXTEND_CUSTOMER_UPDATE_HANDLER = 16777216; // 订单增强-允许修改客户经办人
        long ORDER_EXTEND_VIEW_CUSTOMER_DEBT_RECORD = 1048576; // 订单增强-查看客户欠款记录权限

        //其他通用
        long OTHER_COMM_STOCK_EDIT = 1; //订单通用-进出库单修改权限
        /**
         * Together with OTHER_COMM_STOCK_EDIT, this section covers every bit from 1 to 33554432
         * except 2097152. The settled-order and current-month limits for editing and voiding are
         * separate bits, so each can be granted on its own.
         */
        long OTHER_COMM_STOCK_INVALID = 2; //订单通用-进出库单删除权限
        long OTHER_COMM_TRANSFER_EDIT = 4; //订单通用-调拔单修改权限
        long OTHER_COMM_TRANSFER_INVALID = 8; //订单通用-调拔单删除权限
        long OTHER_COMM_WORK_ORDER_VIEW = 16; //订单通用-工单查看权限
        long OTHER_COMM_WORK_ORDER_OPERATE = 32; //订单通用-工单经办人权限
        long OTHER_COMM_WORK_ORDER_PRICE = 64; //订单通用-工单金额（成本价、售价）查看权限
        long OTHER_COMM_PURCHASE = 256; //订单通用-采购权限
        long OTHER_COMM_AUXILIARY = 128; //订单通用-辅助权限
        long OTHER_COMM_CONFIRM_INVENTORY_ORDER = 512; //订单通用-确认盘点权限
        long OTHER_COMM_MERGE_INVENTORY_ORDER = 1024; //orderMergeInvStockOut-进出库单合单功能
        long OTHER_COMM_WORK_ORDER_PRINT_ORDER = 2048; //订单通用-工单打印权限
        long OTHER_COMM_WORK_ORDER_PRINT_REPLENISHMENT_ORDER = 4096; //订单通用-工单补货单打印权限
        long OTHER_COMM_CUSTOMER_RECHARGE = 8192; //orderBizOderFilter-客户充值功能
        long OTHER_COMM_CUSTOMER_RETURN = 16384; //orderBizOderFilter-客户返款功能
        long OTHER_COMM_EDIT_COST = 65536; //订单通用-允许修改成本价
        long OTHER_COMM_MINUS_STOCK_DRAFT = 524288; //列表显示负库存草稿单
        long OTHER_COMM_NOT_SHOW_MULTI_PRICE = 1048576; //零部件列表隐藏综合价
        long OTHER_COMM_WORK_ORDER_EDIT_COMPLETED = 16777216; //订单通用-允许编辑已完成工单
        long OTHER_COMM_WORK_ORDER_ACTUAL_GT_PLANNED = 33554432; //订单通用-允许选择超出计划数量的零件
        long OTHER_COMM_CONFIRM_PURCHASE_ORDER = 32768; //订单通用-入库权限
        long OTHER_COMM_ONLY_EDIT_CURRENT_MONTH_ORDER = 4194304; //订单通用-仅编辑当月订单权限
        long OTHER_COMM_SETTLED_ORDER_NOT_EDIT = 131072; //订单通用-已结清订单不可编辑
        long OTHER_COMM_SETTLED_ORDER_NOT_INVALID = 262144; //订单通用-已结清订单不可作废
        long OTHER_COMM_ONLY_INVALID_CURRENT_MONTH_ORDER = 8388608; //订单通用-仅作废当月订单权限

        // repairorder 维修 权限项
        long REPAIR_ORDER_VIEW = 1; // 查看他人订单
        /**
         * Together with REPAIR_ORDER_VIEW, repair masks use bits 1 to 8 and overlap the low bits
         * of other sections.
         */
        long REPAIR_ORDER_EDIT = 2; // 编辑他人订单
        long REPAIR_ORDER_CANCEL = 4; // 作废他人订单
        long REPAIR_ORDER_RECEIVE_INVALID = 8; // 作废他人的车辆进店单
    }
}
