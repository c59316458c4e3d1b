/*
 * Runs the checkout screen for a stock-in order cart. onShoppingCartLoaded fills in the warehouse,
 * handler, expense lists, remark images and the payable amount. After that, text watchers on the
 * payable and paid fields keep the discount, last-debt, supplier-balance and paid views in step.
 * submitStockOrder checks the amounts against the cart total and any earlier payment, may ask how
 * to treat an overpayment, then builds an AddOrUpdateStockOrderRequest for the presenter, either
 * directly or after a stock check and a confirmation dialog. Presenter callbacks write the shared
 * fields that the refresh helpers read, and a cart otherAmount of -1 marks the payable-expense
 * total as stale.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherCostDialog;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockCheckoutBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.BalanceDeductDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;
import menu.OrderSettingBean;
import com.cytatix.operator.widget.RemarkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 入库结算
 */
public class StockCheckOutActivity
        extends BaseStockCheckOutActivity<ActivityStockCheckoutBinding, StockCheckOutPresenter>
        implements View.OnClickListener {
    /**
     * Set only in onShoppingCartLoaded and null until then. Watchers can fire earlier, so
     * refreshDiscount, refreshLastDebt, refreshReceivedAmount and refreshSupplierBalanceSwitch
     * return early while it is null.
     */
    private StockShoppingCart shoppingCart;
    private Warehouse warehouse;
    private SupplierTradeCollect supplierTradeCollect;
    private DiscountDialog discountDialog;
    /**
     * Epoch milliseconds of the chosen order date. It is sent as request.businessTime and starts
     * as the current time for drafts or when the cart carries 0.
     */
    private long businessTime; //业务时间
    /**
     * Staff member sent as followerId and followerName. It comes from the cart's follower, the
     * current staff, or the first loaded staff, as resolved by setupHandler and onStaffsLoaded.
     */
    private Staff handler;
    /**
     * Set true only by the batch in-stock button. onOrderSaved then stays on this screen and opens
     * the in-stock task screen after a one-second delay.
     */
    private boolean batchInStock;
    @Inject
    ManagerRegistry userManager;

    private OrderSettingBean orderPermissions;
    /**
     * Percentage of the total base that the receivable (without payable expenses) represents, read
     * as rate/100 when the receivable is rebuilt. 100 means no discount. refreshDiscount
     * recomputes it on every payable edit.
     */
    private double discountRate = 100;
    private PayType payType;
    private BottomListDialog<Warehouse> warehouseDialog;
    private BottomListDialog<Staff> handlerDialog;
    private BalanceDeductDialog supplierBalanceDialog;
    /**
     * Starts as the supplier's full balance from onSupplierTradeLoaded. It is then replaced by the
     * amount to deduct when the toggle is switched on or the balance dialog confirms.
     * refreshBalanceUsage and the request caps it further.
     */
    private double supplierBalance;//供应商可使用余额
    private BottomListDialog<PayType> payTypeDialog;
    private SingleDateChooseDialog singleDateDialog;//单选日期dialog
    /**
     * Fixed at 2 in initViews before the input filters are set. It drives every amount format and
     * the rounding in getTotalDiscountBase.
     */
    private int decimalPlaces;
    private List<PayType> payTypes;
    /**
     * Loaded lazily by showOtherCostDialog and also replaced by the event-bus callback
     * onCustomFlowTypeChange.
     */
    private List<CustomFlowType> customFlowTypes;
    private ExpensesPayableAdapter expensesPayableAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    @Inject
    StockCheckOutPresenter checkOutPresenter;
    @Inject
    StockFlagChecker permissionChecker;

    /**
     * Created only on non-POS devices that pass the product permission check. When null, focus and
     * keyboard handling fall back to the plain fields.
     */
    private NumberKeyboardHelper inputHelper;

    /**
     * The anonymous text watchers in afterInit reach the private refresh methods and the cart
     * through these static helpers, each of which simply forwards to the instance.
     */
    static StockShoppingCart getCart(StockCheckOutActivity activity) {
        return activity.shoppingCart;
    }

    static void refreshDiscountFromInput(StockCheckOutActivity activity) {
        activity.refreshDiscount();
    }

    static void refreshSupplierBalanceFromInput(StockCheckOutActivity activity) {
        activity.refreshSupplierBalanceSwitch();
    }

    static void refreshLastDebtFromInput(StockCheckOutActivity activity) {
        activity.refreshLastDebt();
    }

    static void refreshReceivedFromInput(StockCheckOutActivity activity, boolean force) {
        activity.refreshReceivedAmount(force);
    }

    static void refreshBalanceFromInput(StockCheckOutActivity activity) {
        activity.refreshBalanceUsage();
    }

    /**
     * Called when the balance dialog confirms an amount. It updates the used and residue labels
     * first, then forces the paid field to receivable minus earlier payment minus this balance.
     */
    private void onSupplierBalanceChanged(double usedBalance) {
        this.supplierBalance = usedBalance;
        refreshBalanceUsage();
        refreshReceivedAmount(true);
    }

    /**
     * Updates only the field and its label. The list's selection marks are handled inside the
     * picker.
     */
    private void onPayTypeChosen(int position, PayType item) {
        payType = item;
        binding.tvPayType.setText(payType.payTypeName);
    }

    private void onHandlerChosen(int position, Staff item) {
        handler = item;
        binding.sjHandler.setSettingText(handler.staffName);
    }

    /**
     * A cancelled result or missing data leaves the remark untouched. An empty remark falls back
     * to the add_remark placeholder, which submitStockOrder turns back into an empty string. The
     * image list is rebuilt from the returned comma-separated paths.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String remark = data.getStringExtra("productRemark");
        binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        shoppingCart.remarkImage = data.getStringExtra("remark_image");
        setupRemarkImages();
    }

    /**
     * Rejects a first value outside 0..total base when the base is non-negative, for example a
     * base of 100 with 120 returned. Otherwise it writes that value plus the payable expenses,
     * e.g. 90 + 10 = 100, into the payable field, whose watcher then recomputes the discount, debt
     * and balance views.
     */
    private void onDiscountChosen(double discountTotal, double discountRate) {
        // 控制整单优惠区间
        double totalDiscountBase = getTotalDiscountBase();
        if ((totalDiscountBase >= 0 && (discountTotal > totalDiscountBase || discountTotal < 0))) {
            showToastMessage(String.format(getString(R.string.check_discounts_hint), NumberFormatUtils.format(totalDiscountBase, decimalPlaces)));
            return;
        }
        double receivable = DoubleUtil.add2(discountTotal, getOtherAmount());
        binding.etReceivable.setText(NumberFormatUtils.format(receivable, decimalPlaces));
        TextInputHelper.moveCursorToEnd(binding.etReceivable);
    }

    /**
     * Saves the choice under local.stock.warehouse so setupWarehouse preselects it next time. It
     * then reloads staff for the new warehouse, and onStaffsLoaded keeps the current handler only
     * if that handler is in the new list.
     */
    private void onWarehouseChosen(int position, Warehouse item) {
        this.warehouse = item;
        binding.sjWarehouse.setSettingText(item.warehouseName);
        DataManager.getInstance().saveObject("local.stock.warehouse", warehouse, false);
        presenter.loadStaffs(warehouse.warehouseId);
    }

    /**
     * Wraps each image path from the adapter in a MediaBean and opens the preview at the tapped
     * position.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        for (String item : remarkImageAdapter.getData()) {
            mediaBeans.add(new MediaBean(item, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", mediaBeans);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Turning the toggle on seeds the balance with min(available balance, max(0, payable)). With a
     * balance of 50 and payable 30 that gives 30. Turning it off keeps the stored value but hides
     * the used and residue labels. refreshBalanceUsage may switch the toggle back off if nothing
     * is usable.
     */
    private void onSupplierBalanceToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            supplierBalance = getSupplierBalanceToUse();
        }
        showBalanceViews(isChecked);
        refreshBalanceUsage();
    }

    /**
     * Passes false, so the paid field is filled with the remaining amount only when it gains focus
     * while empty. Text the user has typed is kept.
     */
    private void onReceivedFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view.getId() == binding.etReceived.getId()) {
            refreshReceivedAmount(false);
        }
    }

    /**
     * Opens an edit dialog prefilled with the expense amount. The input view is configured after
     * show(), with select-all so that typing replaces the old value. POS devices also suppress the
     * soft keyboard.
     */
    private void onExpenseItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpenseInfo expenseInfo = expensesPayableAdapter.getItem(position);
        if (expenseInfo == null) {
            return;
        }
        EditDialog dialog = new EditDialog(hostActivity, expenseInfo.flowTypeName, "", NumberFormatUtils.format(expenseInfo.amount, getScreenWidth()));
        dialog.setTextListener(input -> onExpenseAmountEdited(expenseInfo, dialog, input));
        dialog.show();
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditText inputView = dialog.getInputView();
        inputView.setSelectAllOnFocus(true);
        inputView.selectAll();
        if (DeviceUtils.FeatureFlags.isPosDevice()) {
            TextInputHelper.disableSoftInput(inputView);
        }
    }

    /**
     * Keeps the raw timestamp for the request and shows it as yyyy-MM-dd.
     */
    private void onOrderDateChosen(long timeStamp) {
        this.businessTime = timeStamp;
        binding.sjStockOrderDate.setSettingText(DateUtils.formatTime(this.businessTime, "yyyy-MM-dd"));
    }

    /**
     * Type 2 replaces the whole "other" finances list, which is only summed into the sj_other
     * label and does not change the payable amount. Any other type appends to the payable
     * expenses, marks the cached total stale with -1, and rebuilds payable as total × rate/100 +
     * expenses. With a total of 200, rate 90 and expenses of 15, that gives 195.
     */
    private void onOtherFinancesChosen(int fromType, List<ExpenseInfo> otherFinances) {
        if (fromType == 2) {
            shoppingCart.otherFinances = otherFinances;
            refreshOtherFinancesText();
        } else {
            shoppingCart.otherAmount = -1;
            shoppingCart.otherPayableFinances.addAll(otherFinances);
            expensesPayableAdapter.notifyDataSetChanged();
            double receivable = DoubleUtil.add2(DoubleUtil.multiply2(getTotalDiscountBase()
                    , DoubleUtil.divide2(discountRate, 100)), getOtherAmount());
            binding.etReceivable.setText(NumberFormatUtils.format(receivable, decimalPlaces));
            binding.etReceivable.selectAll();
        }
    }

    /**
     * Marking otherAmount as -1 before editing makes getOtherAmount re-sum the list. A parsed
     * amount of 0 removes the entry, and any other amount replaces it. Payable is then rebuilt
     * with the current discount rate, as in onOtherFinancesChosen.
     */
    private void onExpenseAmountEdited(ExpenseInfo expenseInfo, EditDialog dialog, String input) {
        shoppingCart.otherAmount = -1;
        double amount = NumberParser.parseDouble(input);
        if (amount == 0) {
            expensesPayableAdapter.getData().remove(expenseInfo);
        } else {
            expenseInfo.amount = amount;
        }
        expensesPayableAdapter.notifyDataSetChanged();
        double receivable = DoubleUtil.add2(DoubleUtil.multiply2(getTotalDiscountBase()
                , DoubleUtil.divide2(discountRate, 100)), getOtherAmount());
        binding.etReceivable.setText(NumberFormatUtils.format(receivable, decimalPlaces));
        binding.etReceivable.selectAll();
        dialog.dismiss();
    }

    @Override
    protected StockCheckOutPresenter createPresenter() {
        return checkOutPresenter;
    }

    @Override
    protected ActivityStockCheckoutBinding createBinding() {
        return ActivityStockCheckoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets up the click targets, the cancel-or-discard button and the amount watchers. The fields'
     * own textWatcher objects are added before the refresh watchers.
     */
    @Override
    protected void afterInit() {
        setClickListeners(this,
                binding.ivDiscount,
                binding.tvDiscount,
                binding.tvInt,
                binding.tvUseBalanceValue,
                binding.llPrint,
                binding.llAddRemark,
                binding.ivHistory,
                binding.tvAllInStock,
                binding.tvSave,
                binding.llPayType,
                binding.sjHandler,
                binding.sjWarehouse,
                binding.llCloudPrint,
                binding.sjStockOrderDate,
                binding.sjOther,
                binding.ivExpensesPayable,
                binding.tvExpensesPayable,
                binding.tvBatchInStock
        );
        binding.actionBar.setRightOnClickListener(v -> {
            // An order that already has an id and number is offered for discard (void), while a
            // cart without one is offered for cancel.
            boolean showDiscardDialog = shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNo);
            showCancelOrDiscardDialog(showDiscardDialog);
        });
        binding.etReceived.addTextChangedListener(binding.etReceived.textWatcher);
        binding.etReceivable.addTextChangedListener(binding.etReceivable.textWatcher);
        // Each payable change recomputes the discount label, last debt, balance switch and balance
        // usage, in that order. The paid field is refilled with force only when it already has
        // text, so an empty paid field stays empty until it gains focus.
        binding.etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDiscountFromInput(StockCheckOutActivity.this);
                refreshLastDebtFromInput(StockCheckOutActivity.this);
                refreshSupplierBalanceFromInput(StockCheckOutActivity.this);
                refreshBalanceFromInput(StockCheckOutActivity.this);
                if (!TextUtils.isEmpty(binding.etReceived.getText().toString())) {
                    refreshReceivedFromInput(StockCheckOutActivity.this, true);
                }
            }
        });
        // A paid change only updates the used and residue balance labels, because the deduction
        // depends on how much is paid in cash.
        binding.etReceived.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBalanceFromInput(StockCheckOutActivity.this);
            }
        });
        // 实收框 focus 变化事件监听
        View.OnFocusChangeListener onFocusChangeListener = this::onReceivedFocusChange;
        // When the number keyboard helper is attached, the focus listener is registered through it
        // instead of directly on the paid field.
        if (inputHelper != null) {
            inputHelper.setFocusChangeListener(onFocusChangeListener);
        } else {
            binding.etReceived.setOnFocusChangeListener(onFocusChangeListener);
        }
        // 供应商余额按钮监听
        binding.tbSupplierBalance.setOnCheckedChangeListener((buttonView, isChecked) -> onSupplierBalanceToggled(buttonView, isChecked));

    }

    /**
     * decimalPlaces must be set here before the decimal input filters and any formatting run. POS
     * devices disable the soft keyboard on both amount fields, while other devices with the
     * product permission get a NumberKeyboardHelper attached to them.
     */
    @Override
    protected void initViews() {
        decimalPlaces = 2;
        binding.tvUseBalanceValue.setPaintFlags(binding.tvUseBalanceValue.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        setTheme(R.style.BlueColorSwitchStyle);
        if (DeviceUtils.FeatureFlags.isPosDevice()) {
            TextInputHelper.disableSoftInput(binding.etReceived);
            TextInputHelper.disableSoftInput(binding.etReceivable);
        } else if (AuthorityUtils.hasProductPermission(32L)) {
            inputHelper = new NumberKeyboardHelper(this);
            inputHelper.attach(binding.etReceived, binding.etReceivable);
            inputHelper.refreshKeyboard();
        }
        binding.etReceivable.setSelectAllOnFocus(true);
        binding.etReceivable.selectAll();
        binding.etReceived.setSelectAllOnFocus(true);
        //限制可以输入的实收、应付的金额
        TextInputHelper.setDecimalInputFilter(binding.etReceived, 30, decimalPlaces);
        TextInputHelper.setDecimalInputFilter(binding.etReceivable, 30, decimalPlaces);
        presenter.checkDefaultSupplier();
        AuthorityUtils.applyVisibility(3, 64L, binding.tvAllInStock,
                binding.tvBatchInStock);
        AuthorityUtils.applyVisibility(3, 256L, binding.llSupplierBalance);
        AuthorityUtils.applyVisibility(4, 32L,
                binding.llReceivableEt,
                binding.llTotalMoney, binding.llDiscount,
                binding.llExpensesPayable,
                binding.llReceived, binding.llPayType);
        // With the module flag off, all money rows and the supplier rows are hidden, overriding
        // the applyVisibility calls above.
        if (!permissionChecker.isModuleFlag2Enabled()) {
            AuthorityUtils.setViewsVisible(false, binding.llReceivableEt,
                    binding.llTotalMoney, binding.llDiscount,
                    binding.llExpensesPayable,
                    binding.llReceived, binding.llPayType,
                    binding.llSupplierBalance, binding.llSupplierInfo);
        }
        // Without order flag 256, the paid and pay-type rows are hidden and no default pay type is
        // requested. refreshReceivedAmount and fillReceivedAmount also do nothing in that case.
        if (!AuthorityUtils.isOrderAllowed(256L)) {
            binding.llReceived.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
        } else {
            presenter.loadDefaultPayType();
        }
        // Restores the last saved pay type, which onPayTypeListLoaded then matches by id against
        // the loaded list.
        payType = DataManager.getInstance().loadObject("local.stock.pay.type", PayType.class, false);
        onOrderPermissionLoaded(CorporationManager.getScanSettings());
        // The local-print choice is restored from user storage and saved again on every change.
        // The cloud-print checkbox below works the same way under its own key.
        binding.cbPrint.setChecked(Boolean.parseBoolean(DataManager.getInstance().loadUserValue("local.stockorder.checkout.print", false)));
        binding.cbPrint.setOnCheckedChangeListener((buttonView, isChecked) -> DataManager.getInstance().saveObject("local.stockorder.checkout.print", isChecked, false));
        //是否云打印
        binding.cbCloudPrint.setChecked(Boolean.parseBoolean(DataManager.getInstance().loadUserValue("local.stock.checkout.cloud.print", false)));
        binding.cbCloudPrint.setOnCheckedChangeListener((buttonView, isChecked) -> DataManager.getInstance().saveObject("local.stock.checkout.cloud.print", isChecked, false));
        // The history icon is shown only when a stored remark history exists under the same key
        // that RemarkDialog reads.
        binding.ivHistory.setVisibility(DataManager.getInstance().loadList("local.stock.order.checkout.productRemark", false).isEmpty() ? View.GONE : View.VISIBLE);
        if (LanguageUtils.getLanguageType() == 5) {
            binding.actionBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            binding.actionBar.getRightTextView().setTextSize
                    (TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    /**
     * Shows a save-success message and sets RESULT_OK before backing out.
     */
    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
        onBackPressed();
    }

    /**
     * Dispatches every registered click. The discount dialog is created once and gets fresh base
     * and receivable values on each open. The handler and pay-type pickers exist only after their
     * loads, so a tap before that triggers the load instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_discount:
            case R.id.tv_discount:
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(this, decimalPlaces, false);
                    discountDialog.setOnDiscountListener((discountTotal, discountRate) -> onDiscountChosen(discountTotal, discountRate));
                }
                discountDialog.setValues(getTotalDiscountBase(), getDiscountedReceivable());
                discountDialog.showDialog();
                break;
            case R.id.sj_warehouse:
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                }
                break;
            case R.id.ll_add_remark:
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 57);
                String remark = binding.tvRemark.getText().toString();
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                intent.putExtra("remark_image", shoppingCart.remarkImage);
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::onRemarkResult);
                break;
            case R.id.tv_int:
                TextInputHelper.stripTrailingZerosEdit(binding.etReceivable);
                break;
            case R.id.sj_handler:
                if (handlerDialog == null) {
                    // handlerDialog is built only when a warehouse has more than one staff member,
                    // so with zero or one staff each tap reloads the list.
                    showErrorCode(R.string.loading);
                    presenter.loadStaffs(warehouse.warehouseId);
                } else {
                    handlerDialog.show();
                }
                break;
            case R.id.sj_stock_order_date:
                showOrderDateDialog();
                break;
            case R.id.ll_print:
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                break;
            case R.id.ll_cloud_print:
                binding.cbCloudPrint.setChecked(!binding.cbCloudPrint.isChecked());
                break;
            case R.id.ll_pay_type:
                if (payTypeDialog == null) {
                    presenter.loadDefaultPayType();
                    break;
                }
                payTypeDialog.show();
                break;
            case R.id.iv_history:
                // 点击历史图标，显示最近的输入记录
                RemarkDialog remarkDialog = new RemarkDialog(this, decimalPlaces);
                remarkDialog.setOnRemarkPicked(this::onHistoryRemarkPicked);
                remarkDialog.setHistory(getString(R.string.remark), "local.stock.order.checkout.productRemark");
                remarkDialog.display();
                break;
            case R.id.tv_use_balance_value:
                showSupplierBalanceDialog();
                break;
            case R.id.tv_all_in_stock:
                // Full in-stock submits with stockStatus true, which goes through the server stock
                // check before saving. Batch and plain save submit with false.
                submitStockOrder(shoppingCart, false, true, false);
                break;
            case R.id.tv_batch_in_stock:
                batchInStock = true;
                submitStockOrder(shoppingCart, false, false, false);
                break;
            case R.id.tv_save:
                submitStockOrder(shoppingCart, false, false, false);
                break;
            case R.id.sj_other:
            case R.id.iv_expenses_payable:
            case R.id.tv_expenses_payable:
                // The sj_other row edits the "other" finances (type 2), and both expense controls
                // edit the payable expenses (type 1).
                showOtherCostDialog(view.getId() == R.id.sj_other ? 2 : 1);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the list and re-enters showOtherCostDialog, which may next request the custom flow
     * types before it finally opens.
     */
    public void onPayTypesLoaded(List<PayType> payTypes, int fromType) {
        this.payTypes = payTypes;
        showOtherCostDialog(fromType);
    }

    public void onLoadDataError() {
        showToastRes(R.string.load_data_error);
        onBackPressed();
    }

    public void onCustomFlowTypesLoaded(List<CustomFlowType> customFlowTypes, int fromType) {
        this.customFlowTypes = customFlowTypes;
        showOtherCostDialog(fromType);
    }

    /**
     * A picker is built only for more than one staff member. A null handler becomes the current
     * staff without a list check. An existing handler is kept only if its staffId is in the list.
     * Otherwise the first staff member is used, and an empty list leaves the label blank and shows
     * a warning.
     */
    public void onStaffsLoaded(List<Staff> staffs) {
        if (staffs.size() > 1) {
            this.handlerDialog
                    = new BottomListDialog<>(hostActivity, staffs, getString(R.string.handler_person), R.style.BottomDialog);
            handlerDialog.setOnItemSelectListener((position, item) -> onHandlerChosen(position, item));
        }
        if (handler == null) {
            handler = DIProvider.getStaffManager().getCurrentStaff();
        } else {
            boolean hasHandler = false;
            for (Staff staff : staffs) {
                if (staff.staffId == handler.staffId) {
                    staff.setSelected(true);
                    hasHandler = true;
                } else {
                    staff.setSelected(false);
                }
            }
            if (!hasHandler) {
                handler = null;
            }
        }

        if (handler == null && staffs.size() > 0) {
            handler = staffs.get(0);
            handler.setSelected(true);
        }
        if (handler != null) {
            binding.sjHandler.setSettingText(handler.staffName);
        } else {
            binding.sjHandler.setSettingText("");
            showToastRes(R.string.warehouse_not_handler);
        }
        binding.sjHandler.setRightIconVisibility(staffs.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * For a normal save the screen backs out at once, but printing is still started afterwards.
     * Local printing is skipped when both print options are checked and neither a default nor an
     * active printer exists, leaving only cloud print.
     */
    public void onOrderSaved(StockOrder result) {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        //批量入库时不直接返回
        if (!batchInStock) {
            onBackPressed();
        }

        // 同时勾选云打印且没有本地打印机时，不做本地打印
        boolean isPrint = binding.cbPrint.isChecked();
        if (binding.cbPrint.isChecked() && binding.cbCloudPrint.isChecked()
                && userManager.getCashManager().loadDefaultPrinter() == null && userManager.getCashManager().getActivePrinter() == null) {
            isPrint = false;
        }
        if (isPrint) {
            PrintEntryActivity.startStockOrderPrint(this, result, true, false);
        }

        if (binding.cbCloudPrint.isChecked()) {
            PrintEntryActivity.startStockOrderCloudPrint(this, result.orderId, true, false);
        }

        // In batch mode the loading message stays up for 1000 ms, after which the in-stock task
        // screen opens for the saved order and this screen closes.
        if (batchInStock) {
            showErrorCode(R.string.loading);
            TaskDispatcher.getInstance().scheduleOnMain(() -> openInStockTaskAndExit(result), 1000);
        }
    }

    private void openInStockTaskAndExit(StockOrder result) {
        hideKeyboard();
        InStockTaskActivity.launch(hostActivity, result.orderId);
        onBackPressed();
    }

    /**
     * With no current pay type, the saved one is matched by id. Otherwise the current pay type's
     * id is matched and the selection marks are reset. If nothing matches, the first item is
     * chosen. An empty list with no current pay type goes into the else loop, which does nothing.
     * The picker is rebuilt on every call.
     */
    public void onPayTypeListLoaded(List<PayType> items) {
        boolean hasSelected = false;
        if (payType == null && !items.isEmpty()) {
            PayType savedPayType = DataManager.getInstance().loadObject("local.stock.pay.type", PayType.class, false);
            if (savedPayType != null) {
                for (PayType item : items) {
                    if (item.payTypeId == savedPayType.payTypeId) {
                        item.setSelected(true);
                        payType = item;
                        hasSelected = true;
                    } else {
                        item.setSelected(false);
                    }
                }
            }
        } else {
            for (PayType item : items) {
                if (!hasSelected) {
                    hasSelected = item.payTypeId == payType.payTypeId;
                }
                item.setSelected(item.payTypeId == payType.payTypeId);
            }
        }

        if (!hasSelected && !items.isEmpty()) {
            payType = items.get(0);
            payType.setSelected(true);
        }
        if (payType != null) {
            binding.tvPayType.setText(payType.payTypeName);
        }
        payTypeDialog = new BottomListDialog<>(hostActivity, items, getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
        payTypeDialog.setOnItemSelectListener((position, item) -> onPayTypeChosen(position, item));
    }

    /**
     * The remark row stays visible when the settings hide it but a real remark (not the
     * placeholder) is already filled in.
     */
    public void onOrderPermissionLoaded(OrderSettingBean order) {
        orderPermissions = order;
        if (!order.showHandler) {
            binding.sjHandler.setVisibility(View.GONE);
        } else {
            binding.sjHandler.setVisibility(View.VISIBLE);
        }
        if (order.showRemark || !binding.tvRemark.getText().toString().trim().equals(getString(R.string.add_remark))) {
            binding.llRemark.setVisibility(View.VISIBLE);
        } else {
            binding.llRemark.setVisibility(View.GONE);
        }
    }

    /**
     * The order of steps matters. The warehouse comes before the handler because setupHandler
     * loads staff for it, and the expense list comes before the payable amount. A null result is
     * treated as a load error and leaves the screen.
     */
    public void onShoppingCartLoaded(StockShoppingCart result) {
        if (result == null) {
            onLoadDataError();
            return;
        }
        shoppingCart = result;
        // Existing orders show the obsolete action, matching the discard branch of the action-bar
        // handler.
        if (shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNo)) {
            binding.actionBar.setRightTextRes(R.string.obsolete_order, R.color.black);
        }
        binding.tvSupplierName.setText(TextUtils.isEmpty(result.supplierCompany) ? result.supplierName : result.supplierCompany);
        if (!TextUtils.isEmpty(result.remark)) {
            binding.tvRemark.setText(result.remark);
        }
        // For an existing order the last-debt row is reused to show the amount already paid.
        // refreshLastDebt skips such orders so that this row is left as set here.
        if (shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNo)) {
            if (AuthorityUtils.hasProductPermission(32L)) {
                binding.llLastDebt.setVisibility(View.VISIBLE);
            }
            binding.tvLastDebtTitle.setText(R.string.paid_);
            binding.tvLastDebt.setText(NumberFormatUtils.format(result.realPayAmount, decimalPlaces));
            binding.tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        setupWarehouse();
        setupHandler();
        setupExpensesPayableList();
        setupRemarkImages();
        refreshOtherFinancesText();
        binding.tvTotalMoney.setText(NumberFormatUtils.format(result.totalAmount, decimalPlaces));

        // 优惠金额大于合计时清零
        double totalDiscountBase = getTotalDiscountBase();
        if (totalDiscountBase < shoppingCart.discountAmount) {
            shoppingCart.discountAmount = 0;
        }

        // 应付
        double receivable = DoubleUtil.add2(DoubleUtil.subtract2(totalDiscountBase, shoppingCart.discountAmount), getOtherAmount());
        // Setting this text triggers the payable watchers, which can run because shoppingCart is
        // already assigned.
        binding.etReceivable.setText(NumberFormatUtils.format(receivable, decimalPlaces));
        //入库签单日期
        businessTime = shoppingCart.isDraft() || shoppingCart.businessTime == 0 ? System.currentTimeMillis() : shoppingCart.businessTime;
        binding.sjStockOrderDate.setSettingText(DateUtils.formatTime(businessTime, "yyyy-MM-dd"));

        refreshSupplierBalanceSwitch();
        TextInputHelper.moveCursorToEnd(binding.etReceivable);
        // 处理自动聚焦结账框
        if (!AuthorityUtils.isOrderAllowed(256L) || !orderPermissions.autoFocusReceived
                || (shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNo))) {
            TextInputHelper.moveCursorToEnd(binding.etReceivable);
        } else {
            binding.etReceived.requestFocus();
            if (inputHelper != null) {
                inputHelper.showFor(binding.etReceived);
            }
        }
    }

    public void onCartResetFailed() {

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Its single button leaves the
     * screen only when finish is true.
     */
    public void showObsoleteDialog(String obsoleteText, boolean finish) {
        OneButtonDialog obsoleteDialog = new OneButtonDialog.Builder()
                .setTitle(obsoleteText)
                .setButtonText(getString(R.string.sure))
                .setTitleGravity(Gravity.START).build(this);
        obsoleteDialog.setCanceledOnTouchOutside(false);
        obsoleteDialog.setCancelable(false);
        obsoleteDialog.setClickListener(view -> onObsoleteConfirm(finish, view));
        obsoleteDialog.show();
    }

    public void showObsoleteDialogWithText(String obsoleteText) {
        showObsoleteDialog(obsoleteText, true);
    }

    /**
     * Seeds supplierBalance with the full balance. The balance row is offered only for a
     * non-default supplier with a nonzero balance, still subject to the permission visibility
     * check, and the debt, switch and usage views are then refreshed against the new data.
     */
    public void onSupplierTradeLoaded(SupplierTradeCollect tradeCollect) {
        this.supplierTradeCollect = tradeCollect;
        if (tradeCollect != null) {
            this.supplierBalance = tradeCollect.supplierBalance;
            binding.tvAvailableBalance.setText(
                    String.format("%s:%s", getString(R.string.available_balance), NumberFormatUtils.format(tradeCollect.supplierBalance, decimalPlaces)));
        }

        if (!shoppingCart.isDefaultSupplier() && tradeCollect != null && tradeCollect.supplierBalance != 0) {
            AuthorityUtils.applyVisibility(3, 256L, binding.llSupplierBalance);
        } else {
            binding.llSupplierBalance.setVisibility(View.GONE);
        }
        refreshLastDebt();
        refreshSupplierBalanceSwitch();
        refreshBalanceUsage();
    }

    /**
     * A true check result opens a choice dialog before saving. Without the product permission it
     * shows the fixed purchase-price hint. Otherwise the cost hint and extra message are used when
     * the cost calculation type is not 1 and the result includes cost. A false result goes
     * straight to the confirmation dialog.
     */
    public void onCheckStockOrderResult(CheckStockOrderResp result, AddOrUpdateStockOrderRequest request) {
        if (result.result) {
            if (!AuthorityUtils.hasProductPermission(32L)) {
                showInStockChooseDialog(request, getString(R.string.auto_purchase_price_hint), null);
            } else {
                String rightText = getString(userManager.getSaleManager().getCorpSettingRead().getCostCalculationType() != 1 && result.includeCostResult
                        ? R.string.in_stock_cost_hint : R.string.in_stock_price_hint);
                String msg = userManager.getSaleManager().getCorpSettingRead().getCostCalculationType() != 1
                        && result.includeCostResult ? getString(R.string.to_set_exclude_cost_hint) : null;
                showInStockChooseDialog(request, rightText, msg);
            }
        } else {
            showConfirmInStockDialog(request);
        }
    }

    /**
     * Receives flow-type updates over the event bus. It drops "other" finance entries whose
     * flowType no longer exists and copies the new name and shareCostType onto the ones that
     * remain. get() follows an anyMatch on the same flowType comparison, so a match is present.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onCustomFlowTypeChange(List<CustomFlowType> customFlowTypes) {
        this.customFlowTypes = customFlowTypes;
        if (shoppingCart.otherFinances == null) {
            return;
        }
        for (Iterator<ExpenseInfo> iterator = shoppingCart.otherFinances.iterator(); iterator.hasNext(); ) {
            ExpenseInfo info = iterator.next();
            if (!Stream.of(this.customFlowTypes).anyMatch(type -> isSameFlowType(info, type))) {
                iterator.remove();
            } else {
                CustomFlowType customFlowType = Stream.of(this.customFlowTypes).filter(type -> isSameFlowTypeForMatch(info, type)).findFirst().get();
                info.flowTypeName = customFlowType.flowTypeName;
                info.shareCostType = customFlowType.shareCostType;
            }
        }
        refreshOtherFinancesText();
    }

    /**
     * Only scanner devices get key shortcuts: the confirm key saves without stock-in, and F1
     * toggles local printing. Other keys and other devices use the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceUtils.FeatureFlags.isScannerDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            // 确认键保存
            submitStockOrder(shoppingCart, false, false, false);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_F1) {
            //切换打印状态
            binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The right overpayment button resubmits with checks skipped and useBalance true, which
     * becomes request.cashBalance.
     */
    private void onKeepBalanceConfirm(StockShoppingCart cart, boolean stockStatus, Dialog dialog) {
        submitStockOrder(cart, true, stockStatus, true);
    }

    /**
     * The rounded cart total, without payable expenses, that every discount and payable check
     * compares against.
     */
    private double getTotalDiscountBase() {
        return DoubleUtil.roundTo(shoppingCart.totalAmount, decimalPlaces);
    }

    private double getSupplierBalance() {
        return supplierBalance;
    }

    private void onObsoleteConfirm(boolean finish, View view) {
        if (finish) {
            onBackPressed();
        }
    }

    /**
     * Checks the amounts, builds the request and sends it to the presenter. A null cart leaves the
     * screen. ignoreCheck is true only on the resubmits from the overpayment dialog, which skip
     * the paid-amount rules but not the payable range check.
     */
    private void submitStockOrder(StockShoppingCart shoppingCart, boolean ignoreCheck, boolean stockStatus, boolean useBalance) {
        if (shoppingCart == null) {
            onBackPressed();
            return;
        }
        // 应付
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        // 实收
        double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
        double totalDiscountBase = getTotalDiscountBase(); // 合计
        double receivableBase = getDiscountedReceivable(); // 应付总额
        // 合计、应付、实收 合理性校验
        if (totalDiscountBase >= 0 && (receivableBase > totalDiscountBase || receivableBase < 0)
                || (totalDiscountBase < 0 && receivableBase > 0)) {
            double otherAmount = getOtherAmount();
            String receivableText = NumberFormatUtils.format(totalDiscountBase + otherAmount, decimalPlaces);
            binding.etReceivable.setText(receivableText);
            binding.etReceivable.requestFocus();
            binding.etReceivable.selectAll();
            if (totalDiscountBase >= 0) {
                showToastMessage(String.format(getString(R.string.check_receivable_hint7),
                        NumberFormatUtils.format(totalDiscountBase, decimalPlaces), receivableText));
            } else {
                showToastMessage(String.format(getString(R.string.check_receivable_hint4), NumberFormatUtils.format(otherAmount, decimalPlaces)));
            }
            return;
        }
        if (!ignoreCheck) {
            // payAmount counts this payment plus the earlier paid amount, and payableLeft is
            // payable minus the earlier amount. With nothing paid before, a payable of 100 and 120
            // typed in, payAmount is 120 > 100, so the default-supplier draft rule refills the
            // field with 100.
            double payAmount = DoubleUtil.add2(received, shoppingCart.realPayAmount);
            // 欠款
            double payableLeft = DoubleUtil.subtract2(receivable, shoppingCart.realPayAmount);
            // 欠款格式化金额
            String payableLeftText = NumberFormatUtils.format(payableLeft, decimalPlaces);
            if (shoppingCart.isDefaultSupplier()) { //默认供应商
                // 草稿
                if (shoppingCart.isDraft()) {
                    if ((receivable >= 0 && (payAmount > payableLeft || payAmount < 0))
                            || (receivable < 0 && (payAmount > 0 || payAmount < payableLeft))) {
                        fillReceivedAmount(payableLeftText);
                        if (receivable >= 0) {
                            showToastMessage(String.format(getString(R.string.check_pay_hint), payableLeftText));
                        } else {
                            if (AuthorityUtils.isOrderAllowed(256L)) {
                                showToastMessage(String.format(getString(R.string.check_pay_hint3), payableLeftText));
                            } else {
                                showToastRes(R.string.check_pay_hint6);
                            }
                        }
                        return;
                    }
                } else { // 非草稿
                    // Non-draft default-supplier orders accept, when nothing is left or a refund
                    // is due, only a paid amount exactly equal to payableLeft. Otherwise the paid
                    // amount must lie in 0..payableLeft.
                    if ((payableLeft <= 0 && received != payableLeft) || (payableLeft > 0 && (received > payableLeft || received < 0))) {
                        fillReceivedAmount(payableLeftText);
                        if (payableLeft <= 0) {
                            showToastRes(AuthorityUtils.isOrderAllowed(256L)
                                    ? R.string.check_pay_hint1 : R.string.check_pay_hint6);
                        } else {
                            showToastMessage(String.format(getString(R.string.check_pay_hint), payableLeftText));
                        }
                        return;
                    }
                }
            } else { // 非默认供应商
                // 草稿
                if (shoppingCart.isDraft()) {
                    // Draft orders for non-default suppliers may underpay, which is allowed to
                    // leave debt, but a negative paid amount is refilled when payable is
                    // non-negative. For a negative payable the total paid must lie between
                    // payableLeft and 0.
                    if (receivable >= 0 && received < 0) {
                        fillReceivedAmount(payableLeftText);
                        showToastRes(R.string.check_received_hint2);
                        return;
                    } else if (receivable < 0 && (payAmount < payableLeft || payAmount > 0)) {
                        fillReceivedAmount(payableLeftText);
                        showToastMessage(String.format(getString(R.string.check_pay_hint3), payableLeftText));
                        return;
                    }
                } else { // 非草稿
                    // In this branch a refund-due order accepts only 0 or the exact refund, and on
                    // a mismatch the paid field is cleared rather than refilled.
                    if (payableLeft < 0 && (received != 0 && received != payableLeft)) {
                        binding.etReceived.setText("");
                        showToastRes(R.string.check_pay_hint4);
                        return;
                    } else if (payableLeft >= 0 && received < 0) {
                        fillReceivedAmount(payableLeftText);
                        showToastRes(R.string.check_pay_hint5);
                        return;
                    }
                }
            }
            // Only non-default suppliers can overpay. Paying beyond payable opens a dialog that
            // records either debt or balance instead of submitting.
            if (payAmount > receivable && !shoppingCart.isDefaultSupplier()) {
                showOverpaymentDialog(shoppingCart, stockStatus, receivable, payAmount);
                return;
            }
        }

        // The placeholder text stands for no remark and is sent as an empty string.
        String remark = binding.tvRemark.getText().toString();
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        AddOrUpdateStockOrderRequest request = new AddOrUpdateStockOrderRequest();
        request.staffId = DIProvider.getStaffManager().getStaffId();
        request.cartId = shoppingCart.cartId;
        request.corpId = shoppingCart.corpId;
        request.orderId = shoppingCart.orderId;
        request.sysVersion = shoppingCart.sysVersion;
        //合计
        request.productAmount = shoppingCart.totalAmount;
        request.payableAmount = receivable;
        request.followerId = handler.staffId;
        request.followerName = handler.staffName;
        request.stockStatus = stockStatus;
        request.remark = remark;
        request.businessTime = businessTime;
        request.warehouseId = warehouse.warehouseId;
        request.warehouseName = warehouse.warehouseName;
        request.cashBalance = useBalance;
        request.remarkImage = shoppingCart.remarkImage;
        request.otherFinances = shoppingCart.otherFinances;
        request.otherPayableFinances = shoppingCart.otherPayableFinances;
        //优惠金额 = 合计 - 应付（不含其它费用）
        request.discountAmount = getTotalDiscountBase() - getDiscountedReceivable();
        //实收不为0或使用余额时，才传实收金额和实收方式
        if (received != 0 || binding.tbSupplierBalance.isChecked()) {
            if (payType == null) {
                showToastRes(R.string.select_pay_type);
                return;
            }
            if (supplierTradeCollect != null && binding.tbSupplierBalance.isChecked()) {
                double currPayAmount = DoubleUtil.add2(received, shoppingCart.realPayAmount);
                double currAmountBalance = DoubleUtil.add2(currPayAmount, getSupplierBalance());
                double usedBalance = getSupplierBalance();
                // 如果最新的实收+余额>应付，实际使用的余额取应付-实收
                if (currAmountBalance > receivable) {
                    usedBalance = DoubleUtil.subtract2(receivable, currPayAmount);
                }
                if (usedBalance > 0) {
                    request.deductionAmount = usedBalance;
                }
            }
            request.realPayAmount = received;
            request.payTypeId = payType.payTypeId;
            request.payTypeName = payType.payTypeName;
        }
        // stockStatus true asks the server to check first, and the result goes to
        // onCheckStockOrderResult. Otherwise an orderId of 0 creates a new order and any other id
        // updates one, and a non-empty remark is stored in history.
        if (stockStatus) {
            presenter.checkStockOrder(shoppingCart.cartId, request);
        } else {
            if (shoppingCart.orderId == 0) {
                presenter.submitStockOrder(request);
            } else {
                presenter.updateStockOrder(request);
            }
            if (!TextUtils.isEmpty(remark)) {
                presenter.saveProductRemark(remark);
            }
        }
    }

    /**
     * noCancel true shows the obsolete message and voids the order on the right button. Otherwise
     * it asks to cancel and refreshes the cart. The left button only dismisses.
     */
    private void showCancelOrDiscardDialog(boolean noCancel) {
        StringBuilder builder = new StringBuilder();
        if (!noCancel) {
            builder.append(getString(R.string.sure));
            builder.append(getString(R.string.cancel_stock_order));
        } else {
            builder.append(getString(R.string.obsolete_stock_order));
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(builder.toString()).build(this);
        dialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                if (!noCancel) {
                    presenter.refreshCart();
                } else {
                    presenter.voidOrder();
                }
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Works only when supplier data exists and the toggle is on. It passes the usable cap,
     * min(balance, max(0, payable)), and the smaller of the current amount and that cap. A balance
     * of 50 with payable 30 passes 30 and 30.
     */
    private void showSupplierBalanceDialog() {
        if (supplierTradeCollect != null && binding.tbSupplierBalance.isChecked()) {
            if (supplierBalanceDialog == null) {
                supplierBalanceDialog = new BalanceDeductDialog(this, decimalPlaces, true);
                supplierBalanceDialog.setOnAmountConfirmListener(usedBalance -> onSupplierBalanceChanged(usedBalance));
            }
            double balanceToUse = getSupplierBalanceToUse();
            supplierBalanceDialog.setRange(balanceToUse, Math.min(getSupplierBalance(), balanceToUse));
            supplierBalanceDialog.showDialog();
        }
    }

    /**
     * The second step of full in-stock. The message names the warehouse when branches are enabled,
     * and the right button submits or updates the prepared request exactly as the non-stock path
     * does.
     */
    private void showConfirmInStockDialog(AddOrUpdateStockOrderRequest request) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_in_stock))
                .setMessage(getString(R.string.in_stock_hint, userManager.getSaleManager().isBranchEnabled()
                        ? String.format(getString(R.string.in_stock_hint_warehouse_name), request.warehouseName)
                        : ""))
                .setContentGravity(Gravity.START)
                .build(hostActivity);
        dialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if (getCart(StockCheckOutActivity.this).orderId == 0) {
                    presenter.submitStockOrder(request);
                } else {
                    presenter.updateStockOrder(request);
                }
                if (!TextUtils.isEmpty(request.remark)) {
                    presenter.saveProductRemark(request.remark);
                }
            }
        });
        dialog.show();
    }

    /**
     * With the balance on, the used and residue labels replace the available-balance label, and
     * switching it off reverses this.
     */
    private void showBalanceViews(boolean balanceChecked) {
        binding.tvAvailableBalance.setVisibility(!balanceChecked ? View.VISIBLE : View.GONE);
        binding.tvUseBalanceValue.setVisibility(!balanceChecked ? View.GONE : View.VISIBLE);
        binding.tvResidueBalance.setVisibility(!balanceChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * The label shows the discount as total minus payable-without-expenses, followed by the rate.
     * A total of 200 with 190 entered including 10 of expenses gives a base of 180 and a discount
     * of 20.
     */
    private void refreshDiscount() {
        if (shoppingCart == null) {
            return;
        }
        double totalDiscountBase = getTotalDiscountBase(); // 合计
        double receivableBase = getDiscountedReceivable();
        discountRate = DoubleUtil.calculateRate(receivableBase, totalDiscountBase, decimalPlaces);
        binding.tvDiscount.setText(String.format("%s(%s%s)",
                NumberFormatUtils.format(DoubleUtil.subtract2(totalDiscountBase, receivableBase), decimalPlaces),
                NumberFormatUtils.format(discountRate, 2), "%"));
    }

    /**
     * Before the supplier data is loaded the switch stays enabled. After that it is enabled only
     * while payable is non-negative and still above the amount already paid. The switch is not
     * unchecked here.
     */
    private void refreshSupplierBalanceSwitch() {
        if (shoppingCart == null || supplierTradeCollect == null) {
            binding.tbSupplierBalance.setEnabled(true);
            return;
        }
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        binding.tbSupplierBalance.setEnabled(receivable >= 0 && shoppingCart.realPayAmount < receivable);
    }

    /**
     * The right button leads to the confirmation dialog, and the left "no in stock" button has no
     * listener here. A non-empty msg shows the to_set_exclude_cost_hint text as the message.
     */
    private void showInStockChooseDialog(AddOrUpdateStockOrderRequest request, String rightText, String msg) {
        ChooseDialog chooseDialog = ChooseDialog.builder(this)
                .setLeftText(getString(R.string.no_in_stock))
                .setRightText(getString(R.string.to_in_stock))
                .setTitle2(rightText)
                .setRightListener(dialog -> onInStockConfirm(request, dialog))
                .build();
        if (!TextUtils.isEmpty(msg)) {
            chooseDialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        chooseDialog.show();
    }

    /**
     * Skips existing orders, whose row shows the paid amount instead. For a non-default supplier
     * with data and permission, it shows the previous debt plus the current payable: a debt of 300
     * and payable of 120 show 420.
     */
    private void refreshLastDebt() {
        if (shoppingCart == null) {
            return;
        }
        if (shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNo)) {
            return;
        }
        if (!shoppingCart.isDefaultSupplier() && supplierTradeCollect != null && AuthorityUtils.hasProductPermission(32L)) {
            binding.llLastDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebt.setText(NumberFormatUtils.format
                    (DoubleUtil.add2(supplierTradeCollect.totalDebt, NumberParser.parseDouble(binding.etReceivable.getText().toString())), decimalPlaces));
        } else {
            binding.llLastDebt.setVisibility(View.GONE);
        }
    }

    /**
     * Unforced calls fill only an empty field. The amount is payable minus earlier payment, minus
     * the balance when it is toggled on, floored at 0. A payable of 100, 20 paid before and a
     * balance of 30 give 50. A result of zero leaves the field empty.
     */
    private void refreshReceivedAmount(boolean fillWholeAmount) {
        if (!fillWholeAmount && !TextUtils.isEmpty(binding.etReceived.getText().toString())) {
            return;
        }
        if (shoppingCart == null) {
            return;
        }
        if (!AuthorityUtils.isOrderAllowed(256L)) {
            return;
        }
        double amount = DoubleUtil.subtract2(NumberParser
                .parseDouble(binding.etReceivable.getText().toString()), shoppingCart.realPayAmount);
        if (supplierTradeCollect != null && binding.tbSupplierBalance.isChecked()) {
            amount = DoubleUtil.subtract2(amount, getSupplierBalance());
            if (amount < 0) {
                amount = 0;
            }
        }
        if (amount == 0 && !fillWholeAmount) {
            binding.etReceived.setText("");
            return;
        }
        binding.etReceived.setText(amount != 0 ? NumberFormatUtils.format(amount, decimalPlaces) : "");
        if (NumberParser.parseDouble(binding.etReceivable.getText().toString()) != 0) {
            binding.etReceived.selectAll();
        }
        if (fillWholeAmount) {
            TextInputHelper.moveCursorToEnd(binding.etReceivable);
        }
    }

    /**
     * Shows an empty field instead of "0", then focuses and selects the field so the user can
     * retype over the suggested amount.
     */
    private void fillReceivedAmount(final String amountText) {
        if (!AuthorityUtils.isOrderAllowed(256L)) {
            return;
        }
        String amountStr = amountText;
        if (amountText.equals("0")) {
            amountStr = "";
        }
        binding.etReceived.setText(amountStr);
        binding.etReceived.requestFocus();
        binding.etReceived.selectAll();
    }

    /**
     * The deduction is the stored balance, capped at payable minus all paid amounts. A payable of
     * 100, 80 paid and a balance of 50 give 20 used, and the residue is the full balance minus 20.
     * A non-positive result unchecks the toggle and hides the balance labels.
     */
    private void refreshBalanceUsage() {
        double amount = NumberParser.parseDouble(binding.etReceived.getText().toString());
        if (supplierTradeCollect != null && binding.tbSupplierBalance.isChecked()) {
            double payTotal = DoubleUtil.add2(amount, shoppingCart.realPayAmount);
            double currAmountBalance = DoubleUtil.add2(payTotal, getSupplierBalance());
            double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
            double usedBalance = getSupplierBalance();
            if (currAmountBalance > receivable) {
                usedBalance = DoubleUtil.subtract2(receivable, payTotal);
            }
            if (usedBalance <= 0) {
                binding.tbSupplierBalance.setChecked(false);
                showBalanceViews(false);
            } else {
                binding.tvUseBalanceValue.setText(NumberFormatUtils.format(usedBalance, decimalPlaces));
                binding.tvResidueBalance.setText(
                        String.format("(%s:%s)", getString(R.string.residue), NumberFormatUtils.format(DoubleUtil.subtract2(supplierTradeCollect.supplierBalance, usedBalance), decimalPlaces)));
            }
        }
    }

    /**
     * The preselected date is taken when the dialog is built, and showOrderDateDialog builds it
     * only once. The dialog cannot be cancelled by touch or back.
     */
    private SingleDateChooseDialog createOrderDateDialog() {
        SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(hostActivity)
                .setTitle3(hostActivity.getString(R.string.choose_order_date));

        long selectDate = businessTime == 0 ? System.currentTimeMillis() : businessTime;
        return builder.setSelectedDate(selectDate)
                .setInitialDate(DateUtils.endOfTwoYearsAhead())
                .setOnDateSelectedListener(date -> onOrderDateChosen(date))
                .setCancelable(false).build();
    }

    private void showOrderDateDialog() {
        if (singleDateDialog == null) {
            singleDateDialog = createOrderDateDialog();
        }
        singleDateDialog.show();
    }

    /**
     * The amount shown is total paid minus payable, e.g. 130 − 100 = 30, masked without flag 256.
     * A negative payable uses the refund wording and keep-balance label. The left button records
     * debt without balance, and the right button keeps the balance.
     */
    private void showOverpaymentDialog(StockShoppingCart shoppingCart, boolean stockStatus, double receivable, double payAmount) {
        String orderBalanceText = AuthorityUtils.isOrderAllowed(256L) ? NumberFormatUtils.formatAmount(DoubleUtil.subtract2(payAmount, receivable), decimalPlaces) : "******";
        ChooseDialog.builder(this).setLeftText(getString(receivable < 0 ? R.string.Keep_balance : R.string.remember_to_debt))
                .setRightText(getString(R.string.cash_balance))
                .setTitle2(String.format(getString(receivable < 0 ? R.string.order_wait_refund_hint : R.string.order_overpayment_hint), orderBalanceText))
                .setLeftListener(dialog -> onOverpaymentConfirm(shoppingCart, stockStatus, dialog))
                .setRightListener(dialog -> onKeepBalanceConfirm(shoppingCart, stockStatus, dialog))
                .buildAndShow();
    }

    /**
     * The left overpayment button resubmits with checks skipped and no balance use.
     */
    private void onOverpaymentConfirm(StockShoppingCart shoppingCart, boolean stockStatus, Dialog dialog) {
        submitStockOrder(shoppingCart, true, stockStatus, false);
    }

    private void onInStockConfirm(AddOrUpdateStockOrderRequest request, Dialog dialog) {
        showConfirmInStockDialog(request);
    }

    /**
     * Never more than the supplier's balance or a non-negative payable. A payable of −20 gives 0,
     * and a balance of 50 with payable 80 gives 50.
     */
    private double getSupplierBalanceToUse() {
        if (supplierTradeCollect == null) {
            return 0;
        }
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        return Math.min(supplierTradeCollect.supplierBalance, Math.max(0, receivable));
    }

    /**
     * Opens only once both lists are loaded. Each missing list triggers a load whose callback
     * calls this again. Type 2 edits the "other" finances, which are created empty if null, and
     * other types edit the payable expenses.
     */
    private void showOtherCostDialog(int fromType) {
        if (payTypes == null) {
            checkOutPresenter.loadPayTypes(true, fromType);
            return;
        }
        if (customFlowTypes == null) {
            checkOutPresenter.loadCustomFlowTypes(fromType);
            return;
        }
        if (shoppingCart.otherFinances == null) {
            shoppingCart.otherFinances = new ArrayList<>();
        }
        BaseDialog dialog = new OtherCostDialog(this
                , fromType
                , fromType == 2 ? shoppingCart.otherFinances : shoppingCart.otherPayableFinances
                , payTypes, customFlowTypes
                , otherFinances -> onOtherFinancesChosen(fromType, otherFinances));
        dialog.show();
    }

    /**
     * The label shows the entry count and the sum with the currency symbol, or the add prompt when
     * there are no entries.
     */
    private void refreshOtherFinancesText() {
        if (shoppingCart.otherFinances == null || shoppingCart.otherFinances.isEmpty()) {
            binding.sjOther.setSettingText(getString(R.string.to_add));
            return;
        }
        double otherAmount = 0;
        for (ExpenseInfo expenseInfo : shoppingCart.otherFinances) {
            otherAmount = DoubleUtil.add2(expenseInfo.amount, otherAmount);
        }
        binding.sjOther.setSettingText(String.format(getString(R.string.other_expense_total_format),
                String.valueOf(shoppingCart.otherFinances.size()),
                LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(otherAmount, decimalPlaces)));
    }

    /**
     * -1 is the stale marker. The sum is rebuilt and cached on the cart, so code that changes the
     * payable expense list must set -1 first. Entries of 5 and 7.5 cache 12.5.
     */
    private double getOtherAmount() {
        if (shoppingCart.otherAmount == -1) {
            shoppingCart.otherAmount = 0;
            for (ExpenseInfo i : shoppingCart.otherPayableFinances) {
                shoppingCart.otherAmount = DoubleUtil.add2(shoppingCart.otherAmount, i.amount);
            }
        }
        return shoppingCart.otherAmount;
    }

    /**
     * The adapter and list are set up once. Each cart load rebinds it to the cart's payable
     * expenses, and tapping a row's child view opens the amount editor.
     */
    private void setupExpensesPayableList() {
        if (expensesPayableAdapter == null) {
            expensesPayableAdapter = new ExpensesPayableAdapter();
            binding.rvExpensesPayable.setLayoutManager(new LinearLayoutManager(this));
            binding.rvExpensesPayable.setHasFixedSize(true);
            binding.rvExpensesPayable.setItemAnimator(new DefaultItemAnimator());
            binding.rvExpensesPayable.setAdapter(expensesPayableAdapter);
            expensesPayableAdapter.setOnItemChildClickListener((adapter, view, position) -> onExpenseItemClick(adapter, view, position));
        }
        expensesPayableAdapter.setNewData(shoppingCart.otherPayableFinances);
    }

    /**
     * An existing order with a follower gets a Staff built from the cart, while anything else uses
     * the current staff. warehouse must already be set, because staff are then loaded for it and
     * checked in onStaffsLoaded.
     */
    private void setupHandler() {
        if (shoppingCart.orderId != 0 && shoppingCart.followerId != 0) {
            handler = new Staff();
            handler.staffId = shoppingCart.followerId;
            handler.staffName = shoppingCart.followerName;
        } else {
            handler = DIProvider.getStaffManager().getCurrentStaff();
        }
        binding.sjHandler.setSettingText(handler.staffName);
        presenter.loadStaffs(warehouse.warehouseId);
    }

    /**
     * Setup happens once, with a four-column grid. The cart's comma-separated image paths are
     * split into the list, and an empty string clears the grid.
     */
    private void setupRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(shoppingCart.remarkImage)) {
            Collections.addAll(images, shoppingCart.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(images);
    }

    /**
     * The warehouse is chosen in this order: the first listed, then the saved local choice (when
     * more than one exists), then the cart's warehouse for new orders. An existing order with a
     * warehouse overrides all of these with the cart's own. With no list, the sale manager's first
     * warehouse is used and no picker is offered.
     */
    private void setupWarehouse() {
        List<Warehouse> warehouses = presenter.getWarehouses();
        if (warehouses == null || warehouses.size() == 0) {
            binding.sjWarehouse.getRightIcon().setVisibility(View.GONE);
            warehouse = userManager.getSaleManager().getFirstWarehouse();
        } else {
            warehouse = warehouses.get(0);
            warehouse.setSelected(true);
            if (warehouses.size() > 1) {
                warehouseDialog = new BottomListDialog<>(hostActivity, warehouses,
                        getString(R.string.in_stock_warehouse), R.style.BottomDialog);
                warehouseDialog.setOnItemSelectListener((position, item) -> onWarehouseChosen(position, item));
                Warehouse localWarehouse = DataManager.getInstance().loadObject("local.stock.warehouse", Warehouse.class, false);
                if (localWarehouse != null) {
                    for (Warehouse item : warehouses) {
                        if (item.warehouseId == localWarehouse.warehouseId) {
                            warehouse.setSelected(false);
                            warehouse = item;
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                }
                if (shoppingCart.orderId == 0 && shoppingCart.warehouseId != 0 && shoppingCart.warehouseId != warehouse.warehouseId) {
                    for (Warehouse item : warehouses) {
                        if (item.warehouseId == shoppingCart.warehouseId) {
                            warehouse.setSelected(false);
                            warehouse = item;
                            item.setSelected(true);
                            break;
                        }
                    }
                }
                binding.sjWarehouse.getRightIcon().setVisibility(View.VISIBLE);
            } else {
                binding.sjWarehouse.getRightIcon().setVisibility(View.GONE);
            }
        }
        if (shoppingCart.orderId != 0 && shoppingCart.warehouseId != 0) {
            warehouse.setSelected(false);
            warehouse = new Warehouse();
            warehouse.warehouseId = shoppingCart.warehouseId;
            warehouse.warehouseName = shoppingCart.warehouseName;
            if (warehouses != null) {
                for (Warehouse item : warehouses) {
                    if (item.warehouseId == warehouse.warehouseId) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            binding.sjWarehouse.setSettingText(warehouse.warehouseName);
            binding.sjWarehouse
                    .setVisibility(userManager.getSaleManager().isBranchEnabled() ? View.VISIBLE : View.GONE);
            return;
        }
        binding.sjWarehouse.setSettingText(warehouse.warehouseName);
        binding.sjWarehouse
                .setVisibility(userManager.getSaleManager().isBranchEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * The payable field minus payable expenses, which is the amount that discounts compare
     * against. An entry of 95 with 5 of expenses gives 90.
     */
    private double getDiscountedReceivable() {
        double receivableBase = NumberParser
                .parseDouble(binding.etReceivable.getText().toString().trim());
        return DoubleUtil.subtract2(receivableBase, getOtherAmount());
    }

    /**
     * Matches only on flowType. isSameFlowType below uses the same comparison.
     */
    private boolean isSameFlowTypeForMatch(ExpenseInfo expenseInfo, CustomFlowType type) {
        return type.flowType == expenseInfo.flowType;
    }

    private boolean isSameFlowType(ExpenseInfo expenseInfo, CustomFlowType type) {
        return type.flowType == expenseInfo.flowType;
    }

    /**
     * 修改备注
     */
    private void onHistoryRemarkPicked(String key, String value) {
        binding.tvRemark.setText(value);
    }
}
