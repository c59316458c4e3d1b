/*
 * Screen that records a refund against one order. The order arrives serialized in the start intent
 * and is decoded in initData. initViews fills the summary labels, works out the largest allowed
 * refund and asks the presenter for stores and pay types, which come back through showStores and
 * onPayTypesLoaded. Every edit of the amount is checked against that limit, which enables or
 * disables the save button. Saving goes through submitRefund, which either validates first and
 * continues in onValidateResult or refunds at once; onRefundSucceeded closes the screen with
 * RESULT_OK.
 */
package com.cytatix.operator.biz.order.orderrefund;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityOrderRefundBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.FeatureFlags;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PayTypeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.List;

import javax.inject.Inject;

import app.config.AppConfig;
import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.widget.RemarkDialog;

public class OrderRefundActivity extends OrderRefundBaseActivity<ActivityOrderRefundBinding,
        OrderRefundPresenter> implements View.OnClickListener {

    /**
     * Set by OrderRefundActivityMembersInjector during injection and handed to the base class
     * through createPresenter.
     */
    @Inject
    OrderRefundPresenter injectedPresenter;
    /**
     * Store sent with the refund. It starts as the presenter's default store and changes when one
     * is picked in storeDialog.
     */
    private Store store;
    private BottomListDialog<Store> storeDialog;
    private Order order;
    /**
     * Pay type sent with the refund; submitRefund will not go on while it is null.
     */
    private PayType payType;
    /**
     * Upper bound for the typed amount, computed once in initViews; any amount above it disables
     * save.
     */
    private double maxRefundAmount;
    /**
     * Fraction digits used for every money label and for the amount input filter.
     */
    private int decimalPlaces;
    /**
     * Starts true. The store row ignores taps until showStores has built the store dialog, then
     * reacts only when there are several stores.
     */
    private boolean hasMultipleStores = true;
    /**
     * Full list from the presenter. It stays null until onPayTypesLoaded runs, and the pay type
     * row checks for that before opening its dialog.
     */
    private List<PayType> payTypes;

    @Override
    protected ActivityOrderRefundBinding createBinding() {
        return ActivityOrderRefundBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // initViews reads order and decimalPlaces, so both must be set here before it runs.
        decimalPlaces = 2;
        // Reverses createStartIntent, which stores the order under the same "order" key.
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
    }

    @Override
    protected void afterInit() {
        // One listener, onClick, serves every tappable view and switches on the view id.
        setClickListeners(this, binding.ivArrow, binding.tvType, binding.tvRemark, binding.ivRemark, binding
                .tvSave, binding.sjiStore);

        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);

        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Unparsable text only disables save; the tip keeps whatever it showed last.
                if (!NumberParser.isValidNumberInput(s.toString())) {
                    binding.tvSave.setEnabled(false);
                } else {
                    // Valid text enables save only when the amount does not exceed
                    // maxRefundAmount. The tip is refreshed with the limit and shown only while
                    // save is disabled: with a limit of 50.00, typing 60 shows it.
                    boolean enable = isRefundAmountValid(s.toString());
                    binding.tvSave.setEnabled(enable);
                    // Bit 0x1000 of orderTag picks which hint text wraps the limit, the same bit
                    // that chose how maxRefundAmount was computed.
                    binding.tvTip.setText(String.format(getString(((order.orderTag & 0x1000) == 0)
                                    ? R.string.refund_hint : R.string
                                    .can_refund_not_scan_pay_money),
                            NumberFormatUtils.format(maxRefundAmount, decimalPlaces)));
                    binding.tvTip.setVisibility(enable ? View.GONE : View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initViews() {

        // Either the system soft keyboard is suppressed, or the app's number keyboard is attached
        // to the amount field.
        if (FeatureFlags.Companion.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper helper = new NumberKeyboardHelper(hostActivity);
            helper.attach(binding.etMoney);
            helper.refreshKeyboard();
        }

        // Limits the field to decimalPlaces digits after the point, together with the numeric
        // decimal input type set next.
        TextInputHelper.setDecimalInputFilter(binding.etMoney, 8, decimalPlaces);
        binding.etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        binding.tvNameAndCompany.setText(String.format(getString(R.string.name_and_company), this.order.customerName,
                this.order.customerCompany));
        binding.tvReceivableMoney.setText(NumberFormatUtils.format(this.order.receivable, decimalPlaces));
        binding.tvReceivedMoney.setText(String.format(getString(R.string.order_received),
                NumberFormatUtils.format(this.order.received, decimalPlaces)));

        // When more was received than is receivable, the label shows the surplus: received 120 and
        // receivable 100 give 20.00. Otherwise it shows the debt, receivable minus received.
        if (this.order.receivable < this.order.received) {
            binding.tvDebtMoney.setText(String.format(getString(R.string.order_wait_refund1),
                    NumberFormatUtils.format(DoubleUtil.subtract2(this.order.received, this.order.receivable),
                            decimalPlaces)));
        } else {
            binding.tvDebtMoney.setText(String.format(getString(R.string.the_order_debt),
                    NumberFormatUtils.format(DoubleUtil.subtract2(order.receivable, order.received), decimalPlaces)));
        }

        // With bit 0x1000 set, the limit is received minus kpPayAmount, where kpPayAmount counts
        // as 0 when orderExtendEntity is null; for example 100 - 30 = 70.
        if ((this.order.orderTag & 0x1000) != 0) {
            maxRefundAmount = DoubleUtil.subtract2(order.received, order.orderExtendEntity != null ? order
                    .orderExtendEntity.kpPayAmount : 0.0);
        } else {
            // Without that bit, a non-negative receivable caps the refund at received. A negative
            // receivable is added on top: received 20 and receivable -5 give 25.
            if (this.order.receivable >= 0) {
                maxRefundAmount = this.order.received;
            } else {
                maxRefundAmount = DoubleUtil.subtract2(this.order.received, this.order.receivable);
            }
        }

        // The saved-remarks icon is shown only when recent remarks exist under the same key that
        // onRemarkResult and RemarkDialog use.
        binding.ivRemark.setVisibility(DataManager.getInstance().loadList("local.order.refund", false)
                .isEmpty() ? View.GONE : View.VISIBLE);

        binding.etMoney.requestFocus();
        // loadStores answers through showStores and loadPayTypes through onPayTypesLoaded, so
        // store and payType stay null until then.
        presenter.loadStores();
        presenter.loadPayTypes();
    }

    /**
     * Serializes the order into the "order" extra that initData decodes.
     */
    public static Intent createStartIntent(Order order, Activity activity) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(order));
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_type:
                // If pay types are not loaded yet, or the online load failed, this starts another
                // load instead of opening the dialog, and the user must tap again.
                if (payTypes == null) {
                    presenter.loadPayTypes();
                    return;
                }
                // The choices are narrowed to the current store, with the current pay type passed
                // to the filter as well.
                List<PayType> list = PayTypeUtils.INSTANCE.filterPayTypesByStore(payTypes, store, payType);
                BottomListDialog<PayType> dialog = new BottomListDialog<>(this, list,
                        getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
                dialog.setOnItemSelectListener((position, item) -> {
                    onPayTypeSelected(position, item);
                });
                dialog.show();
                break;
            case R.id.sji_store:
                // storeDialog is null until showStores runs; with only one store the row does
                // nothing.
                if (hasMultipleStores && storeDialog != null) {
                    storeDialog.show();
                }
                break;
            case R.id.tv_remark:
                onAddRemark();
                break;
            case R.id.iv_remark:
                // A remark picked in this dialog lands in tvRemark through onRemarkSaved.
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, decimalPlaces);
                remarkDialog.setOnRemarkSavedListener((key, remark) -> onRemarkSaved(key, remark));
                remarkDialog.setTitleAndKey(getString(R.string.remark), "local.order.refund");
                remarkDialog.show();
                break;
            case R.id.tv_save:
                submitRefund();
                break;
            default:
                break;
        }

    }

    /**
     * 订单退款成功的回调
     */
    public void onRefundSucceeded() {
        // RESULT_OK tells the caller the refund was stored, before the screen closes.
        setResult(RESULT_OK);
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    /**
     * 订单退款验证结果的回调
     */
    public void onValidateResult(boolean valid, String message) {
        // Validation passed, so the refund is sent without forcing; the amount is parsed again
        // from the field at this moment.
        if (valid) {
            presenter.refund(order.orderId, store, payType, NumberParser.parseDouble(binding.etMoney.getText()
                    .toString
                            ().trim()), binding.tvRemark.getText().toString(), false);
        } else {
            // Validation failed, so the message is shown. Only the right button goes on, sending
            // the refund with forceRefund true; the left button just dismisses.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(message).build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    presenter.refund(order.orderId, store, payType, NumberParser.parseDouble(binding.etMoney
                            .getText().toString().trim()), binding.tvRemark.getText().toString(), true);
                }
            });
            dialog.show();
        }
    }

    public void showError(String message) {
        new OneButtonDialog.Builder().setTitle(message).build(hostActivity).show();
    }

    /**
     * Called synchronously by loadStores. defaultStore is the first store, or null for an empty
     * list, in which case the store label is left untouched.
     */
    public void showStores(List<Store> storeList, Store defaultStore) {
        this.store = defaultStore;
        showStoreDialog(storeList);

        CallbackUtils.ifNotNull(defaultStore, this::showStoreName);

        // This flag and the arrow icon follow the store count. The whole row is shown only when
        // CorpSettingUtils reports its offline flag as set.
        hasMultipleStores = storeList.size() > 1;
        binding.sjiStore.setRightIconVisibility(hasMultipleStores ? View.VISIBLE : View.GONE);

        binding.sjiStore.setVisibility(CorpSettingUtils.isOfflineFlagSet() ? View.VISIBLE : View.GONE);
    }

    private void showStoreDialog(List<Store> storeList) {
        storeDialog = new BottomListDialog<>(this, storeList, getString(R.string.choose_store), R.style
                .BottomDialog);
        storeDialog.setOnItemSelectListener((position, item) -> onStoreSelected(position, item));
    }

    /**
     * Returns true when the parsed amount is at most maxRefundAmount: a limit of 50 accepts 50 and
     * rejects 50.01.
     */
    private boolean isRefundAmountValid(String amountStr) {
        double amount = NumberParser.parseDouble(amountStr);
        if (order.receivable >= 0) {
            if (amount > maxRefundAmount) {
                return false;
            }
        } else {
            if (amount > maxRefundAmount) {
                return false;
            }
        }
        return true;
    }

    private void onStoreSelected(int position, Store store) {
        this.store = store;
        showStoreName(store);
    }

    private void showStoreName(Store store) {
        binding.tvStore.setText(store.storeName);
    }

    private void onPayTypeSelected(int position, PayType payType) {
        this.payType = payType;

        updatePayType(payType);
    }

    /**
     * A non-empty remark is also saved as a recent remark and reveals the saved-remarks icon; an
     * empty one only clears the text.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(remark);

            if (!TextUtils.isEmpty(remark)) {
                DataManager.getInstance().addRecentItem("local.order.refund", remark, false);
                binding.ivRemark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * key is ignored; only the remark text is used.
     */
    private void onRemarkSaved(String key, String remark) {
        binding.tvRemark.setText(remark);
    }

    /**
     * Opens the remark editor filled with the current remark; the result comes back through
     * onRemarkResult.
     */
    private void onAddRemark() {
        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 49);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        ActivityLauncher.forFragmentActivity(this)
                .launch(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
    }

    /**
     * 提交退款申请
     */
    public void submitRefund() {
        // Only the pay type is checked here. refund also reads the store's id and name, so a store
        // must already be set.
        if (payType == null) {
            showToastRes(R.string.select_received_type);
            return;
        }

        // When AppConfig reports not initialized, the order is validated first and the flow
        // continues in onValidateResult. Otherwise the refund is sent at once with forceRefund
        // true.
        if (!AppConfig.isInitialized()) {
            presenter.validateRefund(order.orderId, order.sysVersion);
        } else {
            presenter.refund(order.orderId, store, payType, NumberParser.parseDouble(binding.etMoney.getText()
                    .toString().trim()), binding.tvRemark.getText().toString(), true);
        }
    }

    /**
     * Starts from the first loaded pay type, so the list must not be empty. If no entry of the
     * store-filtered list is marked selected, that list's first entry is used instead; otherwise
     * the first loaded one is kept.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        this.payTypes = payTypes;
        payType = payTypes.get(0);

        if (payType != null) {
            List<PayType> list = PayTypeUtils.INSTANCE.filterPayTypesByStore(this.payTypes, store, payType);
            if (list != null && !list.isEmpty()) {
                boolean hasSelectedPayType = false;
                for (PayType payType : list) {
                    if (payType.getSelected()) {
                        hasSelectedPayType = true;
                        break;
                    }
                }
                if (!hasSelectedPayType) {
                    payType = list.get(0);
                }
            }
        }

        updatePayType(payType);
    }

    /**
     * Keeps the field and the label in step; both callers go through here.
     */
    private void updatePayType(PayType payType) {
        this.payType = payType;
        binding.tvType.setText(payType.payTypeName);
    }

    /**
     * Returns the instance set during injection, so injection must happen before the base class
     * asks for the presenter.
     */
    @Override
    protected OrderRefundPresenter createPresenter() {
        return injectedPresenter;
    }
}
