/*
 * Binds each FinanceFlow of an order's payment history into one row: date, payment type, operator
 * name, amount at the shop's money scale and currency symbol, plus a connector line whose top
 * anchor depends on whether the row is first.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

public class StockOrderPayAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    /**
     * Read once in the constructor, so a later scale change only shows in a newly built adapter.
     */
    protected int mMoneyScale;

    StockOrderPayAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
        mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        ConstraintLayout layout = helper.getView(R.id.root);
        // The constraint is rebuilt on every bind because rows are recycled; a view last used as
        // row 0 would otherwise keep its shortened line.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.clear(R.id.line, ConstraintSet.TOP);
        // Row 0 starts the line below iv_oval; every other row, including NO_POSITION (-1), runs
        // it from the parent's top.
        if (helper.getBindingAdapterPosition() != 0) {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, R.id.iv_oval, ConstraintSet.BOTTOM, 0);
        }
        constraintSet.applyTo(layout);

        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_pay_way, item.payTypeName);
        helper.setText(R.id.tv_handler_person, String.format(mContext.getString(R.string.format_operate_name), item.followName));
        helper.setText(R.id.tv_money, MoneyFormatter.format(item.amount, mMoneyScale));
        helper.setText(R.id.tv_money_char, LanguageUtils.getCurrencySymbol());
    }
}
