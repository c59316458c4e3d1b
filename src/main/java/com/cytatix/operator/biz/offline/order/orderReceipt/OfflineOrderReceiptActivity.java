/*
 * Records a payment against an offline order. initData deserializes the order from the intent,
 * restores the last pay type and computes the outstanding amount; initViews fills the screen and
 * asks the presenter for pay types, which come back through showPayTypes. The amount, discount,
 * pay type, store and remark are edited through dialogs and watchers that keep discountAmount
 * equal to outstandingAmount minus the amount to receive. Tapping tv_ok validates and builds an
 * OrderFinanceReq for the presenter, and onReceiptSuccess saves the remark and pay type,
 * optionally opens printing and closes with RESULT_OK.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderReceiptBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.widget.RemarkDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineOrderReceiptActivity
        extends HiltBaseReceiptActivity<ActivityOfflineOrderReceiptBinding, ReceiptPresenter>
        implements ReceiptView, View.OnClickListener {

    /**
     * Chosen pay type: restored in initData, replaced by the first list entry in setupPayTypes
     * when nothing matches, or by the dialog; while null, submitReceipt refuses to send.
     */
    protected PayType payType;
    private List<Store> stores;
    /**
     * Store sent with the receipt; null when there are no stores, which submitReceipt sends as id
     * 0 and an empty name.
     */
    private Store store;
    private Order order;
    /**
     * Outstanding amount minus the amount to receive, set by moneyWatcher and applyDiscount and
     * sent as req.discountAmount.
     */
    private double discountAmount;
    /**
     * Receivable minus received, rounded to scale places in initData.
     */
    private double outstandingAmount;
    private SimpleTextWatcher moneyWatcher;
    /**
     * Decimal places used for rounding, formatting, zero checks and the dialogs.
     */
    private int scale = 2;

    @Inject
    OfflineCorpManager offlineManager;

    private BottomListDialog<PayType> payTypeDialog;
    private BottomListDialog<Store> storeDialog;
    private DiscountDialog discountDialog;

    @Override
    protected ActivityOfflineOrderReceiptBinding createBinding() {
        return ActivityOfflineOrderReceiptBinding.inflate(getLayoutInflater());
    }

    /**
     * Injected when the context becomes available and returned from createPresenter, so it must be
     * set before that call.
     */
    @Inject
    ReceiptPresenterImpl presenter;

    @Override
    protected ReceiptPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.tvOk,
                binding.llStore, binding.llDiscount, binding.ivClear);

        // Text size is 17 for an empty field, matching the 17 dip hint, and 38 once there is text;
        // beforeTextChanged resets it to 17 on each edit before afterTextChanged chooses again.
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(38);
                }
                String text = s.toString();
                // A leading minus is dropped by setting the text again, which re-enters this
                // watcher, so "-12" settles as "12".
                if (text.startsWith("-")) {
                    binding.etMoney.setText(text.substring(1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                binding.etMoney.setTextSize(17);
            }
        });

        // Attached to tvNeedPay, not etMoney: each change of the amount due recomputes the
        // discount and copies that amount into etMoney.
        moneyWatcher = new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                double value = NumberParser.parseDouble(s.toString());
                // Example: outstandingAmount 200 and a value of 150 give discountAmount 50 and a
                // shown ratio of 150 / 200 * 100 = 75%.
                discountAmount = outstandingAmount - value;
                if (value != 0 && outstandingAmount != 0) {
                    binding.tvDiscount.setText(String.format("%s%s(%s%s)",
                            getString(R.string.preferential),
                            NumberFormatUtils.format(discountAmount, scale),
                            NumberFormatUtils.format(value / outstandingAmount * 100, scale), "%"));
                } else {
                    // With a zero value or zero outstanding amount the ratio is shown as 100
                    // instead of dividing.
                    binding.tvDiscount.setText(String.format("%s%s(%s%s)",
                            getString(R.string.preferential),
                            NumberFormatUtils.format(discountAmount, scale), String.valueOf(100), "%"));
                }
                // Copies the amount due into the amount field so the two stay equal until the user
                // edits etMoney.
                binding.etMoney.setText(s.toString());
                TextInputHelper.moveCursorToEnd(binding.etMoney);
            }
        };

        binding.tvNeedPay.addTextChangedListener(moneyWatcher);
    }

    @Override
    protected void initViews() {
        // initMoneyInput, showOrderInfo and setupStores read outstandingAmount, order and stores,
        // so they rely on initData having run first.
        initMoneyInput();
        showOrderInfo();
        setupStores();
        mPresenter.loadPayTypes();
    }

    @Override
    protected void initData() {
        // The intent must carry the serialized order under "order"; later code dereferences it
        // without a null check.
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // Restores the pay type saved by onReceiptSuccess; when it matches no loaded type,
        // setupPayTypes falls back to the first one.
        payType = DataManager.getInstance().loadObject("local.order.receipt.type",
                PayType.class, false);

        // Example: receivable 120.50 and received 20.25 give 100.25.
        outstandingAmount = DoubleUtil.roundTo(order.receivable - order.received, scale);
        stores = offlineManager.getStores();
    }

    private void setupStores() {
        // One store is used silently with the row hidden; two or more show the row with the first
        // preselected and a picker; none leaves store null. Only the two-or-more case builds
        // storeDialog, which ll_store clicks test.
        if (stores.size() == 1) {
            binding.llStore.setVisibility(View.GONE);
            store = stores.get(0);
        } else {
            if (stores.size() >= 2) {
                binding.llStore.setVisibility(View.VISIBLE);
                store = stores.get(0);
                stores.get(0).selected = true;
                binding.tvStoreName.setText(stores.get(0).storeName);
                storeDialog = new BottomListDialog<>(hostActivity, stores,
                        getString(R.string.choose_store), R.style.BottomDialog);
                storeDialog.setOnItemSelectListener((position, store) -> {
                    onStoreSelected(position, store);
                });
            } else {
                store = null;
                binding.llStore.setVisibility(View.GONE);
            }
        }
    }

    private void showOrderInfo() {
        AuthorityUtils.applyVisibility(3, 512L, binding.llDiscount, binding.ivClear);
        // Shows the customer name alone when there is no company, otherwise both through the dot2
        // pattern.
        binding.tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : String
                .format(getString(R.string.dot2), order.customerName, order.customerCompany));

        // 优惠
        binding.tvDiscount.setText(String.format("%s%s(%s%s)",
                getString(R.string.preferential), String.valueOf(0), String.valueOf(100), "%"));

        // An outstanding amount that is zero at scale places fills both the debt and amount fields
        // with a plain 0.
        if (NumberParser.isZeroWithinPrecision(outstandingAmount, scale)) {
            binding.etMoney.setText("0");
            binding.tvDebt.setText("0");
        } else {
            String moneyStr = NumberFormatUtils.formatValue(outstandingAmount, scale);
            binding.tvDebt.setText(moneyStr);
            binding.etMoney.setText(moneyStr);
            TextInputHelper.moveCursorToEnd(binding.etMoney);
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        setupPayTypes(payTypes);
    }

    /**
     * Marks the entry whose payTypeId equals the restored pay type as selected and shows its
     * title; on a match this.payType keeps the restored object rather than the list entry. With no
     * match the first entry becomes the choice, and an empty list leaves payType unchanged. The
     * dialog is rebuilt on every call.
     */
    private void setupPayTypes(List<PayType> payTypes) {
        List<PayType> pList = new ArrayList<>();
        boolean selected = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType payType = payTypes.get(i);
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                selected = true;
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
            } else {
                payType.setSelected(false);
            }
            pList.add(payType);
        }
        if (!selected && pList.size() > 0) {
            pList.get(0).setSelected(true);
            payType = pList.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }

        payTypeDialog = new BottomListDialog<>(hostActivity, pList,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectListener((position, payType) -> {
            onPayTypeSelected(position, payType);
        });

    }

    private void initMoneyInput() {
        String testSize = getString(R.string.receive_amount);
        // The hint is styled over its full length at 17 dip, the true flag meaning dip, in a serif
        // face, matching the 17 size the text watcher uses for an empty field.
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(testSize);
        AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(17, true);
        mSpannableStringBuilder.setSpan(mAbsoluteSizeSpan, 0, testSize.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder
                .setSpan(new TypefaceSpan("serif"), 0, testSize.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(mSpannableStringBuilder);

        // 判断是否需要隐藏虚拟键盘
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            // With the flag on, the soft keyboard is turned off for this field; otherwise a
            // NumberKeyboardHelper is attached to it.
            TextInputHelper.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper mCallKeyboard = new NumberKeyboardHelper(hostActivity);
            mCallKeyboard.attach(binding.etMoney);
        }

        TextInputHelper.setDecimalInputFilter(binding.etMoney, 10, scale);
        // Setting tvNeedPay fires moneyWatcher whenever it is already attached, resetting
        // discountAmount to zero and copying the amount into etMoney.
        binding.tvNeedPay.setText(NumberFormatUtils.format(outstandingAmount, scale));
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    @Override
    public void onReceiptSuccess(OrderFinanceReq req) {
        // Saves a non-empty remark under the key RemarkDialog reads its history from, and the pay
        // type under the key initData restores.
        if (!TextUtils.isEmpty(req.remark)) {
            DataManager.getInstance()
                    .addRecentItem("local.order.receipt.productRemark", req.remark, false);
        }
        DataManager.getInstance().saveObject("local.order.receipt.type",
                payType, false);

        showMessage(getString(R.string.receipt_success));

        if (binding.cbPrint.isChecked()) {
            // The print title is the order_receipt text followed by the order number in
            // parentheses.
            PrintReceipt receipt = PrintReceipt
                    .create(order, store, req.amount, req.payTypeName, req.remark, String
                            .format("%s(%s)", getString(R.string.order_receipt), order.orderNum), req.payTime);
            OfflinePrintEntryActivity.startWithReceipt(this, receipt);
        }

        // The result is set before onBackPressed closes the screen, so the caller sees RESULT_OK.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 备注栏设置
            case R.id.iv_history: {
                // The history key matches the one onReceiptSuccess appends to, so past remarks are
                // offered here.
                RemarkDialog mPriceDialog = new RemarkDialog(hostActivity, scale);
                mPriceDialog.setOnRemarkSelectListener((key, value) -> applyRemark(key, value));
                mPriceDialog.setTitleAndKey(getString(R.string.remark), "local.order.receipt.productRemark");
                mPriceDialog.showDialog();
                break;
            }
            case R.id.ll_discount: {
                // The dialog is built once, but setValues runs on every open with the outstanding
                // amount and the current amount to receive; outstanding 200 and discount 30 give
                // 170.
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(hostActivity, scale);
                    discountDialog.setOnDiscountListener((preferentialValue, preferentialAmount) -> {
                        applyDiscount(preferentialValue, preferentialAmount);
                    });
                }
                discountDialog.setValues(outstandingAmount, DoubleUtil
                        .roundTo(outstandingAmount - discountAmount, scale));
                discountDialog.showDialog();
                break;
            }
            case R.id.ll_pay_type_name:
                // Without a dialog yet, this reloads pay types, which builds it through
                // showPayTypes; the user must tap again to open it.
                if (payTypeDialog == null) {
                    mPresenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_remark: {
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 28);

                String remarkStr = binding.tvRemark.getText().toString();
                // The current remark goes along, with the placeholder text sent as empty, and the
                // result is handled in onRemarkResult.
                intent.putExtra("productRemark",
                        remarkStr.equals(getString(R.string.add_remark)) ? "" : remarkStr);
                ActivityLauncher.forFragmentActivity(OfflineOrderReceiptActivity.this)
                        .launch(intent, (resultCode, data) -> {
                            onRemarkResult(resultCode, data);
                        });
                break;
            }
            case R.id.ll_store: {
                // storeDialog exists only with two or more stores, so otherwise stores are
                // reloaded and setupStores reruns.
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = offlineManager.getStores();
                    setupStores();
                }
                break;
            }
            case R.id.tv_ok: {
                checkAndSubmit();
                break;
            }
            case R.id.iv_clear: {
                // Changes tvNeedPay, so any resulting text change passes through moneyWatcher and
                // updates etMoney and discountAmount.
                TextInputHelper.stripTrailingZerosView(binding.tvNeedPay);
                break;
            }
        }
    }

    private void onPayTypeSelected(int position, PayType payType) {
        this.payType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void onStoreSelected(int position, Store store) {
        this.store = store;
        binding.tvStoreName.setText(store.getTitle());
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A canceled result keeps the current remark; an empty remark restores the placeholder and
        // history icon, a non-empty one hides the icon.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            String productRemark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(productRemark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
                binding.ivHistory.setVisibility(View.VISIBLE);
            } else {
                binding.tvRemark.setText(productRemark);
                binding.ivHistory.setVisibility(View.GONE);
            }
        }
    }

    private void applyRemark(String remarkKey, String remark) {
        // The history icon is hidden once a remark is set, as in onRemarkResult.
        binding.tvRemark.setText(remark);
        binding.ivHistory.setVisibility(View.GONE);
    }

    private void applyDiscount(double preferentialValue, double preferentialAmount) {
        // preferentialValue is the amount to receive; outstanding 200 and a value of 160 give
        // discountAmount 40 and a shown ratio of 80%.
        discountAmount = outstandingAmount - preferentialValue;

        binding.etMoney.setText(NumberFormatUtils.format(preferentialValue, scale));

        // moneyWatcher is detached while tvNeedPay is refreshed, because it would recompute
        // discountAmount from the outstanding amount and overwrite etMoney with it.
        binding.tvNeedPay.removeTextChangedListener(moneyWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.format(outstandingAmount, scale));
        binding.tvNeedPay.addTextChangedListener(moneyWatcher);

        // Falls back to 100 when nothing is outstanding, avoiding division by zero.
        if (outstandingAmount != 0) {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)",
                    getString(R.string.preferential),
                    NumberFormatUtils.format(discountAmount, scale),
                    NumberFormatUtils.format(preferentialValue / outstandingAmount * 100, scale), "%"));
        } else {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)",
                    getString(R.string.preferential),
                    NumberFormatUtils.format(discountAmount, scale), String.valueOf(100), "%"));
        }
    }

    private void checkAndSubmit() {
        String moneyText = binding.etMoney.getText().toString().trim();
        double amount = NumberParser.parseDouble(moneyText);

        // An amount parsed as zero stops here with a prompt to enter one.
        if (amount == 0) {
            showMessage(getString(R.string.please_input_receipt_money));
            return;
        }

        // Non-visitor orders only reject negatives, resetting the field to the outstanding amount;
        // any positive amount falls through to the final submitReceipt.
        if (!order.isVisitor()) {
            if (amount < 0) {
                showToastRes(R.string.input_receipt_larger_than_zero);
                binding.etMoney.setText(NumberFormatUtils.format(outstandingAmount, scale));
                TextInputHelper.moveCursorToEnd(binding.etMoney);
                return;
            }
        } else if (NumberParser.isZeroWithinPrecision(outstandingAmount, scale) ||
                NumberParser.isZeroWithinPrecision(amount + discountAmount - outstandingAmount, scale) ||
                (amount + discountAmount) <= outstandingAmount) {
            // Visitor orders pass when nothing is outstanding, or when amount plus discount equals
            // the outstanding amount within precision or is below it; nothing outstanding ends the
            // screen with a message instead of submitting.
            if (NumberParser.isZeroWithinPrecision(outstandingAmount, scale)) {
                showToastRes(R.string.cannot_receive_default_customer_order);
                finish();
                return;
            }
            submitReceipt(amount);
            return;
        } else {
            // Too large for a visitor order: the field is reset to outstanding minus discount, so
            // outstanding 100, discount 10 and amount 95 reset it to 90.
            String hint = NumberFormatUtils.formatValue(outstandingAmount - discountAmount, scale);
            showToastMessage(String.format(getString(R.string.input_receipt_between), hint));
            binding.etMoney.setText(hint);
            TextInputHelper.moveCursorToEnd(binding.etMoney);
            return;
        }

        submitReceipt(amount);
    }

    // 提交收款
    private void submitReceipt(double amount) {
        // With no pay type the user is told to choose one, and pay types are reloaded when no
        // dialog exists so setupPayTypes can default to the first.
        if (payType == null) {
            showMessage(getString(R.string.choose_pay_type));
            if (payTypeDialog == null) {
                mPresenter.loadPayTypes();
            }
            return;
        }
        OrderFinanceReq req = DataManager.getInstance().createOrderFinanceReq();
        req.amount = amount;
        req.payTypeId = payType.payTypeId;
        req.payTypeName = payType.payTypeName;
        // Carries the discount last set by moneyWatcher or applyDiscount.
        req.discountAmount = discountAmount;

        String remarkStr = binding.tvRemark.getText().toString();
        // The placeholder text means no remark, so it is sent as empty.
        if (remarkStr.equals(getString(R.string.add_remark))) {
            remarkStr = "";
        }
        req.remark = remarkStr;

        // Without a store the receipt goes out with store id 0 and an empty name.
        mPresenter.submitReceipt(store == null ? 0 : store.storeId, store == null ? "" : store.storeName,
                order.orderId, req);
    }
}
