/*
 * Shows the detail screen for either a stored customer or a visitor, and routes its actions to
 * other screens, dialogs and presenter calls. start() packs an id, an optional serialized
 * customer, an entry type and a visitor flag into the intent, and initData reads them back.
 * initViews then either asks the presenter to reload by id or renders the deserialized visitor at
 * once. Both paths end in loadCustomer, which checks access, stores the shared customer field,
 * builds the quote-price choices and calls refreshCustomerInfo to lay out sections from status
 * bits, corporation flags and permissions. Edits are made on deep copies and handed to the
 * presenter, and result callbacks either reload the customer or finish the screen.
 */
package com.cytatix.operator.biz.customer.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.point.detail.PointDetailActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.databinding.ActivityCustomerDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.NewInputDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.TaskDispatcher;

import image.ImageLoadManager;

public class CustomerDetailActivity
    extends CustomerDetailBaseActivity<ActivityCustomerDetailBinding, CustomerDetailPresenter>
    implements View.OnClickListener {

  /**
   * Corporation-level settings source: product settings, corporation settings, customer tags and
   * the point and fast-version switches all come from here.
   */
  @Inject
  CorporationManager dataManager;
  /**
   * Gives session corp and follow ids, the current staff name and the check on whether this staff
   * may see a handler's customer phones.
   */
  @Inject
  SessionManager userManager;
  /**
   * Decimal places for money amounts; initData sets it to 2 before any amount is formatted.
   */
  private int decimalPlaces;
  /**
   * Rebuilt on every open of the return-money dialog, so its listener always updates that
   * particular dialog instance.
   */
  private BottomListDialog<PayType> payTypeDialog;
  /**
   * Created on first open and reused afterwards; its items are replaced each time so the checked
   * entry follows the current address type.
   */
  private BottomListDialog<SimpleSelectBean> cloudOrderAddressDialog;

  /**
   * Taken from the intent; 0 means the screen shows a visitor passed in serialized form rather
   * than a stored customer fetched by id.
   */
  private long customerId;
  /**
   * Selection from the return-money flow; onReturnDialogDismiss clears it, so each fresh open
   * falls back to the first pay type.
   */
  private PayType selectedPayType;
  private boolean visitor;
  /**
   * Filled by the presenter through setPayTypes; when still empty, showReturnMoneyDialog asks for
   * a reload instead of opening.
   */
  private List<PayType> payTypes; //供选择的结算方式
  /**
   * Entry type from the intent (default 31); only used by loadCustomer to choose which not-found
   * message to show.
   */
  private int enterType;
  /**
   * Exists only after setupQuotePrice found more than one choice, so the click handler checks for
   * null before showing it.
   */
  private ChooseQuotePriceDialog quotePriceDialog;

  //当前客户
  protected Customer customer;

  /**
   * Everything travels as intent extras read by initData; the customer object is serialized to
   * bytes and added only when non-null, because a stored customer is reloaded by id anyway.
   */
  public static void start(Context context, long customerId, Customer customer, int enterType,
      boolean isVisitor) {
    Intent intent = new Intent(context, CustomerDetailActivity.class);
    intent.putExtra("customer_enter_type", enterType);
    intent.putExtra("customer_id", customerId);
    intent.putExtra("Visitor", isVisitor);
    if (customer != null) {
      intent.putExtra("customer", SerializeUtils.serialize(customer));
    }
    context.startActivity(intent);
  }

  @Override
  protected CustomerDetailPresenter createPresenter() {
    return new CustomerDetailPresenter();
  }

  @Override
  protected ActivityCustomerDetailBinding createBinding() {
    return ActivityCustomerDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initData() {
    // Amounts on this screen are always formatted with two decimals, e.g. a balance of 5 is passed
    // to formatAmount with 2.
    decimalPlaces = 2;

    payTypes = new ArrayList<>();

    // Defaults are 0 for the id, false for the visitor flag and 31 for the entry type when an
    // extra is missing.
    customerId = getIntent().getLongExtra("customer_id", 0);
    visitor = getIntent().getBooleanExtra("Visitor", false);
    enterType = getIntent().getIntExtra("customer_enter_type", 31);


    // Only the visitor path (id 0) uses the serialized customer; if it deserializes to null,
    // loadCustomer later shows a not-found toast and goes back.
    if (customerId == 0) {
      customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
    }
  }

  @Override
  protected void initViews() {
    setStatusBarColorRes(true, R.color.activity_background);

    // Language type 4 gets an edit icon and smaller company title text; the right area is then
    // hidden for every language until refreshCustomerInfo applies permission-based visibility to
    // it.
    if (LanguageUtils.getLanguageType() == 4) {
      binding.topBar.setRightIcon(R.mipmap.edit);
      binding.tvCompanyNameTitle.setTextSize(12);
    }
    binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);

    //结算方式
    presenter.loadPayTypes();

    // A stored customer arrives asynchronously from the presenter; any name already held is shown
    // at once, and only stored customers get the name-edit icon.
    if (customerId != 0) {
      binding.topBar.setTitle(R.string.customer_detail);

      presenter.reloadCustomer(customerId);
      if (customer != null && customer.customerEntity != null) {
        binding.tvDefaultCustomer.setText(customer.customerEntity.customerName);
      }
      binding.ivEditName.setVisibility(View.VISIBLE);
    } else {
      binding.topBar.setTitle(R.string.tourist_detail);
      // A visitor is rendered straight from the deserialized object, with no request.
      loadCustomer(customer);
    }

    // Without order-extend permission bit 1048576 the debt and settlement rows are hidden;
    // refreshCustomerInfo checks the same bit again before showing the closing-cost row.
    if (!hasClosingCostPermission()) {
      binding.rlOrderDebt.setVisibility(View.GONE);
      binding.rlTotalDebt.setVisibility(View.GONE);
      binding.rlClosingCost.setVisibility(View.GONE);
    }

    // 报价权限
    boolean hasQuotePermission = AuthorityUtils.hasOrderExtendPermission(8388608L);
    // Only the icon and the arrow are hidden here; the rows stay clickable, so onClick checks the
    // same permission bit 8388608 again.
    binding.ivQuotePrice.setVisibility(hasQuotePermission ? View.VISIBLE : View.GONE);
    binding.sjiDefaultPrice.getRightIcon().setVisibility(hasQuotePermission ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void afterInit() {
    // A single listener handles all these rows, and onClick tells them apart by view id; the cloud
    // switch, the warehouse title notice and the top bar get their own handlers.
    setClickListeners(this, binding.tvUserPhone, binding.rlNearDeal,
        binding.sjiDefaultPrice, binding.rlBalance, binding.ivEditName, binding.rlOrderDebt, binding.tvFinanceFlow,
        binding.tvClearDebt, binding.tvVisitorToCustomer, binding.sjiHistoryOrder, binding.sjiCloudOrderAddress,
        binding.sjiReceiveAddress, binding.llInvalidBind,
        binding.llCompany, binding.llSimpleOrderDebt, binding.rlClosingCost, binding.rlQuotePrice,
        binding.rlProducts, binding.llCustomerCategory, binding.rlTurnover, binding.sjiCustomerPoint,
        binding.sjiCloudWarehouse);

    binding.sjiCloudWarehouse.setTitleNotice(this::onTitleNoticeClick);

    // This listener also fires when refreshCustomerInfo or setCloudSwitchChecked call setChecked
    // with a changed state, which is why onCloudOpenChanged compares with the stored value first.
    binding.scCloudOpen.setOnCheckedChangeListener(this::onCloudOpenChanged);
    binding.topBar.setRightOnClickListener(this::onTopBarRightClick);
  }

  /**
   * Clicking the top bar's right icon opens the edit screen for a copy of the customer.
   */
  private void onTopBarRightClick(Object o) throws Exception {
    openEditCustomer();
  }

  private void onTitleNoticeClick(View view) {
    showCloudWarehouseHint();
  }

  /**
   * 开关状态变化
   *
   * @param buttonView the compound button whose state has changed
   * @param isChecked  true: 开关打开  false: 开关关闭
   */
  private void onCloudOpenChanged(CompoundButton buttonView, boolean isChecked) {
    // A request goes out only when the new position disagrees with visitCloudSwitchType, where any
    // nonzero value counts as on; e.g. stored 0 and checked sends state 1, stored 2 and checked
    // sends nothing, stored 2 and unchecked sends 0.
    if (!((customer.visitCloudSwitchType != 0 && isChecked) || (customer.visitCloudSwitchType == 0 && !isChecked))) {
      if (isChecked) {
        presenter.setCustomerState(customer.customerEntity.accountId, 1);
      } else {
        presenter.setCustomerState(customer.customerEntity.accountId, 0);
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_clear_debt:
        //清账
        if (!customer.tradeCollectEntity.arrearSaleOrderStatus) {
          // Without an open debt sale order the action stops with a message and nothing is
          // launched.
          showMessage(getString(R.string.no_order_debt));
          return;
        }
        // A non-negative realClearAccountAmount opens the clear-debt screen in clear mode with an
        // empty order list; a negative one is shown as its absolute value in a dialog chosen by
        // customerFlag bit 1: the confirmation dialog when set, the pay-type dialog when clear.
        if (customer.tradeCollectEntity.realClearAccountAmount >= 0) {
          Intent intent = new Intent(hostActivity, ClearCustomerDebtActivity.class);
          ArrayList<Long> orderIdList = new ArrayList<>();
          intent.putExtra("clear_model", true);
          intent.putExtra("order", SerializeUtils.serialize(orderIdList));
          intent.putExtra("customer", SerializeUtils.serialize(this.customer));
          // On RESULT_OK, onClearDebtResult reloads the customer after a 2000 ms delay.
          ActivityLauncher.forFragmentActivity(hostActivity)
              .launch(intent, this::onClearDebtResult);
        } else {
          if ((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
              & 1L) != 0) {
            showClearDebtDialog();
          } else {
            showReturnMoneyDialog();
          }
        }
        break;
      case R.id.rl_near_deal:
        //最近进货
        Intent intent = new Intent(hostActivity, ProductRecordActivity.class);
        // The record screen receives the customer id under the extra name "productRecordId".
        intent.putExtra("productRecordId", customer.customerEntity.customerId);
        startActivity(intent);
        break;
      case R.id.tv_user_phone:
        //拨打电话(系统)
        try {
          // ACTION_DIAL only opens the dialer with the number filled in and needs no call
          // permission; a device with no dialer ends in the catch and gets a toast.
          String telUri = "tel:" + customer.customerEntity.customerPhone;
          Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
          intentDial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intentDial);
        } catch (ActivityNotFoundException exception) {
          ToastUtils.showShortToast(R.string.current_not_dial);
        }
        break;
      case R.id.rl_products:
        // 报货
        ProductListActivity.startWithId(hostActivity, 1, customer.customerEntity.unionCorpId);
        break;
      case R.id.sji_default_price:
      case R.id.rl_quote_price:
        // 报价
        if (!AuthorityUtils.hasOrderExtendPermission(8388608L)) {
          return;
        }
        // Customers linked to a company (companyId > 0) cannot change price here; a toast says so
        // instead.
        if (customer.customerEntity.companyId > 0) {
          showToastRes(R.string.affiliated_enterprise_edit_invalid);
          return;
        }
        // With a single price option no dialog was built, so the click does nothing.
        if (quotePriceDialog != null) {
          quotePriceDialog.show();
        }
        break;
      case R.id.sji_customer_point:
        // 积分
        if (customer == null) {
          // A placeholder holding only the intent id lets the point screen open even before the
          // presenter's reload has filled the customer.
          customer = new Customer();
          customer.customerEntity = new Customer.CustomerInfo();
          customer.customerEntity.customerId = customerId;
        }
        PointDetailActivity.Companion.start(hostActivity, customer);
        break;
      case R.id.rl_balance:
        //跳转至客户余额页面
        Intent intentBalance = new Intent(hostActivity, CustomerBalanceActivity.class);
        intentBalance.putExtra("customer", SerializeUtils.serialize(this.customer));
        // On RESULT_OK, onBalanceResult reloads the customer so the new balance shows.
        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(intentBalance, this::onBalanceResult);
        break;
      case R.id.rl_turnover:
      case R.id.sji_history_order:
        //历史单据
        Intent intentHistoryOrder = new Intent(hostActivity, HistoryOrderActivity.class);
        // Turnover and history rows share this screen; a RESULT_OK from it closes this detail
        // screen too.
        intentHistoryOrder.putExtra("customer_id", customer.customerEntity.customerId);
        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(intentHistoryOrder, this::onHistoryOrderResult);
        break;
      case R.id.sji_receive_address:
        //收货地址
        if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
          return;
        }
        Intent intentCustomerAddress = new Intent(hostActivity, CustomerAddressActivity.class);
        intentCustomerAddress.putExtra("customer", SerializeUtils.serialize(this.customer));
        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(intentCustomerAddress, this::onAddressResult);
        break;
      case R.id.sji_cloud_order_address:
        //云货单送货地址
        if (customer.customerEntity.companyId > 0) {
          showToastRes(R.string.affiliated_enterprise_edit_invalid);
          return;
        }
        if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
          return;
        }
        showCloudOrderAddressDialog();
        break;
      case R.id.sji_cloud_warehouse:
        //云货单默认仓库
        if (customer.customerEntity.companyId > 0) {
          showToastRes(R.string.affiliated_enterprise_edit_invalid);
          return;
        }
        if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
          return;
        }
        showCloudWarehouseDialog();
        break;
      case R.id.tv_finance_flow:
        //跳转至客户款项流水页面
        Intent intentFinanceFlow = new Intent(hostActivity, FinanceFlowActivity.class);
        // The finance flow screen gets the whole serialized customer and returns no result.
        intentFinanceFlow.putExtra("customer", SerializeUtils.serialize(this.customer));
        startActivity(intentFinanceFlow);
        break;
      case R.id.rl_order_debt:
      case R.id.ll_simple_order_debt:
        // 跳转客户应收应付界面
        startActivity(new Intent(hostActivity, DebtFlowActivity.class)
            .putExtra("customer_id", customer.customerEntity.customerId));
        break;
      case R.id.ll_company:
        // Status bit 0x80 blocks company actions as well.
        if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
          return;
        }
        // A linked company opens its detail with a callback that finishes this screen on
        // RESULT_OK; otherwise, only with order bit 2048, the company editor opens with no
        // company, mode 0 and no result handling.
        if (customer.customerEntity.companyId > 0) {
          CustomerCompanyDetailActivity.start(hostActivity, customer.customerEntity.companyId,
              customer.customerEntity.customerId, this::onCompanyResult);
        } else {
          if (!AuthorityUtils.isOrderAllowed(2048L)) {
            return;
          }
          EditCustomerCompanyActivity.start(hostActivity, null, customer, 0);
        }
        break;
      case R.id.rl_closing_cost:
        // 跳转结账记录页面
        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(SettleRecordActivity.newIntent(hostActivity, -1, customer.customerEntity.customerId),
                this::onClosingCostResult);
        break;
      case R.id.iv_edit_name:
        // 编辑名称
        showEditNameDialog();
        break;
      case R.id.tv_visitor_to_customer:
        //游客转客户
        if (customer.customerEntity.customerId == 0) {
          Customer newCustomer = SerializeUtils.deepCopy(customer);

          // Folds the visitor cloud switch into status bit 8, then always sets bit 1; e.g. status
          // 0 becomes 9 with the switch on and 1 with it off.
          if (customer.visitCloudSwitchType == 0) {
            //按钮关闭
            newCustomer.customerEntity.customerStatus &= ~8L;
          } else {
            //按钮打开
            newCustomer.customerEntity.customerStatus |= 8L;
          }
          newCustomer.customerEntity.customerStatus |= 1L;
          // The default price index becomes the position in priceTypeList whose id equals the
          // corporation's customerPriceId; with no match, the copied defaultPriceTpye stays.
          List<ProductSetting.PriceType> priceTypeList = dataManager.getProductSetting2().priceTypeList;
          long customerPriceId = dataManager.getCorporationSetting2().customerPriceId;
          for (int i = 0; i < priceTypeList.size(); i++) {
            if (priceTypeList.get(i).priceTypeId == customerPriceId) {
              newCustomer.customerEntity.defaultPriceTpye = i;
              break;
            }
          }
          presenter.verifyCustomer(newCustomer);
        }
        break;
      case R.id.ll_customer_category:
        // 客户分类
        Intent intentCategoryEdit = new Intent(hostActivity, CustomerCategoryActivity.class);
        // Only customerEntity is serialized for the category screen, not the whole Customer.
        intentCategoryEdit.putExtra("customer", SerializeUtils.serialize(customer.customerEntity));
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intentCategoryEdit, this::onCategoryResult);
        break;
      case R.id.ll_invalid_bind:
        // The unbind screen receives the full serialized customer and returns no result.
        startActivity(new Intent(hostActivity, InvalidBindWeChatActivity.class).putExtra("customer", SerializeUtils.serialize(customer)));
        break;
    }
  }

  /**
   * A null category or one with id 0 resets the customer to id 0 and an empty name. newCustomer is
   * the same object as customer, not a copy, so the shown customer changes before the silent save;
   * nothing happens when the id is unchanged.
   */
  private void onCategoryResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      CustomerCategory category = (CustomerCategory) SerializeUtils.deserialize(intent.getByteArrayExtra("customer_category"));
      long categoryId = 0L;
      String categoryName = "";
      if (category != null && category.categoryId != 0) {
        categoryId = category.categoryId;
        categoryName = category.categoryName;
      }
      Customer newCustomer = customer;
      if (newCustomer.customerEntity.categoryId != categoryId) {
        newCustomer.customerEntity.categoryId = categoryId;
        newCustomer.customerEntity.categoryName = categoryName;
        presenter.saveCustomerSilently(newCustomer);
        refreshCustomerInfo();
      }
    }
  }

  /**
   * The address screen returns the whole updated customer, which goes through loadCustomer so
   * access checks and quote setup run again.
   */
  private void onAddressResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      loadCustomer((Customer) SerializeUtils.deserialize(intent.getByteArrayExtra("customer")));
    }
  }

  private void onClearDebtResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      // Reloads 2000 ms later on the main thread; the scheduled task is registered through
      // addDisposable.
      addDisposable(
          TaskDispatcher.getInstance().scheduleOnMain(this::reloadCustomer, 2000)
      );
    }
  }

  private void reloadCustomer() {
    // Uses the loaded customer's own id rather than the intent field.
    presenter.reloadCustomer(customer.customerEntity.customerId);
  }

  private void onHistoryOrderResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      // A RESULT_OK from history closes this screen as well.
      hostActivity.finish();
    }
  }

  private void onBalanceResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      //返回刷新页面
      presenter.reloadCustomer(customer.customerEntity.customerId);
    }
  }

  private void onClosingCostResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      //返回刷新页面
      presenter.reloadCustomer(customer.customerEntity.customerId);
    }
  }

  private void onCompanyResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      hostActivity.finish();
    }
  }

  public void updateCloudSwitch(int isSwitch) {
    // Stores the new switch value, so the next onCloudOpenChanged comparison and any later visitor
    // conversion use it, then posts a SupplierOptions event through TaskDispatcher.
    customer.visitCloudSwitchType = isSwitch;
    TaskDispatcher.getInstance().post(
        new CorporationManager.SupplierOptions()
    );
  }

  /**
   * Chooses one of three layouts: visitor (id 0), status bit 4, or a regular customer. The header,
   * info rows and trade figures follow for all three, and the fast-version and status-bit-0x10000
   * overrides come last so they win over every earlier visibility.
   */
  private void refreshCustomerInfo() {
    if (customer.customerEntity.customerId == 0) {
      // Visibility of the edit button, the bottom area and the conversion button is left to
      // AuthorityUtils with mode 3 and permission bit 2048.
      AuthorityUtils.applyVisibility(
          3,
          2048L,
          binding.topBar.getRightRelativeLayout(),
          binding.flBottom,
          binding.tvVisitorToCustomer
      );

      binding.llCustomer.setVisibility(View.VISIBLE);
      binding.ivCloudChecked.setVisibility(View.GONE);
      binding.llInvalidBind.setVisibility(View.GONE);
      binding.llCustomerInfo.setVisibility(View.VISIBLE);
      binding.llVisitNum.setVisibility(View.VISIBLE);
      binding.tvVisitNum
          .setText(
              String.format(getString(R.string.n_times), customer.customerEntity.visitNum));
      binding.llCustomerDetail.setVisibility(View.GONE);
      binding.llDefaultCustomer.setVisibility(View.GONE);
      binding.llVisitCustomer.setVisibility(View.VISIBLE);

      // This setChecked may fire onCloudOpenChanged, which then sends nothing because the position
      // already matches visitCloudSwitchType.
      binding.scCloudOpen.setChecked(customer.visitCloudSwitchType != 0);
      binding.llBottomMenu.setVisibility(View.GONE);
      binding.flBottom.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent));

      binding.llCustomerCategory.setVisibility(View.GONE);
    } else if ((customer.customerEntity.customerStatus & 4L) != 0) {
      // Status bit 4 gets a reduced layout with only the default-customer name row; the bottom bar
      // appears only with customerFlag bit 4 and then holds just the clear-debt button with a 16dp
      // left margin.
      binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
      binding.llCustomer.setVisibility(View.GONE);
      binding.llCustomerInfo.setVisibility(View.GONE);
      binding.llCustomerDetail.setVisibility(View.GONE);
      binding.llDefaultCustomer.setVisibility(View.VISIBLE);
      binding.llVisitCustomer.setVisibility(View.GONE);

      if ((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
          & 4L) != 0) {
        binding.flBottom.setVisibility(View.VISIBLE);
        binding.llBottomMenu.setVisibility(View.VISIBLE);
        binding.tvFinanceFlow.setVisibility(View.GONE);
        binding.tvClearDebt.setVisibility(canClearDebt() ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvClearDebt.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        binding.tvClearDebt.setLayoutParams(layoutParams);
      } else {
        binding.flBottom.setVisibility(View.GONE);
      }
      binding.tvVisitorToCustomer.setVisibility(View.GONE);
      binding.flBottom.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent));

      binding.llCustomerCategory.setVisibility(View.GONE);
    } else {
      AuthorityUtils.applyVisibility(
          3,
          2048L,
          binding.topBar.getRightRelativeLayout()
      );
      binding.llCustomer.setVisibility(View.VISIBLE);
      // The cloud badge shows when status bit 0x10 or bit 0x20 is set.
      binding.ivCloudChecked.setVisibility((customer.customerEntity.customerStatus & 0x10L) != 0 ||
          (customer.customerEntity.customerStatus & 0x20L) != 0 ? View.VISIBLE : View.GONE);
      // The unbind row needs all four conditions: status bit 1 clear, cloud on for the
      // corporation, custom cloud off, and permission to view this handler's customer phones.
      binding.llInvalidBind.setVisibility((customer.customerEntity.customerStatus & 1L) == 0
          && CorpSettingUtils.getCorpInfo().isHasCloud() && !CorpSettingUtils.getCorpInfo().isOpenCustomCloud()
          && userManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)
          ? View.VISIBLE : View.GONE);
      binding.llCustomerCategory.setVisibility(View.VISIBLE);
      binding.tvCustomerCategory.setText(customer.customerEntity.categoryName);
      binding.llCustomerInfo.setVisibility(View.VISIBLE);
      binding.llVisitNum.setVisibility(View.GONE);

      binding.llCustomerDetail.setVisibility(View.VISIBLE);
      binding.llDefaultCustomer.setVisibility(View.GONE);
      binding.llVisitCustomer.setVisibility(View.GONE);


      // Linked company: name, member count only above 1, and arrow. Without bit 2048: hidden when
      // the name is empty, otherwise shown without an arrow. With bit 2048: an empty name shows
      // the add label, otherwise the name with an arrow.
      if (customer.customerEntity.companyId > 0) {
        binding.llCompany.setVisibility(View.VISIBLE);
        binding.tvCompanyName.setText(customer.customerEntity.companyName);
        binding.tvCompanyMembers.setText(customer.customerEntity.companyMembers > 1 ? getString(R.string.company_members_format, customer.customerEntity.companyMembers) : "");
        binding.ivNext.setVisibility(View.VISIBLE);
      } else if (!AuthorityUtils.isOrderAllowed(2048L) && TextUtils.isEmpty(customer.customerEntity.companyName)) {
        binding.llCompany.setVisibility(View.GONE);
      } else if (!AuthorityUtils.isOrderAllowed(2048L) && !TextUtils.isEmpty(customer.customerEntity.companyName)) {
        binding.llCompany.setVisibility(View.VISIBLE);
        binding.tvCompanyName.setText(customer.customerEntity.companyName);
        binding.tvCompanyMembers.setText("");
        binding.ivNext.setVisibility(View.GONE);
      } else if (AuthorityUtils.isOrderAllowed(2048L) && TextUtils.isEmpty(customer.customerEntity.companyName)) {
        binding.llCompany.setVisibility(View.VISIBLE);
        binding.tvCompanyName.setText(R.string.add_company);
        binding.tvCompanyMembers.setText("");
        binding.ivNext.setVisibility(View.VISIBLE);
      } else {
        binding.llCompany.setVisibility(View.VISIBLE);
        binding.tvCompanyName.setText(customer.customerEntity.companyName);
        binding.tvCompanyMembers.setText("");
        binding.ivNext.setVisibility(View.VISIBLE);
      }

      binding.tvProducts.setText(String.valueOf(customer.customerEntity.productNum));
      // The reminder row and its text both follow status bit 0x400; getRemindText builds the text
      // from remindType.
      binding.sjiRemind.setVisibility((customer.customerEntity.customerStatus & 0x400L) == 0 ? View.GONE : View.VISIBLE);
      binding.sjiRemind.setSettingText((customer.customerEntity.customerStatus & 0x400L) == 0 ? "" : getRemindText());
      binding.sjiReceiveAddress.setSettingText(getString(R.string.balance_flow_total_format, customer.addressList.size()));
      binding.sjiCloudOrderAddress.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
      // cloudOrderAddressType 0 shows the input-address label; any other value shows the
      // default-address label.
      binding.sjiCloudOrderAddress.setSettingText(customer.customerEntity.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);

      // customerFlag bit 1 chooses between the full money block and the single debt row.
      if ((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
          & 1L) != 0) {
        binding.llCustomerMoney.setVisibility(View.VISIBLE);
        binding.llSimpleOrderDebt.setVisibility(View.GONE);
      } else {
        binding.llCustomerMoney.setVisibility(View.GONE);
        binding.llSimpleOrderDebt.setVisibility(View.VISIBLE);
      }

      binding.flBottom.setVisibility(View.VISIBLE);
      binding.tvVisitorToCustomer.setVisibility(View.GONE);
      // Bottom menu by customerFlag bits 2 and 4: both set (e.g. flag 6) shows both buttons, each
      // gated by permissions; only 2 shows finance flow restyled orange with a right margin; only
      // 4 shows clear debt with a left margin; neither hides the bottom area.
      if ((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
          & 2L) != 0 &&
          (DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
              & 4L) != 0) {
        binding.llBottomMenu.setVisibility(View.VISIBLE);
        binding.tvFinanceFlow.setVisibility(canShowFinanceFlow() ? View.VISIBLE : View.GONE);
        binding.tvClearDebt.setVisibility(canClearDebt() ? View.VISIBLE : View.GONE);
      } else if ((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
          & 2L) != 0) {
        binding.llBottomMenu.setVisibility(View.VISIBLE);
        binding.tvFinanceFlow.setVisibility(canShowFinanceFlow() ? View.VISIBLE : View.GONE);
        binding.tvClearDebt.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvFinanceFlow.getLayoutParams();
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        binding.tvFinanceFlow.setBackgroundResource(R.drawable.selector_orange_radius);
        binding.tvFinanceFlow.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
      } else if ((DIProvider.getShopManager().getSaleManager().getCorporationSetting2().customerFlag
          & 4L) != 0) {
        binding.llBottomMenu.setVisibility(View.VISIBLE);
        binding.tvFinanceFlow.setVisibility(View.GONE);
        binding.tvClearDebt.setVisibility(canClearDebt() ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvClearDebt.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        binding.tvClearDebt.setLayoutParams(layoutParams);
      } else {
        binding.flBottom.setVisibility(View.GONE);
      }
      binding.flBottom.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));

      //客户积分
      if (dataManager.getCorpRead().isOpenPoint()) {
        presenter.loadCustomerPoint(customer.customerEntity.customerId);
      }

      // 报货
      binding.rlProducts.setVisibility(customer.customerEntity.unionCorpId == 0 ? View.GONE : View.VISIBLE);
      // 报货报价都隐藏时，隐藏分隔线
      binding.llProductsQuota.setVisibility(binding.rlProducts.getVisibility() == View.VISIBLE || binding.rlQuotePrice.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    // The header below is shared by all three layouts.
    ImageLoadManager.getInstance().loadAvatarDefault(customer.customerEntity.customerAvatar,
        binding.ivUserHead, AvatarUtils.getShortName(customer.customerEntity.customerName));
    binding.tvUserName.setText(customer.customerEntity.customerName);

    // Phone and number cases: both present shows the phone in the vertical-line format if
    // viewable, plus the number; only a number shows the number; only a phone shows it masked if
    // viewable, else hides the row; neither hides the row.
    if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
      binding.llPhoneAndNo.setVisibility(View.VISIBLE);

      if (userManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
        binding.tvUserPhone.setVisibility(View.VISIBLE);
        binding.tvUserPhone.setText(String.format(getString(R.string.vertical_line), customer.customerEntity.customerPhone, ""));
      } else {
        binding.tvUserPhone.setVisibility(View.GONE);
      }
      binding.tvUserNo.setVisibility(View.VISIBLE);
      binding.tvUserNo.setText(customer.customerEntity.customerNo);
    } else if (TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
      binding.llPhoneAndNo.setVisibility(View.VISIBLE);

      binding.tvUserPhone.setVisibility(View.GONE);

      binding.tvUserNo.setVisibility(View.VISIBLE);
      binding.tvUserNo.setText(customer.customerEntity.customerNo);
    } else if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && TextUtils.isEmpty(customer.customerEntity.customerNo)) {
      if (userManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
        binding.llPhoneAndNo.setVisibility(View.VISIBLE);
        binding.tvUserPhone.setVisibility(View.VISIBLE);
        binding.tvUserPhone.setText(NumberFormatUtils.maskPhone(customer.customerEntity.customerPhone));
        binding.tvUserNo.setVisibility(View.GONE);
      } else {
        binding.llPhoneAndNo.setVisibility(View.GONE);
      }
    } else {
      binding.llPhoneAndNo.setVisibility(View.GONE);
    }
    // getAddress drives both the row's visibility and its text.
    binding.llAddress.setVisibility(TextUtils.isEmpty(customer.getAddress()) ? View.GONE
        : View.VISIBLE);
    binding.tvAddress.setText(customer.getAddress());


    binding.llHandlerPerson.setVisibility(TextUtils.isEmpty(customer.customerEntity.handlerStaffName) ? View.GONE
        : View.VISIBLE);
    // A null handler name hides the row above, so the "null" text this concatenation would produce
    // is never visible.
    binding.tvHandlerPerson.setText(customer.customerEntity.handlerStaffName + "");

    // The store row needs the offline flag and a non-empty store name.
    binding.llStore.setVisibility(CorpSettingUtils.isOfflineFlagSet() && !TextUtils.isEmpty(customer.customerEntity.storeName)
        ? View.VISIBLE : View.GONE);
    binding.tvStore.setText(TextUtils.isEmpty(customer.customerEntity.storeName) ? "" : customer.customerEntity.storeName);

    binding.llRemark.setVisibility(TextUtils.isEmpty(customer.customerEntity.remark) ? View.GONE
        : View.VISIBLE);
    binding.tvRemark.setText(TextUtils.isEmpty(customer.customerEntity.remark) ? ""
        : customer.customerEntity.remark);

    // Warehouse names are only resolved when cloud is on; an empty result hides the row.
    String warehouseNames = CorpSettingUtils.getCorpInfo().isHasCloud()
        ? CorpSettingUtils.getWarehouseNames(customer.cloudWarehouseIds)
        : "";
    binding.llCloudWarehouse.setVisibility(TextUtils.isEmpty(warehouseNames) ? View.GONE : View.VISIBLE);
    binding.tvCloudWarehouse.setText(warehouseNames);

    // Hides the whole info block when all six rows inside it are gone, overriding the VISIBLE set
    // in the branches above.
    if (binding.llHandlerPerson.getVisibility() == View.GONE && binding.llRemark.getVisibility() == View.GONE
        && binding.llVisitNum.getVisibility() == View.GONE && binding.llAddress.getVisibility() == View.GONE
        && binding.llStore.getVisibility() == View.GONE && binding.llCloudWarehouse.getVisibility() == View.GONE) {
      binding.llCustomerInfo.setVisibility(View.GONE);
    } else {
      binding.llCustomerInfo.setVisibility(View.VISIBLE);
    }

    // Without trade data only the recent-deal row is hidden; the other figures keep their previous
    // text.
    if (customer.tradeCollectEntity != null) {

      // A latestSalesTime of zero or below means no recent deal to show.
      if (customer.tradeCollectEntity.latestSalesTime <= 0) {
        binding.rlNearDeal.setVisibility(View.GONE);
      } else {
        binding.tvNearDealTime.setText(String.format(getString(R.string.near_deal), DateUtils.formatTime(customer.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd")));
        binding.rlNearDeal.setVisibility(View.VISIBLE);
      }

      // The closing-cost row needs a positive settle time, order bit 8192 and extend permission
      // 1048576.
      if (customer.tradeCollectEntity.latestSettleTime <= 0 || !AuthorityUtils.isOrderAllowed(8192L)) {
        binding.rlClosingCost.setVisibility(View.GONE);
      } else {
        if (hasClosingCostPermission()) {
          binding.tvClosingCostTime.setText(String.format(getString(R.string.closing_time_format), DateUtils.formatTime(customer.tradeCollectEntity.latestSettleTime, "yyyy-MM-dd")));
          binding.rlClosingCost.setVisibility(View.VISIBLE);
        } else {
          binding.rlClosingCost.setVisibility(View.GONE);
        }
      }

      if (binding.rlNearDeal.getVisibility() == View.GONE && binding.rlClosingCost.getVisibility() == View.GONE) {
        binding.llCustomerRecord.setVisibility(View.GONE);
      } else {
        binding.llCustomerRecord.setVisibility(View.VISIBLE);
      }

      // Without extend bit 16384 turnover and order count show "***" instead of numbers; the order
      // count is formatted with 0 decimals.
      boolean hasBalanceOrderPermission = AuthorityUtils.hasOrderExtendPermission(16384L);
      binding.tvTurnover.setText(hasBalanceOrderPermission
          ? NumberFormatUtils.formatAmount(customer.tradeCollectEntity.salesAmount, decimalPlaces)
          : "***");
      binding.tvOrderCount.setText(hasBalanceOrderPermission
          ? NumberFormatUtils.formatAmount(customer.tradeCollectEntity.salesOrderCount, 0)
          : "***");
      binding.tvBalance.setText(NumberFormatUtils.formatAmount(customer.tradeCollectEntity.customerBalance, decimalPlaces));
      // The sign of salesDebt picks the title and only the magnitude is shown; e.g. -12.5 shows
      // the wait-refund title with 12.5 at two decimals.
      binding.tvOrderDebtTitle.setText(
          getString(customer.tradeCollectEntity.salesDebt >= 0 ? R.string.order_debt : R.string.order_wait_refund));
      binding.tvOrderDebt.setText(NumberFormatUtils.formatAmount(Math.abs(customer.tradeCollectEntity.salesDebt), decimalPlaces));

      binding.tvSimpleOrderDebtTitle.setText(
          getString(customer.tradeCollectEntity.salesDebt >= 0 ? R.string.order_debt : R.string.order_wait_refund));
      binding.tvSimpleOrderDebt.setText(NumberFormatUtils.formatAmount(Math.abs(customer.tradeCollectEntity.salesDebt), decimalPlaces));

      binding.tvTotalDebt.setText(NumberFormatUtils.formatAmount(customer.tradeCollectEntity.totalSaleDebt, decimalPlaces));

      if (customer != null && customer.customerEntity != null) {
        binding.tvDefaultCustomer.setText(customer.customerEntity.customerName);
      }
      binding.tvSimpleTotalDebt.setText(NumberFormatUtils.formatAmount(customer.tradeCollectEntity.totalSaleDebt, decimalPlaces));
    } else {
      binding.rlNearDeal.setVisibility(View.GONE);
    }


    // The fast version hides money rows, the bottom menu and the product row after all branches,
    // then recomputes the divider from the quote row alone.
    if (dataManager.getCorpRead().isFastVersion()) {
      binding.llCustomerMoney.setVisibility(View.GONE);
      binding.llSimpleOrderDebt.setVisibility(View.GONE);
      binding.llBottomMenu.setVisibility(View.GONE);
      binding.rlProducts.setVisibility(View.GONE);
      // 报货报价都隐藏时，隐藏分隔线
      binding.llProductsQuota.setVisibility(binding.rlProducts.getVisibility() == View.VISIBLE || binding.rlQuotePrice.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    // 此状态下隐藏可编辑的入口
    if ((customer.customerEntity.customerStatus & 0x10000L) != 0) {
      // Status bit 0x10000 hides every editable entry; running last lets it override each branch
      // above.
      binding.llCompany.setVisibility(View.GONE);
      binding.sjiRemind.setVisibility(View.GONE);
      binding.llInvalidBind.setVisibility(View.GONE);
      binding.llCustomerCategory.setVisibility(View.GONE);
      binding.llAddressContainer.setVisibility(View.GONE);
      binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
    }
  }

  /**
   * Edits a deep copy. For a visitor, the cloud switch is folded into status bit 8 as in
   * conversion and the intent's visitor flag is passed on; a stored customer always sends false.
   * No result is handled here.
   */
  private void openEditCustomer() {
    Intent intent = new Intent(hostActivity, EditCustomerActivity.class);
    Customer newCustomer = SerializeUtils.deepCopy(customer);

    if (newCustomer.customerEntity.customerId == 0) {
      if (newCustomer.visitCloudSwitchType == 0) {
        //按钮关闭
        newCustomer.customerEntity.customerStatus &= ~8L;
      } else {
        //按钮打开
        newCustomer.customerEntity.customerStatus |= 8L;
      }

      intent.putExtra("Visitor", this.visitor);
    } else {
      intent.putExtra("Visitor", false);
    }
    intent.putExtra("customer", SerializeUtils.serialize(newCustomer));
    startActivity(intent);
  }

  private void showEditNameDialog() {
    // Prefills with the current default-customer name, caps input at 40 characters and does not
    // raise the keyboard; confirming calls saveCustomerName and then dismisses.
    NewInputDialog.createBuilder(this)
        .setInputType(InputType.TYPE_CLASS_TEXT)
        .setMaxLength(40)
        .setContent(binding.tvDefaultCustomer.getText().toString())
        .setConfirmText(getString(R.string.save))
        .setTitleRes(R.string.input_name)
        .setShowKeyboardOnShow(false)
        .setConfirmListener(this::onNameInputConfirmed)
        .buildAndShow();
  }

  private void onNameInputConfirmed(Dialog dialog, String name) {
    saveCustomerName(name);
    dialog.dismiss();
  }

  public void goBack() {
    onBackPressed();
  }

  /**
   * Empty or unchanged names are ignored; otherwise the name field is disabled and a deep copy
   * with the new name goes to presenter.saveCustomer with true.
   */
  public void saveCustomerName(String name) {
    String oldName = binding.tvDefaultCustomer.getText().toString();
    if (!TextUtils.isEmpty(name) && !TextUtils.equals(name, oldName)) {
      binding.tvDefaultCustomer.setEnabled(false);
      binding.ivEditName.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(name)) {
        Customer newCustomer = SerializeUtils.deepCopy(customer);
        newCustomer.customerEntity.customerName = name;
        presenter.saveCustomer(newCustomer, true);
      }
    }
  }

  /**
   * Entry point for fresh data from the presenter and result callbacks. Access is granted to
   * visitors, to staff with order bit 2, or to the customer's handler; anyone else gets a toast
   * and goes back. The field is assigned first because setupQuotePrice and refreshCustomerInfo
   * both read it.
   */
  public void loadCustomer(Customer customer) {
    if (customer == null || customer.customerEntity == null) {
      // Entry type 31 picks the first not-found message, any other value the second.
      showToastRes(enterType == 31 ?
          R.string.customer_inexistence1 : R.string.customer_inexistence2);
      goBack();
    } else if (customer.isVisitor() || AuthorityUtils.isOrderAllowed(2L) ||
        customer.customerEntity.handlerStaffId == DIProvider.getStaffManager().getStaffId()) {
      this.customer = customer;
      setupQuotePrice();
      refreshCustomerInfo();
    } else {
      showToastRes(R.string.only_look_yours_customer);
      onBackPressed();
    }
  }

  public void onResult(boolean success) {
  }

  public void finishActivity() {
    hostActivity.finish();
  }

  /**
   * The row stays hidden until a point result arrives; the total is shown with 0 decimals.
   */
  public void showCustomerPoint(CustomerPoint point) {
    binding.sjiCustomerPoint.setVisibility(View.VISIBLE);
    binding.sjiCustomerPoint.setSettingText(NumberFormatUtils.formatAmount(point.getTotalPoints(), 0));
  }

  public void setCloudSwitchChecked(int visitCloudSwitchStatus) {
    // Only status 2 counts as checked; the listener this triggers sends a request only when it
    // disagrees with visitCloudSwitchType.
    binding.scCloudOpen.setChecked(visitCloudSwitchStatus == 2);
  }

  public void setPayTypes(List<PayType> payTypes) {
    // Refills the same list instance, which showReturnMoneyDialog hands to each new pay-type
    // dialog.
    this.payTypes.clear();
    this.payTypes.addAll(payTypes);
  }

  public void setTopBarTitle(String title) {
    binding.topBar.setTitle(title);
  }

  public void showErrorDialog(String info) {
    new OneButtonDialog.Builder()
        .setTitle(info)
        .setButtonText(getString(R.string.confirm))
        .build(hostActivity).show();
  }

  private boolean canClearDebt() {
    // Clearing debt needs extend permission 1048576 plus 8192; showing finance flow needs 1048576
    // plus 4096.
    return hasClosingCostPermission() && AuthorityUtils.hasOrderExtendPermission(8192L);
  }

  private boolean canShowFinanceFlow() {
    return hasClosingCostPermission() && AuthorityUtils.hasOrderExtendPermission(4096L);
  }

  private boolean hasClosingCostPermission() {
    return AuthorityUtils.hasOrderExtendPermission(1048576L);
  }

  private String getRemindText() {
    Customer.CustomerInfo customerEntity = customer.customerEntity;
    // remindType 1 shows remindMax as money with the currency symbol and 2 decimals; 2 and 3 show
    // it as a whole number, e.g. remindMax 30 shows 30; any other type gives empty text.
    switch (customerEntity.remindType) {
      case 1:
        return getString(R.string.remind_repayment_money, LanguageUtils.getCurrencySymbol(),
            NumberFormatUtils.formatAmount(customerEntity.remindMax, 2));
      case 2:
        return getString(R.string.remind_repayment_date,
            NumberFormatUtils.formatAmount(customerEntity.remindMax, 0));
      case 3:
        return getString(R.string.remind_repayment_debt_age,
            NumberFormatUtils.formatAmount(customerEntity.remindMax, 0));
      default:
        return "";
    }
  }

  private void setupQuotePrice() {
    List<QuotePrice> quotePrices = new ArrayList<>();
    CorpSettingRead corpSettingRead = dataManager.getCorpSettingRead();
    List<CustomerTag> tags = dataManager.getCustomerTags();
    List<ProductSetting.PriceType> priceTypes = dataManager.getProductSetting2().priceTypeAuthorityList();

    // The condition reduces to customerFlag bit 8 set and the customer having a tag; then active
    // price types are listed unselected and tags follow.
    if ((corpSettingRead.getCustomerFlag() & 8L) != 0
        && ((corpSettingRead.getCustomerFlag() & 8L) == 0 || customer.customerEntity.customerTagId != 0)) {

      for (int i = 0; i < priceTypes.size(); i++) {
        QuotePrice quotePrice = new QuotePrice();
        quotePrice.priceType = priceTypes.get(i);
        if (quotePrice.priceType.priceTypeStatus) {
          quotePrice.select = false;
          quotePrices.add(quotePrice);
        }
      }

      // Every tag is listed; the one matching customerTagId is selected and its name becomes the
      // shown default price.
      for (int i = 0; i < tags.size(); i++) {
        QuotePrice quotePrice = new QuotePrice();
        quotePrice.customerTag = tags.get(i);
        if (quotePrice.customerTag.tagId == customer.customerEntity.customerTagId) {
          quotePrice.select = true;
          binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
          binding.tvQuotePrice.setText(quotePrice.customerTag.tagName);
        } else {
          quotePrice.select = false;
        }
        quotePrices.add(quotePrice);
      }
    } else {
      // Price types are matched by list index against defaultPriceTpye; an inactive type is left
      // out of the choices, but if it is the default its title is still shown.
      for (int i = 0; i < priceTypes.size(); i++) {
        QuotePrice quotePrice = new QuotePrice();
        quotePrice.priceType = priceTypes.get(i);
        if (!quotePrice.priceType.priceTypeStatus) {
          if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
            binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
            binding.tvQuotePrice.setText(quotePrice.priceType.getTitle());
          }
        } else {
          if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
            quotePrice.select = true;
            binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
            binding.tvQuotePrice.setText(quotePrice.priceType.priceTypeName);
          } else {
            quotePrice.select = false;
          }
          quotePrices.add(quotePrice);
        }
      }

      // With bit 8 set but no tag, all tags are appended unselected so a tag can still be picked.
      if ((corpSettingRead.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId == 0) {
        for (int i = 0; i < tags.size(); i++) {
          QuotePrice quotePrice = new QuotePrice();
          quotePrice.customerTag = tags.get(i);
          quotePrice.select = false;
          quotePrices.add(quotePrice);
        }
      }
    }

    // A single option leaves nothing to choose, so both price rows hide and no dialog is built.
    if (quotePrices.size() > 1) {
      binding.rlQuotePrice.setVisibility(View.VISIBLE);
      binding.sjiDefaultPrice.setVisibility(View.VISIBLE);
      quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, quotePrices, R.style.BottomDialog);
      quotePriceDialog.setSelectListener(this::applyQuotePrice);
    } else {
      binding.rlQuotePrice.setVisibility(View.GONE);
      binding.sjiDefaultPrice.setVisibility(View.GONE);
    }
    // 报货报价都隐藏时，隐藏分隔线
    binding.llProductsQuota.setVisibility(binding.rlProducts.getVisibility() == View.VISIBLE || binding.rlQuotePrice.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
  }

  /**
   * Status bit 4 customers go through adjustCustomerBalance with the intent id: a price type with
   * tag 0 and ratio 1.0, or a tag with its own ratio. Others are saved silently on a deep copy; a
   * price type clears the tag, while a tag leaves defaultPriceTpye unchanged.
   */
  private void applyQuotePrice(int position, QuotePrice quotePrice) {
    if ((customer.customerEntity.customerStatus & 4L) != 0) {
      if (quotePrice.customerTag == null) {
        presenter.adjustCustomerBalance(customerId, quotePrice.priceType.priceTypeId, 0, 1.0);
      } else {
        presenter.adjustCustomerBalance(customerId, 0, quotePrice.customerTag.tagId, quotePrice.customerTag.priceRatio);
      }
    } else {
      // 静默保存客户
      Customer newCustomer = SerializeUtils.deepCopy(customer);
      if (quotePrice.customerTag == null) {
        newCustomer.customerEntity.defaultPriceTpye = quotePrice.priceType.index;
        newCustomer.customerEntity.customerTagId = 0;
      } else {
        newCustomer.customerEntity.customerTagId = quotePrice.customerTag.tagId;
      }
      presenter.saveCustomerSilently(newCustomer);
    }
  }

  private void showCloudOrderAddressDialog() {
    if (cloudOrderAddressDialog == null) {
      List<SimpleSelectBean> list = new ArrayList<>();
      // Item ids 0 and 1 match the cloudOrderAddressType values they set, and the current type
      // starts checked.
      list.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
      list.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));
      cloudOrderAddressDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
      cloudOrderAddressDialog.setOnItemSelectListener(this::onCloudOrderAddressSelected);
    } else {
      List<SimpleSelectBean> list = new ArrayList<>();
      list.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
      list.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));
      cloudOrderAddressDialog.setItems(list);
    }
    cloudOrderAddressDialog.show();
  }

  private void onCloudOrderAddressSelected(int position, SimpleSelectBean item) {
    // Choosing the default address (id 1) is refused with a hint when the customer has no address.
    if (item.id.intValue() == 1 && TextUtils.isEmpty(customer.getAddress())) {
      showToastRes(R.string.change_cloud_order_address_hint);
      return;
    }

    Customer newCustomer = SerializeUtils.deepCopy(customer);
    newCustomer.customerEntity.cloudOrderAddressType = item.id.intValue();
    presenter.saveCustomerSilently(newCustomer);
  }

  private void showCloudWarehouseDialog() {
    List<Warehouse> warehouses = CorpSettingUtils.getActiveWarehouseList();

    // With no active warehouses a no-data toast shows and no dialog opens.
    if (warehouses.isEmpty()) {
      showToastRes(R.string.no_data);
      return;
    }

    List<Long> selectedIds = customer.cloudWarehouseIds;
    // Pre-selection is applied only when the customer already has warehouse ids; otherwise the
    // selected flags on the list are left untouched.
    if (selectedIds != null && !selectedIds.isEmpty()) {
      for (Warehouse item : warehouses) {
        item.setSelected(selectedIds.contains(item.warehouseId));
      }
    }
    MultipleChoiceDialog<Warehouse> warehouseSelectDialog = new MultipleChoiceDialog<>(hostActivity, getString(R.string.cloud_warehouse), warehouses);
    warehouseSelectDialog.setOnResultCallback(this::onCloudWarehouseSelected);
    warehouseSelectDialog.show();
  }

  private void onCloudWarehouseSelected(List<Warehouse> warehouses) {
    // Keeps only the selected warehouses; an empty selection saves an empty id list.
    List<Long> warehouseIds = new ArrayList<>();
    for (Warehouse item : warehouses) {
      if (item.selected) {
        warehouseIds.add(item.warehouseId);
      }
    }

    Customer newCustomer = SerializeUtils.deepCopy(customer);
    newCustomer.cloudWarehouseIds = warehouseIds;
    presenter.saveCustomerSilently(newCustomer);
  }

  private void showCloudWarehouseHint() {
    new OneButtonDialog.Builder()
        .setTitle(getString(R.string.cloud_warehouse_default_hint))
        .build(hostActivity).show();
  }

  private void showClearDebtDialog() {
    // Shows the absolute realClearAccountAmount; confirming sends a request with no pay type, zero
    // payment and discount, no store, a new FINANCE sequence id and the current time.
    TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
        .setContent(String.format(getString(R.string.choose_debt_hint),
            LanguageUtils.getCurrencySymbol(),
            NumberFormatUtils.formatAmount(
                Math.abs(customer.tradeCollectEntity.realClearAccountAmount), decimalPlaces)))
        .build(hostActivity);
    twoButtonDialog.setButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
      @Override
      public void onConfirmClick(View clickView) {
        ClearDebtOrderRequest request = new ClearDebtOrderRequest();
        request.corpId = userManager.getSession().getCorpId();
        request.followId = userManager.getSession().getFollowId();
        request.followName = userManager.getStaffCopy().staffName;
        request.payTypeId = 0;
        request.payTypeName = null;
        request.payTime =
            TimeManager.getInstance().getCurrentCalendar().getTime().getTime();
        request.payment = 0d;
        request.balanceDeduct = false;
        request.totalDiscountAmount = 0d;
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        request.storeId = null;
        request.storeName = null;
        request.customerId = customer.customerEntity.customerId;
        request.remark = "";
        request.arrearsSaleOrder = null;

        presenter.clearDebt(request, customer);
      }

      @Override
      public void onCancelClick(View clickView) {

      }
    });

    twoButtonDialog.show();
  }

  private void showReturnMoneyDialog() {
    // With no pay types loaded, a message shows and a reload starts; the user must tap again once
    // setPayTypes has filled the list.
    if (payTypes.isEmpty()) {
      showMessage(getString(R.string.pay_way_get_failed));
      presenter.loadPayTypes();
      return;
    }
    UsingWarehouseTransferDialog dialog = new UsingWarehouseTransferDialog(hostActivity);
    dialog.setOnActionListener((clickType, id1, id2, price) -> onReturnDialogAction(dialog, clickType, id1, id2, price));
    dialog.setOnDismissListener(this::onReturnDialogDismiss);
    dialog.setAmounts(0, 0,
        String.format(getString(R.string.clear_debt_order_balance_return_customer), LanguageUtils.getCurrencySymbol(), NumberFormatUtils.formatAmount(Math.abs(customer.tradeCollectEntity.realClearAccountAmount), decimalPlaces)));

    // The previous choice is marked by matching payTypeId; if it is no longer in the list, nothing
    // is marked and no name is set. Without a previous choice the first pay type is picked.
    if (selectedPayType != null) {
      for (int i = 0; i < payTypes.size(); i++) {
        PayType payType = payTypes.get(i);
        if (selectedPayType.payTypeId == payType.payTypeId) {
          payType.setSelected(true);
          dialog.setPayTypeName(selectedPayType.payTypeName);
        } else {
          payType.setSelected(false);
        }
      }
    } else {
      payTypes.get(0).setSelected(true);
      selectedPayType = payTypes.get(0);
      dialog.setPayTypeName(selectedPayType.payTypeName);
    }

    // A new picker is built on each open so its listener writes into this dialog instance.
    payTypeDialog =
        new BottomListDialog<>(hostActivity, payTypes, getString(R.string.please_choose_return_money_way),
            R.style.BottomDialog);
    payTypeDialog.setOnItemSelectListener((position, item) -> onPayTypeSelected(dialog, position, item));
    dialog.refresh();
    dialog.show();
  }

  private void onPayTypeSelected(UsingWarehouseTransferDialog dialog, int position, PayType item) {
    selectedPayType = item;
    dialog.setPayTypeName(selectedPayType.payTypeName);
  }

  private void onReturnDialogAction(UsingWarehouseTransferDialog dialog,
                                    UsingWarehouseTransferDialog.ClickType clickType, long id1, long id2, String price) {
    // PRICE_TYPE opens the pay-type picker; CONFIRM needs a chosen pay type and then sends a
    // clear-debt request carrying it, with zero payment and discount and a new FINANCE sequence
    // id.
    switch (clickType) {
      case PRICE_TYPE:
        payTypeDialog.show();
        break;
      case CONFIRM:
        if (selectedPayType == null) {
          showMessage(getString(R.string.please_choose_return_money_way));
          return;
        }
        dialog.dismiss();

        //请求
        ClearDebtOrderRequest request = new ClearDebtOrderRequest();
        request.corpId = userManager.getSession().getCorpId();
        request.followId = userManager.getSession().getFollowId();
        request.followName = userManager.getStaffCopy().staffName;
        request.payTypeId = selectedPayType.payTypeId;
        request.payTypeName = selectedPayType.payTypeName;
        request.payment = 0d;
        request.balanceDeduct = false;
        request.storeId = null;
        request.storeName = null;
        request.customerId = customer.customerEntity.customerId;
        request.remark = "";
        request.totalDiscountAmount = 0d;
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        request.arrearsSaleOrder = null;
        request.payTime =
            TimeManager.getInstance().getCurrentCalendar().getTime().getTime();
        presenter.clearDebt(request, customer);
        break;
    }
  }

  private void onReturnDialogDismiss(DialogInterface dialog) {
    // Clearing the choice on dismiss makes the next open default to the first pay type again.
    selectedPayType = null;
  }

}
