/*
 * Binds the supplier payment screen. The constructor fills eleven activity fields from the layout
 * and sends clicks from six views (history icon, warehouse row, remark row, pay type row, confirm
 * button and hint close icon) to the activity's onViewClicked. unbind, valid once, clears those
 * fields and detaches the six listeners; a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class SupplierPayActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the guard there relies on that.
     */
    private SupplierPayActivity target;

    /**
     * These six fields exist only so unbind can remove the listeners. Four of the views (remark,
     * pay type, confirm and close) have no field in the activity.
     */
    private View viewHistory;

    private View viewWarehouse;

    private View viewRemark;

    private View viewPayTypeName;

    private View viewOk;

    private View viewClose;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw if an id is absent from source, so
     * every listed view must exist in the layout. The quoted text appears only in that error.
     */
    public SupplierPayActivity_ViewBinding(final SupplierPayActivity target, View source) {
        this.target = target;

        View view;
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'",
            TextView.class);
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'",
            TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // iv_history is both a field and a click source, so a single lookup supplies the cast
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        viewHistory = view;
        // Every listener passes the clicked view on, and onViewClicked switches on its id. The
        // debouncing base ignores quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
        target.llReceiptHint = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hint, "field 'llReceiptHint'",
            LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sji_warehouse, "field 'sjiWarehouse' and method 'onViewClicked'");
        target.sjiWarehouse = Utils.castView(view, R.id.sji_warehouse, "field 'sjiWarehouse'",
            SettingJumpItem.class);
        viewWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        viewRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
        viewPayTypeName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The receipt hint's close icon also goes to onViewClicked, which hides the hint.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SupplierPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so a repeated call fails at the guard. The local copy still
        // reaches the activity below.
        this.target = null;

        target.tvSupplierName = null;
        target.tvPayTypeName = null;
        target.etMoney = null;
        target.tvRemark = null;
        target.ivHistory = null;
        target.llDebt = null;
        target.tvDebt = null;
        target.llReceiptHint = null;
        target.sjiWarehouse = null;
        target.tvWarehouse = null;
        target.topBar = null;

        // Detaching the listeners lets the views drop the anonymous listeners and, through them,
        // the activity.
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewWarehouse.setOnClickListener(null);
        viewWarehouse = null;
        viewRemark.setOnClickListener(null);
        viewRemark = null;
        viewPayTypeName.setOnClickListener(null);
        viewPayTypeName = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
