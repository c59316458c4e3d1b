/*
 * Binds FinanceFlow records to a two-type list: items with itemType 0 are day headers showing
 * payTime as a date, items with itemType 1 are flow entries. For an entry, convert picks the party
 * name, store label and amount by financeType, the flow-type label by flowType and bizType, the
 * divider by the next item, and the order number by orderMark and flowType. Custom flow types go
 * through showCustom, which overwrites name, store, money and order number with its own rules.
 * Store visibility asks the sale manager from DIProvider on every bind.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class AllFlowAdapter extends BaseMultiItemQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Only itemType 0 and 1 have layouts registered; the list passed in becomes the adapter's
     * backing data.
     */
    AllFlowAdapter(List<FinanceFlow> data) {
        super(data);
        addItemType(0, R.layout.item_of_fund_day_title);
        addItemType(1, R.layout.item_of_fund);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        // The view type comes from each item's itemType; a holder of any other type gets nothing
        // bound.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, DateUtils.formatTime(item.payTime, "yyyy-MM-dd"));
                break;
            case 1:
                helper.setText(R.id.tv_order_time, DateUtils.formatRelativeTime(item.payTime));
                // financeType 2 reads supplier fields and warehouseName, financeType 1 reads
                // customer fields and storeName; for any other financeType this block sets no
                // name, store or money text.
                if (item.financeType == 2) {
                    // flowType 12 puts supplierName first in the dot2 format; every other flowType
                    // puts supplierCompany first. With no company, only the name is shown.
                    if (item.flowType == 12) {
                        if (TextUtils.isEmpty(item.supplierCompany)) {
                            helper.setText(R.id.tv_customer_name, item.supplierName);
                        } else {
                            helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2),
                                    item.supplierName, item.supplierCompany));
                        }
                    } else {
                        if (TextUtils.isEmpty(item.supplierCompany)) {
                            helper.setText(R.id.tv_customer_name, item.supplierName);
                        } else {
                            helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2),
                                    item.supplierCompany, item.supplierName));
                        }
                    }
                    // BaseViewHolder.setGone takes a visible flag: true shows the view, false
                    // makes it GONE. Here the store label shows only when warehouseName is
                    // non-empty and branches are enabled.
                    helper.setGone(R.id.tv_store, !TextUtils.isEmpty(item.warehouseName) && DIProvider.getShopManager().getSaleManager().isBranchEnabled());
                    // Names longer than four characters are cut to their first four and put
                    // through dot_format; a name of four or fewer, or null, is set as is.
                    helper.setText(R.id.tv_store, item.warehouseName != null && item.warehouseName.length() > 4 ?
                            String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
                    // The signed amount is formatted with precision 2; only showCustom takes the
                    // absolute value, and only for financeType 3.
                    helper.setText(R.id.tv_money, NumberFormatUtils.format(item.amount, 2));
                } else if (item.financeType == 1) {
                    if (TextUtils.isEmpty(item.customerCompany)) {
                        helper.setText(R.id.tv_customer_name, item.customerName);
                    } else {
                        helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2),
                                item.customerName, item.customerCompany));
                    }
                    // Unlike the supplier branch, this label depends on the multi-store setting
                    // rather than the branch setting.
                    helper.setGone(R.id.tv_store, !TextUtils.isEmpty(item.storeName) &&
                            DIProvider.getShopManager().getSaleManager().isMultiStore());
                    helper.setText(R.id.tv_store, item.storeName != null && item.storeName.length() > 4 ?
                            String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4)) : item.storeName);
                    helper.setText(R.id.tv_money, NumberFormatUtils.format(item.amount, 2));
                }

                // Both pay-type labels show whenever payTypeName is non-null, even if it is empty.
                helper.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
                helper.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
                // The logo shows for exactly one payTypeName value; null or any other name hides
                // it.
                if (item.payTypeName != null && item.payTypeName.equals("\u5feb\u6279\u652f\u4ed8")) {
                    helper.setGone(R.id.iv_pay_type_logo, true);
                } else {
                    helper.setGone(R.id.iv_pay_type_logo, false);
                }
                helper.setText(R.id.tv_pay_way, item.payTypeName); //支付方式
                helper.setText(R.id.tv_remark, item.remark); //备注
                // A null or empty remark hides the remark view.
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.remark));

                // flowType below 100 takes its label from bizType: 5, 3 or 4, 1 or 2, otherwise
                // no_know_type. At 100 or above the item's flowTypeName is shown; e.g. flowType 7
                // with bizType 4 shows supplier_buy.
                if (item.flowType < 100) {
                    switch (item.bizType) {
                        case 5:
                            helper.setText(R.id.tv_flow_type, R.string.share_benefit);
                            break;
                        case 3:
                        case 4:
                            helper.setText(R.id.tv_flow_type, R.string.supplier_buy);
                            break;
                        case 1:
                        case 2:
                            helper.setText(R.id.tv_flow_type, R.string.sale_create_order);
                            break;
                        default:
                            helper.setText(R.id.tv_flow_type, R.string.no_know_type);
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_flow_type, item.flowTypeName);
                }

                // The next item's mData index is adapter position minus header count plus one. &&
                // binds tighter than ||, so the divider hides when that item is a day header or
                // when this row is the last item: with one header and 5 items, position 5 gives
                // index 5, equal to the size, so no line.
                if (helper.getAdapterPosition() - getHeaderLayoutCount() + 1 < mData.size()
                        && mData.get(helper.getAdapterPosition() - getHeaderLayoutCount() + 1).itemType == 0
                        || helper.getAdapterPosition() - getHeaderLayoutCount() + 1 == mData.size()) {
                    helper.setVisible(R.id.bottom_line, false);
                } else {
                    helper.setVisible(R.id.bottom_line, true);
                }

                // orderMark 2 hides the order state and shows orderNum with followName; for custom
                // types showCustom then replaces that order number with its own text.
                if (item.orderMark == 2) {
                    helper.setGone(R.id.tv_order_state, true);
                    helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                            item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                    if (item.isCustomFlowType()) {
                        showCustom(helper, item);
                    }
                } else {
                    helper.setGone(R.id.tv_order_state, false);
                    // Otherwise the order state shows, and the order-number text is chosen by
                    // flowType 1 first, then by custom type, then by the fixed codes below.
                    if (item.flowType == 1) {
                        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                                item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                    } else if (item.isCustomFlowType()) {
                        showCustom(helper, item);
                    } else {
                        switch (item.flowType) {
                            case 3:
                            case 4:
                                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                                        item.balanceFlowNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                                break;
                            // 11 and 13 show financeNo, or the clear_debt string when financeNo is
                            // empty.
                            case 11:
                            case 13:
                                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                                        TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo,
                                        !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                                break;
                            case 12:
                                // 12 shows only followName, or clears the field, so a recycled
                                // holder keeps no earlier number.
                                if (!TextUtils.isEmpty(item.followName)) {
                                    helper.setText(R.id.tv_order_number, item.followName);
                                } else {
                                    helper.setText(R.id.tv_order_number, "");
                                }
                                break;
                            // Any other flowType gets a balance label: customerId 0 picks
                            // my_balance, any other id customer_balance.
                            default:
                                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                                        item.customerId == 0 ? mContext.getString(R.string.my_balance) :
                                                mContext.getString(R.string.customer_balance),
                                        !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Fills name, store, money and order number for custom flow types. With a financeNo, the name
     * is the supplier, else the customer, else an income or spending label by the amount's sign,
     * where 0 counts as income. Without a financeNo it is payer, else receiver, else the same
     * label. E.g. financeNo set, no supplier or customer names and amount -20 gives the spending
     * label.
     */
    private void showCustom(BaseViewHolder helper, FinanceFlow item) {
        if (item.financeNo != null) {
            // Supplier text puts the company first and customer text puts the name first, matching
            // the order used in convert.
            if (!TextUtils.isEmpty(item.supplierName)) {
                String supplierName = TextUtils.isEmpty(item.supplierCompany) ? item.supplierName
                        : String.format(mContext.getString(R.string.dot2),
                        item.supplierCompany, item.supplierName);
                helper.setText(R.id.tv_customer_name, supplierName);
            } else if (!TextUtils.isEmpty(item.customerName)) {
                String customerName = TextUtils.isEmpty(item.customerCompany) ? item.customerName
                        : String.format(mContext.getString(R.string.dot2),
                        item.customerName, item.customerCompany);
                helper.setText(R.id.tv_customer_name, customerName);
            } else {
                helper.setText(R.id.tv_customer_name, item.amount >= 0 ? R.string.income_account : R.string.spending);
            }
        } else {
            if (TextUtils.isEmpty(item.payer) && TextUtils.isEmpty(item.receiver)) {
                helper.setText(R.id.tv_customer_name, item.amount >= 0 ? R.string.income_account : R.string.spending);
            } else {
                // When both are non-empty, payer wins over receiver.
                helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.payer) ? item.receiver : item.payer);
            }
        }
        // A non-empty warehouseName decides the label, shown only with more than one warehouse;
        // otherwise storeName is used, shown only when non-empty with more than one store. Both
        // truncate to four characters as in convert.
        if (!TextUtils.isEmpty(item.warehouseName)) {
            helper.setGone(R.id.tv_store, DIProvider.getShopManager().getSaleManager().getWarehouseCount() > 1);
            helper.setText(R.id.tv_store, item.warehouseName.length() > 4 ?
                    String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
        } else {
            helper.setGone(R.id.tv_store, !TextUtils.isEmpty(item.storeName) && DIProvider.getShopManager().getSaleManager().getStoreCount() > 1);
            helper.setText(R.id.tv_store, item.storeName != null && item.storeName.length() > 4 ?
                    String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4)) : item.storeName);
        }
        // financeType 3 shows the magnitude, so -35.5 is formatted from 35.5; every other type
        // keeps the sign.
        if (item.financeType == 3) {
            helper.setText(R.id.tv_money, NumberFormatUtils.format(Math.abs(item.amount), 2));
        } else {
            helper.setText(R.id.tv_money, NumberFormatUtils.format(item.amount, 2));
        }
        // Replaces any order number set by convert: financeNo when non-empty, otherwise orderNum,
        // followed by followName or an empty string.
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                !TextUtils.isEmpty(item.financeNo) ? item.financeNo : item.orderNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
    }
}
