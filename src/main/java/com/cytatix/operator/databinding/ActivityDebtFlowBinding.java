/*
 * Binds the activity_debt_flow layout, turning its twelve required child views into public final
 * fields next to a private LinearLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind checks the children in the order of the fields below, stops at the first one
 * absent and throws with that view's resource name, so it never returns a partial binding. Several
 * children use app or library widget types, so each id in the layout must name a view of the
 * matching class.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDebtFlowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind's cast requires the layout's top element to
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llData;

    /**
     * Typed as the third-party SmartRefreshLayout, so the layout must declare that class for this
     * id or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlCalendar;

    @NonNull
    public final RecyclerView rvDebtFlow;

    @NonNull
    public final SimpleActionBar simpleTextActionBar;

    @NonNull
    public final TextView tvDate1;

    @NonNull
    public final TextView tvDate2;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSingle;

    @NonNull
    public final TextView tvTitle1;

    /**
     * tvTotalDebt and tvTotalReceivable are the app's NumberTextView rather than plain TextView;
     * bind assigns them with that type, so the layout must declare the same class.
     */
    @NonNull
    public final NumberTextView tvTotalDebt;

    @NonNull
    public final NumberTextView tvTotalReceivable;

    /**
     * Private; bind is the only caller and passes the thirteen views in declaration order.
     */
    private ActivityDebtFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
            @NonNull RecyclerView rvDebtFlow, @NonNull SimpleActionBar simpleTextActionBar,
            @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvNoData,
            @NonNull TextView tvSingle, @NonNull TextView tvTitle1,
            @NonNull NumberTextView tvTotalDebt, @NonNull NumberTextView tvTotalReceivable) {
        this.rootView = rootView;
        this.llData = llData;
        this.refreshLayout = refreshLayout;
        this.rlCalendar = rlCalendar;
        this.rvDebtFlow = rvDebtFlow;
        this.simpleTextActionBar = simpleTextActionBar;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvNoData = tvNoData;
        this.tvSingle = tvSingle;
        this.tvTitle1 = tvTitle1;
        this.tvTotalDebt = tvTotalDebt;
        this.tvTotalReceivable = tvTotalReceivable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebtFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and nothing attached, so the caller adds getRoot()
        // itself where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebtFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it only borrows the parent for layout params; any
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_debt_flow, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null, since there is nothing to add
            // the root to.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebtFlowBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in field order; if ll_data and refreshLayout are found but rl_calendar
            // is not, id still holds R.id.rl_calendar when the block is left.
            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_calendar;
            RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rlCalendar == null) {
                break missingId;
            }

            id = R.id.rv_debt_flow;
            RecyclerView rvDebtFlow = ViewBindings.findChildViewById(rootView, id);
            if (rvDebtFlow == null) {
                break missingId;
            }

            id = R.id.simpleTextActionBar;
            SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextActionBar == null) {
                break missingId;
            }

            id = R.id.tv_date1;
            TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate1 == null) {
                break missingId;
            }

            id = R.id.tv_date2;
            TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate2 == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_single;
            TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
            if (tvSingle == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_total_debt;
            NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDebt == null) {
                break missingId;
            }

            id = R.id.tv_total_receivable;
            NumberTextView tvTotalReceivable = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReceivable == null) {
                break missingId;
            }

            // Only reached once all twelve lookups returned non-null views.
            return new ActivityDebtFlowBinding((LinearLayout) rootView, llData, refreshLayout,
                    rlCalendar, rvDebtFlow, simpleTextActionBar, tvDate1, tvDate2, tvNoData,
                    tvSingle, tvTitle1, tvTotalDebt, tvTotalReceivable);
        }
        // getResourceName yields the package:type/entry form, so the message names the layout id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
