/*
 * Records a top-up of one customer's stored balance: the operator enters a paid amount and a bonus
 * amount, picks a store, a payment type and a remark, may apply a discount against the customer's
 * outstanding sales debt, and chooses print options. initData restores the customer from
 * serialized intent bytes and the last saved pay type. initViews asks the presenter for stores,
 * pay types and the trade summary, whose results return through onStoreListLoaded,
 * onPayTypesLoaded and onTradeCollectLoaded. The save button runs submitRecharge, which hands an
 * AddCustomerFinanceRequest to the presenter. printReceipt takes that request and a sequence, may
 * start printing, and always closes the screen with RESULT_OK. The discount path shares
 * tradeCollect, discountAmount and needPayWatcher, and needPayWatcher copies the amount to pay
 * into the paid-amount field.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityCustomerRechargeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ClickDebouncer;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PayTypeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.cytatix.operator.widget.RemarkDialog;

public class CustomerRechargeActivity extends HiltRechargeActivityBase<ActivityCustomerRechargeBinding,
    CustomerRechargePresenter> implements View.OnClickListener {

  /**
   * Used only in printReceipt, to load the default printer in local print mode.
   */
  @Inject PrintManager printerManager;

  private Customer customer;
  private Store store;
  /**
   * Set to false by onStoreListLoaded when at most one store is loaded; while false, tapping the
   * store row does not open the dialog.
   */
  private boolean storeSwitchable = true;
  private BottomListDialog<Store> storeDialog;
  /**
   * Current pay type: may be preloaded from local storage in initData, is replaced by
   * onPayTypesLoaded and by the picker, and must be non-null before submitRecharge will send a
   * request.
   */
  protected PayType payType;
  /**
   * Kept as a field so that code which writes tvNeedPay directly can detach it first and avoid
   * recomputing the discount and overwriting etMoney.
   */
  private SimpleTextWatcher needPayWatcher;
  private CustomerTradeCollect tradeCollect;
  /**
   * Outstanding debt minus the amount to pay, rounded to decimalPlaces; it stays at 0 until a
   * discount is entered, and submitRecharge sends it.
   */
  private double discountAmount;
  private DiscountDialog discountDialog;
  /**
   * Fixed at 2 by initData and used for input filters, rounding and all number formatting.
   */
  private int decimalPlaces;
  //原始数据收款方式，用来过滤
  private List<PayType> payTypes;
  /**
   * Returned by createPresenter, so the base class's presenter is this injected instance.
   */
  @Inject CustomerRechargePresenter customerRechargePresenter;
  /**
   * 1 means local print and 0 means cloud print. initViews switches to 0 when the session has
   * function 8, and the print-mode dialog sets it to the chosen list position.
   */
  private int printMode = 1;

  /**
   * Builds the finance request from the two amount fields, the staff session, the customer and the
   * chosen pay type, then passes it to the presenter; it returns early with a toast when no pay
   * type is selected.
   */
  private void submitRecharge() {
    double realAmount = NumberParser.parseDouble(mBinding.etMoney.getText().toString().trim());
    double offerAmount = NumberParser.parseDouble(mBinding.etGive.getText().toString().trim());
    AddCustomerFinanceRequest request = DataManager.getInstance().createAddCustomerFinanceRequest();
    request.realAmount = realAmount;
    request.offerAmount = offerAmount;
    request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
    request.customerId = customer.customerEntity.customerId;
    request.customerName = customer.customerEntity.customerName;
    request.followId = DIProvider.getStaffManager().getStaff().staffId;
    request.followName = DIProvider.getStaffManager().getStaff().staffName;
    if (payType == null) {
      ToastUtil.showShortToast(R.string.choose_pay_type);
      return;
    }
    request.payTypeId = payType.payTypeId;
    request.payTypeName = payType.payTypeName;
    String remark = mBinding.tvRemark.getText().toString();
    // The remark view holds placeholder text when empty, so that text is sent as an empty remark
    // instead.
    if (remark.equals(getString(R.string.add_remark))) {
      request.remark = "";
    } else {
      request.remark = remark;
    }
    // The sequence id is taken only after the pay type check has passed.
    request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
    request.discountAmount = discountAmount;
    // Total credited is paid plus bonus, for example 100 paid and 20 given gives an amount of 120.
    request.amount = realAmount + offerAmount;
    // With no store loaded, storeId is left at the request's default.
    if (this.store != null) {
      request.storeId = this.store.storeId;
    }
    presenter.submitRecharge(request);
  }

  /**
   * Expects a non-null pay type, because its title is shown straight away.
   */
  private void setPayType(PayType payType) {
    this.payType = payType;
    mBinding.tvPayTypeName.setText(payType.getTitle());
  }



  /**
   * Runs after a submit and uses the request's amounts and the sequence to choose a print path.
   * The screen always closes with RESULT_OK, whether or not anything was printed.
   */
  public void printReceipt(AddCustomerFinanceRequest request, String sequence) {
    if (mBinding.cbPrint.isChecked()) {
      String templateId =
          mBinding.cbPrintLanguage.isChecked() ? "en_US" : null;
      if (printMode == 1) {
        Printer printer = printerManager.loadDefaultPrinter();
        // Only a default printer in mode 0 gets a receipt built on the device; in every other
        // local case, and in cloud mode, the print screen is started by flow sequence instead.
        if (printer != null && printer.mode == 0) {
          PrintReceipt printReceipt = PrintReceipt.create(
              customer,
              store,
              request.amount,
              request.payTypeName,
              request.remark,
              getString(R.string.customer_receipt1),
              System.currentTimeMillis());
          // With a bonus, the receipt total shows only the paid part and lists two lines, so 100
          // paid and 20 given prints an amount of 100 with lines of 100 and 20.
          if (request.offerAmount != 0) {
            printReceipt.amount = request.realAmount;
            printReceipt.otherFinances = new ArrayList<>();
            ExpenseInfo paidExpense = new ExpenseInfo();
            paidExpense.amount = request.realAmount;
            paidExpense.flowTypeName = getString(R.string.recharge_money_hint);
            ExpenseInfo givenExpense = new ExpenseInfo();
            givenExpense.amount = request.offerAmount;
            givenExpense.flowTypeName = getString(R.string.customer_balance_give);
            printReceipt.otherFinances.add(paidExpense);
            printReceipt.otherFinances.add(givenExpense);
          }
          PrintEntryActivity.startReceiptPrint(this, printReceipt, templateId);
        } else {
          PrintEntryActivity.startFlowPrint(this, 1, sequence, templateId, false);
        }
      } else {
        // Cloud mode uses the same flow print, but passes true as the last flag.
        PrintEntryActivity.startFlowPrint(this, 1, sequence, templateId, true);
      }
    }

    setResult(Activity.RESULT_OK);
    onBackPressed();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.sji_store:
        if (storeSwitchable) {
          storeDialog.show();
        }
        break;
      case R.id.iv_close:
        // Stores "false" under the hint key that initViews reads, so the recharge hint stays
        // hidden on later visits.
        DataManager.getInstance().saveString("local.customer.receipt.recharge_hint", "false", false);
        mBinding.llReceiptHint.setVisibility(View.GONE);
        break;
      case R.id.iv_history:
        RemarkDialog remarkDialog = new RemarkDialog(hostActivity, decimalPlaces);
        remarkDialog.setOnRemarkSelectListener((title, remark) -> {
          mBinding.tvRemark.setText(remark);
        });
        // Uses the same storage key that initViews checks to decide whether the history icon is
        // shown.
        remarkDialog.setup(getString(R.string.remark), "local.customer.receipt.recharge_remark");
        remarkDialog.showDialog();
        break;
      case R.id.ll_print:
        // Toggles printing, and shows the language option only while printing is on.
        mBinding.cbPrint.setChecked(!mBinding.cbPrint.isChecked());
        mBinding.llPrintLanguage.setVisibility(
            mBinding.cbPrint.isChecked() ? View.VISIBLE : View.GONE);
        break;
      case R.id.ll_print_language:
        mBinding.cbPrintLanguage.setChecked(!mBinding.cbPrintLanguage.isChecked());
        break;
      case R.id.tv_print_config:
        // The options are added cloud first, then local, so the selected position equals the
        // printMode value stored by the listener.
        List<CommonListSelect> printModes = new ArrayList<>();
        printModes.add(
            new CommonListSelect(0, getString(R.string.cloud_print), printMode == 0));
        printModes.add(
            new CommonListSelect(1, getString(R.string.local_print), printMode == 1));
        BottomListDialog<CommonListSelect> dialog =
            new BottomListDialog<>(hostActivity, printModes,
                getString(R.string.select_printer), R.style.BottomDialog);
        dialog.setOnItemSelectListener(
            (position, printConfig) -> printMode = position);
        dialog.show();
        break;
      case R.id.ll_remark:
        Intent remarkIntent = new Intent(hostActivity, AddRemarkActivity.class);
        remarkIntent.putExtra("add_remark_type", 28);
        String remark = mBinding.tvRemark.getText().toString();
        // The placeholder text is sent as an empty remark, and an empty result puts the
        // placeholder back.
        if (remark.equals(getString(R.string.add_remark))) {
          remarkIntent.putExtra("productRemark", "");
        } else {
          remarkIntent.putExtra("productRemark", remark);
        }
        ActivityLauncher.forFragmentActivity(this).launch(remarkIntent, (resultCode, data) -> {
          if (resultCode == Activity.RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(productRemark)) {
              mBinding.tvRemark.setText(getString(R.string.add_remark));
            } else {
              mBinding.tvRemark.setText(productRemark);
            }
          }
        });
        break;
      case R.id.ll_pay_type_name:
        // If the pay types have not been loaded yet, the first tap only requests them, and the
        // picker opens on a later tap.
        if (payTypes == null) {
          presenter.loadPayTypes();
        } else {
          //根据当前收款的仓库过滤收款方式
          PayTypeUtils payTypeUtils = PayTypeUtils.INSTANCE;
          // The full loaded list is filtered for the current store and pay type before it is
          // shown.
          List<PayType> payTypeList =
              payTypeUtils.filterPayTypesByStore(payTypes, store, payType);
          BottomListDialog<PayType> payTypeDialog =
              new BottomListDialog<>(hostActivity, payTypeList,
                  getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
          payTypeDialog.setOnItemSelectListener((position, entity) -> {
            setPayType(entity);
          });
          payTypeDialog.show();
        }
        break;
      case R.id.ll_discount:
        // The dialog is created once and reused. It requires tradeCollect to be set already,
        // because both the listener and setValues read totalSaleDebt.
        if (discountDialog == null) {
          discountDialog = new DiscountDialog(hostActivity, decimalPlaces);
          discountDialog.setOnDiscountListener((discount, discountRate) -> {
            // The dialog returns the amount to pay, for example 450 against a debt of 500, which
            // gives a discountAmount of 50, puts 450.00 in the paid field and shows 90.00%.
            discountAmount = DoubleUtil.roundTo(tradeCollect.totalSaleDebt - discount, decimalPlaces);
            mBinding.etMoney.setText(
                NumberFormatUtils.format(discount, decimalPlaces));

            // tvNeedPay is reset to the full debt with its watcher detached; otherwise the watcher
            // would set discountAmount back to 0 and overwrite etMoney with the debt.
            mBinding.tvNeedPay.removeTextChangedListener(needPayWatcher);
            mBinding.tvNeedPay.setText(
                NumberFormatUtils.format(tradeCollect.totalSaleDebt,
                    decimalPlaces));
            mBinding.tvNeedPay.addTextChangedListener(needPayWatcher);
            // A zero amount or a zero debt shows 100% instead of dividing by the debt.
            if (discount == 0 || tradeCollect.totalSaleDebt == 0) {
              mBinding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                  NumberFormatUtils.format(discountAmount, decimalPlaces), 100, "%"));
            } else {
              mBinding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                  NumberFormatUtils.format(discountAmount,
                      decimalPlaces),
                  NumberFormatUtils.format(discount / tradeCollect.totalSaleDebt * 100.0, decimalPlaces),
                  "%"));
            }
          });
        }
        // Opens the dialog with the debt and the current amount to pay, which is the debt minus
        // discountAmount.
        discountDialog.setValues(tradeCollect.totalSaleDebt,
            DoubleUtil.roundTo(tradeCollect.totalSaleDebt - discountAmount, decimalPlaces));
        discountDialog.showDialog();
        break;
      case R.id.iv_clear:
        // This edit to tvNeedPay runs needPayWatcher, so the discount and the paid field are
        // recalculated.
        TextInputHelper.stripTrailingZerosView(mBinding.tvNeedPay);
        break;
    }
  }

  @Override
  protected void initViews() {
    // The history icon appears only when remarks were saved before under the same key that the
    // history dialog uses.
    List<String> remarks =
        DataManager.getInstance().loadList("local.customer.receipt.recharge_remark", false);
    mBinding.ivHistory.setVisibility(remarks.isEmpty() ? View.GONE : View.VISIBLE);
    // A hardware keyboard turns off the on-screen keyboard for both amount fields; without one,
    // the numeric keypad helper is attached to them.
    if (DeviceUtils.FeatureFlags.hasHardwareKeyboard()) {
      TextInputHelper.disableSoftInput(mBinding.etMoney);
      TextInputHelper.disableSoftInput(mBinding.etGive);
    } else {
      new NumberKeyboardHelper(hostActivity).attach(mBinding.etMoney, mBinding.etGive);
    }
    TextInputHelper.setDecimalInputFilter(mBinding.etMoney, 8, decimalPlaces);
    mBinding.etMoney.addTextChangedListener(mBinding.etMoney.textWatcher);
    TextInputHelper.setDecimalInputFilter(mBinding.etGive, 8, decimalPlaces);
    mBinding.etGive.addTextChangedListener(mBinding.etGive.textWatcher);
    // Save starts disabled; the amount watchers added in afterInit enable it once paid plus bonus
    // is non-zero.
    mBinding.topBar.setRightTextEnabled(false);
    mBinding.tvCustomerName.setText(
        TextUtils.isEmpty(customer.customerEntity.companyName)
            ? customer.customerEntity.customerName
            : String.format(getString(R.string.dot2), customer.customerEntity.customerName,
                customer.customerEntity.companyName));
    // The hint is shown unless the stored value is "false"; the default is "true".
    String hintIsEnable =
        DataManager.getInstance().loadCurrentUserString("local.customer.receipt.recharge_hint",
            false, "true");
    mBinding.llReceiptHint.setVisibility(
        Boolean.parseBoolean(hintIsEnable) ? View.VISIBLE : View.GONE);
    // The three loads report back through onStoreListLoaded, onPayTypesLoaded and
    // onTradeCollectLoaded.
    presenter.loadStores();
    presenter.loadPayTypes();
    presenter.loadTradeCollect(customer.customerEntity.customerId);

    // With function 8, the screen defaults to cloud print and shows the print-mode selector.
    if (SessionManager.getInstance().hasFunction(8)) {
      printMode = 0;
      mBinding.tvPrintConfig.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The default store may be null, and then the store label is left unchanged. The picker is
   * rebuilt from the new list each time.
   */
  public void onStoreListLoaded(List<Store> stores, Store defaultStore) {
    store = defaultStore;
    showStoreDialog(stores);
    CallbackUtils.ifNotNull(defaultStore, store -> {
      mBinding.tvStore.setText(store.storeName);
    });
    storeSwitchable = stores.size() > 1;
    mBinding.sjiStore.setRightIconVisibility(storeSwitchable ? View.VISIBLE : View.GONE);
    // The store row is shown only for a multi-store setup, even when more than one store is
    // loaded.
    mBinding.sjiStore.setVisibility(
        DIProvider.getShopManager().getSaleManager().isMultiStore() ? View.VISIBLE : View.GONE);
  }

  /**
   * Creates the picker without showing it; the row click opens it, and a pick replaces the store
   * that submitRecharge and the pay type filter use.
   */
  private void showStoreDialog(List<Store> stores) {
    storeDialog = new BottomListDialog<>(this, stores,
        getString(R.string.choose_store), R.style.BottomDialog);
    storeDialog.setOnItemSelectListener((position, entity) -> {
      store = entity;
      mBinding.tvStore.setText(entity.storeName);
    });
  }

  @Override
  protected void initData() {
    // Every amount on this screen uses two decimal places.
    decimalPlaces = 2;
    customer =
        (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
    // The pay type saved last time is only a hint here; onPayTypesLoaded matches it against the
    // loaded list by id.
    payType =
        DataManager.getInstance()
            .loadObject("local.customer.receipt.recharge_type", PayType.class, false);
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, mBinding.llRemark, mBinding.ivHistory, mBinding.llPayTypeName,
        mBinding.ivClose, mBinding.llPrint, mBinding.sjiStore, mBinding.llDiscount,
        mBinding.ivClear, mBinding.tvPrintConfig, mBinding.llPrintLanguage);
    // Each amount watcher adds its own field to the other one, updates the total and enables save
    // when the total is non-zero; for example, 100 and 20 show 120.00.
    mBinding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        double realAmount = NumberParser.parseDouble(s.toString());
        if (TextUtils.isEmpty(s)) {
          // The text size is smaller while the field is empty and larger once it has a value.
          mBinding.etMoney.setTextSize(16);
        } else {
          mBinding.etMoney.setTextSize(25);
        }
        double offerAmount =
            NumberParser.parseDouble(mBinding.etGive.getText().toString());
        double total = realAmount + offerAmount;
        mBinding.topBar.setRightTextEnabled(total != 0);
        mBinding.tvRechargeTotal.setText(NumberFormatUtils.format(total, decimalPlaces));
      }
    });
    mBinding.etGive.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        double giveAmount = NumberParser.parseDouble(s.toString());
        if (TextUtils.isEmpty(s)) {
          mBinding.etGive.setTextSize(16);
        } else {
          mBinding.etGive.setTextSize(25);
        }
        double realAmount =
            NumberParser.parseDouble(mBinding.etMoney.getText().toString());
        double total = realAmount + giveAmount;
        mBinding.topBar.setRightTextEnabled(total != 0);
        mBinding.tvRechargeTotal.setText(NumberFormatUtils.format(total, decimalPlaces));
      }
    });
    // The amount to pay sets the discount as debt minus amount. For example, a debt of 200 with
    // 150 to pay gives a discount of 50 and 75.00%.
    needPayWatcher = new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        double amount = NumberParser.parseDouble(s.toString());
        discountAmount =
            DoubleUtil.roundTo(tradeCollect.totalSaleDebt - amount, decimalPlaces);
        if (amount == 0 || tradeCollect.totalSaleDebt == 0) {
          mBinding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
              NumberFormatUtils.format(discountAmount, decimalPlaces), 100, "%"));
        } else {
          mBinding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
              NumberFormatUtils.format(discountAmount,
                  decimalPlaces),
              NumberFormatUtils.format(amount / tradeCollect.totalSaleDebt * 100.0, decimalPlaces), "%"));
        }
        // The amount is copied into the paid field only when there is a positive debt to discount.
        if (tradeCollect.totalSaleDebt > 0) {
          mBinding.etMoney.setText(s.toString());
        }
        TextInputHelper.moveCursorToEnd(mBinding.etMoney);
      }
    };
    mBinding.tvNeedPay.addTextChangedListener(needPayWatcher);
    // The save action is bound to the top bar's right area; it stays disabled until the amount
    // watchers enable it.
    mBinding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClick);
  }

  private void onSaveClick(View view) {
    // Repeat taps inside the debounce window are ignored, which keeps a second request from being
    // submitted.
    if (!ClickDebouncer.shouldHandleClick(mBinding.tvDebt)) {
      return;
    }

    submitRecharge();
  }


  public void onClose() {
    onBackPressed();
  }

  /**
   * A null summary shows a toast and closes the screen, because the discount logic needs the debt.
   */
  public void onTradeCollectLoaded(CustomerTradeCollect tradeCollect) {
    if (tradeCollect == null) {
      ToastUtil.showShortToast(R.string.get_customer_trade_failed);
      onBackPressed();
      return;
    }
    this.tradeCollect = tradeCollect;
    mBinding.llDebt.setVisibility(View.VISIBLE);
    // The debt is written with the watcher detached, so loading it neither changes discountAmount
    // nor fills etMoney.
    mBinding.tvNeedPay.removeTextChangedListener(needPayWatcher);
    mBinding.tvNeedPay.setText(
        NumberFormatUtils.format(tradeCollect.totalSaleDebt, decimalPlaces));
    mBinding.tvNeedPay.addTextChangedListener(needPayWatcher);

    mBinding.tvDebt.setText(
        NumberFormatUtils.format(tradeCollect.totalSaleDebt, decimalPlaces));
    //有权限且欠款大于0时才显示优惠
    if (AuthorityUtils.isOrderAllowed(512L) &&
        !NumberParser.isZeroWithinPrecision(tradeCollect.totalSaleDebt, decimalPlaces) &&
        tradeCollect.totalSaleDebt > 0) {
      mBinding.llDiscount.setVisibility(View.VISIBLE);
      mBinding.ivClear.setVisibility(View.VISIBLE);
      mBinding.tvDiscount.setText(
          String.format("%s%s(%s%s)", getString(R.string.preferential),
              0, 100, "%"));
    } else {
      mBinding.llDiscount.setVisibility(View.GONE);
      mBinding.ivClear.setVisibility(View.GONE);
    }
    // The cursor goes to the end of the paid field after the debt fields have been filled.
    TextInputHelper.moveCursorToEnd(mBinding.etMoney);
  }

  /**
   * The dialog cannot be dismissed by cancelling, and its only button closes the screen.
   */
  public void showVersionExpired() {
    String title = hostActivity.getString(R.string.order_system_version_expire);
    OneButtonDialog versionExpireDialog = new OneButtonDialog.Builder()
        .setTitle(title).build(hostActivity);
    versionExpireDialog.setCancelable(false);
    versionExpireDialog.show();
    versionExpireDialog.setClickListener(this::onBackClick);
  }

  private void onBackClick(View view) {
    this.onBackPressed();
  }

  /**
   * Picks the pay type in three steps. It first reuses the loaded entry with the same id as the
   * current choice. Next, if none of the store-filtered entries reports itself selected, it takes
   * the first filtered entry. Finally, if neither step made a choice, it falls back to the first
   * loaded entry.
   */
  public void onPayTypesLoaded(List<PayType> payTypes) {
    // A copy of the list is kept so that later filtering works on this screen's own list.
    this.payTypes = new ArrayList<>(payTypes);
    boolean update = false;
    for (PayType payType : this.payTypes) {
      if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
        setPayType(payType);
        update = true;
        break;
      }
    }
    // When no pay type was chosen before, this step is skipped, and the final fallback picks the
    // first loaded entry.
    if (this.payType != null) {
      PayTypeUtils payTypeUtils = PayTypeUtils.INSTANCE;
      List<PayType> payTypeList =
          payTypeUtils.filterPayTypesByStore(this.payTypes, store, this.payType);
      if (payTypeList != null && !payTypeList.isEmpty()) {
        boolean anySelected = false;
        for (PayType p : payTypeList) {
          if (p.getSelected()) {
            anySelected = true;
            break;
          }
        }
        if (!anySelected) {
          setPayType(payTypeList.get(0));
          update = true;
        }
      }
    }
    // An empty list with no match leaves payType as it was, which may be null.
    if (!update && !this.payTypes.isEmpty()) {
      setPayType(this.payTypes.get(0));
    }
  }

  @Override
  protected ActivityCustomerRechargeBinding createBinding() {
    return ActivityCustomerRechargeBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CustomerRechargePresenter createPresenter() {
    // Hands the injected presenter to the base class rather than creating a new one.
    return customerRechargePresenter;
  }
}
