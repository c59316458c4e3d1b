/*
 * Binds the income fragment's list, empty-state image and data container to the fragment's fields,
 * and clears them again. The constructor looks up each id under the given root and assigns the
 * result, so a missing id or a view of another type fails at bind time instead of on first use.
 * unbind nulls the same three fields and the stored target, so it can run only once per binding.
 */
package com.cytatix.operator.biz.order.log;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class OrderIncomeFragment_ViewBinding implements Unbinder {
    private OrderIncomeFragment target;

    public OrderIncomeFragment_ViewBinding(OrderIncomeFragment target, View view) {
        this.target = target;

        target.rvOrderIncome = Utils.findRequiredViewAsType(view, R.id.rv_income, "field 'rvOrderIncome'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rlData = Utils.findRequiredViewAsType(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderIncomeFragment target = this.target;
        // The stored target doubles as the "still bound" flag, so a second unbind throws here
        // before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderIncome = null;
        target.ivEmpty = null;
        target.rlData = null;
    }
}
