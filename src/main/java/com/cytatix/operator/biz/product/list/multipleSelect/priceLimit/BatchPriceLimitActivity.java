/*
 * Screen for setting a limit price on a batch of selected products, either as a percentage or as a
 * fixed amount. start serializes the request and the selection count into the intent, and initData
 * restores the request. initViews sets up the two inputs with percent mode active, and afterInit
 * wires the clicks and text watchers that keep the save button up to date. Saving copies the
 * chosen mode and value into the request and hands it to the presenter, which calls onSaveSuccess
 * to return RESULT_OK and close.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityBatchPriceLimitBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;

import javax.inject.Inject;

/**
 * The selected state of ivPercent and ivFixed acts as the mode flag: onClick sets one, clears the
 * other and disables the other mode's field.
 */
public class BatchPriceLimitActivity extends BatchPriceLimitBaseActivity<ActivityBatchPriceLimitBinding,
        BatchPriceLimitPresenter> implements View.OnClickListener {

    /**
     * Deserialized in initData from the "batch_req" extra and changed in place by submitPriceLimit
     * before each save.
     */
    private BatchProductRequest request;

    /**
     * Created only when the new-keyboard flag is off; stays null otherwise.
     */
    private NumberKeyboardHelper priceInputHelper;

    /**
     * Set by the members injector during the base class's context-available callback;
     * createPresenter returns it, so that injection must happen first.
     */
    @Inject
    BatchPriceLimitPresenter presenter;

    /**
     * Launches with request code 0 so the fragment's onActivityResult receives the RESULT_OK set
     * in onSaveSuccess. The request travels as a byte array, and selectNum only feeds the tip
     * text.
     */
    public static void start(Fragment fragment, BatchProductRequest request, int selectNum) {
        Intent intent = new Intent(fragment.getContext(), BatchPriceLimitActivity.class);
        intent.putExtra("batch_req", SerializeUtils.serialize(request));
        intent.putExtra("select_num", selectNum);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected void initData() {
        // Reverses start's SerializeUtils.serialize; the cast assumes the extra holds a
        // BatchProductRequest.
        request = (BatchProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected void initViews() {
        binding.etFixed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Percent is the starting mode, so its field takes focus and its indicator is selected;
        // etFixed is disabled further down.
        binding.etPercent.requestFocus();
        binding.ivPercent.setSelected(true);

        // With the flag on, soft input is turned off for both fields; otherwise one
        // NumberKeyboardHelper is attached to both fields and limited to numeric input.
        if (DeviceUtils.FeatureFlags.isNewKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etPercent);
            TextInputHelper.disableSoftInput(binding.etFixed);
        } else {
            priceInputHelper = new NumberKeyboardHelper(this);
            priceInputHelper.attach(new EditText[]{binding.etPercent, binding.etFixed});
            priceInputHelper.setNumericOnly(true);
            priceInputHelper.refreshKeyboard();
        }
        TextInputHelper.setDecimalInputFilter(binding.etPercent, 8, 0);
        TextInputHelper.setDecimalInputFilter(binding.etFixed, 8, getScreenWidth());
        // s1 is the formatted selection count. hint must contain it, because indexOf(s1) gives the
        // span start and a -1 would make setSpan throw. Only the first occurrence is coloured.
        String s1 = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String hint = String.format(getString(R.string.selected_product), s1);
        SpannableString content = new SpannableString(hint);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kpOrange)), hint.indexOf(s1), hint.indexOf(s1) + s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(content);
        binding.etFixed.setEnabled(false);
        // Run once here so the button matches the initial empty fields, which leaves it disabled.
        updateSaveButton();
    }

    @Override
    protected void afterInit() {
        setClickListeners(BatchPriceLimitActivity.this, new View[]{
                binding.tvSave,
                binding.viewFixed,
                binding.viewPercent});

        // One watcher serves both fields, so any edit re-checks the save button.
        SimpleTextWatcher listener = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveButton();
            }
        };
        binding.etPercent.addTextChangedListener(listener);
        binding.etFixed.addTextChangedListener(listener);
    }

    /**
     * Enabled only when the selected mode's field is non-empty; text in the other field is
     * ignored. Example: percent selected and empty, with fixed holding "9", leaves the button
     * disabled.
     */
    private void updateSaveButton() {
        binding.tvSave.setEnabled(
                binding.ivPercent.isSelected() && !TextUtils.isEmpty(binding.etPercent.getText().toString())
                        || binding.ivFixed.isSelected() && !TextUtils.isEmpty(binding.etFixed.getText().toString())
        );
    }

    public void submitPriceLimit() {
        // updateType is 12 in percent mode and 11 in fixed mode. Example: percent "15" gives
        // limitPrice 0.15, and fixed "15" gives 15.0. The field is non-empty whenever save is
        // enabled, and its text must parse as a double.
        request.updateType = binding.ivPercent.isSelected() ? 12 : 11;
        // 限价百分比的设置时先除以100
        if (binding.ivPercent.isSelected()) {
            request.limitPrice = Double.valueOf(binding.etPercent.getText().toString()) / 100;
        }
        // The two branches test separate flags; onClick keeps them exclusive, so only one
        // assignment runs.
        if (binding.ivFixed.isSelected()) {
            request.limitPrice = Double.valueOf(binding.etFixed.getText().toString());
        }

        // The result comes back through onSaveSuccess; on error the screen stays open.
        mvpPresenter.batchModifyPrice(request);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            submitPriceLimit();
        } else if (id == R.id.view_fixed) {
            // Switching modes selects one indicator, clears the other and disables the other
            // field, then focusInput enables and focuses the chosen field.
            binding.ivFixed.setSelected(true);
            binding.ivPercent.setSelected(false);
            binding.etPercent.setEnabled(false);
            focusInput(binding.etFixed);
        } else if (id == R.id.view_percent) {
            binding.ivFixed.setSelected(false);
            binding.ivPercent.setSelected(true);
            binding.etFixed.setEnabled(false);
            focusInput(binding.etPercent);
        }
    }

    /**
     * Re-enables the field, since an earlier switch may have disabled it. It then re-checks the
     * save button, because a mode change alone can flip its state without any text edit.
     */
    private void focusInput(EditText editText) {
        editText.setEnabled(true);
        editText.requestFocus();
        editText.setSelectAllOnFocus(true);
        updateSaveButton();
    }

    /**
     * Called by the presenter after a successful batch update. The result is set before leaving so
     * the caller sees RESULT_OK.
     */
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        showToastRes(R.string.batch_modify_limit_price_success);
        onBackPressed();
    }

    @Override
    protected ActivityBatchPriceLimitBinding createBinding() {
        return ActivityBatchPriceLimitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatchPriceLimitPresenter createPresenter() {
        return presenter;
    }
}
