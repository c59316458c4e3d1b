/*
 * Settles the outstanding debt on a list of orders, either as money received from a customer or as
 * money paid to a supplier, depending on whether the launching intent carried a customer. initData
 * reads the intent extras and cached choices, and initView fills the header, sums each order's
 * remaining debt into totalDebt and asks the presenter for the party's balance. The presenter
 * answers through the public callbacks at the end of the class. On confirm, the typed amount, plus
 * the loaded balance when the switch is on, is spread over the orders in list order to build one
 * ClearDebtOrderRequest, which is sent directly or after a tip dialog. The money watcher and the
 * balance switch listener both compare against totalDebt to keep the switch and the confirm button
 * consistent.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.OptionPickerDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：清账
 */

public class ClearDebtActivity extends BasePerfectActivity {
    /** This screen, as the context for dialogs, keyboards and intents it opens. */
    private final Activity context = this;
    /** Decimal places for money shown and typed on this screen; set in initData. */
    private int decimalDigits;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @BindView(R.id.et_money)
    SuperEditText etMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.sc_use_balance)
    SwitchCompat scUseBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_customer_balance)
    TextView tvCustomerBalance;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;

    /**
     * Pay method sent with the request; it starts as the object cached under the side-specific key
     * and confirming is refused while it is null.
     */
    private PayType payType;
    /**
     * Stays null until the presenter delivers pay types to setupPayTypes, so a null here means the
     * list has not been loaded yet.
     */
    private OptionPickerDialog<PayType> payTypeSelectDialog;
    /**
     * Store sent with a customer clearing; null when the store list is empty, which sends a null
     * storeId and storeName.
     */
    private Store store;
    private List<Store> stores;
    // 供应商才有仓库
    private List<Warehouse> warehouses;
    /**
     * Warehouse sent with a supplier clearing; null when there is no warehouse.
     */
    private Warehouse warehouse;
    private Customer customer;
    private Supplier supplier;
    private OptionPickerDialog<Store> storeSelectDialog;
    private OptionPickerDialog<Warehouse> warehouseSelectDialog;
    /**
     * Set in initData from whether a customer extra was present; it picks receivable or payable
     * fields, presenter calls, request fields and storage keys throughout.
     */
    private boolean isCustomer = true;
    /**
     * Orders to clear, in the order the confirm step pays them off.
     */
    private List<DebtOrder> debtOrders;
    /**
     * Filled by onCustomerTradeLoaded; its customerBalance is added to the typed amount when the
     * balance switch is on at confirm.
     */
    private CustomerTradeCollect customerTradeCollect;
    private SupplierTradeCollect supplierTradeCollect;
    /**
     * Sum of remaining debt over all debtOrders, built once in initView; the money watcher, the
     * switch listener and the confirm step all compare against it.
     */
    private double totalDebt = 0.00;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this object and every presenter call casts to ClearDebtPresenter, so
     * an override must return that type or a subclass.
     */
    protected ClearDebtPresenter newPresenter() {
        return new ClearDebtPresenter();
    }

    /**
     * initView reads isCustomer, customer, supplier, debtOrders and the store or warehouse list
     * set here, so this has to run before it.
     */
    @Override
    protected void initData() {
        decimalDigits = 2;
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        debtOrders = (List<DebtOrder>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // A customer extra selects the receiving flow; without one, the supplier extra drives
        // everything.
        isCustomer = customer != null;
        String remarkKey;
        if (isCustomer) {
            remarkKey = "local.clear_debt.customer.receipt.type";
        } else {
            remarkKey = "local.clear_debt.supplier.receipt.type";
        }
        // 优先显示上次选择的
        payType = DataManager.getInstance().loadObject(remarkKey, PayType.class, false);
        // Customers clear against stores and suppliers against warehouses; only the matching list
        // is fetched, so the other stays null.
        if (isCustomer) {
            stores = ManagerRegistry.getInstance().getSaleManager().getStores();
        } else {
            warehouses = ManagerRegistry.getInstance().getSaleManager().getWarehouses(true);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_clear_debt);
        if (isCustomer) {
            tvConfirm.setBackgroundResource(R.drawable.btn_bg_orange_radius_selector);
            // Shows the customer name alone when there is no company name, otherwise both joined
            // through the dot2 format string.
            tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ? customer.customerEntity.customerName
                    : String.format(getString(R.string.dot2), customer.customerEntity.customerName, customer.customerEntity.companyName));
            tvBalanceTitle.setText(R.string.customer_balance);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.btn_bg_blue_radius_selector);
            tvCustomerName.setText(supplier.companyName);
            tvBalanceTitle.setText(R.string.my_balance);
        }
        // Each order contributes what is still open: receivable minus received for customers,
        // payable minus paid for suppliers; orders of 100 with 40 received and 50 with 0 received
        // give 110.
        for (DebtOrder debtOrder : debtOrders) {
            totalDebt += isCustomer ? (debtOrder.receivable - debtOrder.received) : (debtOrder.payableAmount - debtOrder.realPayAmount);
        }
        tvDebt.setText(MoneyFormatter.format(totalDebt, decimalDigits));
        // initMoneyInput prefills from totalDebt, so it must come after the sum above.
        initMoneyInput();
        // The balance row keeps its layout visibility until the presenter's reply reaches
        // onCustomerTradeLoaded or onSupplierTradeLoaded.
        if (isCustomer) {
            setupStoreSelector();
            ((ClearDebtPresenter) presenter).loadCustomerTradeCollect(customer.customerEntity.customerId);
        } else {
            setupWarehouseSelector();
            ((ClearDebtPresenter) presenter).loadSupplierTradeCollect(supplier.supplierId);
        }
    }

    private void initMoneyInput() {
        // 设置不同的hint
        String content = getString(isCustomer ? R.string.receive_amount : R.string.pay_money);
        // The hint is sized at 17 dip (the true flag) and set in serif across its whole length.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17, true),
                0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TypefaceSpan("serif"),
                0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(spannableStringBuilder);

        // 初始化金额输入键盘
        if (ActivityUtils.ActivityOpenEvent.isActive()) {
            // While ActivityUtils.ActivityOpenEvent is active the field is set up by
            // EditTextUtils.prepare; otherwise the KeyboardHelper keypad is attached to it.
            EditTextUtils.prepare(etMoney);
        } else {
            KeyboardHelper keyboardHelper = new KeyboardHelper(context);
            keyboardHelper.attach(etMoney);
        }
        // 限制输入小数点位数
        EditTextUtils.limitDecimal(etMoney, 20, decimalDigits);
        // The field's own watcher is attached before the prefill below, so it also sees the
        // prefilled text.
        etMoney.addTextChangedListener(etMoney.textWatcher);

        // The amount is prefilled with the formatted full debt, so confirming without editing
        // clears everything; a debt that is zero at decimalDigits places shows "0" and leaves the
        // confirm button's state untouched here.
        if (MoneyUtils.isZero(totalDebt, decimalDigits)) {
            etMoney.setText("0");
            tvDebt.setText("0");
        } else {
            String left = MoneyFormatter.format(totalDebt, decimalDigits);
            tvDebt.setText(left);
            etMoney.setText(left);
            tvConfirm.setEnabled(true);
        }
    }

    /**
     * One store is used silently with its row hidden; two or more show the row, preselect the
     * first and build a picker; none hides the row and leaves store null. The ll_store click also
     * reruns this after re-reading the stores.
     */
    private void setupStoreSelector() {
        if (stores.size() == 1) {
            llStore.setVisibility(View.GONE);
            store = stores.get(0);
        } else if (stores.size() >= 2) {
            llStore.setVisibility(View.VISIBLE);
            store = stores.get(0);
            // Flags the first store as selected so the picker opens with it highlighted.
            stores.get(0).selected = true;
            tvStoreName.setText(stores.get(0).storeName);

            // 多门店
            storeSelectDialog = new OptionPickerDialog<>(context, stores, getString(R.string.choose_store), R.style.BottomDialog);
            // Choosing in the picker replaces the store sent with the request and shows its title.
            storeSelectDialog.setOnConfirmListener((index, store) -> {
                this.store = store;
                tvStoreName.setText(this.store.getTitle());
            });
        } else {
            store = null;
            llStore.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as setupStoreSelector, applied to the supplier's warehouse list.
     */
    private void setupWarehouseSelector() {
        if (warehouses.size() == 1) {
            llWarehouse.setVisibility(View.GONE);
            warehouse = warehouses.get(0);
        } else if (warehouses.size() >= 2) {
            llWarehouse.setVisibility(View.VISIBLE);
            warehouse = warehouses.get(0);
            warehouses.get(0).selected = true;
            tvWarehouseName.setText(warehouses.get(0).warehouseName);

            // 多仓库
            warehouseSelectDialog = new OptionPickerDialog<>(context, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseSelectDialog.setOnConfirmListener((index, search) -> {
                this.warehouse = search;
                tvWarehouseName.setText(this.warehouse.getTitle());
            });
        } else {
            warehouse = null;
            llWarehouse.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {
        // Runs on every edit, including the prefill and the stripped text set below.
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String content = s.toString();
                // 自定义中键盘有可能出现 - 符号出现在e应收金额中，转化为正的
                if (content.startsWith("-")) {
                    // Setting the text without its leading "-" fires this listener again with the
                    // positive text, which then runs the enable and switch logic.
                    etMoney.setText(content.substring(1));
                } else {
                    double money = MoneyUtils.parseDouble(content);
                    // 没有欠款，并未使用余额支付，清账金额为0时不能点击
                    if (!(money > 0.0) && !scUseBalance.isChecked()) {
                        tvConfirm.setEnabled(false);
                    } else {
                        tvConfirm.setEnabled(true);
                    }
                    // Balance deduction is only kept while the entered amount stays below the
                    // debt, so typing the debt or more turns the switch off.
                    if (money >= totalDebt) {
                        scUseBalance.setChecked(false);
                    }
                }
            }
        });
        // Checking the switch is refused when the typed amount already covers totalDebt. With a
        // debt of 110, typing 120 makes it toast and flip back; typing 50 keeps it on and enables
        // confirm.
        scUseBalance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 首先取金额，然后判断开关
            String content = etMoney.getText().toString().trim();
            double money = MoneyUtils.parseDouble(content);
            if (isChecked && money >= totalDebt) {
                // 如果使用余额支付，金额要小于欠款金额，如果输入金额已经>=欠款金额，禁用该功能
                showToastRes(R.string.clear_debt_no_use_balance_hint);
                // Unchecking here fires this listener again with isChecked false, which then sets
                // the confirm button from the typed amount alone.
                scUseBalance.setChecked(false);
            } else if (money > 0.0 || isChecked) {
                // 其它情况都可以确认支付
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setEnabled(false);
            }
        });
    }

    /**
     * One handler for every clickable row; ClearDebtActivity_ViewBinding routes the six ids listed
     * here to it.
     */
    @OnClick({R.id.ll_pay_type_name, R.id.ll_remark, R.id.tv_confirm, R.id.ll_store, R.id.ll_warehouse, R.id.iv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_type_name:
                // The first tap only asks the presenter for pay types; setupPayTypes then builds
                // the picker, so the picker opens from the next tap on.
                if (payTypeSelectDialog == null) {
                    ((ClearDebtPresenter) presenter).loadPayTypes();
                } else {
                    payTypeSelectDialog.show();
                }
                break;
            case R.id.ll_remark:
                Intent remarkIntent = new Intent(context, AddRemarkActivity.class);
                // The extra differs between the customer and supplier sides; AddRemarkActivity
                // receives it along with the current remark.
                remarkIntent.putExtra("add_remark_type", isCustomer ? 28 : 42);
                String productRemark = tvRemark.getText().toString();
                // The placeholder text counts as no remark, so it is not passed on as remark
                // content.
                if (productRemark.equals(getString(R.string.add_remark))) {
                    productRemark = "";
                }
                remarkIntent.putExtra("productRemark", productRemark);
                ActivityResultHelper.of(this).startForResult(remarkIntent, (resultCode, data1) -> {
                    // An empty result restores the placeholder and shows the history button; any
                    // other text is shown, hides that button and is saved under the side's key
                    // that the history dialog reads.
                    if (resultCode == RESULT_OK && null != data1) {
                        String text = data1.getStringExtra("productRemark");
                        if (TextUtils.isEmpty(text)) {
                            tvRemark.setText(getString(R.string.add_remark));
                            ivHistory.setVisibility(View.VISIBLE);
                        } else {
                            tvRemark.setText(text);
                            ivHistory.setVisibility(View.GONE);
                            // 历史记录
                            String remarkKey;
                            if (customer != null) {
                                remarkKey = "local.clear_debt.customer.receipt.productRemark";
                            } else {
                                remarkKey = "local.clear_debt.supplier.receipt.productRemark";
                            }
                            DataManager.getInstance().saveString(remarkKey, text, false);
                        }
                    }
                });
                break;
            case R.id.ll_store:
                // No picker means fewer than two stores were present at setup; the list is re-read
                // and setup rerun, which builds the picker only if there are now two or more,
                // without opening it.
                if (storeSelectDialog != null) {
                    storeSelectDialog.show();
                } else {
                    // 多门店
                    stores = ManagerRegistry.getInstance().getSaleManager().getStores();
                    setupStoreSelector();
                }
                break;
            case R.id.ll_warehouse:
                if (warehouseSelectDialog != null) {
                    warehouseSelectDialog.show();
                } else {
                    // 多仓库
                    warehouses = ManagerRegistry.getInstance().getSaleManager().getWarehouses(true);
                    setupWarehouseSelector();
                }
                break;
            case R.id.tv_confirm:
                // A pay type is required; without one nothing is built or sent.
                if (payType == null) {
                    showToastRes(R.string.choose_pay_type);
                    break;
                }
                String content = etMoney.getText().toString().trim();
                double money = MoneyUtils.parseDouble(content);
                String remark = tvRemark.getText().toString();
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                request.corpId = SessionManager.getInstance().getCorp().getCorpId();
                request.followId = SessionManager.getInstance().getCorp().getStaffId();
                request.followName = SessionManager.getInstance().getStaff().staffName;
                request.payTypeId = payType.payTypeId;
                request.payTypeName = payType.payTypeName;
                request.payment = money;
                // balanceDeduct mirrors the switch; the balance itself is only used below to
                // decide how much each order receives.
                request.balanceDeduct = scUseBalance.isChecked();
                if (isCustomer) {
                    request.storeId = store == null ? null : store.storeId;
                    request.storeName = store == null ? null : store.storeName;
                    request.customerId = customer.customerEntity.customerId;
                    // The placeholder is sent as an empty remark; customers use remark, suppliers
                    // clearAccountReMark.
                    request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
                    request.arrearsSaleOrder = new ArrayList<>();
                } else {
                    request.warehouseId = warehouse == null ? null : warehouse.warehouseId;
                    request.supplierId = supplier.supplierId;
                    request.clearAccountReMark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
                    request.arrearsStockOrder = new ArrayList<>();
                }

                // The amount spread over the orders is the typed money plus, when the switch is
                // on, the balance loaded for this customer or supplier.
                double amount = money;
                if (scUseBalance.isChecked()) {
                    if (isCustomer) {
                        amount += customerTradeCollect.customerBalance;
                    } else {
                        amount += supplierTradeCollect.supplierBalance;
                    }
                }
                double totalCost = 0;
                // Orders are paid in list order: each receives its whole remaining debt while the
                // running total stays below amount, and the order that reaches or passes amount
                // receives what is left and ends the loop, so later orders are not sent. With
                // amount 80 and orders owing 60 and 50, the first gets 60 and the second gets 20.
                for (int i = 0; i < debtOrders.size(); i++) {
                    DebtOrder debtOrder = debtOrders.get(i);
                    ClearDebtOrderRequest.ArrearsOrderBean arrearsOrderBean = new ClearDebtOrderRequest.ArrearsOrderBean();
                    double singleOrderDebt = isCustomer ? debtOrder.receivable - debtOrder.received : debtOrder.payableAmount - debtOrder.realPayAmount;
                    boolean done = false;
                    if (totalCost + singleOrderDebt < amount) {
                        arrearsOrderBean.amount = singleOrderDebt;
                        totalCost += singleOrderDebt;
                    } else if (totalCost + singleOrderDebt == amount) {
                        arrearsOrderBean.amount = singleOrderDebt;
                        totalCost += singleOrderDebt;
                        done = true;
                    } else {
                        arrearsOrderBean.amount = amount - totalCost;
                        done = true;
                    }
                    arrearsOrderBean.sysVersion = debtOrder.sysVersion;
                    arrearsOrderBean.type = debtOrder.type;
                    // 设置订单id和订单类型
                    if (debtOrder.type == 2) {
                        arrearsOrderBean.arrearId = debtOrder.arrearId;
                    } else {
                        arrearsOrderBean.orderId = debtOrder.orderId;
                    }
                    if (isCustomer) {
                        request.arrearsSaleOrder.add(arrearsOrderBean);
                    } else {
                        request.arrearsStockOrder.add(arrearsOrderBean);
                    }
                    if (done) {
                        break;
                    }
                }
                // 支付金额不为0，总欠款大于支付总金额
                if (request.payment > 0.0 && amount < totalDebt) {
                    showClearHintDialog(request, false);
                } else if (request.payment > 0.0 && money > totalDebt) {
                    // 要支的金额大于总欠款
                    showClearHintDialog(request, true);
                } else {
                    submitClearDebt(request);
                }
                break;
            case R.id.iv_history:
                // The key matches the one the remark result saves under; picking an entry fills
                // the remark and hides the history button.
                HistoryBottomDialog dialog = new HistoryBottomDialog(context, decimalDigits);
                dialog.setListener((type, content1) -> {
                    tvRemark.setText(content1);
                    ivHistory.setVisibility(View.GONE);
                });
                String key;
                if (customer == null) {
                    key = "local.clear_debt.supplier.receipt.productRemark";
                } else {
                    key = "local.clear_debt.customer.receipt.productRemark";
                }
                dialog.showHistory(getString(R.string.remark), key);
                dialog.showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The request is only sent if the tip dialog is confirmed, and the dialog is dismissed first.
     */
    private void showClearHintDialog(ClearDebtOrderRequest request, boolean showTotalDebt) {
        TipDialog dialog = new TipDialog.Builder()
                .setContent(getString(showTotalDebt ? R.string.clear_debt_hint : R.string.clear_debt_hint1))
                .build(context);
        dialog.setOnConfirmListener(tv -> {
            dialog.dismiss();
            submitClearDebt(request);
        });
        dialog.show();
    }

    /**
     * Routes the finished request to the presenter call for the current side.
     */
    private void submitClearDebt(ClearDebtOrderRequest request) {
        if (isCustomer) {
            ((ClearDebtPresenter) presenter).clearCustomerDebt(request);
        } else {
            ((ClearDebtPresenter) presenter).clearSupplierDebt(request);
        }
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        setupPayTypes(payTypes);
    }

    /**
     * Marks the item whose id matches the cached payType and shows its title; if none matches, the
     * first item becomes payType. An empty list leaves payType unchanged and builds an empty
     * picker.
     */
    private void setupPayTypes(List<PayType> payTypes) {
        List<PayType> payTypeList = new ArrayList<>();
        boolean selected = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType p = payTypes.get(i);
            if (payType != null && p.payTypeId == payType.payTypeId) {
                p.setSelected(true);
                tvPayTypeName.setText(p.getTitle());
                selected = true;
            } else {
                p.setSelected(false);
            }
            payTypeList.add(p);
        }
        if (!selected) {
            //没有默认的选中，默认选第一个
            if (payTypeList.size() > 0) {
                payTypeList.get(0).setSelected(true);
                payType = payTypeList.get(0);
                tvPayTypeName.setText(payType.getTitle());
            }
        }
        payTypeSelectDialog = new OptionPickerDialog<>(context, payTypeList, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeSelectDialog.setOnConfirmListener((position, type) -> {
            this.payType = type;
            tvPayTypeName.setText(this.payType.getTitle());
        });
    }

    /**
     * A null collection is treated as a failed load: toast and close the screen. A zero or
     * negative balance hides the balance row.
     */
    public void onCustomerTradeLoaded(CustomerTradeCollect customerTradeCollect) {
        if (customerTradeCollect == null) {
            ToastUtils.show(R.string.get_customer_trade_failed);
            finish();
            return;
        }
        this.customerTradeCollect = customerTradeCollect;
        if (Double.compare(this.customerTradeCollect.customerBalance, 0) <= 0) {
            llBalance.setVisibility(View.GONE);
        } else {
            llBalance.setVisibility(View.VISIBLE);
            tvCustomerBalance.setText(MoneyFormatter.format(this.customerTradeCollect.customerBalance, decimalDigits));
        }
    }

    /**
     * Same handling as onCustomerTradeLoaded, writing the supplier balance into the shared
     * tvCustomerBalance view.
     */
    public void onSupplierTradeLoaded(SupplierTradeCollect supplierTradeCollect) {
        if (supplierTradeCollect == null) {
            ToastUtils.show(R.string.get_supplier_trade_failed);
            finish();
            return;
        }
        this.supplierTradeCollect = supplierTradeCollect;
        if (Double.compare(this.supplierTradeCollect.supplierBalance, 0) <= 0) {
            llBalance.setVisibility(View.GONE);
        } else {
            llBalance.setVisibility(View.VISIBLE);
            tvCustomerBalance.setText(MoneyFormatter.format(this.supplierTradeCollect.supplierBalance, decimalDigits));
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Reports RESULT_OK to the caller before leaving.
     */
    public void onClearSuccess() {
        showToastRes(R.string.clear_debt_success);
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * The dialog cannot be cancelled, so its confirm is the only way out; it sets result code
     * 10015 and leaves.
     */
    public void showOrderOutTimeDialog() {
        TipDialog dialog = new TipDialog.Builder().setContent(getString(R.string.clear_order_data_out_time_hint)).build(context);
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(tv -> {
            setResult(10015);
            onBackPressed();
        });
        dialog.show();
    }

    /**
     * Ends the screen the same way as showOrderOutTimeDialog and with the same result code, so the
     * caller sees no difference between the two.
     */
    public void showOrderLockedDialog() {
        TipDialog dialog = new TipDialog.Builder().setContent(getString(R.string.clear_order_lock_hint)).build(context);
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(tv -> {
            setResult(10015);
            onBackPressed();
        });
        dialog.show();
    }
}
