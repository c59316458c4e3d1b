/*
 * Two-type adapter for a finance flow's detail list. Type 1 rows are the payment summary. They
 * read the shared allFlow for the counterparty, flow direction and overall order number, and the
 * row's own amount. Every other row is drawn as a sub-flow line from its own financeFlow. Amounts
 * are formatted to mMoneyScale decimal places. The payment row registers child clicks that the
 * host handles.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceDetailWrapBean;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class OtherPayableAdapter extends BaseMultiItemQuickAdapter<FinanceDetailWrapBean, BaseViewHolder> {
    private FinanceFlow allFlow;
    /**
     * Two decimal places; nothing in this class changes it.
     */
    private int mMoneyScale = 2;

    public OtherPayableAdapter(@Nullable List<FinanceDetailWrapBean> data, FinanceFlow allFlow) {
        super(data);
        this.allFlow = allFlow;
        addItemType(2, R.layout.item_of_flow_detail_detail_list);
        addItemType(1, R.layout.item_of_flow_detail_payment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceDetailWrapBean item) {
        // Only type 1 is treated as a payment; any other type falls through to the detail layout.
        if (item.getItemType() == 1) {
            convertPayment(helper, item);
        } else {
            convertOther(helper, item);
        }
    }

    private void convertOther(BaseViewHolder helper, FinanceDetailWrapBean item) {
        // Concatenating with "" turns a null name or order number into the text "null" instead of
        // throwing.
        helper.setText(R.id.tv_type, "" + item.financeFlow.subFlowTypeName)
                .setText(R.id.tv_order_num, "" + item.financeFlow.orderNum)
                .setText(R.id.tv_amount, NumberFormatUtils.format(item.financeFlow.amount, mMoneyScale));
    }

    private void convertPayment(BaseViewHolder helper, FinanceDetailWrapBean item) {
        // financeType 1 labels the counterparty as payer and shows the customer; any other value
        // labels it as payee and shows the supplier.
        if (allFlow.financeType == 1) {
            helper.setText(R.id.tv_customer_text, mContext.getString(R.string.payer))
                    .setText(R.id.tv_customer, getCustomerName());
        } else {
            helper.setText(R.id.tv_customer_text, mContext.getString(R.string.payee))
                    .setText(R.id.tv_customer, getSupplierName());
        }

        helper.setText(R.id.tv_payment, NumberFormatUtils.format(item.financeFlow.amount, mMoneyScale))
                .setText(R.id.tv_detail_num, "" + allFlow.orderNum);

        // These clicks reach the host through the adapter's item-child click listener, not through
        // convert.
        helper.addOnClickListener(R.id.tv_detail_num, R.id.iv_arrow, R.id.tv_copy_order);
    }

    private String getCustomerName() {
        String name;
        // With no company, only the customer name is shown. With a company, dot2 is filled with
        // the name first and the company second.
        if (TextUtils.isEmpty(allFlow.customerCompany)) {
            name = allFlow.customerName;
        } else {
            name = String.format(mContext.getString(R.string.dot2), allFlow.customerName, allFlow.customerCompany);
        }
        return name;
    }

    private String getSupplierName() {
        String name;
        // If either part is empty, the two parts are joined with nulls treated as "", so name "N"
        // with a null company gives "N". Otherwise dot2 is filled with the company first, the
        // reverse of the customer order.
        if (TextUtils.isEmpty(allFlow.supplierName) || TextUtils.isEmpty(allFlow.supplierCompany)) {
            name = String.format("%s%s", allFlow.supplierName == null ? "" : allFlow.supplierName,
                    allFlow.supplierCompany == null ? "" : allFlow.supplierCompany);
        } else {
            name = String.format(mContext.getString(R.string.dot2), allFlow.supplierCompany, allFlow.supplierName);
        }

        return name;
    }
}
