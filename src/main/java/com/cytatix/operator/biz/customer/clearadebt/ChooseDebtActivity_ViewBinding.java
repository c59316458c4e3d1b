/*
 * Binds the debt-choosing screen's views from its layout into the activity's fields. It also
 * routes clicks on confirm, cancel and the calendar row to the activity's onViewClicked through
 * debouncing listeners. The constructor does all lookups and wiring in one pass, and unbind later
 * reverses it. The three clickable views are kept here so unbind can detach their listeners after
 * the activity's own fields have been cleared. A second unbind call throws.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ChooseDebtActivity_ViewBinding implements Unbinder {
    /**
     * Set for the lifetime of the binding; unbind nulls it, and a null value is what makes a
     * repeated unbind fail.
     */
    private ChooseDebtActivity target;
    /**
     * Kept apart from the activity's tvConfirm field so the listener can still be removed in
     * unbind after that field is nulled.
     */
    private View viewConfirm;
    private View viewCancel;
    private View viewCalendar;

    public ChooseDebtActivity_ViewBinding(ChooseDebtActivity chooseDebtActivity, View view) {
        this.target = chooseDebtActivity;
        // Each required lookup fails at bind time if the id is missing from the layout or has a
        // different view type, rather than leaving a null field.
        chooseDebtActivity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        chooseDebtActivity.rvDebtOrder = Utils.findRequiredViewAsType(view, R.id.rv_debt_order, "field 'rvDebtOrder'", RecyclerView.class);
        chooseDebtActivity.tvNoData = Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // Looked up once as a plain View and then cast, because the same view serves both the
        // field and the click listener.
        View confirmView = Utils.findRequiredView(view, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        chooseDebtActivity.tvConfirm = Utils.castView(confirmView, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.viewConfirm = confirmView;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap does not reach onViewClicked twice.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All three clickable views call this one handler, passing the view that was
                // clicked.
                chooseDebtActivity.onViewClicked(view2);
            }
        });
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        chooseDebtActivity.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                chooseDebtActivity.onViewClicked(view2);
            }
        });
        chooseDebtActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        chooseDebtActivity.tvTotalReceive = Utils.findRequiredViewAsType(view, R.id.tv_total_receive, "field 'tvTotalReceive'", TextView.class);
        chooseDebtActivity.tvTotalDebt = Utils.findRequiredViewAsType(view, R.id.tv_total_debt, "field 'tvTotalDebt'", TextView.class);
        chooseDebtActivity.tvSingle = Utils.findRequiredViewAsType(view, R.id.tv_single, "field 'tvSingle'", TextView.class);
        chooseDebtActivity.tvDate1 = Utils.findRequiredViewAsType(view, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        chooseDebtActivity.tvDate2 = Utils.findRequiredViewAsType(view, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        View calendarView = Utils.findRequiredView(view, R.id.rl_calendar, "field 'rlCalendar' and method 'onViewClicked'");
        chooseDebtActivity.rlCalendar = Utils.castView(calendarView, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
        this.viewCalendar = calendarView;
        calendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                chooseDebtActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Clears every field the constructor set and detaches the three listeners so the activity's
     * views no longer hold this binding.
     */
    @Override
    public void unbind() {
        ChooseDebtActivity chooseDebtActivity = this.target;
        if (chooseDebtActivity != null) {
            this.target = null;
            chooseDebtActivity.topBar = null;
            chooseDebtActivity.rvDebtOrder = null;
            chooseDebtActivity.tvNoData = null;
            chooseDebtActivity.tvConfirm = null;
            chooseDebtActivity.tvCancel = null;
            chooseDebtActivity.tvTotal = null;
            chooseDebtActivity.tvTotalReceive = null;
            chooseDebtActivity.tvTotalDebt = null;
            chooseDebtActivity.tvSingle = null;
            chooseDebtActivity.tvDate1 = null;
            chooseDebtActivity.tvDate2 = null;
            chooseDebtActivity.rlCalendar = null;
            // Listeners are removed before the references are dropped; the order matters because
            // viewConfirm is needed to reach the view.
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewCalendar.setOnClickListener(null);
            this.viewCalendar = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
