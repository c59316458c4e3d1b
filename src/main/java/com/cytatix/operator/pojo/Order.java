/*
 * Holds one sales order as loaded from JSON: the customer's identity, address parts and balances,
 * amounts and quantities, payment, delivery and flag codes, and nested lists of warehouses,
 * sub-orders, express records and activities. It serves as an OrderInfo for selection and
 * printing, and as a cache entry whose id is orderId. Its helper methods derive display values: an
 * address joined from the region and street fields, a quantity line, and a contact line. Its
 * status checks read bit flags in customerStatus, orderStatus and orderTag, and compare codes
 * against the nested constant interfaces.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.RealmOrderCache;

import java.util.ArrayList;
import java.util.List;

import selection.OrderInfo;
import com.google.gson.annotations.Expose;

public class Order implements OrderInfo, RealmOrderCache.Identifiable {
    public long corpId;
    public long orderId;
    public String orderNum;
    public String sysSequence;
    public long customerId;
    public String customerName;
    public String customerCompany;
    public String customerAddress;
    public String customerCountry;//国家名称
    public long customerCountryId;//国家Id
    public String customerProvince;//省名称
    public long customerProvinceId;//省Id
    public String customerCity;//市名称
    public long customerCityId;//市Id
    public String customerDistrict;//区名称
    public long customerDistrictId;//区Id
    public String customerPhone;
    public String customerEmail;
    public String customerAvatar;
    public String customerRemark;
    public long customerStatus;
    public double deliveryRatio;
    public double customerBalance;//账户余额
    public double customerDebt;   //总欠款
    public double customerOrderDebt; //张贴欠款

    public long createTime;
    public long modifyTime;
    public long completeStatusTime;
    public double amount;
    public long followId;
    public String followName;
    public long creatorId;
    public String creatorName;
    public double quantity;
    public int productCount;
    public String productImage;
    public String searchProduct;
    public double totalCost;
    public long payTypeId;
    public String payTypeName;
    public double received;
    public double freeProductQuantity;
    public int subSourceType;//订单真实类型
    public int source;       //订单来源
    public long warehouseId;
    public String warehouseName;
    public int lockStockType;//0：待下单锁库存，1：待发货锁库
    public long portId;
    public long cartId;

    public int orderStatus; //订单状态

    public int sysStatus;

    public int deliveryType;
    /**
     * Holds one of the PayStatus codes below; isKpPay tests it.
     */
    public int payStatus;
    public double discountAmount;
    public long fastOrderId;
    public long uuid;

    public int sysVersion;

    public double receivable;

    public String unitAggregate;

    public String remark;

    public double discountRate;
    public String corpName;
    public String corpAddress;
    public String storeName;

    public int printCount;

    public String remarkImage; //备注图片, 多个以逗号分隔

    public String lowerOrderNum; // 下级单号

    public WorkOrderProgress workOrderSum; // 工单进度（每条）

    /**
     * Starts as an empty list, so unlike the other list fields it is non-null until it is
     * replaced.
     */
    public List<Warehouse> warehouses = new ArrayList<>();

    //销售子单
    public List<SaleSubOrder> saleSubOrders;

    @Expose(serialize = false)
    public List<String> imageList;

    public List<Long> dvyOrderIds; //订单待审核的下级单ID

    public OrderOther orderOther;

    public DistributionInfo orderExtendEntity;//分销配置

    public List<OrderExpressInfo> orderExpressEntities;//物流信息

    public int deliveryMode;//发货后显示模式

    /**
     * The codes match the DeliveryStatus constants below.
     */
    public int deliveryStatus; //配送状态 - 0: 待配送; 1: 多销发货中; 2: 全部发出

    /**
     * A bit set built from the OrderTag flags; isSettled tests ORDER_DEBT here.
     */
    public int orderTag;//order标签

    public long customerHandlerStaffId;//客户经手人id


    public int customerDefaultPriceIndex;//客户默认价格方案下标；-1代表标准售价


    public long customerAccountId; //客户登陆的账户id

    public long storeId;// 单据所属机构id

    public List<FullReductionActivity> fullReductionActivityList;//活动满减信息

    /**
     * The cache key and the order id both return orderId, so the cache identifies an order by its
     * order id.
     */
    @Override
    public long getId() {
        return orderId;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    /**
     * These are the codes stored in payStatus. isKpPay accepts only ORDER_PAID,
     * ORDER_REFUNDED_PART and ORDER_REFUND_FAILURE.
     */
    public interface PayStatus {
        int ORDER_NOT_PAID = 1;
        int ORDER_PAYING = 2;
        int ORDER_PAID = 3;
        int ORDER_REFUNDING = 4;
        int ORDER_REFUNDED = 5;
        int ORDER_REFUNDED_PART = 6;
        int ORDER_REFUND_FAILURE = 7;
    }

    /**
     * Each constant is a distinct single bit, so flags combine with | and are tested with &. For
     * example, ORDER_DEBT | FREE is 0x12, and 0x12 & ORDER_DEBT is nonzero.
     */
    public interface OrderTag {
        int ORDER_RETURN = 0x1; //0000 0000 0000 0000 0000 0000 0000 0001   //是否有退货单
        int ORDER_DEBT = 0x2;   //0000 0000 0000 0000 0000 0000 0000 0010   //是否有欠款
        int MULTIPLE_PRICE = 0x8;    //0000 0000 0000 0000 0000 0000 0000 1000   //是否多价格
        int FREE = 0x10;    //0000 0000 0000 0000 0000 0000 0001 0000  //是否有赠品
        int BATH = 0x40;    //0000 0000 0000 0000 0000 0000 0100 0000   //是否有套餐
        int AUXILIARY_UNIT = 0x80;  //0000 0000 0000 0000 0000 0000 1000 0000   //是否有辅助单位
        int SPECIAL_OFFER = 0x100;  //0000 0000 0000 0000 0000 0001 0000 0000   //是否有特价
        int UPPER_UNI_MALL = 0x200; //0000 0000 0000 0000 0000 0010 0000 0000  //是否是上级分销单
        int LOWER_UNI_MALL = 0x400; //0000 0000 0000 0000 0000 0100 0000 0000  //是否是下级分销单
        int USE_POINT = 0x40000;    //是否使用积分
        int TAKE_THEIR = 0x10000;   //帮客户下单
        int HB_PAY = 0x8000;   //0000 0000 0000 0000 0000 1000 0000 0000 0000 //互帮代付
        int BUYER_BUYING_ON_CREDIT = 0x2000;   //是否赊账下单
        int MIXTURE_PAY = 0x1000;   //是否混合支付
        int MULTIPLE_PAYMENT = 0x4000;   //是否多重支付
        int OTHER_RECEIVABLE = 0x20;   //是否其他应收
        int PURCHASE_ORDER_LABEL = 1 << 20;   //0000 0000 0000 0000 0000 0000 0001 0000 0000 0000 0000 0000 //是否关联采购单
        int WORK_ORDER_LABEL = 1 << 21;   //0000 0000 0000 0000 0000 0000 0010 0000 0000 0000 0000 0000 //是否关联工单
        int USE_BALANCE = 1 << 19;   //是否使用余额
        int WORK_ORDER_URGENT = 1 << 22;   //是否紧急工单
        int WORK_ORDER_SCHEDULED = 1 << 23;   //是否定时工单
        int SAMPLE_ORDER = 1 << 24;
    }

    public interface DeliveryStatus {
        int DELIVERY_WAIT = 0;
        int DELIVERY_SENDING = 1;
        int DELIVERY_SENT = 2;
    }


    /**
     * These are the pay type ids that isKpPay compares against payTypeId.
     */
    public interface PayTypeIdStatus {
        int KP_CLOUD = 999;
        int KP_APP = 992;
    }

    /**
     * Builds the display address with CodecUtil.joinAll from the region name fields, followed by
     * the street address.
     */
    public String getAddress() {
        String address;
        // For customerCountryId 17230 the country name is left out and the address starts at the
        // province. Any other id, including 0, puts customerCountry first.
        if (customerCountryId == 17230) {
            address = CodecUtil.joinAll(
                    customerProvince,
                    customerCity,
                    customerDistrict,
                    customerAddress
            );
        } else {
            address = CodecUtil.joinAll(
                    customerCountry,
                    customerProvince,
                    customerCity,
                    customerDistrict,
                    customerAddress
            );
        }
        return address;
    }

    @Override
    public String getOrderNo() {
        return orderNum;
    }

    /**
     * True only when payTypeId is KP_CLOUD or KP_APP and payStatus is ORDER_PAID,
     * ORDER_REFUNDED_PART or ORDER_REFUND_FAILURE. For example, payTypeId 999 with payStatus 4
     * (refunding) gives false.
     */
    public boolean isKpPay() {
        return (payTypeId == PayTypeIdStatus.KP_CLOUD || payTypeId == PayTypeIdStatus.KP_APP)
                && (payStatus == PayStatus.ORDER_PAID || payStatus == PayStatus.ORDER_REFUNDED_PART || payStatus == PayStatus.ORDER_REFUND_FAILURE);
    }


    /**
     * Tests the bit of value 4 in customerStatus: a status of 5 gives true, and a status of 3
     * gives false.
     */
    public boolean isVisitor() {
        // 访客标记位
        return (customerStatus & 4L) != 0;
    }

    /**
     * 判断订单是否结清的
     */
    public boolean isSettled() {
        // Requires the bits of value 1 and 8 in orderStatus to be clear and orderTag to lack
        // ORDER_DEBT. For example, orderStatus 2 with orderTag 0 is settled, while orderStatus 9
        // is not.
        return (orderStatus & 1) == 0 &&
                (orderStatus & 8) == 0
                && ((orderTag & Order.OrderTag.ORDER_DEBT) == 0);
    }

    public String getCloudStoreContactName(String string) {
        // With no contact name it returns corpName alone. Otherwise the pattern must take two %s
        // values, filled with corpName and then cloudStoreContactName, so "%s (%s)" gives "A (B)".
        return TextUtils.isEmpty(cloudStoreContactName) ? corpName : String.format(string, corpName, cloudStoreContactName);
    }

    public String getCloudStoreContactQtyValue(String quantityText, String productQtyType,
                                               String templateType, boolean needCondition) {
        String result;
        // Appends the order quantity to the label, formatted with the precision from
        // CorpSettingUtils.getProductSettingCount().
        String value = String.format("%s%s", quantityText, NumberFormatUtils.format(quantity, CorpSettingUtils.getProductSettingCount()));
        // The free-quantity pattern is used only when freeProductQuantity is nonzero and
        // needCondition is true. It takes two values, the labeled quantity and the formatted free
        // quantity, while templateType takes only the first.
        if (freeProductQuantity != 0 && needCondition) {
            result = String.format(productQtyType, value, NumberFormatUtils.format(freeProductQuantity, CorpSettingUtils.getProductSettingCount()));
        } else {
            result = String.format(templateType, value);
        }
        return result;
    }

    public String cloudStoreContactPhone;

    public String cloudStoreContactName;// 云商城联系人名字

}
