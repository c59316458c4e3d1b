/*
 * Screen for setting one stock-warning quantity on a batch of selected products. start serializes
 * the request and selection count into the intent, initData restores the request, and initViews
 * sets up the quantity field, keyboard and highlighted tip. Two option views choose between
 * entering a quantity and turning the warning off. Every click and text change calls
 * updateSaveState, which gates the save button. Saving fills the request and hands it to the
 * presenter; onSaveSucceeded then returns RESULT_OK and closes.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityModifyInventoryWarningBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;

import javax.inject.Inject;

public class BatchInventoryWarningActivity extends BaseBatchInventoryWarningActivity<ActivityModifyInventoryWarningBinding, BatchInventoryWarningPresenter> implements View.OnClickListener {

  @Inject
  BatchInventoryWarningPresenter presenter;
  /**
   * Deserialized from the intent in initData; saveInventoryWarning writes into this same object
   * before each submit.
   */
  private BatchProductRequest request;

  /**
   * Stays null when the custom keyboard feature flag is off, which is why onClick checks it.
   */
  private NumberKeyboardHelper keyboardHelper;

  public static void start(Fragment fragment, BatchProductRequest request, int selectNum) {
    Intent intent = new Intent(fragment.getContext(), BatchInventoryWarningActivity.class);
    intent.putExtra("batch_req", SerializeUtils.serialize(request));
    intent.putExtra("select_num", selectNum);
    // Request code 0; the caller learns of a successful save through the RESULT_OK set in
    // onSaveSucceeded.
    fragment.startActivityForResult(intent, 0);
  }

  public void onSaveSucceeded() {
    setResult(Activity.RESULT_OK);
    showToastRes(R.string.batch_modify_inventory_warning_success);
    onBackPressed();
  }

  @Override
  protected void initData() {
    request = (BatchProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batch_req"));
  }

  @Override
  protected void initViews() {
    binding.etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    binding.etQty.setFocusable(true);
    binding.etQty.requestFocus();
    binding.ivChange.setSelected(true);

    if (DeviceUtils.FeatureFlags.isCustomKeyboardDisabled()) {
      TextInputHelper.disableSoftInput(binding.etQty);
    } else {
      keyboardHelper = new NumberKeyboardHelper(this);
      keyboardHelper.attach(binding.etQty);
      keyboardHelper.setAutoShow(true);
      keyboardHelper.refreshKeyboard();
    }

    TextInputHelper.setDecimalInputFilter(binding.etQty, 8, getScreenHeight());

    String selectNum = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
    String content = String.format(getString(R.string.selected_product), selectNum);

    SpannableString spannableString = new SpannableString(content);
    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.kpOrange));
    // Colours only the formatted count: the span starts at the first index of selectNum in content
    // and ends at that index plus its length.
    spannableString.setSpan(span, content.indexOf(selectNum), content.indexOf(selectNum) + selectNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.tvTip.setText(spannableString);

    // Sets the initial save-button state for the current text, before the text watcher is attached
    // in afterInit.
    updateSaveState(binding.etQty.getText().toString());
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.viewChange, binding.viewNoUse, binding.tvSave);
    binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSaveState(s.toString());
      }
    });
  }

  @Override
  protected BatchInventoryWarningPresenter createPresenter() {
    return presenter;
  }

  public void saveInventoryWarning() {
    // updateType is 6 when quantity mode is selected and 7 when the warning is turned off;
    // alarmStockCount is written only in quantity mode and otherwise keeps whatever the request
    // already held.
    request.updateType = binding.ivChange.isSelected() ? 6 : 7;
    if (binding.ivChange.isSelected()) {
      // Parses without a guard; in this mode the save button is only enabled after
      // NumberParser.isValidNumberInput accepted the text.
      request.alarmStockCount = Double.valueOf(binding.etQty.getText().toString());
    }
    mPresenter.saveWarning(request);

  }

  @Override
  protected ActivityModifyInventoryWarningBinding createBinding() {
    return ActivityModifyInventoryWarningBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onClick(View v) {
    if (keyboardHelper != null) {
      keyboardHelper.hideKeyboard();
    }
    switch (v.getId()) {
      case R.id.tv_save:
        saveInventoryWarning();
        break;
      case R.id.view_change:
        binding.ivChange.setSelected(true);
        binding.ivNoUse.setSelected(false);
        binding.etQty.setEnabled(true);
        binding.etQty.requestFocus();
        binding.etQty.setSelectAllOnFocus(true);
        if (!DeviceUtils.FeatureFlags.isCustomKeyboardDisabled()) {
          // Guarded by the same flag that decided in initViews whether keyboardHelper was created.
          keyboardHelper.refreshKeyboard();
        }
        break;
      case R.id.view_no_use:
        binding.ivChange.setSelected(false);
        binding.ivNoUse.setSelected(true);
        // Disabling the field leaves its text in place; updateSaveState ignores that text because
        // no-use mode enables save on its own.
        binding.etQty.setEnabled(false);
        break;
    }

    // Runs after every click, including save, so the button follows the chosen mode and current
    // text.
    updateSaveState(binding.etQty.getText().toString());
  }

  private void updateSaveState(String inputStr) {
    // Save is enabled in no-use mode with any text, or in quantity mode only for a valid number;
    // for example, quantity mode with empty text disables it.
    binding.tvSave.setEnabled(binding.ivNoUse.isSelected() ||
        (binding.ivChange.isSelected() && NumberParser.isValidNumberInput(inputStr)));
  }
}
