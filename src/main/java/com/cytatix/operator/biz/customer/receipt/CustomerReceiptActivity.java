/*
 * Records a payment received from one customer. It reads the customer from the intent, asks the
 * presenter for pay types, the customer's trade totals and stores, and builds the pickers and the
 * debt display when the public show methods are called back. submit gathers the amount, pay type,
 * remark and store into an AddCustomerFinanceRequest, and it needs tradeCollect and
 * selectedPayType to be set by those callbacks first. finishWithResult, finishPage and
 * showVersionExpiredDialog are the public ways to leave the screen.
 */
package com.cytatix.operator.biz.customer.receipt;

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
import com.cytatix.operator.manager.DataCenter;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.DebtChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.ObjectUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.OptionPickerDialog;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomerReceiptActivity extends BasePerfectActivity {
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
    @BindView(R.id.ll_receipt_hint)
    LinearLayout llReceiptHint;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.sji_store)
    SettingJumpItem sjiStore;
    /**
     * Pay type used by submit. It starts as the one loaded from local storage and is then replaced
     * by setupPayTypes or by the picker.
     */
    protected PayType selectedPayType;
    /**
     * Customer totals from showTradeCollect; submit reads its balance, so it stays null until that
     * callback runs.
     */
    private CustomerTradeCollect tradeCollect;
    private OptionPickerDialog<PayType> payTypeDialog;
    private OptionPickerDialog<Store> storeDialog;
    private Customer customer;
    private Store selectedStore;

    /**
     * Starts true and is corrected by showStores. Together with the null check on storeDialog, it
     * decides whether tapping the store row opens the picker.
     */
    private boolean hasMultipleStores = true;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this, and every presenter call here casts to
     * CustomerReceiptPresenter, so an override must return that type or a subclass.
     */
    protected CustomerReceiptPresenter newPresenter() {
        return new CustomerReceiptPresenter();
    }

    @Override
    protected void initData() {
        // Must be set before setupMoneyInput runs, since the input limit and every formatted
        // amount on this screen use it.
        decimalDigits = 2;
        // The customer arrives as serialized bytes under the "customer" extra. initView and submit
        // both read customerEntity from it.
        customer = (Customer) SerializeUtils.fromBytes(getIntent().getByteArrayExtra("customer"));
        selectedPayType = DataManager.getInstance().loadObject("local.customer.receipt.itemType", PayType.class, false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer_receipt);

        setupMoneyInput();

        // A null or empty company name shows only the customer name; otherwise both names are
        // combined through the dot2 format string.
        tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ? customer.customerEntity.customerName :
                String.format(getString(R.string.dot2), customer.customerEntity.customerName, customer.customerEntity.companyName));

        // The hint is shown only when the stored string is "true" in any letter case. If nothing
        // is stored, the default "true" applies.
        llReceiptHint.setVisibility(Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.customer.receipt_hint",
                false, "true")) ? View.VISIBLE : View.GONE);

        ((CustomerReceiptPresenter) presenter).loadPayTypes();
        ((CustomerReceiptPresenter) presenter).loadCustomerTradeCollect(customer.customerEntity.customerId);
        ((CustomerReceiptPresenter) presenter).loadStores();
    }

    /**
     * Copies the list, marking as selected each entry whose id matches the saved pay type and
     * showing its title. Example: saved id 5 with ids [3, 5] marks the second entry. A saved id of
     * 9, or no saved type, marks the first entry, 3, and makes it selectedPayType. An empty list
     * leaves selectedPayType as it was.
     */
    private void setupPayTypes(List<PayType> list) {
        List<PayType> payTypeList = new ArrayList<>();
        boolean selected = false;
        for (int i = 0; i < list.size(); i++) {
            PayType payType = list.get(i);
            if (null != selectedPayType && payType.payTypeId == selectedPayType.payTypeId) {
                payType.setSelected(true);
                tvPayTypeName.setText(payType.getTitle());
                selected = true;
            } else {
                payType.setSelected(false);
            }
            payTypeList.add(payType);
        }
        if (!selected && payTypeList.size() > 0) {
            payTypeList.get(0).setSelected(true);
            selectedPayType = payTypeList.get(0);
            tvPayTypeName.setText(selectedPayType.getTitle());
        }
        // Built without being shown; the pay type row opens it on a later tap.
        payTypeDialog = new OptionPickerDialog<>(context, payTypeList, getString(R.string.choose_pay_type),
                R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, entity) -> {
            selectedPayType = entity;
            tvPayTypeName.setText(selectedPayType.getTitle());
        });
    }

    private void setupMoneyInput() {
        String hint = getString(R.string.receipt_money_hint);
        SpannableStringBuilder ss = new SpannableStringBuilder(hint);
        // The hint is drawn at 17 dip in a serif face across its whole length, matching the 17f
        // empty-field size set in initListeners.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
        ss.setSpan(absoluteSizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TypefaceSpan("serif"), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(ss);
        // Either the system keyboard or the app's own KeyboardHelper drives the amount field, as
        // chosen by ActivityUtils.
        if (ActivityUtils.ActivityOpenEvent.useSystemKeyboard()) {
            EditTextUtils.enableSystemKeyboard(etMoney);
        } else {
            new KeyboardHelper(context).bind(new EditText[]{etMoney});
        }
        EditTextUtils.setInputLimit(etMoney, 20, decimalDigits);
        etMoney.addTextChangedListener(etMoney.textWatcher);
    }

    @Override
    protected void initListeners() {
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
                // Reset to the small size before each change; onTextChanged then picks the final
                // size.
                etMoney.setTextSize(17f);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                // An empty field uses 17, the hint's size, and any typed text switches to the
                // large 38 size.
                if (TextUtils.isEmpty(charSequence)) {
                    etMoney.setTextSize(17f);
                } else {
                    etMoney.setTextSize(38f);
                }
            }
        });
    }


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                // Stores "false" under the same key that initView checks for the hint.
                DataManager.getInstance().saveString("local.customer.receipt_hint", "false", false);
                llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                HistoryBottomDialog dialog = new HistoryBottomDialog(context, decimalDigits);
                // Picking a history entry fills the remark and hides the history icon, the same as
                // a typed remark.
                dialog.setListener((key, value) -> {
                    tvRemark.setText(value);
                    ivHistory.setVisibility(View.GONE);
                });
                dialog.showHistory(getString(R.string.remark), "local.customer.receipt.productRemark");
                dialog.open();
                break;
            case R.id.ll_remark:
                Intent intent = new Intent(context, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 28);
                String remark = tvRemark.getText().toString();
                // The placeholder text add_remark stands for no remark, so it is sent as an empty
                // string.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityResultHelper.with(this).startForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK && data != null) {
                        String remarks = data.getStringExtra("productRemark");
                        // An empty result restores the placeholder and shows the history icon
                        // again; any other result fills the remark and hides the icon. A cancelled
                        // result, or one with no data, changes nothing.
                        if (TextUtils.isEmpty(remarks)) {
                            tvRemark.setText(getString(R.string.add_remark));
                            ivHistory.setVisibility(View.VISIBLE);
                        } else {
                            tvRemark.setText(remarks);
                            ivHistory.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.ll_pay_type_name:
                // The dialog is null until pay types have loaded, so a tap before then requests
                // them again instead of showing a picker.
                if (null == payTypeDialog) {
                    ((CustomerReceiptPresenter) presenter).loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_ok:
                // The amount is submitted only when DebtChecker accepts the debt shown in tvDebt.
                if (!DebtChecker.check(tvDebt)) {
                    return;
                }
                submit();
                break;
            case R.id.sji_store:
                // With one store or none, or before the stores have loaded, there is nothing to
                // pick, so the tap is ignored.
                if (hasMultipleStores && null != storeDialog) {
                    storeDialog.show();
                }
                break;
        }
    }

    private void submit() {
        // Parsed from the trimmed text; a zero result is rejected below with a prompt to enter an
        // amount.
        double money = MoneyUtils.parseDouble(etMoney.getText().toString().trim());
        if (0 == money) {
            showToast(getString(R.string.please_input_receipt_money));
            return;
        }

        // Rejects an amount that would leave the balance below zero. Example: a balance of 30 with
        // an amount of -50 gives -20 and is rejected, while an amount of -20 gives 10 and is
        // accepted.
        if (tradeCollect.customerBalance + money < 0) {
            showToastRes(R.string.customer_receipt_limit_hint);
            return;
        }

        AddCustomerFinanceRequest request = DataManager.getInstance().createAddCustomerFinanceRequest();
        request.amount = money;
        request.corpId = SessionManager.getInstance().getCorp().getCorpId();
        request.customerId = customer.customerEntity.customerId;
        request.customerName = customer.customerEntity.customerName;
        request.followId = SessionManager.getInstance().getStaff().staffId;
        request.followName = SessionManager.getInstance().getStaff().staffName;
        request.payTypeId = selectedPayType.payTypeId;
        request.payTypeName = selectedPayType.payTypeName;
        String remark = tvRemark.getText().toString();
        // Same placeholder rule as when opening the remark screen.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each request takes the next finance sequence id from DataManager.
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        // storeId is set only when a store is chosen; otherwise the request keeps whatever
        // createAddCustomerFinanceRequest gave it.
        if (selectedStore != null) {
            request.storeId = selectedStore.storeId;
        }
        ((CustomerReceiptPresenter) presenter).addCustomerFinance(request);
    }

    public void finishWithResult() {
        // The result is set before leaving, so the screen that started this one gets RESULT_OK.
        setResult(RESULT_OK);
        onBackPressed();
    }


    public void showPayTypes(List<PayType> payTypes) {
        setupPayTypes(payTypes);
    }

    public void showVersionExpiredDialog() {
        TipDialog dialog = new TipDialog.Builder().setContent(context.getString(R.string.order_system_version_expire)).build
                (context);
        // The dialog is not cancelable, so the only way out is to confirm, which closes the
        // screen.
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnConfirmListener(v -> onBackPressed());
    }

    public void showTradeCollect(CustomerTradeCollect tradeCollect) {
        // A null result means the totals could not be fetched. The screen closes, since submit
        // cannot check the balance without them.
        if (null == tradeCollect) {
            ToastUtils.show(R.string.get_customer_trade_failed);
            onBackPressed();
            return;
        }
        this.tradeCollect = tradeCollect;
        llDebt.setVisibility(View.VISIBLE);
        // Shows the total sale debt, not the balance that submit checks, formatted to
        // decimalDigits places.
        tvDebt.setText(MoneyFormatter.format(tradeCollect.totalSaleDebt, decimalDigits));
        EditTextUtils.focus(etMoney);
    }

    public void finishPage() {
        onBackPressed();
    }

    public void showStores(List<Store> stores, Store currentStore) {
        // currentStore becomes the default, so submit sends its id even if the picker is never
        // opened.
        selectedStore = currentStore;
        setupStoreDialog(stores);
        ObjectUtils.ifNotNull(currentStore, item -> tvStore.setText(item.storeName));
        // With one store or none, the row's arrow is hidden, and onViewClicked does not open the
        // picker on a tap.
        hasMultipleStores = stores.size() > 1;
        sjiStore.setRightIconVisibility(hasMultipleStores ? View.VISIBLE : View.GONE);
        // The row is shown only when the corp setting enables stores; selectedStore is kept either
        // way.
        boolean isShowStore = DataCenter.getInstance().getCorpSetting().isStoreEnabled();
        sjiStore.setVisibility(isShowStore ? View.VISIBLE : View.GONE);
    }

    private void setupStoreDialog(List<Store> stores) {
        storeDialog = new OptionPickerDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
        // Choosing a store replaces selectedStore and its label.
        storeDialog.setOnItemSelectedListener((position, entity) -> {
            selectedStore = entity;
            tvStore.setText(selectedStore.storeName);
        });
    }
}
