/*
 * Connects the customer detail screen's views to a CustomerDetailActivity and routes taps on nine
 * of them to its onClickView method. The constructor finds each view by id under source and stores
 * typed references on the activity. For clickable views it also keeps the raw View in a private
 * field, so unbind can detach the listener later. Every listener forwards the tapped view, so
 * onClickView receives the view that was clicked. unbind nulls the activity fields, then removes
 * each listener and drops the held view, and it works once per binding.
 */
package com.cytatix.operator.biz.customer.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private CustomerDetailActivity target;

    /**
     * These views carry click listeners and are kept only so unbind can remove those listeners.
     * Two of them, balanceView and orderDebtView, have no matching field on the activity.
     */
    private View defaultPriceView;
    private View userPhoneView;
    private View nearDealView;
    private View totalDebtView;
    private View receiveMoneyView;
    private View placeOrderView;
    private View clearDebtView;
    private View balanceView;
    private View orderDebtView;

    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        // Reused for each clickable view. The view is found once, then cast for the activity field
        // and given a listener, so both uses share one lookup.
        View view;
        // The description mentions both the field and onClickView because this one lookup serves
        // both. It is the text reported if the id is missing.
        view = Utils.findRequiredView(source, R.id.sji_default_price, "field 'sjiDefaultPrice' and method 'onClickView'");
        target.sjiDefaultPrice = Utils.castView(view, R.id.sji_default_price, "field 'sjiDefaultPrice'", SettingJumpItem.class);
        defaultPriceView = view;
        // Clicks go through DebouncingOnClickListener, which ignores rapid repeat clicks, then
        // hand the tapped view to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the constructor's target parameter, not the field, so it still
                // reaches the activity after the field is cleared unless the listener is removed.
                target.onClickView(v);
            }
        });
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onClickView'");
        target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        userPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sji_near_deal, "field 'sjiNearDeal' and method 'onClickView'");
        target.sjiNearDeal = Utils.castView(view, R.id.sji_near_deal, "field 'sjiNearDeal'", SettingJumpItem.class);
        nearDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvOrderDebt = Utils.findRequiredViewAsType(source, R.id.tv_order_debt, "field 'tvOrderDebt'", TextView.class);
        target.tvTotalDebt = Utils.findRequiredViewAsType(source, R.id.tv_total_debt, "field 'tvTotalDebt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sji_total_debt, "field 'sjiTotalDebt' and method 'onClickView'");
        target.sjiTotalDebt = Utils.castView(view, R.id.sji_total_debt, "field 'sjiTotalDebt'", SettingJumpItem.class);
        totalDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.llHandlerPerson = Utils.findRequiredViewAsType(source, R.id.ll_handler_person, "field 'llHandlerPerson'", LinearLayout.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_receive_money, "field 'tvReceiveMoney' and method 'onClickView'");
        target.tvReceiveMoney = Utils.castView(view, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
        receiveMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onClickView'");
        target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
        placeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.llCustomerDetail = Utils.findRequiredViewAsType(source, R.id.ll_customer_detail, "field 'llCustomerDetail'", LinearLayout.class);
        target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_debt, "field 'tvClearDebt' and method 'onClickView'");
        target.tvClearDebt = Utils.castView(view, R.id.tv_clear_debt, "field 'tvClearDebt'", TextView.class);
        clearDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // sji_balance is bound for clicks only. No activity field receives it, so the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.sji_balance, "method 'onClickView'");
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Same click-only binding as sji_balance; the view is held solely in orderDebtView.
        view = Utils.findRequiredView(source, R.id.sji_order_debt, "method 'onClickView'");
        orderDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and then clearing the field makes a second unbind throw rather than
        // repeat the teardown.
        CustomerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.sjiDefaultPrice = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddress = null;
        target.tvRemark = null;
        target.tvHandlerPerson = null;
        target.sjiNearDeal = null;
        target.tvTurnover = null;
        target.tvOrderCount = null;
        target.tvBalance = null;
        target.tvOrderDebt = null;
        target.tvTotalDebt = null;
        target.sjiTotalDebt = null;
        target.llRemark = null;
        target.llHandlerPerson = null;
        target.llUserInfo = null;
        target.tvReceiveMoney = null;
        target.tvPlaceOrder = null;
        target.llCustomerDetail = null;
        target.llBottomMenu = null;
        target.tvClearDebt = null;

        // Listeners are removed after the fields are cleared. While a listener is attached, the
        // view keeps the activity reachable and would still forward clicks to it.
        defaultPriceView.setOnClickListener(null);
        defaultPriceView = null;
        userPhoneView.setOnClickListener(null);
        userPhoneView = null;
        nearDealView.setOnClickListener(null);
        nearDealView = null;
        totalDebtView.setOnClickListener(null);
        totalDebtView = null;
        receiveMoneyView.setOnClickListener(null);
        receiveMoneyView = null;
        placeOrderView.setOnClickListener(null);
        placeOrderView = null;
        clearDebtView.setOnClickListener(null);
        clearDebtView = null;
        // The balance and order-debt views are reachable only through these private fields, so
        // this is the only place their listeners are detached.
        balanceView.setOnClickListener(null);
        balanceView = null;
        orderDebtView.setOnClickListener(null);
        orderDebtView = null;
    }
}
