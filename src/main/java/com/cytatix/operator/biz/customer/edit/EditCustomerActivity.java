/*
 * Lets a staff member add a new customer or edit an existing one, reading the customer from
 * serialized intent extras, copying its fields and status bits into the form, and writing edits
 * back before handing the customer to the presenter. initData produces the shared customer object.
 * initViews sets visibility from corporation settings, builds the quote-price options and calls
 * fillViews to populate widgets, so it needs the customer that initData produced. afterInit wires
 * click and checked listeners that change customerStatus bits and related fields in place. Saving
 * runs saveCustomer for validation, then either saveCustomerData directly or
 * presenter.verifyCredential when a code is entered.
 */
package com.cytatix.operator.biz.customer.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.databinding.ActivityEditCustomerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;

/**
 * Most pickers and switches write straight into customer.customerEntity or customer.addressEntity
 * as the user acts, so the customer object holds the pending status bits, price choice, area,
 * handler and reminder settings. Text fields and the chosen store are the exception: they are
 * copied back only in saveCustomerData.
 */
public class EditCustomerActivity extends InjectableMvpBindingActivity<ActivityEditCustomerBinding, EditCustomerPresenter> implements View.OnClickListener {
    /**
     * Customer being added or edited. initData sets it and it is changed in place afterwards, so
     * code reading it later sees unsaved edits. For a new customer it starts with customerId 0,
     * which the code uses throughout to tell add from edit.
     */
    protected Customer customer;
    /**
     * Store chosen in the picker, or null for none. It is kept apart from the customer until
     * saveCustomerData, which clears storeId and storeName first, so a null store saves as id 0
     * with a null name.
     */
    private Store store;
    /**
     * Built by showHandlerPersonDialog once a staff list is given to it. While it is null, a tap
     * on the handler row requests the staff list again instead of showing anything.
     */
    private BottomListDialog<Staff> handlerDialog;
    /**
     * Handler id captured when an existing customer is loaded; it stays 0 for a new one. The
     * handler-row permission check in onClick uses this value, not the current handlerStaffId, so
     * choosing another handler cannot change whether the row stays usable.
     */
    private long initialHandlerStaffId = 0;
    /**
     * Created only when there are at least two price options. Otherwise it stays null, and taps on
     * the default-price row then do nothing.
     */
    private ChooseQuotePriceDialog quotePriceDialog;
    /**
     * Created on first use and then reused; later opens only replace its items so the check mark
     * follows the current cloudOrderAddressType.
     */
    private BottomListDialog<SimpleSelectBean> orderAddressDialog;
    /**
     * Read from the "Visitor" extra. It affects phone visibility, the handler permission check,
     * whether delete and merge can show, and it adds status bit 1 to a customer created in this
     * mode.
     */
    private boolean visitorMode;
    /**
     * Decimal places for the initial debt and balance inputs and for the reminder amount; initData
     * fixes it at 2.
     */
    private int pricePrecision;
    private boolean addJointMallCustomer; // True when adding a joint mall customer

    /**
     * Provides the fast-version flag read in fillViews and the store list for the store picker.
     */
    @Inject
    CorporationManager corpManager;
    /**
     * Created only when the keyboard-disabled flag is off; otherwise it stays null and the
     * reminder fields get no soft input.
     */
    private NumberKeyboardHelper keyboardHelper;

    @Override
    protected EditCustomerPresenter createPresenter() {
        return new EditCustomerPresenter();
    }

    @Override
    protected ActivityEditCustomerBinding createBinding() {
        return ActivityEditCustomerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Reads customer throughout, so it must run after initData. Language type 4 gets a
        // narrower, smaller title; no other language changes the title view.
        if (LanguageUtils.getLanguageType() == 4) {
            TextView titleView = binding.topBar.getTitleView();
            titleView.setMaxWidth(420);
            titleView.setTextSize(16);
        }
        // Length caps: 40 characters for name and company name, 50 for the code, 200 for address
        // and remark. Extra characters are dropped by the filter.
        binding.seiName.setInputFilter(new InputFilter.LengthFilter(40));
        binding.seiCode.setInputFilter(new InputFilter.LengthFilter(50));
        binding.seiCompanyName.setInputFilter(new InputFilter.LengthFilter(40));
        binding.seiAddress.setInputFilter(new InputFilter.LengthFilter(200));
        binding.seiRemark.setInputFilter(new InputFilter.LengthFilter(200));
        // The reminder amount is given 2 decimal places while the date and debt-age fields get 0,
        // matching how refreshRemindRepayment formats them.
        TextInputHelper.setDecimalInputFilter(binding.remindRepayment.etMoney, 10, 2);
        TextInputHelper.setDecimalInputFilter(binding.remindRepayment.etDate, 10, 0);
        TextInputHelper.setDecimalInputFilter(binding.remindRepayment.etDebtAge, 10, 0);
        // Exactly one of the two paths applies: either soft input is disabled for the three
        // reminder fields or the number keyboard helper is attached to them.
        if (AppConfig.FeatureFlags.isKeyboardDisabled()) {
            TextInputHelper.disableSoftInput(binding.remindRepayment.etMoney);
            TextInputHelper.disableSoftInput(binding.remindRepayment.etDate);
            TextInputHelper.disableSoftInput(binding.remindRepayment.etDebtAge);
        } else {
            keyboardHelper = new NumberKeyboardHelper(hostActivity, binding.getRoot());
            keyboardHelper.attach(new EditText[]{binding.remindRepayment.etMoney, binding.remindRepayment.etDate, binding.remindRepayment.etDebtAge});
        }
        binding.remindRepayment.tvSymbol.setText(getString(R.string.remind_repayment_money2, LanguageUtils.getCurrencySymbol()));
        // Because && binds tighter than ||, the phone is hidden when the staff may not view phones
        // for the customer's handler, either in visitor mode or for an existing customer. A new
        // customer outside visitor mode always shows the phone field.
        if (visitorMode && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)
                || (!visitorMode && customer.customerEntity.customerId != 0 && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId))) {
            binding.seiPhone.setVisibility(View.GONE);
        } else {
            binding.seiPhone.setVisibility(View.VISIBLE);
        }
        // The cloud-open, order-address and warehouse rows appear only when the corporation has
        // cloud. Must-pay additionally needs merchant info that is non-null with configStatus 1.
        binding.scCloudOpen.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        MerchantInfo info = DIProvider.getShopManager().getSaleManager().getMerchantInfo2();
        binding.scMustPay.setVisibility((info != null && info.configStatus == 1) && CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.sjiCloudOrderAddress.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // Address type 0 shows the input-address label; any other value shows the customer-default
        // label.
        binding.sjiCloudOrderAddress.setSettingText(customer.customerEntity.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);
        binding.sjiCloudWarehouse.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // The cloud container is hidden when none of its four rows is visible, so it never shows
        // as an empty group.
        binding.llCloud.setVisibility(binding.scCloudOpen.getVisibility() == View.VISIBLE || binding.scMustPay.getVisibility() == View.VISIBLE ||
                binding.sjiCloudOrderAddress.getVisibility() == View.VISIBLE || binding.sjiCloudWarehouse.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // The only-boss-view switch is hidden for non-boss staff. The store row shows only when
        // the offline flag is set.
        binding.scOnlyBossView.setVisibility(SessionManager.getInstance().getStaffRead().notBoss() ? View.GONE : View.VISIBLE);
        binding.sjiStore.setVisibility(!CorpSettingUtils.isOfflineFlagSet() ? View.GONE : View.VISIBLE);
        // Quote prices come before fillViews, which later sets the default-price row's arrow by
        // permission, and the staff list is requested early so handlerDialog can exist before the
        // first tap.
        setupQuotePrices();
        fillViews();
        presenter.loadStaffList();
    }

    @Override
    protected void initData() {
        pricePrecision = 2;
        // When deserialization gives no customer, a fresh one is created below, so customer is
        // non-null once this method returns.
        visitorMode = getIntent().getBooleanExtra("Visitor", false);
        byte[] data = getIntent().getByteArrayExtra("customer");
        customer = (Customer) SerializeUtils.deserialize(data);
        addJointMallCustomer = getIntent().getBooleanExtra("add_joint_mall_customer", false);
        if (customer == null) {
            customer = DataManager.getInstance().createCustomer();
            // A new customer defaults to the logged-in staff as handler. initialHandlerStaffId
            // stays 0 in this branch.
            customer.customerEntity.handlerStaffId = DIProvider.getStaffManager().getStaffId();
            if (addJointMallCustomer) {
                // A joint mall customer gets status bit 0x800 and is prefilled from the host
                // intent's company and contact extras. fillViews later hides delete and merge for
                // any customer carrying that bit.
                customer.customerEntity.customerStatus |= 0x800L;
                customer.customerEntity.unionCorpId = hostActivity.getIntent().getLongExtra("company_id", 0);
                customer.customerEntity.customerName = hostActivity.getIntent().getStringExtra("customer_name");
                customer.customerEntity.companyName = hostActivity.getIntent().getStringExtra("company_name");
                customer.customerEntity.customerPhone = hostActivity.getIntent().getStringExtra("customer_phone");
            }
        } else {
            // Remembered so the handler-change permission in onClick is judged against the handler
            // the customer had when the screen opened.
            initialHandlerStaffId = customer.customerEntity.handlerStaffId;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void fillViews() {
        // Status bit 0x80 makes the contact fields read-only. It also blocks area and
        // cloud-order-address changes, skips the phone location lookup, makes both cloud switches
        // swallow touches, and moves the cursor to the code field.
        boolean isAffiliatedEnterprise = (customer.customerEntity.customerStatus & 0x80L) != 0;
        // Null or empty values are shown as an empty string.
        binding.seiName.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.customerName) ? "" : customer.customerEntity.customerName);
        binding.seiPhone.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.customerPhone) ? "" : customer.customerEntity.customerPhone);
        binding.seiCompanyName.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.companyName) ? "" : customer.customerEntity.companyName);
        // Add mode means a new customer outside visitor mode. A new customer in visitor mode takes
        // the edit branch instead, which still shows the initial debt inputs for it.
        boolean isAdd = !visitorMode && customer.customerEntity.customerId == 0;
        binding.llAddCustomerForScan.setVisibility(isAdd && CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        if (isAdd) {
            binding.topBar.setTitle(R.string.add_customer);
            binding.llBottom.setVisibility(View.GONE);
            binding.llCheckStatus.setVisibility(View.GONE);
            // Cloud open (bit 8) is set on both the switch and customerStatus. The checked
            // listeners that keep the two in step are only attached in afterInit, so the bit is
            // written explicitly here.
            binding.scCloudOpen.setChecked(true);
            customer.customerEntity.customerStatus |= 8L;
            refreshArea();
            binding.llInit.setVisibility(View.VISIBLE);
            TextInputHelper.setDecimalInputFilter(binding.seiInitDebt.getEditText(), 10, pricePrecision);
            TextInputHelper.setDecimalInputFilter(binding.seiInitBalance.getEditText(), 10, pricePrecision);
            // Initial balance shows only when the corporation customerFlag has bit 1. Must-pay
            // defaults from cloudStoreFlag bit 0x200 and, when on, is copied into status bit 0x40
            // for the same reason as the cloud bit above.
            binding.seiInitBalance.setVisibility((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag & 1L) != 0 ? View.VISIBLE : View.GONE);
            binding.scMustPay.setChecked((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().cloudStoreFlag & 0x200L) != 0);
            if (binding.scMustPay.isChecked()) {
                customer.customerEntity.customerStatus |= 0x40L;
            }
        } else {
            binding.topBar.setTitle(R.string.edit_customer);
            // Delete needs: not visitor mode, extended permission bit 1, and no 0x800 status bit.
            // Merge needs only not visitor mode and no 0x800 bit. The bottom bar hides when both
            // are hidden.
            binding.tvDelete.setVisibility((!visitorMode && AuthorityUtils.hasOrderExtendPermission(1L)) &&
                    (customer.customerEntity.customerStatus & 0x800L) == 0 ? View.VISIBLE : View.GONE);
            binding.tvMerge.setVisibility(!visitorMode && (customer.customerEntity.customerStatus & 0x800L) == 0 ? View.VISIBLE : View.GONE);
            binding.llBottom.setVisibility(binding.tvDelete.getVisibility() == View.VISIBLE || binding.tvMerge.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            binding.scMustPay.setChecked((customer.customerEntity.customerStatus & 0x40L) != 0);
            // Returning true consumes the touch so the switch cannot toggle. That always happens
            // when companyId is positive, with a toast on release. Otherwise it happens only for
            // customers with bit 0x80, and those get no toast.
            binding.scMustPay.setOnTouchListener((v, event) -> {
                if (customer.customerEntity.companyId > 0) {
                    // The affiliated enterprise customer cannot be edited
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    }
                    return true;
                }
                return isAffiliatedEnterprise;
            });
            binding.seiCode.getEditText().setText(customer.customerEntity.customerNo);
            binding.seiEmail.getEditText().setText(customer.customerEntity.customerEmail);
            // A visitor-mode customer with id 0 is still new, so the initial debt and balance
            // inputs and their decimal filters are set up here as in add mode.
            if (visitorMode && customer.customerEntity.customerId == 0) {
                binding.llInit.setVisibility(View.VISIBLE);
                TextInputHelper.setDecimalInputFilter(binding.seiInitDebt.getEditText(), 10, pricePrecision);
                TextInputHelper.setDecimalInputFilter(binding.seiInitBalance.getEditText(), 10, pricePrecision);
            } else {
                binding.llInit.setVisibility(View.GONE);
            }
            // The check-status block shows when bit 0x10 or bit 0x20 is set; these are the bits
            // the phone and email rules below test.
            if ((customer.customerEntity.customerStatus & 0x10L) != 0 || (customer.customerEntity.customerStatus & 0x20L) != 0) {
                binding.llCheckStatus.setVisibility(View.VISIBLE);
            } else {
                binding.llCheckStatus.setVisibility(View.GONE);
            }
            // A verified phone cannot be edited
            if ((customer.customerEntity.customerStatus & 0x10L) == 0) {
                // Making a field focusable also requests focus, so the last field unlocked in this
                // sequence ends up focused until the cursor is moved below.
                setEditTextFocusable(binding.seiPhone.getEditText(), true);
            } else {
                setEditTextFocusable(binding.seiPhone.getEditText(), false);
                // Without focus a tap reaches this click listener, which explains why the verified
                // phone cannot be changed.
                binding.seiPhone.getEditText().setOnClickListener(v -> showToastRes(R.string.cloud_checked_phone_hint));
                // Phone verified but email not: the email row is hidden entirely. The mirror rule
                // below hides the phone row when only the email is verified.
                if ((customer.customerEntity.customerStatus & 0x20L) == 0) {
                    binding.seiEmail.setVisibility(View.GONE);
                }
            }
            if ((customer.customerEntity.customerStatus & 0x20L) == 0) {
                // A verified email cannot be edited
                setEditTextFocusable(binding.seiEmail.getEditText(), true);
            } else {
                setEditTextFocusable(binding.seiEmail.getEditText(), false);
                binding.seiEmail.getEditText().setOnClickListener(v -> showToastRes(R.string.cloud_checked_email_hint));
                if ((customer.customerEntity.customerStatus & 0x10L) == 0) {
                    binding.seiPhone.setVisibility(View.GONE);
                }
            }
            // The company name of an affiliated enterprise cannot be edited
            if (customer.customerEntity.companyId > 0) {
                setEditTextFocusable(binding.seiCompanyName.getEditText(), false);
                binding.seiCompanyName.getEditText().setOnClickListener(v -> showToastRes(R.string.affiliated_enterprise_edit_invalid));
            } else {
                setEditTextFocusable(binding.seiCompanyName.getEditText(), true);
            }
            binding.seiAddress.getEditText().setText(customer.addressEntity.address);
            binding.seiRemark.getEditText().setText(customer.customerEntity.remark);
            binding.sjiHandlerPerson.setSettingText(customer.customerEntity.handlerStaffName);
            refreshArea();
            // Unlike add mode, the cloud-open switch reflects the stored bit 8, and the same touch
            // guard as the must-pay switch is applied.
            binding.scCloudOpen.setChecked((customer.customerEntity.customerStatus & 8L) != 0);
            binding.scCloudOpen.setOnTouchListener((v, event) -> {
                if (customer.customerEntity.companyId > 0) {
                    // The affiliated enterprise customer cannot be edited
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    }
                    return true;
                }
                return isAffiliatedEnterprise;
            });
            // The arrows on the price and handler rows double as permission gates: onClick ignores
            // taps on either row while its arrow is GONE. In visitor mode the arrows keep their
            // layout visibility.
            if (!visitorMode) {
                binding.sjiDefaultPrice.getRightIcon().setVisibility(AuthorityUtils.hasOrderExtendPermission(8388608L) ? View.VISIBLE : View.GONE);
                binding.sjiHandlerPerson.getRightIcon().setVisibility(AuthorityUtils.hasOrderExtendPermission(16777216L) ? View.VISIBLE : View.GONE);
            }
            // Only-boss-view mirrors status bit 0x8000; onOnlyBossViewChecked keeps it in step
            // afterwards.
            binding.scOnlyBossView.setChecked((customer.customerEntity.customerStatus & 0x8000L) != 0);
        }
        // From here on, both add and edit modes are handled.
        refreshCategory();
        // Bits 0x200 and 0x400 set the copy/sync and repayment-reminder switches.
        // refreshRemindRepayment then shows the reminder block only when 0x400 is set.
        binding.scAllowsCopySyncProd.setChecked((customer.customerEntity.customerStatus & 0x200L) != 0);
        binding.scRemindRepayment.setChecked((customer.customerEntity.customerStatus & 0x400L) != 0);
        refreshRemindRepayment();
        // This runs after the per-field rules above, so for a 0x80 customer it overrides any
        // contact field those rules made focusable.
        if (isAffiliatedEnterprise) {
            // Contact fields of an affiliated customer are read-only
            setEditTextFocusable(binding.seiName.getEditText(), false);
            setEditTextFocusable(binding.seiPhone.getEditText(), false);
            setEditTextFocusable(binding.seiEmail.getEditText(), false);
            setEditTextFocusable(binding.seiCompanyName.getEditText(), false);
            setEditTextFocusable(binding.seiAddress.getEditText(), false);
        }
        // Move the cursor
        TextInputHelper.moveCursorToEnd(isAffiliatedEnterprise ? binding.seiCode.getEditText() : binding.seiName.getEditText());
        // The fast version hides some features
        if (corpManager.getCorpRead().isFastVersion()) {
            // Fast version only hides these rows and switches; status bits already set on the
            // customer stay in customerStatus and are saved with it.
            binding.seiInitDebt.setVisibility(View.GONE);
            binding.seiInitBalance.setVisibility(View.GONE);
            binding.scAllowsCopySyncProd.setVisibility(View.GONE);
            binding.scRemindRepayment.setVisibility(View.GONE);
            binding.remindRepayment.getRoot().setVisibility(View.GONE);
        }
        // A positive storeId rebuilds a Store holding only id and name. That is enough for the
        // picker's id match and for saveCustomerData to write the store back.
        if (customer.customerEntity.storeId > 0) {
            store = new Store();
            store.storeId = customer.customerEntity.storeId;
            store.storeName = customer.customerEntity.storeName;
            binding.sjiStore.setSettingText(store.storeName);
        } else {
            binding.sjiStore.setSettingText("");
        }
        // Warehouse names come from cloudWarehouseIds; onCloudWarehousesChosen refreshes the same
        // text after each pick.
        updateCloudWarehouseText();
    }

    @Override
    protected void afterInit() {
        // The save button and the Enter key in onKeyDown both go through saveCustomer, so
        // validation is shared.
        binding.topBar.setRightOnClickListener(this::onSaveClick);

        binding.rlArea.setOnClickListener(this);
        binding.sjiHandlerPerson.setOnClickListener(this);
        binding.sjiDefaultPrice.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.sjiCloudOrderAddress.setOnClickListener(this);
        binding.sjiCloudWarehouse.setOnClickListener(this);
        binding.sjiCloudWarehouse.setTitleNotice(this::onCloudWarehouseNoticeClick);
        binding.tvMerge.setOnClickListener(this);
        binding.remindRepayment.llRemindRepaymentMoney.setOnClickListener(this);
        binding.remindRepayment.llRemindRepaymentDate.setOnClickListener(this);
        binding.remindRepayment.llRemindRepaymentDebtAge.setOnClickListener(this);
        binding.sjiCustomerCategory.setOnClickListener(this);
        binding.llAddCustomerForScan.setOnClickListener(this);
        binding.sjiStore.setOnClickListener(this);

        // Checked listeners are attached here, after fillViews has set the initial switch states.
        // Each one sets or clears a single customerStatus bit; the reminder listener also
        // refreshes its section.
        binding.scMustPay.setOnCheckedChangeListener(this::onMustPayChecked);
        binding.scCloudOpen.setOnCheckedChangeListener(this::onCloudOpenChecked);
        binding.scAllowsCopySyncProd.setOnCheckedChangeListener(this::onAllowsCopySyncChecked);
        binding.scRemindRepayment.setOnCheckedChangeListener(this::onRemindRepaymentChecked);
        // The phone lookup fires on focus loss, not on every keystroke.
        binding.seiPhone.getEditText().setOnFocusChangeListener(this::onPhoneFocusChanged);
        binding.scOnlyBossView.setOnCheckedChangeListener(this::onOnlyBossViewChecked);
    }

    /**
     * A new customer takes its default price from the corporation settings; an existing one shows
     * its stored defaultPriceTpye or customerTagId.
     */
    private void setupQuotePrices() {
        if (customer.customerEntity.customerId == 0) {
            buildQuotePricesForNew();
        } else {
            buildQuotePricesForExisting();
        }
    }

    /**
     * Builds the options for the price dialog from enabled price types and, depending on
     * customerFlag bit 8, from customer tags, and writes the current choice onto the default-price
     * row.
     */
    private void buildQuotePricesForExisting() {
        List<QuotePrice> prices = new ArrayList<>();
        CorpSettingRead corpSetting = DIProvider.getShopManager().getSaleManager().getCorpSettingRead();
        List<CustomerTag> customerTags = DIProvider.getShopManager().getSaleManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypes = DIProvider.getShopManager().getSaleManager().getProductSetting2().priceTypeList;
        // The condition reduces to: bit 8 set and the customer already has a tag. Then every
        // enabled price type is listed unselected and every tag is listed, with the customer's tag
        // selected and shown on the row.
        if ((corpSetting.getCustomerFlag() & 8L) != 0
                && ((corpSetting.getCustomerFlag() & 8L) == 0 || customer.customerEntity.customerTagId != 0)) {
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice price = new QuotePrice();
                price.priceType = priceTypes.get(i);
                if (price.priceType.priceTypeStatus) {
                    price.select = false;
                    prices.add(price);
                }
            }
            for (int i = 0; i < customerTags.size(); i++) {
                QuotePrice price = new QuotePrice();
                CustomerTag customerTag = customerTags.get(i);
                price.customerTag = customerTag;
                if (customerTag.tagId == customer.customerEntity.customerTagId) {
                    price.select = true;
                    binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
                } else {
                    price.select = false;
                }
                prices.add(price);
            }
        } else {
            // Otherwise price types are matched by list position against defaultPriceTpye. For
            // example, with defaultPriceTpye 2 and the third type enabled, that type is selected.
            // If the third type is disabled, its title is still shown on the row but it is not
            // offered.
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypes.get(i);
                if (!quotePrice.priceType.priceTypeStatus) {
                    // Disabled price type: only shown when it is the stored default
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                    continue;
                } else if (i == customer.customerEntity.defaultPriceTpye) {
                    quotePrice.select = true;
                    binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                } else {
                    quotePrice.select = false;
                }
                prices.add(quotePrice);
            }
            // Tags are appended, all unselected, only when bit 8 is set and the customer has no
            // tag. This lets a customer still on a price type switch to a tag.
            if ((corpSetting.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId == 0) {
                for (int i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = customerTags.get(i);
                    quotePrice.select = false;
                    prices.add(quotePrice);
                }
            }
        }
        // One option or none hides the row, and quotePriceDialog stays null.
        if (prices.size() > 1) {
            binding.sjiDefaultPrice.setVisibility(View.VISIBLE);
            quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, prices, R.style.BottomDialog);
            // Choosing a price type stores its index and clears the tag. Choosing a tag stores
            // only its id and leaves defaultPriceTpye as it was.
            quotePriceDialog.setSelectListener((position, item) -> {
                CustomerTag customerTag = item.customerTag;
                if (customerTag == null) {
                    ProductSetting.PriceType priceType = item.priceType;
                    customer.customerEntity.defaultPriceTpye = priceType.index;
                    customer.customerEntity.customerTagId = 0;
                    binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
                } else {
                    customer.customerEntity.customerTagId = customerTag.tagId;
                    binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
                }
            });
        } else {
            binding.sjiDefaultPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Same structure as for an existing customer, but the preselection comes from the
     * corporation's customerPriceId and customerTagId and is written into the new customer.
     */
    private void buildQuotePricesForNew() {
        long priceId = DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerPriceId;
        long customerTagId = DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerTagId;
        List<QuotePrice> prices = new ArrayList<>();
        CorpSettingRead corpSetting = DIProvider.getShopManager().getSaleManager().getCorpSettingRead();
        List<CustomerTag> customerTags = DIProvider.getShopManager().getSaleManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypes = DIProvider.getShopManager().getSaleManager().getProductSetting2().priceTypeList;
        // Reduces to bit 8 set and a non-zero default tag in the settings; the tag with that id is
        // selected and copied into customerTagId.
        if ((corpSetting.getCustomerFlag() & 8L) != 0
                && ((corpSetting.getCustomerFlag() & 8L) == 0 || customerTagId != 0)) {
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice price = new QuotePrice();
                price.priceType = priceTypes.get(i);
                if (price.priceType.priceTypeStatus) {
                    price.select = false;
                    prices.add(price);
                }
            }
            for (int i = 0; i < customerTags.size(); i++) {
                QuotePrice price = new QuotePrice();
                CustomerTag customerTag = customerTags.get(i);
                price.customerTag = customerTag;
                if (customerTag.tagId == customerTagId) {
                    price.select = true;
                    customer.customerEntity.customerTagId = customerTagId;
                    binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
                } else {
                    price.select = false;
                }
                prices.add(price);
            }
        } else {
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypes.get(i);
                if (!quotePrice.priceType.priceTypeStatus) {
                    // Disabled price type: only shown when it is the stored default
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                    continue;
                } else if (quotePrice.priceType.priceTypeId == priceId) {
                    quotePrice.select = true;
                    customer.customerEntity.defaultPriceTpye = i;
                    customer.customerEntity.customerTagId = 0;
                    binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                } else {
                    quotePrice.select = false;
                }
                prices.add(quotePrice);
            }
            // The check reads customerTagId from the new customer; it is still the created default
            // because the tag branch above was not taken.
            if ((corpSetting.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId == 0) {
                for (int i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = customerTags.get(i);
                    quotePrice.select = false;
                    prices.add(quotePrice);
                }
            }
        }
        if (prices.size() > 1) {
            binding.sjiDefaultPrice.setVisibility(View.VISIBLE);
            quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, prices, R.style.BottomDialog);
            quotePriceDialog.setSelectListener((position, item) -> {
                CustomerTag customerTag = item.customerTag;
                if (customerTag == null) {
                    ProductSetting.PriceType priceType = item.priceType;
                    customer.customerEntity.defaultPriceTpye = priceType.index;
                    customer.customerEntity.customerTagId = 0;
                    binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
                } else {
                    customer.customerEntity.customerTagId = customerTag.tagId;
                    binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
                }
            });
        } else {
            binding.sjiDefaultPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Clear button of the store picker. It drops the selection, which saveCustomerData turns into
     * storeId 0.
     */
    private void onStoreClearClicked(BottomListDialog dialog, View v) {
        store = null;
        binding.sjiStore.setSettingText("");
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_cloud_order_address:
                // A positive companyId gets a toast; a 0x80 customer is ignored silently. Only
                // other customers reach the dialog.
                if (customer.customerEntity.companyId > 0) {
                    showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                showCloudOrderAddressDialog();
                break;
            case R.id.ll_remind_repayment_money:
                // Choosing a reminder type resets remindMax to 0 so the previous type's value does
                // not carry over. refreshRemindRepayment then shows only this type's input, empty.
                // Types are 1 amount, 2 date, 3 debt age.
                customer.customerEntity.remindMax = 0;
                customer.customerEntity.remindType = 1;
                refreshRemindRepayment();
                break;
            case R.id.ll_remind_repayment_date:
                customer.customerEntity.remindMax = 0;
                customer.customerEntity.remindType = 2;
                refreshRemindRepayment();
                break;
            case R.id.ll_remind_repayment_debt_age:
                customer.customerEntity.remindMax = 0;
                customer.customerEntity.remindType = 3;
                refreshRemindRepayment();
                break;
            case R.id.sji_customer_category:
                // The category screen receives the serialized customerEntity; its reply is handled
                // in onCategoryResult.
                Intent categoryIntent = new Intent(hostActivity, CustomerCategoryActivity.class);
                byte[] content = SerializeUtils.serialize(customer.customerEntity);
                categoryIntent.putExtra("customer", content);
                ActivityLauncher.forFragmentActivity(hostActivity).launch(categoryIntent, this::onCategoryResult);
                break;
            case R.id.rl_area:
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    // The area of an affiliated customer cannot be changed
                    return;
                }
                // Prefills the picker with the customer's area, or with the area last chosen on
                // this device when the customer has no country. areaSelectListener saves each new
                // pick under the same key.
                SelectAreaDialogFragment addressDialog = new SelectAreaDialogFragment();
                //Default area and address
                Customer.Address defaultAddress = customer.addressEntity;
                //Fall back to the last chosen address when the customer has none
                Customer.Address address = DataManager.getInstance().loadObject("local.customer.add.address", Customer.Address.class, false);
                if (TextUtils.isEmpty(customer.addressEntity.country) && address != null) {
                    defaultAddress = address;
                }
                addressDialog.setAddress(defaultAddress);
                addressDialog.setAddressListener(areaSelectListener);
                addressDialog.show(getSupportFragmentManager(), "address");
                break;
            case R.id.iv_delete:
                // Clears all four area ids and names. refreshArea then turns the trash icon back
                // into an unclickable arrow.
                Customer.Address customerAddress = customer.addressEntity;
                customerAddress.countryId = 0;
                customerAddress.provinceId = 0;
                customerAddress.cityId = 0;
                customerAddress.districtId = 0;
                customerAddress.country = "";
                customerAddress.province = "";
                customerAddress.city = "";
                customerAddress.district = "";
                refreshArea();
                break;
            case R.id.sji_handler_person:
                // Ignored while the row's arrow is hidden; fillViews hides it in edit mode outside
                // visitor mode for staff without extended permission bit 16777216.
                if (binding.sjiHandlerPerson.getRightIcon().getVisibility() == View.GONE) {
                    return;
                }
                // Same shape as the phone-visibility rule in initViews, but using
                // initialHandlerStaffId; a new customer outside visitor mode always passes.
                if ((visitorMode && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(initialHandlerStaffId))
                        || (!visitorMode && customer.customerEntity.customerId != 0 && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(initialHandlerStaffId))) {
                    showToastRes(R.string.change_handler_person_no_permission);
                    return;
                }
                // With no dialog yet the list is requested again and this tap shows nothing,
                // because showHandlerPersonDialog builds the dialog without showing it.
                if (handlerDialog == null) {
                    presenter.loadStaffList();
                } else {
                    handlerDialog.show();
                }
                break;
            case R.id.sji_default_price:
                // Same arrow gate, with permission bit 8388608, then blocked for a positive
                // companyId. With fewer than two options quotePriceDialog is null and nothing
                // happens.
                if (binding.sjiDefaultPrice.getRightIcon().getVisibility() == View.GONE) {
                    return;
                }
                if (customer.customerEntity.companyId > 0) {
                    showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                if (quotePriceDialog != null) {
                    quotePriceDialog.show();
                }
                break;
            case R.id.sji_cloud_warehouse:
                showCloudWarehouseDialog();
                break;
            case R.id.tv_delete:
                // The deletion request carries a deep copy with sysStatus bit 1 set, so the
                // customer held by this screen keeps its sysStatus unchanged.
                Customer deleteCustomer = SerializeUtils.deepCopy(customer);
                deleteCustomer.customerEntity.sysStatus |= 1;
                presenter.deleteCustomer(deleteCustomer);
                break;
            case R.id.tv_merge:
                openMergeCustomer();
                break;
            case R.id.ll_Add_customer_for_scan:
                // Opens AddCustomerActivity without asking for a result.
                Intent intent = new Intent(hostActivity, AddCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.sji_store:
                showStoreDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A categoryId of 0 or less shows an empty category, whatever name is stored.
     */
    private void refreshCategory() {
        binding.sjiCustomerCategory.setSettingText(customer.customerEntity.categoryId > 0 ? customer.customerEntity.categoryName : "");
    }

    /**
     * Only RESULT_OK changes anything. A null category, or one with id 0, resets both id and name;
     * any other category replaces them.
     */
    private void onCategoryResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            byte[] categoryBytes = intent.getByteArrayExtra("customer_category");
            CustomerCategory customerCategory = (CustomerCategory) SerializeUtils.deserialize(categoryBytes);
            if (customerCategory != null) {
                customer.customerEntity.categoryId = customerCategory.categoryId;
                customer.customerEntity.categoryName = customer.customerEntity.categoryId != 0 ? customerCategory.categoryName : "";
            } else {
                customer.customerEntity.categoryId = 0;
                customer.customerEntity.categoryName = "";
            }
            refreshCategory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!AppConfig.FeatureFlags.isKeyboardEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isEnterKey(keyCode)) {
            saveCustomer();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the trimmed text fields and the store into customer, then hands it to the presenter.
     * Id 0 goes to updateCustomer together with the visitor flag; any other id goes to
     * disableCustomer. It is reached from saveCustomer with an empty code, or from confirming
     * showCustomerNoExistDialog.
     */
    public void saveCustomerData() {
        customer.customerEntity.customerName = binding.seiName.getEditText().getText().toString().trim();
        customer.customerEntity.customerNo = binding.seiCode.getEditText().getText().toString().trim();
        customer.customerEntity.customerPhone = binding.seiPhone.getEditText().getText().toString().trim();
        customer.customerEntity.customerEmail = binding.seiEmail.getEditText().getText().toString().trim();
        customer.customerEntity.companyName = binding.seiCompanyName.getEditText().getText().toString().trim();
        customer.addressEntity.address = binding.seiAddress.getEditText().getText().toString().trim();
        customer.customerEntity.remark = binding.seiRemark.getEditText().getText().toString().trim();
        // Store fields are reset first so a cleared or never-chosen store saves as id 0 with a
        // null name.
        customer.customerEntity.storeId = 0;
        customer.customerEntity.storeName = null;
        if (store != null) {
            customer.customerEntity.storeId = store.storeId;
            customer.customerEntity.storeName = store.storeName;
        }
        if (customer.customerEntity.customerId == 0) {
            // Only new customers send initial debt and balance, parsed from the raw field text.
            customer.customerEntity.initialDebt = NumberParser.parseDouble(binding.seiInitDebt.getEditText().getText().toString());
            customer.customerEntity.initialBalance = NumberParser.parseDouble(binding.seiInitBalance.getEditText().getText().toString());
            if (visitorMode) {
                // Mark customers created in visitor mode
                customer.customerEntity.customerStatus |= 1L;
            }
            presenter.updateCustomer(customer, visitorMode);
        } else {
            presenter.disableCustomer(customer);
        }
    }

    /**
     * The merge picker receives this customer's id; a RESULT_OK reply closes this screen through
     * finishActivity.
     */
    private void openMergeCustomer() {
        Intent intent = new Intent(hostActivity, ChooseMergeCustomerActivity.class);
        intent.putExtra("customer_id", customer.customerEntity.customerId);
        intent.putExtra("choose_merge_customer", true);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onMergeResult);
    }

    private void onMergeResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            finishActivity();
        }
    }

    public void finishActivity() {
        onBackPressed();
    }

    /**
     * Sets RESULT_OK with the given value under "code", then closes through onBackPressed.
     */
    public void finishWithCode(int code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    public void showErrorDialog(String message) {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(message).build(hostActivity);
        oneButtonDialog.show();
    }

    /**
     * The message comes from the caller. Confirming sends a deep copy with sysStatus bit 1 set to
     * presenter.enableCustomer; cancel does nothing.
     */
    public void showConfirmDialog(String message) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(message).build(hostActivity);
        dialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                Customer deleteCustomer = SerializeUtils.deepCopy(customer);
                deleteCustomer.customerEntity.sysStatus |= 1;
                presenter.enableCustomer(deleteCustomer);
            }
        });
        dialog.show();
    }

    /**
     * Only a joint mall addition sets RESULT_OK before closing; otherwise no result is set here.
     */
    public void onAddCustomerSuccess(Customer customer) {
        showMessage(getString(R.string.add_customer_success));
        if (addJointMallCustomer) {
            // Report success to the caller when a joint mall customer was added
            setResult(RESULT_OK);
        }
        onBackPressed();
    }

    public void onEditCustomerSuccess() {
        showMessage(getString(R.string.edit_customer_success));
        onBackPressed();
    }

    /**
     * Confirming calls saveCustomerData directly, so the entered code is saved without another
     * check; cancel leaves the form open for editing.
     */
    public void showCustomerNoExistDialog() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setContent(getString(R.string.customer_no_is_exit_hint)).build(hostActivity);
        twoButtonDialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                saveCustomerData();
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Option ids 0 and 1 map onto cloudOrderAddressType. Option 1 is refused while
     * customer.getAddress() is empty: a toast is shown, the check marks move back to option 0, and
     * cloudOrderAddressType is not changed.
     */
    private void showCloudOrderAddressDialog() {
        if (orderAddressDialog == null) {
            List<SimpleSelectBean> addressList = new ArrayList<>();
            addressList.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
            addressList.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));
            orderAddressDialog = new BottomListDialog<>(hostActivity, addressList, getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            orderAddressDialog.setOnItemSelectListener((position, item) -> {
                if (item.id.intValue() == 1 && TextUtils.isEmpty(customer.getAddress())) {
                    showToastRes(R.string.change_cloud_order_address_hint);
                    addressList.get(1).choose = false;
                    addressList.get(0).choose = true;
                } else {
                    customer.customerEntity.cloudOrderAddressType = item.id.intValue();
                    binding.sjiCloudOrderAddress.setSettingText(item.title);
                }
            });
        } else {
            // On reopen the items are rebuilt from the current cloudOrderAddressType so the check
            // mark matches what was last accepted.
            List<SimpleSelectBean> addressList = new ArrayList<>();
            addressList.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
            addressList.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));
            orderAddressDialog.setItems(addressList);
        }
        orderAddressDialog.show();
    }

    private void showCloudWarehouseDialog() {
        // An empty active list shows a no-data toast and opens nothing.
        List<Warehouse> warehouseList = CorpSettingUtils.getActiveWarehouseList();
        if (warehouseList.isEmpty()) {
            showToastRes(R.string.no_data);
            return;
        }
        // Warehouses whose ids are in cloudWarehouseIds are checked. With no ids stored, the
        // selected flags are left as the list came back.
        List<Long> selectedIds = customer.cloudWarehouseIds;
        if (selectedIds != null && !selectedIds.isEmpty()) {
            for (Warehouse warehouse : warehouseList) {
                warehouse.setSelected(selectedIds.contains(warehouse.warehouseId));
            }
        }
        MultipleChoiceDialog<Warehouse> dialog = new MultipleChoiceDialog<>(hostActivity, getString(R.string.cloud_warehouse), warehouseList);
        dialog.setOnResultCallback(this::onCloudWarehousesChosen);
        dialog.show();
    }

    /**
     * Marks the current handler as selected and shows its name on the row, then builds
     * handlerDialog without showing it; the next tap on the handler row shows it. The list copy is
     * shallow, so the Staff objects, and their selected flags, are shared with the list passed in.
     */
    public void showHandlerPersonDialog(List<Staff> staffList) {
        List<Staff> staffs = new ArrayList<>(staffList);
        for (int i = 0; i < staffs.size(); i++) {
            Staff staff = staffs.get(i);
            if (staff.staffId == customer.customerEntity.handlerStaffId) {
                staff.setSelected(true);
                binding.sjiHandlerPerson.setSettingText(staff.staffName);
            } else {
                staff.setSelected(false);
            }
            staffs.set(i, staff);
        }
        handlerDialog = new BottomListDialog<>(hostActivity, staffs, getString(R.string.choose_handler_person), R.style.BottomDialog);
        handlerDialog.setOnItemSelectListener(this::onHandlerStaffChosen);
    }

    /**
     * Existing watchers are cleared before the setText calls and re-added by
     * bindRemindRepaymentListeners afterwards. Filling the fields therefore runs no limit check,
     * and repeated calls on every type change do not stack extra limit watchers.
     */
    private void refreshRemindRepayment() {
        binding.remindRepayment.etMoney.clearWatchers();
        binding.remindRepayment.etDate.clearWatchers();
        binding.remindRepayment.etDebtAge.clearWatchers();
        binding.remindRepayment.llRemindRepayment.setVisibility((customer.customerEntity.customerStatus & 0x400L) != 0 ? View.VISIBLE : View.GONE);
        binding.remindRepayment.ivRemindRepaymentMoney.setSelected(customer.customerEntity.remindType == 1);
        binding.remindRepayment.llEditMoney.setVisibility(customer.customerEntity.remindType == 1 ? View.VISIBLE : View.GONE);
        // Each field shows remindMax only for its own type and only when it is non-zero, so a
        // remindMax of 0 leaves the field empty rather than showing 0. The amount uses
        // pricePrecision decimals; date and debt age are shown as whole numbers.
        binding.remindRepayment.etMoney.setText(customer.customerEntity.remindType == 1 && !NumberParser.isZeroWithinPrecision(customer.customerEntity.remindMax, pricePrecision) ? NumberFormatUtils.formatDouble(customer.customerEntity.remindMax, pricePrecision) : "");
        binding.remindRepayment.ivRemindRepaymentDate.setSelected(customer.customerEntity.remindType == 2);
        binding.remindRepayment.llEditDate.setVisibility(customer.customerEntity.remindType == 2 ? View.VISIBLE : View.GONE);
        binding.remindRepayment.etDate.setText(customer.customerEntity.remindType == 2 && !NumberParser.isZeroWithinPrecision(customer.customerEntity.remindMax, 0) ? NumberFormatUtils.formatDouble(customer.customerEntity.remindMax, 0) : "");
        binding.remindRepayment.ivRemindRepaymentDebtAge.setSelected(customer.customerEntity.remindType == 3);
        binding.remindRepayment.llEditDebtAge.setVisibility(customer.customerEntity.remindType == 3 ? View.VISIBLE : View.GONE);
        binding.remindRepayment.etDebtAge.setText(customer.customerEntity.remindType == 3 && !NumberParser.isZeroWithinPrecision(customer.customerEntity.remindMax, pricePrecision) ? NumberFormatUtils.formatDouble(customer.customerEntity.remindMax, 0) : "");
        bindRemindRepaymentListeners();
    }

    /**
     * Re-adds each field's own textWatcher first, then one range-limit watcher per field.
     */
    private void bindRemindRepaymentListeners() {
        binding.remindRepayment.etMoney.addTextChangedListener(binding.remindRepayment.etMoney.textWatcher);
        binding.remindRepayment.etDate.addTextChangedListener(binding.remindRepayment.etDate.textWatcher);
        binding.remindRepayment.etDebtAge.addTextChangedListener(binding.remindRepayment.etDebtAge.textWatcher);
        binding.remindRepayment.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                // The amount is capped at 10 million
                String s = charSequence.toString();
                // Over the cap, the last character is dropped, and the new text runs this watcher
                // again until the value fits. For example, typing 100000000 is cut to 10000000,
                // which equals the cap and stays.
                if (NumberParser.parseDouble(s) > 10000000) {

                    showToastRes(R.string.remind_repayment_money_hint);
                    binding.remindRepayment.etMoney.setText(s.substring(0, s.length() - 1));
                }
            }
        });
        binding.remindRepayment.etDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                // A maximum of 31 is entered
                String s = charSequence.toString();
                // A day above 31 loses its last character; for example, typing 3 then 5 gives 35,
                // which is cut back to 3.
                if (NumberParser.parseInt(s) > 31) {
                    showToastRes(R.string.remind_repayment_date_hint);
                    binding.remindRepayment.etDate.setText(s.substring(0, s.length() - 1));
                }
            }
        });
        binding.remindRepayment.etDebtAge.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                // Enter up to 999
                String s = charSequence.toString();
                // A debt age above 999 loses its last character, so 9999 becomes 999.
                if (NumberParser.parseInt(s) > 999) {
                    showToastRes(R.string.remind_repayment_debt_age_hint);
                    binding.remindRepayment.etDebtAge.setText(s.substring(0, s.length() - 1));
                }
            }
        });
    }

    private void onCloudWarehouseNoticeClick(View v) {
        showCloudWarehouseDefaultHint();
    }

    private void showCloudWarehouseDefaultHint() {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(getString(R.string.cloud_warehouse_default_hint)).build(hostActivity);
        oneButtonDialog.show();
    }

    /**
     * Copies the picked ids and names into addressEntity, leaving the street address untouched. It
     * also saves the pick as the device-wide default for the area picker and refreshes the area
     * text. A null address changes nothing.
     */
    private SelectAreaDialogFragment.OnAddressSelectedListener areaSelectListener = new SelectAreaDialogFragment.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Customer.Address address, String addressStr) {
            if (address != null) {
                customer.addressEntity.countryId = address.countryId;
                customer.addressEntity.country = address.country;
                customer.addressEntity.provinceId = address.provinceId;
                customer.addressEntity.province = address.province;
                customer.addressEntity.cityId = address.cityId;
                customer.addressEntity.city = address.city;
                customer.addressEntity.districtId = address.districtId;
                customer.addressEntity.district = address.district;
                DataManager.getInstance().saveObject("local.customer.add.address", address, false);
                notifyAreaChanged(EditCustomerActivity.this);
            }
        }
    };

    /**
     * Fills country, province and city from a phone location and clears the district. It does this
     * only when the location has a non-zero countryId and the area text is still empty, so an area
     * already shown is never overwritten.
     */
    public void fillAddressFromLocation(PhoneLocation location) {
        if (location == null || location.countryId == 0 || !TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
            return;
        }
        customer.addressEntity.countryId = location.countryId;
        customer.addressEntity.country = location.countryName;
        customer.addressEntity.provinceId = location.provinceId;
        customer.addressEntity.province = location.provinceName;
        customer.addressEntity.cityId = location.cityId;
        customer.addressEntity.city = location.cityName;
        customer.addressEntity.districtId = 0;
        customer.addressEntity.district = "";
        refreshArea();
    }

    /**
     * Turning focus on also requests focus. Turning it off clears both focus flags, so a tap goes
     * to the field's click listener instead of starting text entry.
     */
    private void setEditTextFocusable(EditText editText, boolean isFocus) {
        if (isFocus) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
        }
    }

    /**
     * Joins the non-empty area parts with single spaces; for example, a country and city with
     * empty province and district give just those two words. The trailing icon is a clickable
     * trash can only while some area text exists.
     */
    private void refreshArea() {
        binding.tvArea.setText(CodecUtil.joinNonEmpty(" ", new String[]{customer.addressEntity.country,
                customer.addressEntity.province, customer.addressEntity.city, customer.addressEntity.district}));
        if (TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
            binding.ivDelete.setImageResource(R.mipmap.next);
            binding.ivDelete.setClickable(false);
        } else {
            binding.ivDelete.setImageResource(R.mipmap.trashcan);
            binding.ivDelete.setClickable(true);
        }
    }

    /**
     * The row text is built from cloudWarehouseIds alone, so it must be refreshed whenever that
     * list is replaced.
     */
    private void updateCloudWarehouseText() {
        binding.sjiCloudWarehouse.setSettingText(CorpSettingUtils.getWarehouseNames(customer.cloudWarehouseIds));
    }

    /**
     * Marks the current store in the list from corpManager; only the first store with a matching
     * id is marked.
     */
    private void showStoreDialog() {
        List<Store> stores = corpManager.getStores();
        if (store != null) {
            for (Store s : stores) {
                if (Objects.equals(s.storeId, store.storeId)) {
                    s.setSelected(true);
                    break;
                }
            }
        }
        BottomListDialog<Store> dialog = new BottomListDialog<>(hostActivity, stores, getString(R.string.choose_store), R.style.BottomDialog);
        dialog.setRightButton(getString(R.string.clear), v -> onStoreClearClicked(dialog, v));
        dialog.setOnItemSelectListener(this::onStoreChosen);
        dialog.show();
    }

    /**
     * Picking a store only updates the local store field; it reaches the customer in
     * saveCustomerData.
     */
    private void onStoreChosen(int position, Store item) {
        store = item;
        binding.sjiStore.setSettingText(item.storeName);
    }

    /**
     * The pick takes effect on customer at once; initialHandlerStaffId is not touched, so the
     * permission check keeps using the original handler.
     */
    private void onHandlerStaffChosen(int position, Staff item) {
        customer.customerEntity.handlerStaffId = item.staffId;
        binding.sjiHandlerPerson.setSettingText(item.staffName);
    }

    /**
     * Keeps status bit 0x40 in step with the must-pay switch.
     */
    private void onMustPayChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 0x40L;
        } else {
            customer.customerEntity.customerStatus &= ~0x40L;
        }
    }

    /**
     * Keeps status bit 8 in step with the cloud-open switch.
     */
    private void onCloudOpenChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 8L;
        } else {
            customer.customerEntity.customerStatus &= ~8L;
        }
    }

    /**
     * Keeps status bit 0x200 in step with the copy/sync switch.
     */
    private void onAllowsCopySyncChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 0x200L;
        } else {
            customer.customerEntity.customerStatus &= ~0x200L;
        }
    }

    /**
     * Turning the reminder off also resets its type and value to 0, so after switching it back on
     * a type must be chosen again before saveCustomer accepts the form.
     */
    private void onRemindRepaymentChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 0x400L;
        } else {
            customer.customerEntity.customerStatus &= ~0x400L;
            customer.customerEntity.remindType = 0;
            customer.customerEntity.remindMax = 0;
        }
        refreshRemindRepayment();
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        // A lookup starts only when the field loses focus with a non-empty phone and the customer
        // lacks bit 0x80; fillAddressFromLocation takes a location and fills the area.
        String phone = binding.seiPhone.getEditText().getText().toString().trim();
        if (hasFocus || TextUtils.isEmpty(phone)) {
            return;
        }
        // Look up the phone's location once the field loses focus
        if ((customer.customerEntity.customerStatus & 0x80L) == 0) {
            presenter.lookupPhoneLocation(phone);
        }
    }

    /**
     * Keeps the ids of checked warehouses in the dialog's order; if nothing is checked, an empty
     * list is stored.
     */
    private void onCloudWarehousesChosen(List<Warehouse> resultList) {
        List<Long> checked = new ArrayList<>();
        for (Warehouse warehouse : resultList) {
            if (warehouse.selected) {
                checked.add(warehouse.warehouseId);
            }
        }
        customer.cloudWarehouseIds = checked;
        updateCloudWarehouseText();
    }

    /**
     * Keeps status bit 0x8000 in step with the only-boss-view switch.
     */
    private void onOnlyBossViewChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 0x8000L;
        } else {
            customer.customerEntity.customerStatus &= ~0x8000L;
        }
    }

    private void onSaveClick(Object v) throws Exception {
        saveCustomer();
    }

    /**
     * Validates before saving: a name is required. With the reminder on, a type must be chosen and
     * its value must be non-zero; remindMax is then read from that type's field.
     */
    private void saveCustomer() {
        String name = binding.seiName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.please_input_name));
            return;
        }
        if (binding.scRemindRepayment.isChecked() && customer.customerEntity.remindType == 0) {
            showToastRes(R.string.please_choose_remind_repayment);
            return;
        }
        if (binding.scRemindRepayment.isChecked()) {
            switch (customer.customerEntity.remindType) {
                case 1:
                    customer.customerEntity.remindMax = NumberParser.parseDouble(binding.remindRepayment.etMoney.getText().toString());
                    if (NumberParser.isZeroWithinPrecision(customer.customerEntity.remindMax, 2)) {
                        // Amount to remind must be entered
                        showToastRes(R.string.please_input_remind_repayment);
                        return;
                    }
                    break;
                case 2:
                    customer.customerEntity.remindMax = NumberParser.parseDouble(binding.remindRepayment.etDate.getText().toString());
                    // The zero check uses 2 decimals for every type, so a date or debt age of 0 is
                    // rejected the same way as an amount of 0.
                    if (NumberParser.isZeroWithinPrecision(customer.customerEntity.remindMax, 2)) {
                        // The reminder value must be entered
                        showToastRes(R.string.please_input_remind_repayment);
                        return;
                    }
                    break;
                case 3:
                    customer.customerEntity.remindMax = NumberParser.parseDouble(binding.remindRepayment.etDebtAge.getText().toString());
                    if (NumberParser.isZeroWithinPrecision(customer.customerEntity.remindMax, 2)) {
                        // The reminder value must be entered
                        showToastRes(R.string.please_input_remind_repayment);
                        return;
                    }
                    break;
                // Unreachable for type 0, which returned above; any other unknown type keeps
                // remindMax 0.
                default:
                    customer.customerEntity.remindMax = 0;
            }
        }
        String code = binding.seiCode.getEditText().getText().toString().trim();
        // An empty code saves at once. Otherwise the customer id and code go to
        // presenter.verifyCredential, and saveCustomerData is not called here.
        if (TextUtils.isEmpty(code)) {
            saveCustomerData();
        } else {
            presenter.verifyCredential(customer.customerEntity.customerId, binding.seiCode.getEditText().getText().toString().trim());
        }
    }

    /**
     * Static hook that areaSelectListener uses to refresh the area text of the given activity.
     */
    static void notifyAreaChanged(EditCustomerActivity activity) {
        activity.refreshArea();
    }
}
