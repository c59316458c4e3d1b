/*
 * Connects the supplier detail screen's layout to its activity. The constructor looks up each
 * required view in the given root and stores it in the activity's fields. It also sends clicks
 * from seven views to the activity's single onViewClicked handler, which tells them apart by the
 * clicked view. The binding keeps those seven clickable views in its own fields so that unbind can
 * detach their listeners later. unbind may run once, after the constructor: it nulls the
 * activity's view fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.cytatix.operator.biz.supplier.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class SupplierDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, and unbind checks for that to detect
     * a repeated call.
     */
    private SupplierDetailActivity target;

    /**
     * This view field and the six below are kept only so unbind can remove their click listeners.
     * The phone, near-deal and clear-debt views are also stored in activity fields.
     */
    private View viewSupplierPhone;

    private View viewNearDeal;

    private View viewClearDebt;

    private View viewBalance;

    private View viewOrderDebt;

    private View viewTotalDebt;

    private View viewPayMoney;

    /**
     * Butter Knife's Utils.findRequiredView throws if an id is missing from source, so a layout
     * lacking any of these views fails here rather than later. The quoted description strings
     * appear only in that error message.
     */
    public SupplierDetailActivity_ViewBinding(final SupplierDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'",
            TextView.class);
        // This view is both an activity field and a click source, so one lookup supplies the cast
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_supplier_phone, "field 'tvSupplierPhone' and method 'onViewClicked'");
        target.tvSupplierPhone = Utils.castView(view, R.id.tv_supplier_phone, "field 'tvSupplierPhone'",
            TextView.class);
        viewSupplierPhone = view;
        // The debouncing listener ignores quick repeat taps. doClick passes the clicked view on,
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'",
            LinearLayout.class);
        target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'",
            TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvOrderDebt = Utils.findRequiredViewAsType(source, R.id.tv_order_debt, "field 'tvOrderDebt'",
            TextView.class);
        target.tvTotalDebt = Utils.findRequiredViewAsType(source, R.id.tv_total_debt, "field 'tvTotalDebt'",
            TextView.class);
        view = Utils.findRequiredView(source, R.id.sji_near_deal, "field 'sjiNearDeal' and method 'onViewClicked'");
        target.sjiNearDeal = Utils.castView(view, R.id.sji_near_deal, "field 'sjiNearDeal'",
            SettingJumpItem.class);
        viewNearDeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_debt, "field 'tvClearDebt' and method 'onViewClicked'");
        target.tvClearDebt = Utils.castView(view, R.id.tv_clear_debt, "field 'tvClearDebt'",
            TextView.class);
        viewClearDebt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The balance, order debt, total debt and pay money views get click handling only. The
        // activity has no field for them, so only this binding's own fields reference them.
        view = Utils.findRequiredView(source, R.id.sji_balance, "method 'onViewClicked'");
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_order_debt, "method 'onViewClicked'");
        viewOrderDebt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_total_debt, "method 'onViewClicked'");
        viewTotalDebt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_money, "method 'onViewClicked'");
        viewPayMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local before clearing this.target lets the lines below still
        // reach the activity.
        SupplierDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references to the old view tree. Any
        // activity code that reads these fields afterwards sees null.
        target.topBar = null;
        target.tvSupplierName = null;
        target.tvSupplierPhone = null;
        target.tvAddress = null;
        target.tvRemark = null;
        target.llUserInfo = null;
        target.tvTurnover = null;
        target.tvOrderCount = null;
        target.tvBalance = null;
        target.tvOrderDebt = null;
        target.tvTotalDebt = null;
        target.sjiNearDeal = null;
        target.tvClearDebt = null;

        // Each listener is removed so the views stop holding the anonymous listeners, which in
        // turn hold the activity.
        viewSupplierPhone.setOnClickListener(null);
        viewSupplierPhone = null;
        viewNearDeal.setOnClickListener(null);
        viewNearDeal = null;
        viewClearDebt.setOnClickListener(null);
        viewClearDebt = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewOrderDebt.setOnClickListener(null);
        viewOrderDebt = null;
        viewTotalDebt.setOnClickListener(null);
        viewTotalDebt = null;
        viewPayMoney.setOnClickListener(null);
        viewPayMoney = null;
    }
}
