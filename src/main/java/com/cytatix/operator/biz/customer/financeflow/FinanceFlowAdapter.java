/*
 * Binds finance flow records into list rows of two kinds: view type 0 rows show one balance or
 * debt movement, and view type 1 rows show an order's receivable, received and debt amounts.
 * convert picks the binder by view type and, for order rows, by the sale flag fixed at
 * construction, so one adapter binds every order row through the same method. The flow binder
 * first resets every optional label, then a switch on flowType turns back on only what that kind
 * of flow uses. Taps on the flow number and on the amount go to an optional callback that can be
 * registered at any time.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class FinanceFlowAdapter extends BaseMultiItemQuickAdapter<FinanceFlow, BaseViewHolder> {
    /**
     * Scale passed to every formatAmount call; the constructor always sets it to 2.
     */
    private final int mMoneyScale;
    /**
     * True for the customer side, false for the supplier side; it picks receive or pay wording and
     * which order binder runs. It is final, so rows never switch side.
     */
    private final boolean mIsSale;
    /**
     * Style 1 gives the orange action tag and, for order-debt rows with orderMark 4, the
     * receive-discount text; any other value gives the blue tag and the pay-discount text.
     */
    private final int mStyle;
    /**
     * May stay null, in which case the two taps do nothing.
     */
    private FinanceFlowCallback mFinanceFlowCallback;

    public FinanceFlowAdapter(List<FinanceFlow> data, boolean isSale) {
        // Defaults the style to 1, the orange scheme.
        this(data, isSale, 1);
    }

    public FinanceFlowAdapter(List<FinanceFlow> data, boolean isSale, int style) {
        super(data);
        // Type 0 maps to the flow row layout and type 1 to the order row layout; no other type has
        // a layout registered here.
        addItemType(0, R.layout.adapter_item_finance_flow);
        addItemType(1, R.layout.item_of_finance_deal_order);
        mMoneyScale = 2;
        mIsSale = isSale;
        mStyle = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        // Any type other than 0 is bound as an order row.
        if (helper.getItemViewType() == 0) {
            showFinanceType(helper, item);
        } else {
            if (mIsSale) {
                showOrderType(helper, item);
            } else {
                showSupplierOrderType(helper, item);
            }
        }
    }

    private void showFinanceType(BaseViewHolder helper, FinanceFlow item) {
        TextView tvAction = helper.getView(R.id.tv_action);
        // The tag colours are set on every bind because recycled views keep whatever colours the
        // previous row gave them.
        if (mStyle == 1) {
            tvAction.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
            tvAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_2dp_stroke_kporange));
        } else {
            tvAction.setTextColor(ContextCompat.getColor(mContext, R.color.color_4069C1));
            tvAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_2dp_stroke_406921));
        }
        // Views are recycled, so each bind hides the flow number and action tag and blanks and
        // hides title and type; the switch below shows them again per case, and a flowType with no
        // case keeps this reset state. The amount is red when negative and green otherwise, so -30
        // is red and 0 is green. iv_arrow shows only for mixType 1 with a non-empty detailFlow,
        // and iv_flow_arrow for a non-zero orderId, a financeId with financeType above 100, or a
        // custom flow type.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.payTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtils.formatAmount(item.amount, mMoneyScale))
                .setTextColor(R.id.tv_expense, mContext.getResources().getColor(item.amount < 0 ? R.color.kpRed : R.color.kpGreen))
                .setGone(R.id.tv_flow_no, false)
                .setGone(R.id.tv_action, false)
                .setText(R.id.tv_flow_title, "")
                .setVisible(R.id.tv_flow_title, false)
                .setText(R.id.tv_flow_type, "")
                .setVisible(R.id.tv_flow_type, false)
                .setVisible(R.id.iv_arrow, item.mixType != null && item.mixType == 1 &&
                        item.detailFlow != null && !item.detailFlow.isEmpty())
                .setGone(R.id.iv_flow_arrow, item.orderId != 0 || (!TextUtils.isEmpty(item.financeId)
                        && item.financeType > 100) || item.isCustomFlowType());
        // Listeners are rebound on each bind and capture this row's item; the callback is read at
        // tap time, so one set after binding still gets the taps.
        helper.getView(R.id.tv_flow_no)
                .setOnClickListener(v -> {
                    if (mFinanceFlowCallback != null) {
                        mFinanceFlowCallback.onFlowNoClick(item);
                    }
                });
        helper.getView(R.id.tv_expense)
                .setOnClickListener(v -> {
                    if (mFinanceFlowCallback != null) {
                        mFinanceFlowCallback.onExpenseClick(item);
                    }
                });

        // In these calls setGone with true makes a view visible and with false makes it gone.
        switch (item.flowType) {
            case 0://订单欠款
                // The title shows only when a payment type name exists, unlike flowType 1, which
                // always shows it.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, !TextUtils.isEmpty(item.payTypeName))
                        .setText(R.id.tv_flow_title, !TextUtils.isEmpty(item.payTypeName) ? item.payTypeName : "")
                        .setGone(R.id.tv_action, true);
                // orderMark picks the action text; any value outside 1 to 5 hides the tag again.
                switch (item.orderMark) {
                    case 1: //改单
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2: //作废
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3: // 退货
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    case 4: // 优惠
                        // Style 1 shows the receive-discount text, any other style the
                        // pay-discount text.
                        helper.setText(R.id.tv_action, mStyle == 1 ? R.string.receive_discount : R.string.pay_discount);
                        break;
                    case 5: // 清欠
                        helper.setText(R.id.tv_action, R.string.clear_debt);
                        break;
                    default:
                        helper.setGone(R.id.tv_action, false);
                        break;
                }

                helper.setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.should_receive : R.string.payable);
                break;
            case 1: //订单还款
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, item.payTypeName)
                        .setGone(R.id.tv_action, true);
                switch (item.orderMark) {
                    case 1: //改单
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2: //作废
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3: // 退货
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    case 4: // 优惠
                        // Unlike order debts, mark 4 on a repayment always uses the
                        // receive-discount text, whatever the style.
                        helper.setText(R.id.tv_action, R.string.receive_discount);
                        break;
                    case 5: // 清欠
                        helper.setText(R.id.tv_action, R.string.clear_debt);
                        break;
                    default:
                        helper.setGone(R.id.tv_action, false);
                        break;
                }

                helper.setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.receive : R.string.pay);
                break;
            case 2: //初始结余
                // An opening balance has no number, so the number slot shows a fixed label, and no
                // title or action tag appears.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_balance)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;
            case 3: //充值
                // A blank balanceFlowNum is shown as an empty string.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.balanceFlowNum) ? "" : item.balanceFlowNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, !TextUtils.isEmpty(item.payTypeName) ? item.payTypeName : "")
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, mIsSale ? R.string.customer_recharge : R.string.supplier_recharge)
                        .setGone(R.id.tv_flow_type, true);
                // On the sale side balanceType 1 labels the amount as given sum and any other
                // value as real charge; the supplier side always shows the plain balance label.
                if (mIsSale) {
                    helper.setText(R.id.tv_flow_type, item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 4: //退款
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.balanceFlowNum) ? "" : item.balanceFlowNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, !TextUtils.isEmpty(item.payTypeName) ? item.payTypeName : "")
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, mIsSale ? R.string.customer_refund : R.string.supplier_refund)
                        .setGone(R.id.tv_flow_type, true);
                // Refunds are labelled by balance type the same way as recharges.
                if (mIsSale) {
                    helper.setText(R.id.tv_flow_type, item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 5: //结余收入退货
                // Balance income from a return, change or void shares the title and differs only
                // in the action text; the return case uses the real-charge label without checking
                // balanceType, while cases 6 and 7 check it.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.sales_return)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;
            case 6: //结余收入改单
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.change_order)
                        .setGone(R.id.tv_flow_type, true);
                if (mIsSale) {
                    helper.setText(R.id.tv_flow_type, item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 7: //结余收入作废
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.invalid)
                        .setGone(R.id.tv_flow_type, true);
                if (mIsSale) {
                    helper.setText(R.id.tv_flow_type, item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 8: //结余支出
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, !TextUtils.isEmpty(item.orderNum) ? item.orderNum : "")
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_expense);
                // The clear-debt tag appears only when the expense carries a clearArrearId;
                // otherwise it stays gone from the reset.
                if (!TextUtils.isEmpty(item.clearArrearId)) {
                    helper.setGone(R.id.tv_action, true)
                            .setText(R.id.tv_action, R.string.clear_debt);
                }
                helper.setGone(R.id.tv_flow_type, true);
                // This reads iv_arrow as set earlier in this same bind, so that call must run
                // first. For a sale row with mixType 1 and two detail flows, the arrow is visible
                // and the plain balance label shows; with mixType null it is invisible, and
                // balanceType 1 gives the given-sum label.
                if (!mIsSale || helper.getView(R.id.iv_arrow).getVisibility() != View.INVISIBLE) {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                } else {
                    helper.setText(R.id.tv_flow_type, item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                }
                break;
            case 9://初始欠款
                // An opening debt has no number, so the number slot shows a fixed label.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.should_receive : R.string.payable);
                break;
            case 10://结余收入
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;
            case 11://清除欠款
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_debt)
                        .setGone(R.id.tv_flow_title, true);
                // payTypeId 996 shows discount wording, receive on the sale side and pay
                // otherwise; 992 on the sale side shows the payment type name; everything else
                // shows clear debt.
                if (item.payTypeId == 996L) {
                    helper.setText(R.id.tv_flow_title, mIsSale ? R.string.receive_discounts : R.string.pay_discount);
                } else if (item.payTypeId == 992L && mIsSale) {
                    helper.setText(R.id.tv_flow_title, item.payTypeName);
                } else {
                    helper.setText(R.id.tv_flow_title, R.string.clear_debt);
                }
                helper.setGone(R.id.tv_action, true);
                // orderMark 2 marks the clearing as void; any other mark shows clear debt.
                if (item.orderMark == 2) {
                    helper.setText(R.id.tv_action, R.string.invalid);
                } else {
                    helper.setText(R.id.tv_action, R.string.clear_debt);
                }

                helper.setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.receive : R.string.pay);
                break;

            case 14://清除欠款
                // Unlike case 11, this always shows clear debt in both title and tag and labels
                // the amount as a balance.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, !TextUtils.isEmpty(item.orderNum) ? item.orderNum : "")
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.clear_debt)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.clear_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;

            case 15: //结余失效
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, !TextUtils.isEmpty(item.orderNum) ? item.orderNum : "")
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.invalid_balance_out)
                        .setGone(R.id.tv_action, true);
                helper.setText(R.id.tv_action, R.string.invalid)
                        .setGone(R.id.tv_flow_type, true);

                // Only a sale row with no detail flows is labelled by balanceType; a row with
                // details, or any supplier row, gets the plain balance label.
                if (mIsSale && (item.detailFlow == null || item.detailFlow.isEmpty())) {
                    helper.setText(R.id.tv_flow_type, item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
        }
    }

    /**
     * Sale order rows show the receivable amount in black and hide tv_expense, so the received
     * text set here stays hidden; the time comes from createTime instead of payTime.
     */
    private void showOrderType(BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_flow_title, item.orderNum)
                .setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtils.formatAmount(item.received, mMoneyScale))
                .setText(R.id.tv_income, NumberFormatUtils.formatAmount(item.receivable, mMoneyScale))
                .setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.black))
                .setGone(R.id.tv_expense, false)
                .setText(R.id.tv_debt, NumberFormatUtils.formatAmount(item.debt, mMoneyScale));
    }

    /**
     * Supplier order rows show the paid amount in tv_expense and the payable amount in tv_income.
     * Visibility and colours are left as the layout sets them, which holds because an adapter
     * never binds both kinds of order row.
     */
    private void showSupplierOrderType(BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_flow_title, item.orderNum)
                .setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtils.formatAmount(item.realPayAmount, mMoneyScale))
                .setText(R.id.tv_income, NumberFormatUtils.formatAmount(item.payableAmount, mMoneyScale))
                .setText(R.id.tv_debt, NumberFormatUtils.formatAmount(item.debt, mMoneyScale));
    }

    public void setFinanceFlowCallback(FinanceFlowCallback callback) {
        // Replacing the callback also affects rows already bound, since each tap reads this field.
        mFinanceFlowCallback = callback;
    }

    /**
     * Receives the tapped row's item; onFlowNoClick is called from the flow number and
     * onExpenseClick from the amount, on flow rows only.
     */
    public interface FinanceFlowCallback {
        void onFlowNoClick(FinanceFlow item);

        void onExpenseClick(FinanceFlow item);
    }
}
