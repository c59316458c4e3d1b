/*
 * Screen for recording a payment to a supplier. initData reads the supplier from the intent and
 * the last saved pay type. initView builds the money input and asks the presenter for pay types,
 * the supplier's trade summary and warehouses, whose results arrive through onPayTypesLoaded,
 * onTradeCollectLoaded and onWarehousesLoaded. Those callbacks fill the payType, tradeCollect and
 * warehouse state that the click handler and submitPayment read. On confirm, the debt check and
 * amount checks run, then a finance request built from screen and session state goes to the
 * presenter.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.EditText;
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
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.DebtChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.ObjectUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.OptionPickerDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * initView reads supplier and the presenter, and initMoneyInput reads mMoneyScale, so initData has
 * to run before initView.
 */
public class SupplierPayActivity extends BasePerfectActivity {
    /** This screen, as the context for dialogs, keyboards and intents it opens. */
    private final Activity mContext = this;
    /** Decimal places for money shown and typed on this screen; set in initData. */
    private int mMoneyScale;

    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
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
    @BindView(R.id.ll_receipt_hint)
    LinearLayout llReceiptHint;
    @BindView(R.id.sji_warehouse)
    SettingJumpItem sjiWarehouse;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    /**
     * Built in loadPayTypes. Until then, a tap on the pay type row reloads the pay types instead
     * of showing a dialog.
     */
    private OptionPickerDialog payTypeDialog;
    /**
     * Starts as the locally saved choice. loadPayTypes replaces it with the list's first entry
     * when that choice is absent from the loaded list.
     */
    protected PayType payType;
    /**
     * Set only by a non-null result in onTradeCollectLoaded. submitPayment reads its supplier
     * balance.
     */
    private SupplierTradeCollect tradeCollect;
    private Supplier supplier;
    /**
     * The warehouse sent with the payment. While it is null, submitPayment leaves the request's
     * warehouseId as DataManager created it.
     */
    private Warehouse warehouse;
    private OptionPickerDialog<Warehouse> warehouseDialog;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here so a subclass can supply its own presenter. It must stay a
     * SupplierPayPresenter because presenter is cast to that type throughout.
     */
    protected SupplierPayPresenter newPresenter() {
        return new SupplierPayPresenter();
    }

    @Override
    protected void initData() {
        mMoneyScale = 2;
        // The supplier arrives as a serialized byte array under the "supplier" extra.
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        // The saved pay type may be null, in which case loadPayTypes picks a default.
        payType = DataManager.getInstance().loadObject("local.supplier.receipt.itemType", PayType.class,
                false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_pay);

        initMoneyInput();

        tvSupplierName.setText(supplier.companyName);

        // The setting is stored as a string and defaults to "true", so the hint shows unless
        // "false" has been stored.
        boolean isShowHint = Boolean.parseBoolean(
                DataManager.getInstance().loadCurrentUserString("local.supplier.receipt_hint", false, "true"));
        llReceiptHint.setVisibility(isShowHint ? View.VISIBLE : View.GONE);

        ((SupplierPayPresenter) presenter).loadPayTypes();
        ((SupplierPayPresenter) presenter).loadTradeCollect(supplier.supplierId);
        ((SupplierPayPresenter) presenter).loadWarehouses();
    }

    public void onPayTypesLoaded(List<PayType> payTypeList) {
        loadPayTypes(payTypeList);
    }

    /**
     * 加载支付方式
     */
    private void loadPayTypes(List<PayType> payTypes) {
        // 已经选择过支付方式
        List<PayType> list = new ArrayList<>();
        // Matching is by payTypeId, so the saved object need not be the same instance as a list
        // entry. For example, with saved id 3 and loaded ids 1, 3 and 5, only the entry with id 3
        // ends up selected and its title is shown.
        boolean hasSelected = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType temp = payTypes.get(i);
            if (payType != null && temp.payTypeId == payType.payTypeId) {
                temp.setSelected(true);
                tvPayTypeName.setText(temp.getTitle());
                hasSelected = true;
            } else {
                temp.setSelected(false);
            }
            list.add(temp);
        }

        // When nothing matched (no saved type, or its id is gone), the first entry becomes the
        // default. An empty list leaves payType as it was and the dialog empty.
        if (!hasSelected && list.size() > 0) {
            list.get(0).setSelected(true);
            payType = list.get(0);
            tvPayTypeName.setText(payType.getTitle());
        }
        // Each load of pay types builds a new dialog that replaces any earlier one. A choice
        // updates both payType and the row label.
        payTypeDialog = new OptionPickerDialog<>(mContext, list,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> {
            payType = (PayType) item;
            tvPayTypeName.setText(payType.getTitle());
        });
    }

    /**
     * 输入收款金额
     */
    private void initMoneyInput() {
        String money = getString(R.string.pay_money_hint);
        SpannableStringBuilder builder = new SpannableStringBuilder(money);
        // 17 device-independent pixels, which matches the size initListener uses while the field
        // is empty.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
        builder.setSpan(absoluteSizeSpan, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
        builder.setSpan(typefaceSpan, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(builder);

        // Chooses between the system keyboard and the app's own KeyboardHelper for the money
        // field.
        if (ActivityUtils.ActivityOpenEvent.isSystemKeyboard()) {
            EditTextUtils.setupSystemKeyboard(etMoney);
        } else {
            KeyboardHelper keyboardHelper = new KeyboardHelper(mContext);
            keyboardHelper.bind(new EditText[]{etMoney});
        }
        // The decimal limit follows mMoneyScale, which is 2 from initData.
        EditTextUtils.setDecimalLimit(etMoney, 20, mMoneyScale);
        // This registers the field's own textWatcher; initListener adds a second watcher.
        etMoney.addTextChangedListener(etMoney.textWatcher);
    }

    @Override
    protected void initListener() {
        // Resets to 17 before each edit, then uses 38 once any character is present and 17 when
        // the field is emptied. This keeps the small hint and the large amount at their own sizes.
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    etMoney.setTextSize(17);
                } else {
                    etMoney.setTextSize(38);
                }
            }
        });
    }

    @OnClick({ R.id.iv_close, R.id.iv_history, R.id.tv_ok, R.id.ll_pay_type_name, R.id.ll_remark,
            R.id.sji_warehouse })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                DataManager.getInstance().saveString("local.supplier.receipt_hint", "false", false);
                llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                // Picking a history entry sets it as the remark and hides the history icon.
                HistoryBottomDialog dialog = new HistoryBottomDialog(mContext, mMoneyScale);
                dialog.setListener((type, content) -> {
                    tvRemark.setText(content);
                    ivHistory.setVisibility(View.GONE);
                });
                dialog.showHistory(getString(R.string.remark),
                        "local.supplier.receipt.productRemark");
                dialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // payTypeDialog is null until pay types load, so a tap before then requests them
                // again without opening any dialog.
                if (payTypeDialog == null) ((SupplierPayPresenter) presenter).loadPayTypes();
                else payTypeDialog.show();
                break;
            case R.id.ll_remark:
                Intent remarkIntent = new Intent(mContext, AddRemarkActivity.class);
                remarkIntent.putExtra("add_remark_type", 42);
                // The placeholder text is not a real remark, so it is sent to the editor as an
                // empty string.
                String oldRemark = tvRemark.getText().toString();
                remarkIntent.putExtra("productRemark",
                        oldRemark.equals(getString(R.string.add_remark)) ? "" : oldRemark);
                ActivityResultHelper.with(this).startForResult(remarkIntent, (requestCode, data) -> {
                    if (requestCode == RESULT_OK && data != null) {
                        String remark = data.getStringExtra("productRemark");
                        // An empty returned remark restores the placeholder and brings the history
                        // icon back.
                        if (TextUtils.isEmpty(remark)) {
                            tvRemark.setText(getString(R.string.add_remark));
                            ivHistory.setVisibility(View.VISIBLE);
                        } else {
                            tvRemark.setText(remark);
                            ivHistory.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.tv_ok:
                // DebtChecker.check receives the debt label and stops the submit when it returns
                // false.
                if (!DebtChecker.check(tvDebt)) return;
                submitPayment();
                break;
            case R.id.sji_warehouse:
                warehouseDialog.show();
                break;
        }
    }

    private void submitPayment() {
        // MoneyUtils.parse turns the trimmed text into a double. A zero amount stops here with a
        // prompt.
        double money = MoneyUtils.parse(etMoney.getText().toString().trim());
        if (money == 0) {
            showMessage(getString(R.string.please_input_receipt_money));
            return;
        }

        // The supplier balance plus the amount must not go below zero. For example, a balance of
        // -50 with an amount of 30 gives -20 and is refused, while an amount of 60 gives 10 and
        // passes.
        if (tradeCollect.supplierBalance + money < 0) {
            // 不允许将供应商资金账户预付款冲为负数
            showMessage(R.string.supplier_receipt_limit_hint);
            return;
        }

        // The request comes from DataManager, and every field set below overwrites what it
        // held.
        AddSupplierFinanceRequest request = DataManager.getInstance().createAddSupplierFinanceRequest();
        request.amount = money;
        request.corpId = SessionManager.getInstance().getCorp().getCorpId();
        request.supplierId = supplier.supplierId;
        request.supplierName = supplier.supplierName;
        request.followId = SessionManager.getInstance().getStaff().staffId;
        request.followName = SessionManager.getInstance().getStaff().staffName;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        String remark = tvRemark.getText().toString();
        // As in the remark editor, the placeholder remark is sent as an empty string.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submit takes a new sequence id for the finance model type.
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);

        // warehouseId is set only when a warehouse has been defaulted or chosen.
        ObjectUtils.ifNotNull(warehouse, warehouse -> request.warehouseId = warehouse.warehouseId);

        ((SupplierPayPresenter) presenter).addSupplierFinance(request);
    }

    public void finishWithResult() {
        // Reports RESULT_OK to the opening screen, then closes through onBackPressed so any back
        // handling in this class or its base still runs.
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showVersionExpiredDialog() {
        TipDialog tipDialog = new TipDialog.Builder()
                .setContent(mContext.getString(R.string.order_system_version_expire))
                .build(mContext);
        // Not cancelable, so the only way out is the confirm button, which closes the screen.
        tipDialog.setCancelable(false);
        tipDialog.show();
        tipDialog.setOnConfirmListener(v -> onBackPressed());
    }

    public void onTradeCollectLoaded(SupplierTradeCollect tradeCollect) {
        // A null summary leaves no balance for submitPayment to check, so the screen shows a toast
        // and closes.
        if (tradeCollect == null) {
            ToastUtils.show(R.string.get_supplier_trade_failed);
            onBackPressed();
        } else {
            this.tradeCollect = tradeCollect;
            llDebt.setVisibility(View.VISIBLE);
            // Total debt is formatted with mMoneyScale decimals. Focusing the money field
            // afterwards places the cursor there once the data is ready.
            tvDebt.setText(MoneyFormatter.format(tradeCollect.totalDebt, mMoneyScale));
            EditTextUtils.requestFocus(etMoney);
        }
    }

    public void goBack() {
        onBackPressed();
    }

    public void onWarehousesLoaded(List<Warehouse> warehouseList, final Warehouse defaultWarehouse) {
        // The default may be null; in that case no warehouse name is shown and none is sent until
        // the user picks one.
        warehouse = defaultWarehouse;
        setupWarehouseDialog(warehouseList);
        ObjectUtils.ifNotNull(defaultWarehouse, warehouse -> tvWarehouse.setText(warehouse.warehouseName));
        // The warehouse row shows only when there is more than one warehouse to choose from; with
        // one or none it stays hidden.
        sjiWarehouse.setVisibility(warehouseList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setupWarehouseDialog(List<Warehouse> warehouseList) {
        // Replaces any earlier dialog. A choice updates both the warehouse sent with the payment
        // and its label.
        warehouseDialog = new OptionPickerDialog<>(this, warehouseList,
                getString(R.string.choose_warehouse), R.style.BottomDialog);
        warehouseDialog.setOnItemSelectedListener((position, item) -> {
            warehouse = item;
            tvWarehouse.setText(warehouse.warehouseName);
        });
    }
}
