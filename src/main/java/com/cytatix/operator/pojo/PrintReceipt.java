/*
 * Builds the data for a printed payment receipt. The customer, supplier and order overloads each
 * take a name, company, phone and address from their source and pass them to the general create.
 * The general create then adds the corporation name, the store address, the current staff name and
 * the timestamps. The FlowPrintInfo overload instead fills every field from a finance flow record
 * and reads the corporation through ManagerRegistry's sale manager.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.List;

public class PrintReceipt {
    public String corpName; //换行
    public String customerName;
    public String customerCompany;
    public String customerPhone;
    public String customerAddress;
    public double amount; // 换行
    public long createTime; //换行 单据时间
    public long payTime; // 收款时间
    public String creatorName;
    public String storeAddress;
    public String payType; // 换行
    public String remark; // 换行
    public List<ExpenseInfo> otherFinances;
    public String receiptTypeName;

    public static PrintReceipt create(Customer customer, Store store, double amount, String payType, String remark, String receiptTypeName, long payTime) {
        // Requires customer.customerEntity to be non-null. The payTime argument goes into the
        // general create's createTime slot, so it ends up in both createTime and payTime.
        return create(customer.customerEntity.customerName, customer.customerEntity.companyName, customer.customerEntity.customerPhone,
                customer.getAddress(), store, amount, payType, remark, receiptTypeName, payTime);
    }

    public static PrintReceipt create(Supplier supplier, double amount, String payType, String remark, String receiptTypeName, long payTime) {
        // Passes a null store, so the general create adds no store suffix and falls back to the
        // corporation address.
        return create(supplier.companyName, supplier.supplierName, supplier.supplierPhone,
                supplier.getAddress(), null, amount, payType, remark, receiptTypeName, payTime);
    }


    public static PrintReceipt create(Order order, Store store, double amount, String payType, String remark, String receiptTypeName, long payTime) {
        // Uses the order's customer fields and Order.getAddress, which leaves out the country name
        // for one country id.
        return create(order.customerName, order.customerCompany, order.customerPhone, order.getAddress(), store, amount, payType, remark, receiptTypeName, payTime);
    }

    public static PrintReceipt create(FlowPrintInfo flowEntity, String receiptTypeName) {
        PrintReceipt printReceipt = new PrintReceipt();
        printReceipt.corpName = ManagerRegistry.getInstance().getSaleManager().getCorporation().corpName;
        // A store suffix is added only in multi-store mode when the flow carries a store name; for
        // example, "A" becomes "A-B".
        if (ManagerRegistry.getInstance().getSaleManager().isMultiStore() && !TextUtils.isEmpty(flowEntity.financeFlow.storeName)) {
            printReceipt.corpName += ("-" + flowEntity.financeFlow.storeName);
        }
        printReceipt.customerName = flowEntity.financeFlow.customerName;
        printReceipt.customerCompany = flowEntity.financeFlow.customerCompany;
        printReceipt.customerPhone = flowEntity.financeFlow.customerPhone;
        printReceipt.customerAddress = flowEntity.getAddress();
        printReceipt.amount = flowEntity.financeFlow.amount;
        printReceipt.payType = flowEntity.financeFlow.payTypeName;
        printReceipt.remark = flowEntity.financeFlow.remark;
        printReceipt.receiptTypeName = receiptTypeName;
        // A null or empty store address becomes an empty string here, whereas the general create
        // falls back to the corporation address.
        printReceipt.storeAddress = TextUtils.isEmpty(flowEntity.storeFullAddress) ? "" : flowEntity.storeFullAddress;

        // The creator shown is the flow's follower. Both times are copied from the flow as they
        // are, without the zero check used by the general create.
        printReceipt.creatorName = flowEntity.financeFlow.followName;
        printReceipt.createTime = flowEntity.financeFlow.createTime;
        printReceipt.payTime = flowEntity.financeFlow.payTime;

        return printReceipt;
    }

    public static PrintReceipt create(String customerName, String customerCompany, String customerPhone,
                                       String customerAddress, Store store, double amount, String payType, String remark, String receiptTypeName,
                                       long createTime) {
        PrintReceipt printReceipt = new PrintReceipt();
        printReceipt.corpName = CorpSettingUtils.getCorporation().corpName;
        // The store suffix needs the offline flag, a store and a non-empty store name; for
        // example, corporation "A" with store "B" prints "A-B".
        if (CorpSettingUtils.isOfflineFlagSet() && store != null && !TextUtils.isEmpty(store.storeName)) {
            printReceipt.corpName += ("-" + store.storeName);
        }
        printReceipt.customerName = customerName;
        printReceipt.customerCompany = customerCompany;
        printReceipt.customerPhone = customerPhone;
        printReceipt.customerAddress = customerAddress;
        printReceipt.amount = amount;
        printReceipt.payType = payType;
        printReceipt.remark = remark;
        printReceipt.receiptTypeName = receiptTypeName;
        if (store != null) {
            printReceipt.storeAddress = store.getAddress();
        }
        // The corporation address replaces the store address when the store gave none or the
        // offline flag is off, so without the flag the store address is never used.
        if (TextUtils.isEmpty(printReceipt.storeAddress) || !CorpSettingUtils.isOfflineFlagSet()) {
            printReceipt.storeAddress = CorpSettingUtils.getCorporation().getAddress();
        }
        // The creator is the staff member of the current session, read through getStaffCopy.
        printReceipt.creatorName = SessionManager.getInstance().getStaffCopy().staffName;
        // Zero means no time was given, so the current time is used. createTime and payTime then
        // both receive this same value.
        if (createTime == 0) {
            createTime = System.currentTimeMillis();
        }
        printReceipt.createTime = createTime;
        printReceipt.payTime = createTime;
        return printReceipt;
    }


}
