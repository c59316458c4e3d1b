/*
 * Holds fixed string keys as static fields and exposes a subset of them through getters on a
 * single shared instance. Callers go through JsInterfaceKeys.INSTANCE because the constructor is
 * private, and every getter reads the class-level static field, so every caller sees the same
 * value.
 */
package com.cytatix.operator.jsInterface;

/**
 * @desc 定义js跳卡方法的key值集合
 */
public final class JsInterfaceKeys {

    /**
     * Created when the class is initialised; since the constructor is private, this is the only
     * instance that can exist.
     */
    public static final JsInterfaceKeys INSTANCE = new JsInterfaceKeys();

    /**
     * The key fields are static but not final, so their values belong to the class, not to
     * INSTANCE, and could be reassigned from inside this class.
     */
    private static String customerListKey = "customerList";
    private static String balanceKey = "balance";
    private static String invoiceDebtKey = "invoiceDebt";
    private static String invoiceCountKey = "invoiceCount";
    private static String purchasedHistoryKey = "purchasedHistory";
    private static String paymentHistoryKey = "paymentHistory";
    private static String supplyProductsKey = "supplyProducts";
    private static String shippingAddressKey = "shippingAddress";
    private static String customerCategoryKey = "customerCategory";
    private static String customerCompanyKey = "customerCompany";
    private static String mergeCustomerKey = "mergeCustomer";
    private static String liquidationKey = "liquidation";
    private static String statementKey = "statement";
    private static String remarkEditKey = "remarkEdit";


    private static String returnOrderDetailKey = "returnOrderDetail";
    private static String orderReturnKey = "orderReturn";
    private static String outBoundOrderDetailKey = "outBoundOrderDetail";
    private static String orderReceiptKey = "orderReceipt";
    /**
     * 送货列表
     */
    private static String deliveryTaskListKey = "deliveryTaskList";
    /**
     * 电子发票
     */
    private static String electronicBillKey = "electronicBill";
    private static String deliveryElectronicBillingTemplateKey = "deliveryElectronicBillingTemplate";

    /**
     * Private so nothing outside can create a second instance alongside INSTANCE.
     */
    private JsInterfaceKeys() {
    }

    /**
     * Each getter is an instance method that simply returns a static field, so callers write
     * JsInterfaceKeys.INSTANCE.getBalanceKey(), which returns "balance".
     */
    public String getBalanceKey() {
        return balanceKey;
    }

    public String getCustomerCategoryKey() {
        return customerCategoryKey;
    }

    public String getCustomerCompanyKey() {
        return customerCompanyKey;
    }

    public String getDeliveryElectronicBillingTemplateKey() {
        return deliveryElectronicBillingTemplateKey;
    }

    public String getRemarkEditKey() {
        return remarkEditKey;
    }

    public String getElectronicBillKey() {
        return electronicBillKey;
    }

    public String getInvoiceCountKey() {
        return invoiceCountKey;
    }

    public String getInvoiceDebtKey() {
        return invoiceDebtKey;
    }

    public String getMergeCustomerKey() {
        return mergeCustomerKey;
    }

    public String getPaymentHistoryKey() {
        return paymentHistoryKey;
    }

    public String getPurchasedHistoryKey() {
        return purchasedHistoryKey;
    }

    public String getStatementKey() {
        return statementKey;
    }

    public String getSupplyProductsKey() {
        return supplyProductsKey;
    }
}
