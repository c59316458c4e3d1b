/*
 * Looks up the AddStaffActivity's views under a given root by resource ID and stores them in the
 * activity's fields. It also attaches a debouncing click listener to twenty-seven of those views,
 * each forwarding to the activity's onClick(View). The constructor does every lookup in one pass,
 * so it must run after the layout holding these IDs is in place. A missing ID or a view of the
 * wrong type throws an IllegalStateException partway through. unbind() reverses the work: it nulls
 * the activity's fields and detaches every listener through the private View fields, which this
 * class uses only for that.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Connects the views of an AddStaffActivity layout to the activity's fields and sends every click
 * listed here to its onClick(View). The binding holds the activity from construction until
 * unbind(), and unbind() may run only once.
 */
public class AddStaffActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null here as proof that it
     * already ran.
     */
    private AddStaffActivity target;

    /**
     * One field per view that got a listener, twenty-seven in all, including views with no field
     * on the activity. unbind() needs them to clear the listeners, so adding a clickable view
     * means adding a field here and a matching pair of lines in unbind().
     */
    private View ivNoticeView;
    private View tvBuyView;
    private View llDeliveryView;
    private View sjRoleView;
    private View llCreateOrderView;
    private View llEditStockView;
    private View llPayMoneyView;
    private View llStaffWarehouseView;
    private View llMinusStockView;
    private View llStaffStoreView;
    private View llAddProductView;
    private View llEditProductView;
    private View llDelProductView;
    private View llEditOrderView;
    private View llViewOrderView;
    private View llOrderReceiveView;
    private View tvChangeAdministratorView;
    private View llViewCustomerView;
    private View llPrintSettingView;
    private View llCloudShowView;
    private View llConfirmStockView;
    private View llCostView;
    private View llUpdatePriceView;
    private View llInStockView;
    private View llTransferView;
    private View ivStaffWarehouseView;
    private View ivStaffStoreView;

    /**
     * Every lookup searches under source and fails hard: Utils.findRequiredView throws an
     * IllegalStateException naming the ID and the description string when nothing matches. A
     * layout missing any one of these IDs therefore aborts construction, with earlier fields
     * already set and earlier listeners already attached.
     */
    public AddStaffActivity_ViewBinding(AddStaffActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step. The quoted string only feeds the
        // error message, so keep it in line with the field name when renaming.
        target.simpleTextActionBar= Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
        target.etName= Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view;
        // Views that need a listener are found untyped first and cast afterwards, because the
        // untyped View is what gets the listener and is kept for unbind(). The description names
        // both the field and the method, so an error points at both.
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
        // castView throws if the view under iv_notice is not an ImageView, rather than leaving a
        // wrong type in the field.
        target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        ivNoticeView = view;
        // Every listener forwards to the single onClick(View), so the activity has to tell
        // the views apart by the view's ID. DebouncingOnClickListener ignores a click on this or
        // any other debouncing listener if it arrives before the previous click's re-enable has
        // run on the main thread. A double tap therefore runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the view that was clicked, the same object as ivNotice here.
                target.onClick(v);
            }
        });
        // These text views get no listener and no private field, so unbind() only has to null them
        // on the activity.
        target.tvVerified= Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
        // The field is tvHint but the ID is R.id.hint; a change in the layout has to follow the
        // ID, not the field name.
        target.tvHint= Utils.findRequiredViewAsType(source, R.id.hint, "field 'tvHint'", TextView.class);
        target.tvCreateOrderNumber= Utils.findRequiredViewAsType(source, R.id.tv_create_order_number, "field 'tvCreateOrderNumber'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view1, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The nineteen check boxes get no listener in this binding. The ll_ rows bound further on
        // are the views wired to onClick.
        target.cbCreateOrder= Utils.findRequiredViewAsType(source, R.id.cb_create_order, "field 'cbCreateOrder'", CheckBox.class);
        target.cbAddProduct= Utils.findRequiredViewAsType(source, R.id.cb_add_product, "field 'cbAddProduct'", CheckBox.class);
        target.cbEditProduct= Utils.findRequiredViewAsType(source, R.id.cb_edit_product, "field 'cbEditProduct'", CheckBox.class);
        target.cbDelProduct= Utils.findRequiredViewAsType(source, R.id.cb_del_product, "field 'cbDelProduct'", CheckBox.class);
        target.cbEditOrder= Utils.findRequiredViewAsType(source, R.id.cb_edit_order, "field 'cbEditOrder'", CheckBox.class);
        target.cbUpdatePrice= Utils.findRequiredViewAsType(source, R.id.cb_update_price, "field 'cbUpdatePrice'", CheckBox.class);
        target.cbMinusStock= Utils.findRequiredViewAsType(source, R.id.cb_minus_stock, "field 'cbMinusStock'", CheckBox.class);
        // cbLookOtherOrder is found under cb_view_order, so the field name and the ID do not
        // match.
        target.cbLookOtherOrder= Utils.findRequiredViewAsType(source, R.id.cb_view_order, "field 'cbLookOtherOrder'", CheckBox.class);
        target.cbOrderReceive= Utils.findRequiredViewAsType(source, R.id.cb_order_receive, "field 'cbOrderReceive'", CheckBox.class);
        target.cbViewCustomer= Utils.findRequiredViewAsType(source, R.id.cb_view_customer, "field 'cbViewCustomer'", CheckBox.class);
        target.cbPrintSetting= Utils.findRequiredViewAsType(source, R.id.cb_print_setting, "field 'cbPrintSetting'", CheckBox.class);
        target.cbCloudShow= Utils.findRequiredViewAsType(source, R.id.cb_cloud_show, "field 'cbCloudShow'", CheckBox.class);
        target.cbEditStock= Utils.findRequiredViewAsType(source, R.id.cb_edit_stock, "field 'cbEditStock'", CheckBox.class);
        target.cbCost= Utils.findRequiredViewAsType(source, R.id.cb_cost, "field 'cbCost'", CheckBox.class);
        target.cbConfirmStock= Utils.findRequiredViewAsType(source, R.id.cb_confirm_stock, "field 'cbConfirmStock'", CheckBox.class);
        target.cbDelivery= Utils.findRequiredViewAsType(source, R.id.cb_delivery, "field 'cbDelivery'", CheckBox.class);
        target.cbInStock= Utils.findRequiredViewAsType(source, R.id.cb_in_stock, "field 'cbInStock'", CheckBox.class);
        target.cbTransfer= Utils.findRequiredViewAsType(source, R.id.cb_transfer, "field 'cbTransfer'", CheckBox.class);
        target.cbPayMoney= Utils.findRequiredViewAsType(source, R.id.cb_pay_money, "field 'cbPayMoney'", CheckBox.class);
        View view2;
        // llDelivery is both a field and a click target, while cbDelivery above is only a field. A
        // tap here reaches onClick with the ID ll_delivery.
        view2 = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onClick'");
        target.llDelivery = Utils.castView(view2, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
        llDeliveryView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // etPhone, etEmail and etAccount are SettingEditItem widgets, not EditText, despite the et
        // prefix. The cast here fails if the layout uses another type under set_phone.
        target.etPhone= Utils.findRequiredViewAsType(source, R.id.set_phone, "field 'etPhone'", SettingEditItem.class);
        target.etEmail= Utils.findRequiredViewAsType(source, R.id.set_email, "field 'etEmail'", SettingEditItem.class);
        View view3;
        // sjRole must be a SettingJumpItem in the layout; it is both a field and a click target.
        view3 = Utils.findRequiredView(source, R.id.sj_role, "field 'sjRole' and method 'onClick'");
        target.sjRole = Utils.castView(view3, R.id.sj_role, "field 'sjRole'", SettingJumpItem.class);
        sjRoleView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStaffWarehouse= Utils.findRequiredViewAsType(source, R.id.tv_staff_warehouse, "field 'tvStaffWarehouse'", TextView.class);
        target.tvStaffStore= Utils.findRequiredViewAsType(source, R.id.tv_staff_store, "field 'tvStaffStore'", TextView.class);
        target.etAccount= Utils.findRequiredViewAsType(source, R.id.set_account, "field 'etAccount'", SettingEditItem.class);
        // The three switches are bound without listeners, so toggling one does not call onClick
        // through this binding.
        target.scSale= Utils.findRequiredViewAsType(source, R.id.sc_sale, "field 'scSale'", SwitchCompat.class);
        target.scWarehouse= Utils.findRequiredViewAsType(source, R.id.sc_warehouse, "field 'scWarehouse'", SwitchCompat.class);
        target.scStatistics= Utils.findRequiredViewAsType(source, R.id.sc_statistics, "field 'scStatistics'", SwitchCompat.class);
        target.llSale= Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.ll_create_order, "field 'llCreateOrder' and method 'onClick'");
        target.llCreateOrder = Utils.castView(view4, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
        llCreateOrderView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llProductAndComm and llBossPermission are only fields here, with no listener.
        target.llProductAndComm= Utils.findRequiredViewAsType(source, R.id.ll_product_and_comm, "field 'llProductAndComm'", LinearLayout.class);
        target.llBossPermission= Utils.findRequiredViewAsType(source, R.id.ll_boss_permission, "field 'llBossPermission'", LinearLayout.class);
        View view5;
        view5 = Utils.findRequiredView(source, R.id.ll_edit_stock, "field 'llEditStock' and method 'onClick'");
        target.llEditStock = Utils.castView(view5, R.id.ll_edit_stock, "field 'llEditStock'", LinearLayout.class);
        llEditStockView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.ll_pay_money, "field 'llPayMoney' and method 'onClick'");
        target.llPayMoney = Utils.castView(view6, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
        llPayMoneyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listener is set on this layout, unlike the clickable ll_ rows, so taps on it do not
        // reach onClick through this binding.
        target.llWarehouse= Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        target.llWarehouseDetail= Utils.findRequiredViewAsType(source, R.id.ll_warehouse_detail, "field 'llWarehouseDetail'", LinearLayout.class);
        // llInStockDetail gets a field but no listener, while the ll_in_stock row further down
        // gets a listener but no field.
        target.llInStockDetail= Utils.findRequiredViewAsType(source, R.id.ll_in_stock_detail, "field 'llInStockDetail'", LinearLayout.class);
        View view7;
        // ll_staff_warehouse and iv_staff_warehouse, bound further down, both forward to onClick,
        // so onClick can receive either ID from these two views.
        view7 = Utils.findRequiredView(source, R.id.ll_staff_warehouse, "field 'llStaffWarehouse' and method 'onClick'");
        target.llStaffWarehouse = Utils.castView(view7, R.id.ll_staff_warehouse, "field 'llStaffWarehouse'", LinearLayout.class);
        llStaffWarehouseView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8;
        // ll_minus_stock and cbMinusStock match only by name; this binding does not link them.
        view8 = Utils.findRequiredView(source, R.id.ll_minus_stock, "field 'llMinusStock' and method 'onClick'");
        target.llMinusStock = Utils.castView(view8, R.id.ll_minus_stock, "field 'llMinusStock'", LinearLayout.class);
        llMinusStockView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9;
        view9 = Utils.findRequiredView(source, R.id.ll_staff_store, "field 'llStaffStore' and method 'onClick'");
        target.llStaffStore = Utils.castView(view9, R.id.ll_staff_store, "field 'llStaffStore'", LinearLayout.class);
        llStaffStoreView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llStoreAndWarehouse= Utils.findRequiredViewAsType(source, R.id.ll_store_and_warehouse, "field 'llStoreAndWarehouse'", LinearLayout.class);
        // rlChangeAdministrator is only a field. The clickable view is tv_change_administrator,
        // bound further down without a field.
        target.rlChangeAdministrator= Utils.findRequiredViewAsType(source, R.id.rl_change_administrator, "field 'rlChangeAdministrator'", RelativeLayout.class);
        target.tvViewOrderHint= Utils.findRequiredViewAsType(source, R.id.tv_view_order_hint, "field 'tvViewOrderHint'", TextView.class);

        // The views from here on have no field on the activity. They are reached only through
        // onClick(v) and the private View fields, and a missing ID reports only the method
        // name. The local view is reused because each view is stored in its own field straight
        // away.
        view = Utils.findRequiredView(source, R.id.ll_add_product, "method 'onClick'");
        llAddProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_edit_product, "method 'onClick'");
        llEditProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_del_product, "method 'onClick'");
        llDelProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Several rows here match check boxes bound above by name, such as ll_edit_order and
        // cbEditOrder, yet the activity keeps only the check box as a field.
        view = Utils.findRequiredView(source, R.id.ll_edit_order, "method 'onClick'");
        llEditOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_view_order, "method 'onClick'");
        llViewOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_order_receive, "method 'onClick'");
        llOrderReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Clicks arrive with the ID tv_change_administrator, not rl_change_administrator, because
        // only this view has a listener.
        view = Utils.findRequiredView(source, R.id.tv_change_administrator, "method 'onClick'");
        tvChangeAdministratorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_view_customer, "method 'onClick'");
        llViewCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_print_setting, "method 'onClick'");
        llPrintSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_cloud_show, "method 'onClick'");
        llCloudShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_confirm_stock, "method 'onClick'");
        llConfirmStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_cost, "method 'onClick'");
        llCostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_update_price, "method 'onClick'");
        llUpdatePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_in_stock, "method 'onClick'");
        llInStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onClick'");
        llTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // iv_staff_warehouse and iv_staff_store repeat ll_staff_warehouse and ll_staff_store as
        // click targets, so onClick sees two IDs for each.
        view = Utils.findRequiredView(source, R.id.iv_staff_warehouse, "method 'onClick'");
        ivStaffWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_staff_store, "method 'onClick'");
        ivStaffStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * May run at most once per binding; a second call throws. Afterwards the activity's view
     * fields are null, and none of the twenty-seven views calls onClick through this binding.
     */
    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the activity is still reached
        // through the local.
        AddStaffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind() throws at the check above.
        this.target = null;

        // Nulling these fields drops the activity's references to its views. Activity code that
        // reads them afterwards sees null.
        target.simpleTextActionBar = null;
        target.etName = null;
        target.ivNotice = null;
        target.tvVerified = null;
        target.tvHint = null;
        target.tvCreateOrderNumber = null;
        target.tvBuy = null;
        target.cbCreateOrder = null;
        target.cbAddProduct = null;
        target.cbEditProduct = null;
        target.cbDelProduct = null;
        target.cbEditOrder = null;
        target.cbUpdatePrice = null;
        target.cbMinusStock = null;
        target.cbLookOtherOrder = null;
        target.cbOrderReceive = null;
        target.cbViewCustomer = null;
        target.cbPrintSetting = null;
        target.cbCloudShow = null;
        target.cbEditStock = null;
        target.cbCost = null;
        target.cbConfirmStock = null;
        target.cbDelivery = null;
        target.cbInStock = null;
        target.cbTransfer = null;
        target.cbPayMoney = null;
        target.llDelivery = null;
        target.etPhone = null;
        target.etEmail = null;
        target.sjRole = null;
        target.tvStaffWarehouse = null;
        target.tvStaffStore = null;
        target.etAccount = null;
        target.scSale = null;
        target.scWarehouse = null;
        target.scStatistics = null;
        target.llSale = null;
        target.llCreateOrder = null;
        target.llProductAndComm = null;
        target.llBossPermission = null;
        target.llEditStock = null;
        target.llPayMoney = null;
        target.llWarehouse = null;
        target.llWarehouseDetail = null;
        target.llInStockDetail = null;
        target.llStaffWarehouse = null;
        target.llMinusStock = null;
        target.llStaffStore = null;
        target.llStoreAndWarehouse = null;
        target.rlChangeAdministrator = null;
        target.tvViewOrderHint = null;

        // Clearing this.target does not stop the listeners, because each one captured the
        // constructor's target parameter. Only setOnClickListener(null) releases the activity from
        // the views.
        ivNoticeView.setOnClickListener(null);
        ivNoticeView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        llDeliveryView.setOnClickListener(null);
        llDeliveryView = null;
        sjRoleView.setOnClickListener(null);
        sjRoleView = null;
        llCreateOrderView.setOnClickListener(null);
        llCreateOrderView = null;
        llEditStockView.setOnClickListener(null);
        llEditStockView = null;
        llPayMoneyView.setOnClickListener(null);
        llPayMoneyView = null;
        llStaffWarehouseView.setOnClickListener(null);
        llStaffWarehouseView = null;
        llMinusStockView.setOnClickListener(null);
        llMinusStockView = null;
        llStaffStoreView.setOnClickListener(null);
        llStaffStoreView = null;
        llAddProductView.setOnClickListener(null);
        llAddProductView = null;
        llEditProductView.setOnClickListener(null);
        llEditProductView = null;
        llDelProductView.setOnClickListener(null);
        llDelProductView = null;
        llEditOrderView.setOnClickListener(null);
        llEditOrderView = null;
        llViewOrderView.setOnClickListener(null);
        llViewOrderView = null;
        llOrderReceiveView.setOnClickListener(null);
        llOrderReceiveView = null;
        tvChangeAdministratorView.setOnClickListener(null);
        tvChangeAdministratorView = null;
        llViewCustomerView.setOnClickListener(null);
        llViewCustomerView = null;
        llPrintSettingView.setOnClickListener(null);
        llPrintSettingView = null;
        llCloudShowView.setOnClickListener(null);
        llCloudShowView = null;
        llConfirmStockView.setOnClickListener(null);
        llConfirmStockView = null;
        llCostView.setOnClickListener(null);
        llCostView = null;
        llUpdatePriceView.setOnClickListener(null);
        llUpdatePriceView = null;
        llInStockView.setOnClickListener(null);
        llInStockView = null;
        llTransferView.setOnClickListener(null);
        llTransferView = null;
        ivStaffWarehouseView.setOnClickListener(null);
        ivStaffWarehouseView = null;
        ivStaffStoreView.setOnClickListener(null);
        ivStaffStoreView = null;
    }
}
