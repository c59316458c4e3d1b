/*
 * Screen for how the online store shows prices: which sale price customers see, which price type
 * tourists see, and which price type is shown as the line price. initViews loads the company
 * setting. Once it arrives, three bottom-list dialogs are built from it and from the enabled price
 * types of the product setting, and each dialog's selection is written straight into
 * corporationSetting. The save button sends that object back. A successful save returns RESULT_OK
 * and closes the screen, a failed load also closes it, and a failed save keeps it open.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;
import android.view.View;

import app.callback.Callback;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityShowPriceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SalePriceBean;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.widget.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class ShowPriceActivity extends BaseBindingActivity<ActivityShowPriceBinding>
    implements View.OnClickListener {

  /**
   * Set to this in initData and used as the owner of every bottom dialog.
   */
  private Activity hostActivity;
  private CorporationSetting corporationSetting;
  /**
   * Created empty in initData and filled by initSalePriceDialog; its positions 0, 1 and 2 must
   * match the cases in onSalePriceSelected.
   */
  private List<SalePriceBean> salePriceList;// 顾客可见售价添加选择
  /**
   * The three dialogs stay null until the setting has loaded, so onClick checks them before
   * showing.
   */
  private BottomListDialog<SalePriceBean> saleDialog;
  private BottomListDialog<ProductSetting.PriceType> touristPriceDialog;
  private BottomListDialog<ProductSetting.PriceType> linePriceDialog;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.sji_sale_price:
        if (saleDialog != null) {
          saleDialog.show();
        }
        break;
      case R.id.sji_tourist_price:
        if (touristPriceDialog != null) {
          touristPriceDialog.show();
        }
        break;
      case R.id.sji_line_price:
        if (linePriceDialog != null) {
          linePriceDialog.show();
        }
        break;
    }
  }

  private void initLinePriceDialog() {
    List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
    // Position 0 is a blank entry with id 0, used when the stored line price type matches no
    // enabled type.
    priceTypes.add(new ProductSetting.PriceType(0L, getString(R.string.blank)));
    List<ProductSetting.PriceType> priceTypeList =
        DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
    boolean choosed = false;
    for (int i = 0; i < priceTypeList.size(); i++) {
      ProductSetting.PriceType priceType = priceTypeList.get(i);
      if (priceType.priceTypeStatus) {
        // Copies each enabled type so that setSelected marks the new object, not the entry in the
        // shared product setting list.
        priceType = new ProductSetting.PriceType(priceType.priceTypeId, priceType.getTitle());
        if (priceType.priceTypeId == corporationSetting.linePriceTypeId) {
          choosed = true;
          priceType.setSelected(true);
          binding.sjiLinePrice.setSettingText(priceType.getTitle());
        } else {
          priceType.setSelected(false);
        }
        priceTypes.add(priceType);
      }
    }
    // When nothing matched, the blank entry is selected and linePriceTypeId is overwritten with 0,
    // so a later save stores that value. For example, a stored id belonging to a disabled type
    // ends up as 0.
    if (!choosed) {
      priceTypes.get(0).setSelected(true);
      binding.sjiLinePrice.setSettingText(priceTypes.get(0).getTitle());
      corporationSetting.linePriceTypeId = priceTypes.get(0).priceTypeId;
    }

    linePriceDialog = new BottomListDialog<>(hostActivity, priceTypes,
        getString(R.string.show_line_price),
        R.style.BottomDialog);
    linePriceDialog.setOnItemSelectListener(this::onLinePriceSelected);
  }

  private void initSalePriceDialog() {
    // Flag bits 2, 4 and 8 mark hidden sale price, old customer price and customer price; each
    // entry is pre-chosen when its bit is set.
    salePriceList.add(
        new SalePriceBean(getString(R.string.blank), (corporationSetting.cloudStoreFlag
            & 2L) != 0L));
    salePriceList.add(
        new SalePriceBean(getString(R.string.old_customer_show),
            (corporationSetting.cloudStoreFlag & 4L) != 0L));
    salePriceList.add(
        new SalePriceBean(getString(R.string.customer_show), (corporationSetting.cloudStoreFlag
            & 8L) != 0L));
    // If several bits are set, the last chosen entry's title wins. The tourist price row is shown
    // only when the customer price entry is chosen.
    for (SalePriceBean salePriceBean : salePriceList) {
      if (salePriceBean.choose) {
        binding.sjiSalePrice.setSettingText(salePriceBean.getTitle());
        if (salePriceBean.getTitle().equals(getString(R.string.customer_show))) {
          binding.sjiTouristPrice.setVisibility(View.VISIBLE);
        }
      }
    }
    saleDialog = new BottomListDialog<>(hostActivity, salePriceList,
        getString(R.string.show_sale_price),
        R.style.BottomDialog);
    saleDialog.setOnItemSelectListener(this::onSalePriceSelected);
  }

  private void initTouristPriceDialog() {
    List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
    List<ProductSetting.PriceType> priceTypeList =
        DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
    boolean choosed = false;
    for (int i = 0; i < priceTypeList.size(); i++) {
      ProductSetting.PriceType priceType = priceTypeList.get(i);
      // Only enabled price types are offered, with no blank entry. The original index is carried
      // over to the copy because cloudPriceIndex stores that index, while the match is tested
      // against the loop position i in the full list.
      if (priceType.priceTypeStatus) {
        int index = priceType.index;
        priceType = new ProductSetting.PriceType(priceType.priceTypeId, priceType.getTitle());
        priceType.index = index;
        if (i == corporationSetting.cloudPriceIndex) {
          choosed = true;
          priceType.setSelected(true);
          binding.sjiTouristPrice.setSettingText(priceType.getTitle());
        } else {
          priceType.setSelected(false);
        }
        priceTypes.add(priceType);
      }
    }
    // With no match, the first enabled type is selected and its index is stored. If no type is
    // enabled, the list stays empty and nothing is selected.
    if (!choosed && priceTypes.size() > 0) {
      priceTypes.get(0).setSelected(true);
      binding.sjiTouristPrice.setSettingText(priceTypes.get(0).getTitle());
      corporationSetting.cloudPriceIndex = priceTypes.get(0).index;
    }
    touristPriceDialog = new BottomListDialog<>(hostActivity, priceTypes,
        getString(R.string.tourist_price),
        R.style.BottomDialog);
    touristPriceDialog.setOnItemSelectListener(this::onTouristPriceSelected);
  }

  private void onLinePriceSelected(int position, ProductSetting.PriceType priceType) {
    corporationSetting.linePriceTypeId = priceType.priceTypeId;
    binding.sjiLinePrice.setSettingText(priceType.getTitle());
  }

  /**
   * Each case sets its own bit among 2, 4 and 8 and clears the other two, leaving all other bits
   * untouched. For example, a flag of 10 with position 1 becomes 10 & ~2 = 8, then 8 | 4 = 12,
   * then 12 & ~8 = 4.
   */
  private void onSalePriceSelected(int position, SalePriceBean data) {
    switch (position) {
      case 0:// 隐藏售价
        corporationSetting.cloudStoreFlag =
            corporationSetting.cloudStoreFlag | 2L;
        corporationSetting.cloudStoreFlag =
            corporationSetting.cloudStoreFlag & ~8L;
        corporationSetting.cloudStoreFlag = corporationSetting.cloudStoreFlag
            & ~4L;
        binding.sjiTouristPrice.setVisibility(View.GONE);
        break;
      case 1:// 公开老客价格
        corporationSetting.cloudStoreFlag = corporationSetting.cloudStoreFlag
            & ~2L;
        corporationSetting.cloudStoreFlag = corporationSetting.cloudStoreFlag
            | 4L;
        corporationSetting.cloudStoreFlag =
            corporationSetting.cloudStoreFlag & ~8L;
        binding.sjiTouristPrice.setVisibility(View.GONE);
        break;
      case 2:// 公开游客价格
        corporationSetting.cloudStoreFlag =
            corporationSetting.cloudStoreFlag & ~2L;
        corporationSetting.cloudStoreFlag =
            corporationSetting.cloudStoreFlag & ~4L;
        corporationSetting.cloudStoreFlag =
            corporationSetting.cloudStoreFlag | 8L;
        binding.sjiTouristPrice.setVisibility(View.VISIBLE);
        break;
    }
    binding.sjiSalePrice.setSettingText(data.getTitle());
  }

  private void onTouristPriceSelected(int position, ProductSetting.PriceType priceType) {
    corporationSetting.cloudPriceIndex = priceType.index;
    binding.sjiTouristPrice.setSettingText(priceType.getTitle());
  }

  private void onSaveClick(View v) {
    saveSalePriceSetting();
  }

  /**
   * 获取公司信息
   */
  private void fetchCorporationSetting() {
    showToast("");
    // On success the dialogs are built in this order. On error the screen closes, since no dialog
    // can be built without the setting.
    addDisposable(DIProvider.getShopManager().getSaleManager().loadCorporationSetting(
        new Callback<CorporationSetting>() {
      @Override
      public void onSuccess(CorporationSetting data) {
        hideKeyboard();
        corporationSetting = data;
        initSalePriceDialog();
        initTouristPriceDialog();
        initLinePriceDialog();
      }

      @Override
      public void onError(Throwable e) {
        hideKeyboard();
        onBackPressed();
      }
    }));
  }

  /**
   * 保存公司信息
   */
  private void saveSalePriceSetting() {
    showToast("");
    // On error only the keyboard is hidden, and the screen stays open with the edits kept.
    addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(
        corporationSetting,
        new Callback<CorporationSetting>() {
          @Override
          public void onSuccess(CorporationSetting data) {
            NoOpHelper.trackPageEnd("Set_OnlineStore_ShowpriceMod");
            hideKeyboard();
            setResult(RESULT_OK);
            onBackPressed();
          }

          @Override
          public void onError(Throwable e) {
            hideKeyboard();
          }
        }));
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.sjiSalePrice, binding.sjiLinePrice, binding.sjiTouristPrice);
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClick);
  }

  @Override
  protected void initData() {
    hostActivity = this;
    salePriceList = new ArrayList<>();
  }

  @Override
  protected void initViews() {
    fetchCorporationSetting();
  }

  @Override
  protected ActivityShowPriceBinding createBinding() {
    return ActivityShowPriceBinding.inflate(getLayoutInflater());
  }
}
