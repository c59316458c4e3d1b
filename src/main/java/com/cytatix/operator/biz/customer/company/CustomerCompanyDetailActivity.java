/*
 * Shows one customer company's details, lets the user change its default quote price and
 * cloud-order address, and opens related screens. initData reads company_id and customer_id from
 * the intent, and initViews asks the presenter to load that company. showCompany stores the
 * result, builds the quote price dialog and fills the views. Both selection dialogs deep-copy the
 * stored company, change one field and pass the copy to presenter.updateCompany, so the held
 * company is replaced only in showCompany. Each row click opens another screen keyed by companyId,
 * or one of the two dialogs.
 */
package com.cytatix.operator.biz.customer.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.databinding.ActivityCustomerCompanyDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerCompanyDetailActivity
    extends HiltCustomerCompanyDetailActivity<ActivityCustomerCompanyDetailBinding,
    CustomerCompanyDetailPresenter>
    implements CustomerCompanyDetailView, View.OnClickListener {

  /**
   * Filled by the Hilt base class's inject step and returned from createPresenter.
   */
  @Inject CustomerCompanyDetailPresenterImpl companyDetailPresenter;
  /**
   * Null until showCompany runs. The edit, finance-flow and dialog paths all read it.
   */
  private CustomerCompany company;
  private long companyId;
  private long customerId;
  /**
   * Created in initQuotePriceDialog only when there is more than one quote option. Otherwise it
   * stays null, which onClick checks before showing it.
   */
  private ChooseQuotePriceDialog priceDialog;
  /**
   * Built on the first open and then reused, with its items rebuilt on each later open.
   */
  private BottomListDialog<SimpleSelectBean> cloudAddressDialog;
  /**
   * Number of decimal places passed to every formatMoney call. It is set to 2 in initData.
   */
  private int moneyScale;

  @Override
  protected void initData() {
    super.initData();
    moneyScale = 2;
    // Missing extras fall back to 0.
    companyId = getIntent().getLongExtra("company_id", 0);
    customerId = getIntent().getLongExtra("customer_id", 0);
  }

  @Override
  protected void afterInit() {
    // The top bar's right button opens the edit screen for the loaded company.
    binding.topBar.setRightOnClickListener(this::onEditClick);
    setClickListeners(
        this,
        binding.sjiNearDeal,
        binding.sjiDefaultPrice,
        binding.sjiOrderDebt,
        binding.tvFinanceFlow,
        binding.sjiHistoryOrder,
        binding.sjiCloudOrderAddress,
        binding.sjiAssociationMembers);
  }

  @Override
  protected void initViews() {
    // Requests the company for the id taken from the intent.
    presenter.loadCompany(companyId);
  }

  private void onEditClick(Object o) throws Exception {
    // Passes the held company, which is still null if showCompany has not run yet.
    EditCustomerCompanyActivity.start(hostActivity, company, null, customerId);
  }

  @Override
  public void showCompany(CustomerCompany company) {
    this.company = company;
    // The dialog is rebuilt on every showCompany, so its options and selection match the latest
    // company. It also sets the default-price row's text and visibility.
    initQuotePriceDialog();
    showCompanyInfo();
  }

  @Override
  public long getCompanyId() {
    return companyId;
  }

  @Override
  public void showLoadError() {
    // A failed load closes the screen instead of leaving its fields empty.
    hostActivity.finish();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.sji_near_deal:
        Intent intent = new Intent(hostActivity, ProductRecordActivity.class);
        // The company id travels under the productRecordId key.
        intent.putExtra("productRecordId", companyId);
        startActivity(intent);
        break;
      case R.id.sji_default_price:
        // Null when the company has not loaded yet or there was at most one quote option.
        if (priceDialog != null) {
          priceDialog.show();
        }
        break;
      case R.id.sji_order_debt:
        // DebtFlow and HistoryOrder both receive the company id under the customer_id key.
        startActivity(
            new Intent(hostActivity, DebtFlowActivity.class)
                .putExtra("customer_id", companyId));
        break;
      case R.id.tv_finance_flow: // 资金流水
        Intent financeIntent = new Intent(hostActivity, FinanceFlowActivity.class);
        // The finance flow screen gets the whole company serialized, so it needs showCompany to
        // have run.
        financeIntent.putExtra("customer_company", SerializeUtils.serialize(company));
        startActivity(financeIntent);
        break;
      case R.id.sji_history_order:
        intent = new Intent(hostActivity, HistoryOrderActivity.class);
        intent.putExtra("customer_id", companyId);
        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(
                intent,
                (resultCode, data) -> {
                  // When the history screen returns RESULT_OK, this screen passes RESULT_OK on to
                  // its own caller and closes.
                  if (resultCode == RESULT_OK) {
                    hostActivity.setResult(RESULT_OK);
                    hostActivity.finish();
                  }
                });
        break;
      case R.id.sji_cloud_order_address:
        showCloudAddressDialog();
        break;
      case R.id.sji_association_members:
        // Opens the members screen with both the company id and the customer id.
        CompanyMembersActivity.start(hostActivity, companyId, customerId);
        break;
    }
  }

  private void showCompanyInfo() {
    // Shows or hides the top bar's right-hand area, which holds the edit action, through
    // AuthorityUtils using these two values.
    AuthorityUtils.applyVisibility(
        3,
        2048L,
        binding.topBar.getRightRelativeLayout());
    binding.sjiCloudOrderAddress.setVisibility(
        CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);

    binding.tvCompanyName.setText(company.companyName);
    binding.sjiAssociationMembers.setSettingText(
        getString(R.string.person, company.companyMembers));
    // Without this permission, turnover and order count show "***" instead of their values.
    boolean memberAuthority = AuthorityUtils.hasOrderExtendPermission(16384L);

    binding.tvTurnover.setText(
        memberAuthority
            ? NumberFormatUtils.formatMoney(company.companySaleAmount, moneyScale)
            : "***");
    binding.tvOrderCount.setText(memberAuthority ? String.valueOf(company.companyOrderCount) : "***");

    // A zero or negative last-sale time hides the recent-deal row. A positive one shows the date
    // formatted as yyyy-MM-dd.
    if (company.companyLastSaleTime <= 0) {
      binding.sjiNearDeal.setVisibility(View.GONE);
    } else {
      binding.sjiNearDeal.setSettingText(
          String.format(
              getString(R.string.near_deal),
              DateUtils.formatTime(company.companyLastSaleTime, "yyyy-MM-dd")));
      binding.sjiNearDeal.setVisibility(View.VISIBLE);
    }
    // Bit 1 of customerFlag switches the balance row and the total-debt row on or off together.
    if ((DIProvider.getShopManager().getSaleManager().getCustomerConfig().customerFlag
            & 1L)
        != 0) {
      binding.sjiBalance.setVisibility(View.VISIBLE);
      binding.tvBalance.setText(
          NumberFormatUtils.formatMoney(company.companyBalance, moneyScale));
      binding.sjiTotalDebt.setVisibility(View.VISIBLE);
      binding.tvTotalDebt.setTextColor(
          getResources().getColor(R.color.kpRed));
      binding.tvTotalDebt.setText(
          NumberFormatUtils.formatMoney(company.companyTotalAmount, moneyScale));
    } else {
      binding.sjiBalance.setVisibility(View.GONE);
      binding.sjiTotalDebt.setVisibility(View.GONE);
    }

    // A negative debt amount is treated as a pending refund. The title switches, and the absolute
    // value is shown, so -30 displays as 30 formatted to two decimals.
    binding.sjiOrderDebt.setTitle(
        getString(company.companyDebtAmount >= 0 ? R.string.order_debt : R.string.order_wait_refund));
    binding.tvOrderDebt.setText(
        NumberFormatUtils.formatMoney(Math.abs(company.companyDebtAmount), moneyScale));
    // Type 0 shows the input-address text. Any other value shows the customer-default-address
    // text.
    binding.sjiCloudOrderAddress.setSettingText(
        company.cloudOrderAddressType == 0
            ? R.string.cloud_order_input_address
            : R.string.customer_default_address);
    // The bottom bar appears only when all three hold: the flow permission, the 4096 permission,
    // and bit 2 of customerFlag. Failing any one of them hides it.
    binding.flBottom.setVisibility(
        !hasFlowPermission()
                || !AuthorityUtils.hasOrderExtendPermission(4096L)
                || (DIProvider.getShopManager().getSaleManager().getCustomerConfig().customerFlag
                        & 2L)
                    == 0
            ? View.GONE
            : View.VISIBLE);
  }

  private boolean hasFlowPermission() {
    return AuthorityUtils.hasOrderExtendPermission(1048576L);
  }

  /**
   * Builds the quote options from enabled price types and, when tag pricing applies, customer
   * tags. The company's current choice is marked selected and its name goes into the default-price
   * row.
   */
  private void initQuotePriceDialog() {
    List<QuotePrice> quotePrices = new ArrayList<>();
    CorpSettingRead corpSettingRead =
        DIProvider.getShopManager().getSaleManager().getCorpSettingRead();
    List<CustomerTag> customerTagList =
        DIProvider.getShopManager().getSaleManager().getCustomerTags();
    List<ProductSetting.PriceType> priceTypeList =
        DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
    // 开启标签定价，且客户已设置标签
    if ((corpSettingRead.getCustomerFlag() & 8L) != 0
        && ((corpSettingRead.getCustomerFlag() & 8L) == 0
            || company.companyTagId != 0)) {
      // The condition above reduces to tag-pricing bit 8 set and a nonzero companyTagId. In that
      // case every enabled price type is listed unselected, and the tag is what gets selected.
      for (int i = 0; i < priceTypeList.size(); i++) {
        QuotePrice quotePrice = new QuotePrice();
        quotePrice.priceType = priceTypeList.get(i);
        if (quotePrice.priceType.priceTypeStatus) {
          quotePrice.select = false;
          quotePrices.add(quotePrice);
        }
      }
      for (int i = 0; i < customerTagList.size(); i++) {
        QuotePrice quotePrice = new QuotePrice();
        CustomerTag customerTag = customerTagList.get(i);
        quotePrice.customerTag = customerTag;
        // The tag whose tagId equals companyTagId is selected and names the row. If no tag
        // matches, nothing is selected and the row text is left as it was.
        if (customerTag.tagId == company.companyTagId) {
          quotePrice.select = true;
          binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
        } else {
          quotePrice.select = false;
        }
        quotePrices.add(quotePrice);
      }
    } else {
      // Here tag pricing is off or the company has no tag. Price types are matched to
      // defaultPriceType by list position. For example, defaultPriceType 1 selects the second
      // entry.
      for (int i = 0; i < priceTypeList.size(); i++) {
        QuotePrice quotePrice = new QuotePrice();
        quotePrice.priceType = priceTypeList.get(i);
        // A disabled type is not offered. If it is the company's default, it still names the row
        // through getTitle.
        if (!quotePrice.priceType.priceTypeStatus) {
          if (company != null && i == company.defaultPriceType) {
            binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
          }
        } else {
          if (company != null && i == company.defaultPriceType) {
            quotePrice.select = true;
            binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
          } else {
            quotePrice.select = false;
          }
          quotePrices.add(quotePrice);
        }
      }
      // With tag pricing on but no tag assigned, all tags are appended unselected so that one can
      // be picked.
      if ((corpSettingRead.getCustomerFlag() & 8L) != 0
          && company.companyTagId == 0) {
        for (int i = 0; i < customerTagList.size(); i++) {
          QuotePrice quotePrice = new QuotePrice();
          quotePrice.customerTag = customerTagList.get(i);
          quotePrice.select = false;
          quotePrices.add(quotePrice);
        }
      }
    }

    // One option leaves nothing to choose, so the row is hidden and no dialog is made. For
    // example, one enabled price type with tag pricing off.
    if (quotePrices.size() > 1) {
      binding.sjiDefaultPrice.setVisibility(View.VISIBLE);
      priceDialog = new ChooseQuotePriceDialog(hostActivity, quotePrices, R.style.BottomDialog);
      priceDialog.setSelectListener(this::onQuotePriceSelected);
    } else {
      binding.sjiDefaultPrice.setVisibility(View.GONE);
    }
  }

  /**
   * Choosing a price type sets defaultPriceType from its index and clears companyTagId to 0.
   * Choosing a tag sets companyTagId and leaves defaultPriceType as it was. Both changes go onto a
   * deep copy, so the held company is not modified here.
   */
  private void onQuotePriceSelected(int position, QuotePrice quotePrice) {
    if (quotePrice.customerTag == null) {
      CustomerCompany temp = SerializeUtils.deepCopy(company);
      temp.defaultPriceType = quotePrice.priceType.index;
      temp.companyTagId = 0;
      presenter.updateCompany(temp, customerId);
    } else {
      CustomerCompany temp = SerializeUtils.deepCopy(company);
      temp.companyTagId = quotePrice.customerTag.tagId;
      presenter.updateCompany(temp, customerId);
    }
  }

  private void onCloudAddressSelected(int position, SimpleSelectBean simpleSelectBean) {
    CustomerCompany temp = SerializeUtils.deepCopy(company);
    // The chosen item's id, 0 or 1 from the list built below, becomes the new
    // cloudOrderAddressType.
    temp.cloudOrderAddressType = simpleSelectBean.id.intValue();
    presenter.updateCompany(temp, customerId);
  }

  private void showCloudAddressDialog() {
    // Before the company has loaded there is no current value to mark, so nothing opens.
    if (company == null) {
      return;
    }
    if (cloudAddressDialog == null) {
      List<SimpleSelectBean> list = new ArrayList<>();
      list.add(
          new SimpleSelectBean(
              getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
      list.add(
          new SimpleSelectBean(
              getString(R.string.customer_default_address),
              1L,
              company.cloudOrderAddressType == 1));

      cloudAddressDialog =
          new BottomListDialog<>(
              hostActivity,
              list,
              getString(R.string.new_cloud_default_order_address),
              R.style.BottomDialog);
      cloudAddressDialog.setOnItemSelectListener(this::onCloudAddressSelected);
    } else {
      // The items are rebuilt on every open so the checked entry follows the latest
      // cloudOrderAddressType.
      List<SimpleSelectBean> list = new ArrayList<>();
      list.add(
          new SimpleSelectBean(
              getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
      list.add(
          new SimpleSelectBean(
              getString(R.string.customer_default_address),
              1L,
              company.cloudOrderAddressType == 1));
      cloudAddressDialog.setItems(list);
    }
    cloudAddressDialog.show();
  }

  @Override
  protected ActivityCustomerCompanyDetailBinding createBinding() {
    return ActivityCustomerCompanyDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CustomerCompanyDetailPresenter createPresenter() {
    return companyDetailPresenter;
  }

  /**
   * Launch helper. It puts both ids under the keys initData reads and delivers this screen's
   * result to callback.
   */
  public static void start(
      Activity activity, long companyId, long customerId, ActivityLauncher.ResultCallback callback) {
    Intent intent = new Intent(activity, CustomerCompanyDetailActivity.class);
    intent.putExtra("company_id", companyId);
    intent.putExtra("customer_id", customerId);
    ActivityLauncher.forActivity(activity).launch(intent, callback);
  }
}
