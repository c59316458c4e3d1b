/*
 * Edits the cloud store settings. The presenter loads a CorporationSetting, and showSetting maps
 * its fields and the bit flags in cloudStoreFlag onto rows and switches. Row clicks open editor or
 * selector screens, and a RESULT_OK from any of them triggers a reload. The four switches share
 * one listener that rewrites their four bits from the current switch states and saves the whole
 * setting; onSaveSucceed then reloads it so the screen shows what was stored. showSetting must
 * detach that listener while it sets the switches, or filling in the screen would itself start
 * saves.
 */
package com.cytatix.operator.biz.cloudstore;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class CloudStoreSettingActivity extends BaseBizActivity implements CloudStoreContract.View2 {

  @BindView(R.id.simpleTextActionBar) SimpleActionBar simpleTextActionBar;
  @BindView(R.id.sj_linkman) SettingJumpItem sjLinkman;
  @BindView(R.id.sj_telephone) SettingJumpItem sjTelephone;
  @BindView(R.id.sj_announcement) SettingJumpItem sjAnnouncement;
  @BindView(R.id.sc_show_stock) SwitchCompat scShowStock;
  @BindView(R.id.sj_shop_show_price) SettingJumpItem sjShopShowPrice;
  @BindView(R.id.sj_shop_show_order_count) SettingJumpItem sjShopShowOrderCount;
  @BindView(R.id.sj_lowest_orderplacing_amount) SettingJumpItem sjLowestOrderPlacingAmount;
  @BindView(R.id.sj_order_style) SettingJumpItem sjOrderStyle;
  @BindView(R.id.show_stock_line) View showStockLine;
  @BindView(R.id.ll_show_stock) LinearLayout llShowStock;

  private CloudStoreContract.Presenter presenter;
  @BindView(R.id.switch_tourist) SwitchCompat switchTourist;
  @BindView(R.id.switch_must_pay) SwitchCompat switchMustPay;
  @BindView(R.id.switch_use_last_price) SwitchCompat switchUseLastPrice;
  @BindView(R.id.line) View line;
  @BindView(R.id.rl_must_pay) RelativeLayout rlMustPay;

  /**
   * Holds the last loaded setting, which the switch listener changes in place before saving. The
   * listener is attached only in showSetting, after this field is set, so it is not null by the
   * time a switch fires.
   */
  private CorporationSetting corporationSetting;

  /**
   * Bits used: 1 is tourist, 512 is must pay, 16 is use last price and 1024 is show stock. For
   * example, flag 17 with use-last-price turned off gives 17 & ~16 = 1. The other three lines
   * leave 1 unchanged, since tourist is on and 512 and 1024 are off. Each change resyncs all four
   * bits, not only the one toggled.
   */
  CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      corporationSetting.cloudStoreFlag =
          switchTourist.isChecked() ? (corporationSetting.cloudStoreFlag | 1)
              : (corporationSetting.cloudStoreFlag & ~1);
      corporationSetting.cloudStoreFlag =
          switchMustPay.isChecked() ? (corporationSetting.cloudStoreFlag | 512)
              : (corporationSetting.cloudStoreFlag & ~512);
      corporationSetting.cloudStoreFlag =
          switchUseLastPrice.isChecked() ? (corporationSetting.cloudStoreFlag | 16)
              : (corporationSetting.cloudStoreFlag & ~16);
      corporationSetting.cloudStoreFlag =
          scShowStock.isChecked() ? (corporationSetting.cloudStoreFlag | 1024)
              : (corporationSetting.cloudStoreFlag & ~1024);

      // The saving indicator is shown before the asynchronous save; onSaveSucceed or onSaveFailed
      // follows.
      showErrorCode(R.string.saving);
      presenter.saveSetting(corporationSetting);
    }
  };

  @Override
  public void initContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_shop_setting);
    ButterKnife.bind(this);
    initPresenter();
  }

  private void initPresenter() {

    presenter = new CloudStoreSettingPresenter();
    ((CloudStoreSettingPresenter) presenter).setActivity(this);
    presenter.attachView(this);
    showErrorCode(R.string.loading);
    presenter.loadSetting();
  }

  /**
   * Extras: edit type 2 is the minimum order amount, and select type 0 is the price display and 1
   * the order count display. All of these return with request code 0.
   */
  @OnClick({R.id.sj_linkman, R.id.sj_telephone, R.id.sj_announcement, R.id.sj_shop_show_price,
      R.id.sj_shop_show_order_count, R.id.sj_lowest_orderplacing_amount, R.id.sj_order_style})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.sj_linkman:
        intent = new Intent(this, EditItemActivity.class);
        intent.putExtra("edit_stop_Item_type", 0);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_telephone:
        intent = new Intent(this, EditItemActivity.class);
        intent.putExtra("edit_stop_Item_type", 1);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_announcement:
        intent = new Intent(this, EditCloudStoreNoticeActivity.class);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_shop_show_price:
        intent = new Intent(this, SelectItemActivity.class);
        intent.putExtra("select_stop_Item_type", 0);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_shop_show_order_count:
        intent = new Intent(this, SelectItemActivity.class);
        intent.putExtra("select_stop_Item_type", 1);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_lowest_orderplacing_amount:
        intent = new Intent(this, EditItemActivity.class);
        intent.putExtra("edit_stop_Item_type", 2);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_order_style:
        // Order style opens no editor directly: the template is fetched first, and showTemplate
        // opens the preview when it arrives.
        showErrorCode(R.string.loading);
        presenter.loadTemplate();
        break;
    }
  }

  @Override
  public void showTemplate(PrintTemplate template) {
    hideKeyboard();
    // A null template only clears the indicator and stays on this screen.
    if (template != null) {
      PreviewTemplateActivity.start(this, template);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any child result of RESULT_OK reloads the settings, whatever the requestCode.
    if (resultCode == RESULT_OK) {
      showToast("");
      presenter.loadSetting();
    }
  }

  @Override
  public void onReleaseResources() {
    super.onReleaseResources();
    // PrintSettingHelper is a shared singleton, so its state and template type are reset when this
    // screen, which opens the template preview, is released.
    PrintSettingHelper.getInstance().reset();
    PrintSettingHelper.getInstance().resetTemplateType();
    if (presenter != null) {
      presenter.detachView(this);
    }
  }

  @Override
  public void showSetting(CorporationSetting corporationSetting) {
    hideKeyboard();
    if (corporationSetting == null) {
      onLoadFailed();
      return;
    }
    this.corporationSetting = corporationSetting;

    sjLinkman.setSettingText(corporationSetting.cloudStoreContactPerson);
    sjTelephone.setSettingText(corporationSetting.cloudStoreContactPhone);
    sjAnnouncement.setSettingText(corporationSetting.cloudStoreNotice);

    // The listeners come off first because setChecked calls the listener when the state changes.
    // That would save the setting while it is being displayed, and onSaveSucceed would then call
    // back into showSetting.
    switchTourist.setOnCheckedChangeListener(null);
    switchMustPay.setOnCheckedChangeListener(null);
    switchUseLastPrice.setOnCheckedChangeListener(null);
    scShowStock.setOnCheckedChangeListener(null);

    switchTourist.setChecked((corporationSetting.cloudStoreFlag & 1) != 0);
    switchMustPay.setChecked((corporationSetting.cloudStoreFlag & 512) != 0);
    switchUseLastPrice.setChecked((corporationSetting.cloudStoreFlag & 16) != 0);
    scShowStock.setChecked((corporationSetting.cloudStoreFlag & 1024) != 0);

    switchTourist.setOnCheckedChangeListener(checkedListener);
    switchMustPay.setOnCheckedChangeListener(checkedListener);
    switchUseLastPrice.setOnCheckedChangeListener(checkedListener);
    scShowStock.setOnCheckedChangeListener(checkedListener);

    // Price display priority: bit 2 wins over 4, and 4 wins over 8. If none of the three is set,
    // the row keeps its previous text. For example, flag 6 shows the blank string.
    if ((corporationSetting.cloudStoreFlag & 2) != 0) {
      sjShopShowPrice.setSettingText(getString(R.string.blank));
    } else if ((corporationSetting.cloudStoreFlag & 4) != 0) {
      sjShopShowPrice.setSettingText(getString(R.string.old_customer_show));
    } else if ((corporationSetting.cloudStoreFlag & 8) != 0) {
      sjShopShowPrice.setSettingText(getString(R.string.customer_show));
    }

    // The order count display follows the same priority with bits 32, 64 and 128.
    if ((corporationSetting.cloudStoreFlag & 32) != 0) {
      sjShopShowOrderCount.setSettingText(getString(R.string.blank));
    } else if ((corporationSetting.cloudStoreFlag & 64) != 0) {
      sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count1));
    } else if ((corporationSetting.cloudStoreFlag & 128) != 0) {
      sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count2));
    }

    // cloudStoreOrderMinMoney is boxed to Double and formatted by MoneyFormatter, which is also
    // given the screen width.
    sjLowestOrderPlacingAmount.setSettingText(
        MoneyFormatter.format(Double.valueOf(corporationSetting.cloudStoreOrderMinMoney), getScreenWidth()));

    // Template style 1 shows as horizontal; every other value shows as vertical.
    sjOrderStyle.setSettingText(getString((corporationSetting.cloudStoreTemplateStyle == 1) ?
        R.string.horizontal_orientation : R.string.vertical_orientation));

    // The show stock switch and its divider are visible only when the corporation reports
    // isUltimate.
    if (DIProvider.getShopManager().getSaleManager().getCorporation().isUltimate()) {
      showStockLine.setVisibility(View.VISIBLE);
      llShowStock.setVisibility(View.VISIBLE);
    } else {
      showStockLine.setVisibility(View.GONE);
      llShowStock.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoadFailed() {
    // Closes the screen after clearing the indicator; this screen shows no error toast before
    // leaving.
    hideKeyboard();
    onBackPressed();
  }

  @Override
  public void onSaveSucceed() {
    // Reloading after a save refreshes every row from the stored setting.
    showErrorCode(R.string.loading);
    presenter.loadSetting();
  }

  @Override
  public void onSaveFailed() {
    // Only the indicator is cleared; nothing is reloaded after a failed save.
    hideKeyboard();
  }
}
