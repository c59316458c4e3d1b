/*
 * Screen for how the online store shows sales figures: nothing, total sales, or the number of
 * quotes. It works through CloudStorePresenterImpl: initViews binds itself as the view and loads
 * the setting. onSettingLoaded turns flag bits 5 to 7 into one of three check marks, and saving
 * writes the chosen type back as exactly one of those bits. A failed load closes the screen, and a
 * successful save shows a toast and returns RESULT_OK.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityShowSaleBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.NoOpHelper;

public class ShowSaleActivity extends BaseBindingActivity<ActivityShowSaleBinding>
    implements CloudStoreView, View.OnClickListener {

  private CloudStorePresenter presenter;
  private CorporationSetting corporationSetting;
  private int saleDisplayType = 0;// 销量显示方式：0-不显示 1-显示总销量 2-显示报价次数

  /**
   * Sets the bit for the chosen type and clears the other two, leaving every other bit as it was.
   * For example, a flag of 32 with type 2 becomes 32 & ~32 = 0, then stays 0 when bit 6 is
   * cleared, then 0 | 128 = 128.
   */
  private void saveDisplayFlags() {
    corporationSetting.cloudStoreFlag =
        saleDisplayType == 0 ? corporationSetting.cloudStoreFlag | (1 << 5)
            : corporationSetting.cloudStoreFlag & ~(1 << 5);
    corporationSetting.cloudStoreFlag =
        saleDisplayType == 1 ? corporationSetting.cloudStoreFlag | (1 << 6)
            : corporationSetting.cloudStoreFlag & ~(1 << 6);
    corporationSetting.cloudStoreFlag =
        saleDisplayType == 2 ? corporationSetting.cloudStoreFlag | (1 << 7)
            : corporationSetting.cloudStoreFlag & ~(1 << 7);
    showErrorCode(R.string.saving);
    presenter.updateCorporationSetting(corporationSetting);
  }

  /**
   * Hides all three check icons before showing the one for type, so exactly one is visible for
   * types 0 to 2.
   */
  private void selectDisplayType(int type) {
    saleDisplayType = type;
    binding.ivBlank.setVisibility(View.GONE);
    binding.ivDisplaySales.setVisibility(View.GONE);
    binding.ivDisplayTimes.setVisibility(View.GONE);
    switch (type) {
      case 0:
        binding.ivBlank.setVisibility(View.VISIBLE);
        break;
      case 1:
        binding.ivDisplaySales.setVisibility(View.VISIBLE);
        break;
      case 2:
        binding.ivDisplayTimes.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onSaveSucceeded() {
    NoOpHelper.trackPageEnd("Set_OnlineStore_ShowvolumeMod");
    hideKeyboard();
    showToastRes(R.string.save_succeed);
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  protected void initViews() {
    binding.topBar.setRightOnClickListener(this::onSaveClick);
    // bindView stores this screen as the presenter's view. It must run before loadSetting because
    // the callbacks call the view.
    presenter = new CloudStorePresenterImpl();
    presenter.bindView(this);
    showToast("");
    presenter.loadSetting();
  }

  @Override
  public void onLoadFailed() {
    hideKeyboard();
    onBackPressed();
  }

  @Override
  public void onReleaseResources() {
    super.onReleaseResources();
    if (presenter != null) {
      // unbindView disposes pending requests, so no late callback reaches this closed screen.
      presenter.unbindView(this);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_blank:
        selectDisplayType(0);
        break;
      case R.id.ll_display_sales:
        selectDisplayType(1);
        break;
      case R.id.ll_display_times:
        selectDisplayType(2);
        break;
      default:
    }
  }

  /**
   * 公司信息加载成功
   */
  @Override
  public void onSettingLoaded(CorporationSetting entity) {
    hideKeyboard();
    // A null setting is handled like a failed load, which closes the screen.
    if (entity == null) {
      onLoadFailed();
      return;
    }
    corporationSetting = entity;
    long cloudStoreFlag = corporationSetting.cloudStoreFlag;
    // Bit 5 is tested first, so when several bits are set, "not shown" wins. If none is set, no
    // branch runs: saleDisplayType keeps its current value (0 on first load) and no check icon is
    // made visible.
    if ((cloudStoreFlag & (1 << 5)) != 0) {// 0:不显示 1:显示总销量 2:显示报价次数
      selectDisplayType(0);
    } else if ((cloudStoreFlag & (1 << 6)) != 0) {
      selectDisplayType(1);
    } else if ((cloudStoreFlag & (1 << 7)) != 0) {
      selectDisplayType(2);
    }
  }

  private void onSaveClick(Object v) throws Exception {
    saveDisplayFlags();
  }

  @Override
  public void onSaveFailed() {
    hideKeyboard();
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.llBlank, binding.llDisplaySales, binding.llDisplayTimes);
  }

  @Override
  protected ActivityShowSaleBinding createBinding() {
    return ActivityShowSaleBinding.inflate(getLayoutInflater());
  }
}
