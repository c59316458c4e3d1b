/*
 * Provides a screen for refunding part of a customer's real and gift balances. initData
 * deserializes the customer from the intent and restores the last refund pay type. initViews asks
 * the presenter for stores, pay types and trade totals, and the callbacks onStoresLoaded,
 * onPayTypesLoaded and onTradeCollectLoaded fill store, payTypes/payType and tradeCollect.
 * Watchers on the two amount fields cap each at its balance and keep the total and the top-bar
 * submit button in step. The submit button builds a request with negated amounts and hands it to
 * the presenter.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityCustomerRefundBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ClickDebouncer;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PayTypeUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.cytatix.operator.widget.RemarkDialog;

public class CustomerRefundActivity extends HiltRefundActivityBase<ActivityCustomerRefundBinding, CustomerRefundPresenter> implements View.OnClickListener {
    @Inject
    CustomerRefundPresenter customerRefundPresenter;

    /**
     * Null until the first successful load; the pay-type row treats null as a cue to reload
     * instead of opening the picker.
     */
    private List<PayType> payTypes;
    /**
     * Restored from storage and possibly null. Replaced by the server's instance with the same id
     * once pay types arrive.
     */
    protected PayType payType;
    /**
     * Stays null when the store list is empty, in which case no storeId is set on the request.
     */
    private Store store;
    private Customer customer;
    /**
     * Null until the presenter answers; both watchers skip capping while it is null.
     */
    private CustomerTradeCollect tradeCollect;
    private int decimalPlaces;
    private BottomListDialog<Store> storeDialog;
    /**
     * Cleared by onStoresLoaded when fewer than two stores exist, which stops the store picker
     * from opening.
     */
    private boolean storeSelectable = true;

    @Override
    protected void initData() {
        // Fixed at two places and used for input filters, amount formatting and the history remark
        // dialog.
        decimalPlaces = 2;
        byte[] customerByteArray = getIntent().getByteArrayExtra("customer");
        customer = (Customer) SerializeUtils.deserialize(customerByteArray);
        // Null on first use; onPayTypesLoaded then chooses a default.
        payType = DataManager.getInstance().loadObject("local.customer.receipt.refund_type", PayType.class, false);
    }

    @Override
    protected void initViews() {
        List<String> refundRemarks = DataManager.getInstance().loadList("local.customer.receipt.refund_remark", false);
        // The history button is shown only when refund remarks have been saved before.
        binding.ivHistory.setVisibility(refundRemarks.isEmpty() ? View.GONE : View.VISIBLE);

        setupAmountInputs();

        // Shows the bare customer name, or the name and company combined through R.string.dot2
        // when a company name exists.
        binding.tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName)
                ? customer.customerEntity.customerName : String.format(getString(R.string.dot2), customer.customerEntity.customerName,
                customer.customerEntity.companyName));

        // Submit starts disabled and is enabled only once the two amounts sum to non-zero.
        binding.topBar.setRightTextEnabled(false);

        presenter.loadStores();
        presenter.loadPayTypes();
        // Until this answers, tradeCollect is null and the amount watchers apply no caps.
        presenter.loadTradeCollect(customer.customerEntity.customerId);
    }

    @Override
    protected CustomerRefundPresenter createPresenter() {
        return customerRefundPresenter;
    }

    private void setupAmountInputs() {
        // With a hardware keyboard the soft keyboard is suppressed; otherwise one number-keyboard
        // helper serves both fields.
        if (DeviceUtils.FeatureFlags.isHardwareKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etMoney);
            TextInputHelper.disableSoftInput(binding.etGive);
        } else {
            NumberKeyboardHelper numberKeyboardHelper = new NumberKeyboardHelper(hostActivity);
            numberKeyboardHelper.attach(binding.etMoney, binding.etGive);
        }
        TextInputHelper.setDecimalInputFilter(binding.etMoney, 8, decimalPlaces);
        // Registers each field's own watcher before afterInit adds the capping watchers, so those
        // run first on every edit.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);

        TextInputHelper.setDecimalInputFilter(binding.etGive, 8, decimalPlaces);
        binding.etGive.addTextChangedListener(binding.etGive.textWatcher);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.ivClose, binding.sjiStore);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                double finalOffer = NumberParser.parseDouble(s.toString())
                        + NumberParser.parseDouble(binding.etGive.getText().toString());
                binding.topBar.setRightTextEnabled(finalOffer != 0);
                binding.etMoney.setTextSize(16);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double realAmount = NumberParser.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    binding.lyMaxTip.setVisibility(View.GONE);
                    binding.etMoney.setTextSize(16);
                } else {
                    // The tip survives only if already shown, the totals are known and the amount
                    // equals the cap exactly, which is the value the clamp just wrote. Example:
                    // with realBalance 50, typing 60 shows the tip and writes "50.00". The
                    // re-entered call sees 50 == 50 and keeps the tip, while deleting back to "5"
                    // hides it.
                    if (binding.lyMaxTip.getVisibility() != View.VISIBLE || tradeCollect == null || realAmount != tradeCollect.realBalance) {
                        binding.lyMaxTip.setVisibility(View.GONE);
                    }
                    // Clamps to the real balance. setText re-enters this watcher with the capped
                    // text before the outer call continues using the capped realAmount.
                    if (tradeCollect != null && realAmount > tradeCollect.realBalance) {
                        showMaxTip(binding.etMoney, String.format(getString(R.string.customer_refund_hint1), NumberFormatUtils.format(tradeCollect.realBalance, decimalPlaces)));
                        realAmount = tradeCollect.realBalance;
                        binding.etMoney.setText(NumberFormatUtils.format(realAmount, decimalPlaces));
                    }
                    binding.etMoney.setTextSize(25);
                }

                // Total is real plus gift. For example, 30 and 5 show 35.00 and enable submit,
                // while 0 and 0 disable it.
                double offerAmount = NumberParser.parseDouble(binding.etGive.getText().toString());
                double finalOffer = realAmount + offerAmount;
                binding.topBar.setRightTextEnabled(finalOffer != 0);
                binding.tvRefundTotal.setText(NumberFormatUtils.format(finalOffer, decimalPlaces));
            }
        });
        // Mirrors the real-amount watcher but caps against offerBalance and edits etGive.
        binding.etGive.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                double finalOffer = NumberParser.parseDouble(s.toString())
                        + NumberParser.parseDouble(binding.etMoney.getText().toString());
                binding.topBar.setRightTextEnabled(finalOffer != 0);
                binding.etGive.setTextSize(16);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double offerAmount = NumberParser.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    binding.lyMaxTip.setVisibility(View.GONE);
                    binding.etGive.setTextSize(16);
                } else {
                    // Keeps the tip only when it is already showing and the gift amount sits
                    // exactly at offerBalance.
                    if (binding.lyMaxTip.getVisibility() != View.VISIBLE || tradeCollect == null || offerAmount != tradeCollect.offerBalance) {
                        binding.lyMaxTip.setVisibility(View.GONE);
                    }
                    if (tradeCollect != null && NumberParser.parseDouble(s.toString()) > tradeCollect.offerBalance) {
                        showMaxTip(binding.etGive, String.format(getString(R.string.customer_refund_hint1), NumberFormatUtils.format(
                                tradeCollect.offerBalance, decimalPlaces)));
                        offerAmount = tradeCollect.offerBalance;
                        binding.etGive.setText(NumberFormatUtils.format(offerAmount, decimalPlaces));
                    }
                    binding.etGive.setTextSize(25);
                }

                double realAmount = NumberParser.parseDouble(binding.etMoney.getText().toString());
                double finalOffer = realAmount + offerAmount;
                binding.topBar.setRightTextEnabled(finalOffer != 0);
                binding.tvRefundTotal.setText(NumberFormatUtils.format(finalOffer, decimalPlaces));

            }
        });
        // Submitting is wired to the top bar's right area rather than to a view in the click
        // switch.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onBalanceClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remark: {
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 49);
                String remark = binding.tvRemark.getText().toString();
                // The placeholder text counts as no remark, so the editor opens empty.
                intent.putExtra("productRemark",
                        remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::onRemarkResult);
                break;
            }
            case R.id.iv_history: {
                // Picking a saved remark only rewrites the remark label; the list comes from the
                // refund remark cache key.
                RemarkDialog historyDocumentRemarkDialog = new RemarkDialog(hostActivity, decimalPlaces);
                historyDocumentRemarkDialog.setOnRemarkSelectListener(this::onRemarkPicked);
                historyDocumentRemarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.customer.receipt.refund_remark");
                historyDocumentRemarkDialog.showDialog();
                break;
            }
            case R.id.ll_pay_type_name:
                if (payTypes == null) {
                    // 如果支付方式为空，重新从服务器加载支付方式
                    presenter.loadPayTypes();
                } else {
                    // 根据店铺过滤支付方式
                    List<PayType> filteredPayTypes = PayTypeUtils.INSTANCE.filterPayTypesByStore(
                            payTypes, store, payType);
                    
                    BottomListDialog dialog = new BottomListDialog<PayType>(
                            hostActivity, filteredPayTypes,
                            getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
                    dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<PayType>) this::onPayTypePicked);
                    dialog.show();
                }
                break;
            case R.id.iv_close:
                // Stores "false" under the refund-hint key while hiding the hint banner.
                DataManager.getInstance().saveString("local.customer.receipt.refund_hint", "false", false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.sji_store:
                // With one store or none, tapping the store row does nothing.
                if (storeSelectable) {
                    storeDialog.show();
                }
                break;
        }
    }

    @Override
    protected ActivityCustomerRefundBinding createBinding() {
        return ActivityCustomerRefundBinding.inflate(getLayoutInflater());
    }

    public void finishPage() {
        // Closes through the normal back path rather than finishing directly.
        onBackPressed();
    }

    //region status feedback
    public void showVersionExpired() {
        // Not cancelable, so the dialog's button, which backs out of the screen, is the only way
        // to dismiss it.
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(hostActivity.getString(R.string.order_system_version_expire)).build(hostActivity);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.show();
        oneButtonDialog.setClickListener(this::onBackClick);
    }

    /**
     * Copies the list, then swaps a restored payType for the server object with the same id.
     * Example: saved id 3 with server list [1,2,3] and store filter [1,3] keeps 3 if an entry is
     * flagged selected, else picks 1. With no saved payType it picks the first of the full list.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        this.payTypes = new ArrayList<>(payTypes);
        for (PayType type : this.payTypes) {
            if (this.payType != null && type.payTypeId == this.payType.payTypeId) {
                setPayType(type);
                break;
            }
        }

        boolean pickedFromFiltered = false;
        if (this.payType != null) {
            List<PayType> filteredPayTypes = PayTypeUtils.INSTANCE.filterPayTypesByStore(
                    this.payTypes, store, this.payType);
            // A null or empty filtered list leaves pickedFromFiltered false, so the full-list
            // fallback below applies.
            if (filteredPayTypes != null && !filteredPayTypes.isEmpty()) {
                boolean currentPayTypeAvailable = false;
                for (PayType filteredType : filteredPayTypes) {
                    if (filteredType.getSelected()) {
                        currentPayTypeAvailable = true;
                        pickedFromFiltered = true;
                        break;
                    }
                }
                // 如果当前支付方式不可用，选择第一个可用的支付方式
                if (!currentPayTypeAvailable) {
                    setPayType(filteredPayTypes.get(0));
                    pickedFromFiltered = true;
                }
            }
        }
        // Otherwise fall back to the first pay type of the full list
        if (!pickedFromFiltered && !this.payTypes.isEmpty()) {
            // When the server list is empty and nothing was restored, payType stays null and
            // submitRefund will prompt for one.
            setPayType(this.payTypes.get(0));
        }
    }

    public void onRefundSuccess(AddCustomerFinanceRequest request) {
        // Reports RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    public void onTradeCollectLoaded(CustomerTradeCollect tradeCollect) {
        // A null result closes the screen, as the refund cannot be capped without balances.
        if (tradeCollect == null) {
            ToastUtil.showShortToast(R.string.get_customer_trade_failed);
            onBackPressed();
            return;
        }

        this.tradeCollect = tradeCollect;
        binding.llBalance.setVisibility(View.VISIBLE);
        binding.tvBalance.setText(NumberFormatUtils.format(tradeCollect.customerBalance, decimalPlaces));
        binding.tvRealCharge.setText(NumberFormatUtils.format(tradeCollect.realBalance, decimalPlaces));
        binding.tvGiveCharge.setText(NumberFormatUtils.format(tradeCollect.offerBalance, decimalPlaces));
        // Puts the caret after any text already in the real-amount field.
        TextInputHelper.moveCursorToEnd(binding.etMoney);
    }

    public void onStoresLoaded(List<Store> storeList, Store store) {
        // The passed store is the presenter's default and is null when the list is empty.
        this.store = store; //设置单据门店，默认门店
        showStoreDialog(storeList);
        // Only updates the label; the store field is already set above.
        CallbackUtils.ifNotNull(store, this::onStorePicked);
        storeSelectable = storeList.size() > 1;
        // The picker arrow appears only when more than one store can be chosen.
        binding.sjiStore.setRightIconVisibility(storeSelectable ? View.VISIBLE : View.GONE);
        // The store row's visibility follows the multi-store flag, not the list size.
        binding.sjiStore.setVisibility(DIProvider.getShopManager().getSaleManager().isMultiStore() ? View.VISIBLE : View.GONE);
    }

    /**
     * Places the tip below the field. Its top margin is the field's screen y plus height minus the
     * status and navigation bar heights, for example 400 + 60 − 24 − 48 = 388.
     */
    private void showMaxTip(SuperEditText editText, String hint) {
        binding.lyMaxTip.setVisibility(View.VISIBLE);
        int[] locations = new int[2];
        editText.getLocationOnScreen(locations);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.lyMaxTip.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, locations[1] + editText.getHeight() -
                        ScreenUtil.getStatusBarHeight() - ScreenUtil.getNavigationBarHeight(this),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        binding.lyMaxTip.setLayoutParams(layoutParams);
        binding.tvMaxHint.setText(hint);
        // The watcher that called this recomputes the button state afterwards, so it ends enabled
        // whenever the capped total is non-zero.
        binding.topBar.setRightTextEnabled(false);
    }

    //endregion

    //region event handles
    private void onPayTypePicked(int index, PayType payType) {
        // The list index is unused; only the chosen PayType matters.
        setPayType(payType);
    }

    /**
     * Callers must pass a non-null PayType, because its title is read at once.
     */
    private void setPayType(PayType payType) {
        this.payType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void onRemarkPicked(String msg, String remark) {
        binding.tvRemark.setText(remark);
    }

    /**
     * A cancelled editor leaves the label as is; an empty returned remark restores the
     * placeholder, which submitRefund sends as "".
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(productRemark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(productRemark);
            }
        }
    }

    private void showStoreDialog(List<Store> storeList) {
        // Rebuilt on every store load, so the dialog always lists the latest stores.
        storeDialog = new BottomListDialog<>(this, storeList,
                getString(R.string.choose_store), R.style.BottomDialog);
        storeDialog.setOnItemSelectListener(this::onStoreSelected);
    }

    private void onStoreSelected(int index, Store store) {
        // The chosen store feeds the request's storeId and later pay-type filtering.
        this.store = store;
        binding.tvStore.setText(store.storeName);
    }

    private void onStorePicked(Store store) {
        binding.tvStore.setText(store.storeName);
    }

    private void onBalanceClick(View v) {
        // Debounced on tvBalance, so rapid taps on the top bar send at most one request per
        // debounce window.
        if (!ClickDebouncer.shouldHandleClick(binding.tvBalance)) {
            return;
        }

        submitRefund();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void submitRefund() {
        // Without a pay type it prompts and reloads the list instead of submitting.
        if (payType == null) {
            ToastUtil.showShortToast(R.string.choose_pay_type);
            presenter.loadPayTypes();
            return;
        }
        double realAmount = NumberParser.parseDouble(binding.etMoney.getText().toString().trim());
        double offerAmount = NumberParser.parseDouble(binding.etGive.getText().toString().trim());

        AddCustomerFinanceRequest refundRequest = DataManager.getInstance().createAddCustomerFinanceRequest();

        // Refunds are sent as negative amounts. Example: real 30 and gift 5 give realAmount −30,
        // offerAmount −5 and amount −35, with discountAmount 0.
        refundRequest.realAmount = -realAmount;
        refundRequest.offerAmount = -offerAmount;

        refundRequest.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        refundRequest.customerId = customer.customerEntity.customerId;
        refundRequest.customerName = customer.customerEntity.customerName;
        refundRequest.followId = DIProvider.getStaffManager().getStaff().staffId;
        refundRequest.followName = DIProvider.getStaffManager().getStaff().staffName;
        refundRequest.payTypeId = payType.payTypeId;
        refundRequest.payTypeName = payType.payTypeName;
        String remark = binding.tvRemark.getText().toString();
        refundRequest.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // A finance sequence id is taken for every submit attempt, including ones the server later
        // rejects.
        refundRequest.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        refundRequest.discountAmount = 0.0;
        refundRequest.amount = refundRequest.realAmount + refundRequest.offerAmount;
        // With no store, storeId keeps whatever createAddCustomerFinanceRequest set.
        if (store != null) {
            refundRequest.storeId = store.storeId;
        }

        presenter.submitRefund(refundRequest);
    }

    //endregion
}
