/*
 * Screen for changing prices on a batch of selected products, either by a fixed amount or by a
 * percentage of a chosen base price. initViews builds three bottom-list dialogs (base price,
 * decimal precision, change mode) and then the row adapter. That order matters because the
 * adapter's rows and mode come from the selections the dialogs set. Choosing a mode or base price
 * rewrites every row. Save validates the rows, copies the incoming request, fills its price
 * request and passes it to the presenter; onSaveSucceeded sets RESULT_OK and closes.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityModifyPriceBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchModifyPriceActivity extends Hilt_BatchModifyPriceBaseActivity<ActivityModifyPriceBinding, BatchModifyPricePresenter> implements View.OnClickListener {

  @Inject
  BatchModifyPricePresenter presenter;
  /**
   * Incoming request, deserialized in initData; saves deep-copy it, so this object is not modified
   * in this class.
   */
  private BatchProductRequest request;
  /**
   * Null when the custom keyboard flag is off, and passed to the adapter as is.
   */
  private NumberKeyboardHelper keyboardHelper;
  private BatchModifyPriceAdapter adapter;

  /**
   * Current dialog choices; the setup methods set all three from the first list entry before the
   * adapter is built.
   */
  private ProductSetting.PriceType selectedBasePrice;
  private SelectableTitleItem selectedPrecision;
  private CommonListSelect selectedModifyType;

  private BottomListDialog<ProductSetting.PriceType> basePriceDialog;
  private BottomListDialog<SelectableTitleItem> precisionDialog;
  private BottomListDialog<CommonListSelect> modifyTypeDialog;

  private void setupModifyTypeDialog() {
    List<CommonListSelect> modifyTypes = mPresenter.getModifyPriceOptions();
    // The first option from the presenter is the initial mode; the list must not be empty, or
    // get(0) throws.
    selectedModifyType = modifyTypes.get(0);
    binding.sjModifyPriceType.setSettingText(selectedModifyType.getTitle());
    modifyTypeDialog = new BottomListDialog<>(this, modifyTypes, getString(R.string.please_choose), R.style.BottomDialog);
    modifyTypeDialog.setOnItemSelectListener((position, type) -> onModifyTypeSelected(position, type));
  }

  private void setupPrecisionDialog() {
    List<SelectableTitleItem> precisions = new ArrayList<>();
    // Each item's index doubles as its digit count: index 0 gets the no-decimals title, the others
    // get the precision title formatted with i, and that index is later sent as preciseDigits.
    for (int i = 0; i <= getScreenWidth(); i++) {
      SelectableTitleItem item = new SelectableTitleItem(i == 0 ? getString(R.string.not_keep_the_decimal_places) : String.format(getString(R.string.preserved_decimal_place), i), i);
      precisions.add(item);
    }
    selectedPrecision = precisions.get(0);
    selectedPrecision.setSelected(true);
    binding.tvPrecision.setText(selectedPrecision.title);
    precisionDialog = new BottomListDialog<>(this, precisions, getString(R.string.please_choose), R.style.BottomDialog);
    precisionDialog.setOnItemSelectListener((position, precision) -> onPrecisionSelected(position, precision));
  }

  private void setupBasePriceDialog(List<ProductSetting.PriceType> basePrices) {
    // Defaults to the first price type and marks it selected; an empty list would make get(0)
    // throw.
    selectedBasePrice = basePrices.get(0);
    selectedBasePrice.setSelected(true);
    binding.sjSelectBasePrice.setSettingText(selectedBasePrice.priceTypeName);
    basePriceDialog = new BottomListDialog<>(this, basePrices, getString(R.string.please_choose), R.style.BottomDialog);
    basePriceDialog.setOnItemSelectListener((position, basePrice) -> onBasePriceSelected(position, basePrice));
  }

  private void onModifyTypeSelected(int position, CommonListSelect modifyType) {
    selectedModifyType = modifyType;
    binding.sjModifyPriceType.setSettingText(selectedModifyType.getTitle());
    // 显示/隐藏精度和基础价格选择
    boolean isMulti = selectedModifyType.getType() == 1;
    if (isMulti) {
      binding.groupPrecision.setVisibility(View.VISIBLE);
      binding.sjSelectBasePrice.setVisibility(View.VISIBLE);
      binding.selectBasePriceLine.setVisibility(View.VISIBLE);

    } else {
      binding.groupPrecision.setVisibility(View.GONE);
      binding.sjSelectBasePrice.setVisibility(View.GONE);
      binding.selectBasePriceLine.setVisibility(View.GONE);
    }

    List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
    for (BatchProductRequest.ChangePrice price : changePrices) {
      // Clears every row's input on each mode change, so nothing typed under the previous mode is
      // saved under the new one.
      price.inputValue = "";
      // Percentage rows all use the currently selected base price; amount rows fall back to their
      // own price type name and original code.
      if (isMulti) {
        price.basePriceName = selectedBasePrice.priceTypeName;
        price.priceType = selectedBasePrice.priceTypeCode;
      } else {
        price.basePriceName = price.priceTypeName;
        price.priceType = price.originalPriceTypeCode;
      }
    }

    adapter.setModifyPriceType(selectedModifyType.getType());
  }

  private void onPrecisionSelected(int position, SelectableTitleItem precision) {
    selectedPrecision = precision;
    binding.tvPrecision.setText(selectedPrecision.title);
  }

  private void onBasePriceSelected(int position, ProductSetting.PriceType basePrice) {
    this.selectedBasePrice = basePrice;
    binding.sjSelectBasePrice.setSettingText(selectedBasePrice.priceTypeName);

    List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
    for (BatchProductRequest.ChangePrice price : changePrices) {
      // Applies the new base price to every row regardless of the current mode, then redraws all
      // rows.
      price.priceType = selectedBasePrice.priceTypeCode;
      price.basePriceName = selectedBasePrice.priceTypeName;
    }
    adapter.notifyDataSetChanged();
    // 刷新适配器数据
  }

  public static void start(Fragment fragment, BatchProductRequest request, int selectNum) {
    Intent intent = new Intent(fragment.getContext(), BatchModifyPriceActivity.class);
    // The request travels as a serialized byte array under batch_req and is read back in initData;
    // select_num only feeds the tip text.
    intent.putExtra("batch_req", SerializeUtils.serialize(request));
    intent.putExtra("select_num", selectNum);
    fragment.startActivityForResult(intent, 0);
  }

  public void onSaveSucceeded() {
    setResult(Activity.RESULT_OK);
    showToastRes(R.string.save_succeed);
    onBackPressed();
  }

  @Override
  protected void initData() {
    request = (BatchProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batch_req"));
  }

  @Override
  protected void initViews() {
    if (!DeviceUtils.FeatureFlags.isCustomKeyboardDisabled()) {
      keyboardHelper = new NumberKeyboardHelper(this);
      keyboardHelper.setDecimalEnabled(true);
    }

    // Order matters: setupBasePriceDialog sets selectedBasePrice, which createChangePriceList
    // needs, and setupModifyTypeDialog sets selectedModifyType, whose type the adapter starts
    // with.
    List<ProductSetting.PriceType> basePrices = mPresenter.getSelectablePriceTypes();
    // 设置基础价格下拉框
    setupBasePriceDialog(basePrices);
    // 设置精确位数下拉框
    setupPrecisionDialog();
    // 设置修改方式下拉框
    setupModifyTypeDialog();

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);
    // 初始化适配器
    List<BatchProductRequest.ChangePrice> modifyPriceList = mPresenter.createChangePriceList(selectedBasePrice);
    adapter = new BatchModifyPriceAdapter(modifyPriceList, keyboardHelper, selectedModifyType.getType(), basePrices);
    binding.recyclerView.setAdapter(adapter);

    String selectNum = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
    String content = String.format(getString(R.string.selected_product), selectNum);

    SpannableString spannableString = new SpannableString(content);
    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.kpOrange));
    // Colours only the formatted count within the tip, from its first index in content to that
    // index plus its length.
    spannableString.setSpan(span, content.indexOf(selectNum), content.indexOf(selectNum) + selectNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.tvTip.setText(spannableString);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_question:
        ChooseDialog.builder(this).singleButton()
            .setMessage(R.string.modify_price_tip)
            .showDialog();
        break;
      case R.id.sj_modify_price_type:
        modifyTypeDialog.show();
        break;
      case R.id.sj_select_base_price:
        basePriceDialog.show();
        break;
      // iv_precision_arrow and tv_precision share one case, so both open the precision dialog.
      case R.id.iv_precision_arrow:
      case R.id.tv_precision:
        precisionDialog.show();
        break;
      case R.id.tv_save:
        // 判断数据是否合法
        List<BatchProductRequest.ChangePrice> changePriceList = new ArrayList<>();
        boolean isInputted = false;
        // Blank rows are skipped, so only rows with text are sent; for example, inputs 5, empty, 8
        // give a two-entry list.
        for (BatchProductRequest.ChangePrice changePrice : adapter.getData()) {
          if (TextUtils.isEmpty(changePrice.inputValue)) {
            continue;
          }

          if (!isInputted) {
            isInputted = true;
          }

          // 校验成功，则填充到变价请求中
          double inputValue = NumberParser.parseDouble(changePrice.inputValue);
          // Zero is rejected only in percentage mode, and the return aborts the whole save; in
          // amount mode 0 is kept.
          if (inputValue == 0 && selectedModifyType.getType() == 1) {
            showToastMessage(getString(R.string.proportio_must_more_than_0));
            return;
          }
          changePrice.price = inputValue;
          changePriceList.add(changePrice);
        }
        //是不是百分比类型
        boolean isPercent = selectedModifyType.getType() == 1;
        // At least one row must have text; the message asks for a proportion or an amount
        // depending on the mode.
        if (!isInputted) {
          showToastMessage(getString(isPercent ? R.string.plz_input_proportio : R.string.please_enter_the_amount));
          return;
        }

        //构建请求
        BatchProductRequest batchRequest = SerializeUtils.deepCopy(request);
        batchRequest.priceReq = new BatchProductRequest.PriceReq();
        //修改类型
        batchRequest.priceReq.changePriceWay = selectedModifyType.getType();

        for (BatchProductRequest.ChangePrice changePrice : changePriceList) {
          // priceIndex picks one of seven slots; a row whose index falls outside 0 to 6 is left
          // out of the request.
          switch (changePrice.priceIndex) {
            case 0:
              batchRequest.priceReq.changePrice0 = changePrice;
              break;
            case 1:
              batchRequest.priceReq.changePrice1 = changePrice;
              break;
            case 2:
              batchRequest.priceReq.changePrice2 = changePrice;
              break;
            case 3:
              batchRequest.priceReq.changePrice3 = changePrice;
              break;
            case 4:
              batchRequest.priceReq.changePrice4 = changePrice;
              break;
            case 5:
              batchRequest.priceReq.changePrice5 = changePrice;
              break;
            case 6:
              batchRequest.priceReq.changePrice6 = changePrice;
              break;
          }
          // The division runs after the row is stored but still reaches the request, because the
          // slot holds the same object; for example, 15 becomes 0.15. It also changes the
          // adapter's row, whose price is reassigned from inputValue on the next save.
          if (isPercent) {
            //百分比先除以100
            changePrice.price = DoubleUtil.divide2(changePrice.price, 100.0);
          }
        }
        // Percentage mode sends the chosen precision item's index as the decimal count; amount
        // mode sends CorpSettingUtils.getCorpAttrCount() instead.
        if (selectedModifyType.getType() == 1) {
          batchRequest.priceReq.preciseDigits = selectedPrecision.position;
        } else {
          batchRequest.priceReq.preciseDigits = CorpSettingUtils.getCorpAttrCount();
        }

        // Fixed updateType 9 for this screen, set on the copy only.
        batchRequest.updateType = 9;
        mPresenter.submitBatchModifyPrice(batchRequest);
        break;
    }
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.sjModifyPriceType, binding.sjSelectBasePrice, binding.ivPrecisionArrow, binding.tvPrecision, binding.tvSave, binding.ivQuestion);
  }

  @Override
  protected ActivityModifyPriceBinding createBinding() {
    return ActivityModifyPriceBinding.inflate(getLayoutInflater());
  }

  @Override
  protected BatchModifyPricePresenter createPresenter() {
    return presenter;
  }
}
