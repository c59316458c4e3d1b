/*
 * Connects ClearDebtActivity's annotated view fields to the views found under a source view and
 * sends clicks on six views to its onViewClicked. The ids bound and clicked here match the
 * @BindView and @OnClick lists in the activity, so a change to either side must be made in both.
 * The constructor looks up every view by id and keeps the clickable ones so unbind can detach
 * them. unbind clears the fields and listeners, and it throws if it is called a second time.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SuperEditText;

public class ClearDebtActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as cleared.
     */
    private ClearDebtActivity target;

    /**
     * The six clickable views, kept only so unbind can remove their listeners.
     */
    private View viewIvHistory;
    private View viewTvConfirm;
    private View viewLlStore;
    private View viewLlWarehouse;
    private View viewLlRemark;
    private View viewLlPayTypeName;

    public ClearDebtActivity_ViewBinding(final ClearDebtActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted text names the field in that error.
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // iv_history is both a field and a click source, so it is found once, then cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        viewIvHistory = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
        target.scUseBalance = Utils.findRequiredViewAsType(source, R.id.sc_use_balance, "field 'scUseBalance'", SwitchCompat.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.tvCustomerBalance = Utils.findRequiredViewAsType(source, R.id.tv_customer_balance, "field 'tvCustomerBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        viewLlStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onViewClicked'");
        target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        viewLlWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
        // ll_remark and ll_pay_type_name have no fields in the activity; they are bound only for
        // their clicks.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        viewLlRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
        viewLlPayTypeName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClearDebtActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.tvCustomerName = null;
        target.tvPayTypeName = null;
        target.etMoney = null;
        target.tvRemark = null;
        target.ivHistory = null;
        target.llDebt = null;
        target.tvDebt = null;
        target.scUseBalance = null;
        target.llBalance = null;
        target.tvCustomerBalance = null;
        target.tvConfirm = null;
        target.tvBalanceTitle = null;
        target.tvStoreName = null;
        target.llStore = null;
        target.llWarehouse = null;
        target.tvWarehouseName = null;

        // Removing the listeners drops each view's reference to the anonymous listener, which
        // holds the activity.
        viewIvHistory.setOnClickListener(null);
        viewIvHistory = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewLlStore.setOnClickListener(null);
        viewLlStore = null;
        viewLlWarehouse.setOnClickListener(null);
        viewLlWarehouse = null;
        viewLlRemark.setOnClickListener(null);
        viewLlRemark = null;
        viewLlPayTypeName.setOnClickListener(null);
        viewLlPayTypeName = null;
    }
}
