/*
 * Lets the user set price ratios and a number precision for a batch product-copy request, then
 * submit it. initData decodes the request from the intent extra "copy_product_price_data" and
 * builds the price rows from the shop's price-type authority list together with that request.
 * initViews reads the request and precisionOptions, so initData must have run first. Edited ratios
 * reach the request through the adapter's rows. OK checks and sends it, No-set sends a cleared
 * copy, and Back returns it serialized to the caller.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCopyProductPriceSettingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;

public class CopyProductPriceSettingActivity
    extends HiltCopyProductPriceBase<ActivityCopyProductPriceSettingBinding, CopyProductPresenter>
    implements CopyProductView {

  @Inject
  CorporationManager shopManager;
  @Inject
  CopyProductPresenterImpl copyPresenter;

  private List<CopyPriceItem> priceItems = new ArrayList<>();
  private FastCpBatchCpProductRequest request;
  private List<CommonListSelect> precisionOptions;
  private CopyProductPriceSettingAdapter adapter;

  @Override
  protected void afterInit() {
    binding.tvOk.setOnClickListener(this::onOkClick);
    binding.tvNoSet.setOnClickListener(this::onNoSetClick);
    binding.tvNumPrecision.setOnClickListener(this::onNumPrecisionClick);
  }

  private void onNumPrecisionClick(View view) {
    showNumPrecisionMenu(binding.tvNumPrecision);
  }

  /**
   * The menu lists precisionOptions under the anchor view and passes the tapped position to
   * onNumPrecisionSelected.
   */
  private void showNumPrecisionMenu(View anchor) {
    ConfigBuilder.create(this)
        .setArrowSize((int) getResources().getDimension(R.dimen.dp_3),
            (int) getResources().getDimension(R.dimen.dp_12))
        .setArrowMode(1)
        .toMenuBuilder(precisionOptions)
        .setItemClickListener(this::onNumPrecisionSelected)
        .show(anchor);
  }

  /**
   * The menu position (0, 1 or 2) is stored as numPrecision, not the title; only the label shows
   * the title.
   */
  private void onNumPrecisionSelected(int index, CommonListSelect selected) {
    CommonListSelect numPrecision = precisionOptions.get(index);
    request.numPrecision = index;
    binding.tvNumPrecision.setText(numPrecision.getTitle());
  }

  @Override
  protected void initViews() {
    // One keyboard helper is shared by every row, and while it is visible setBottomVisible hides
    // the bottom buttons.
    NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(this, binding.keyboardWrap.getRoot());
    keyboardHelper.setVisibilityListener(this::setBottomVisible);
    adapter = new CopyProductPriceSettingAdapter(this, keyboardHelper, priceItems);
    binding.rvPriceSetting.setLayoutManager(new LinearLayoutManager(this));
    binding.rvPriceSetting.setItemAnimator(new DefaultItemAnimator());
    binding.rvPriceSetting.setAdapter(adapter);
    // A numPrecision outside 0..2 would make get() throw, so it falls back to 0; for example 5
    // becomes 0 and the label shows the first option.
    if (request.numPrecision < 0 || request.numPrecision >= precisionOptions.size()) {
      request.numPrecision = 0;
    }
    binding.tvNumPrecision.setText(precisionOptions.get(request.numPrecision).getTitle());

    // The loaded request goes to the presenter only once the list and label are set up.
    presenter.updateCopyProducts(request);
  }

  @Override
  protected void initData() {
    // Insertion order matters because a position in this list becomes request.numPrecision.
    precisionOptions = new ArrayList<>();
    precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_0)));
    precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_1)));
    precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_2)));

    // The same extra key is used by onBackPressed to hand the request back.
    request = (FastCpBatchCpProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("copy_product_price_data"));
    List<CopyPriceItem> items = CopyPriceItem.buildPriceItems(this, shopManager.getProductSettingRead().getPriceTypeAuthorityList(), request);
    // The list is refilled in place because the adapter created in initViews holds this same list
    // object.
    priceItems.clear();
    priceItems.addAll(items);
  }

  @Override
  public void onBackPressed() {
    // Even on cancel, the edited request goes back serialized under the input key, so the caller
    // can keep the user's edits.
    Intent resultData = new Intent();
    resultData.putExtra("copy_product_price_data", SerializeUtils.serialize(request));
    setResult(RESULT_CANCELED, resultData);
    super.onBackPressed();
  }

  private void onOkClick(View view) {
    // Every ratio other than cost and sale price must not be below the sale price ratio.
    for (CopyPriceItem priceItem : priceItems) {
      // A null sale ratio and a null row value both count as 0. For example, sale 1.2 and price1
      // 1.0 gives 1.2 > 1.0, so the tip shows and nothing is sent, while equal values pass.
      double ratio = request.salePriceRatio == null ? 0.0d : request.salePriceRatio;
      double value = priceItem.getRatioValue() == null ? 0.0d : priceItem.getRatioValue();
      if (!"costRatio".equals(priceItem.getRatioKey()) &&
          !"salePriceRatio".equals(priceItem.getRatioKey()) &&
          ratio > value) {
        ToastUtils.showShortToast(R.string.copy_prod_submit_tip);
        return;
      }
    }
    // Only a request that passed the check is sent with ratioStatus 1; onNoSetClick sends 0.
    request.ratioStatus = 1;
    presenter.batchCopyProducts(request);
  }

  private void onNoSetClick(View view) {
    // Clearing works on a deep copy, so the request shown on screen keeps its ratios and precision
    // for a later OK or Back.
    FastCpBatchCpProductRequest request = SerializeUtils.deepCopy(this.request);
    request.numPrecision = 0;
    request.costRatio = null;
    request.salePriceRatio = null;
    request.ratioStatus = 0;
    request.price1Ratio = null;
    request.price2Ratio = null;
    request.price3Ratio = null;
    request.price4Ratio = null;
    request.price5Ratio = null;
    request.price6Ratio = null;
    presenter.batchCopyProducts(request);
  }

  @Override
  public void onUpdateSuccess(String tips) {
    if (!TextUtils.isEmpty(tips)) {
      binding.tvTips.setVisibility(View.VISIBLE);
      binding.tvTips.setText(tips);
    } else {
      binding.tvTips.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBatchCopySuccess(String message) {
    // cpType is compared by its string form to 0, 1 and 2; any other value leaves the continue
    // button's inserted text empty.
    String setText = "0".equals(String.valueOf(request.cpType)) ?
        getString(R.string.copy_product_copy) :
        "1".equals(String.valueOf(request.cpType)) ? getString(R.string.copy_product_update) :
            "2".equals(String.valueOf(request.cpType)) ? getString(R.string.copy_product_set) : "";
    // Left ends with RESULT_OK. Right ends with result code 1, which equals RESULT_FIRST_USER and
    // differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell "continue"
    // apart.
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.save_succeed))
        .setContent(message)
        .setLeftButtonText(getString(R.string.common_back))
        .setRightButtonText(String.format(getString(R.string.copy_product_continue), setText))
        .create(this);
    dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
      @Override
      public void onLeftClick(View v) {
        TwoButtonDialog.ButtonClickListener2.super.onLeftClick(v);
        setResult(RESULT_OK);
        finish();
      }

      @Override
      public void onRightClick(View v) {
        setResult(1);
        finish();
      }
    });
    dialog.show();
  }

  private void setBottomVisible(boolean keyboardVisible) {
    binding.llBottom.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
  }

  @Override
  protected ActivityCopyProductPriceSettingBinding createBinding() {
    return ActivityCopyProductPriceSettingBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CopyProductPresenter createPresenter() {
    return copyPresenter;
  }
}
