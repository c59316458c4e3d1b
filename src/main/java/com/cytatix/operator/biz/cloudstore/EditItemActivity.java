/*
 * Edits the cloud store's minimum order amount stored in the corporation setting.
 * CloudStorePresenterImpl loads the setting and reports back through onSettingLoaded. Saving
 * parses the text, sends the updated setting and waits for onSaveSucceeded or onSaveFailed. The
 * caller gets RESULT_OK only after a successful save.
 */
package com.cytatix.operator.biz.cloudstore;

import android.text.InputType;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityEditItemBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;

/**
 * 编辑起送金额
 */
public class EditItemActivity extends BaseBindingActivity<ActivityEditItemBinding> implements CloudStoreView {

    private CorporationSetting corporationSetting;
    private CloudStorePresenter presenter;
    private boolean saved = false;

    @Override
    protected void initViews() {
        binding.etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is limited to number characters and at most 8 of them.
        TextInputHelper.limitInputLength(binding.etText, 8);
        binding.simpleTextActionBar.setRightOnClickListener(o -> saveMinMoney());
        presenter = new CloudStorePresenterImpl();
        presenter.bindView(this);
        showErrorCode(R.string.loading);
        presenter.loadSetting();
    }

    @Override
    protected ActivityEditItemBinding createBinding() {
        return ActivityEditItemBinding.inflate(getLayoutInflater());
    }

    private void saveMinMoney() {
        String text = binding.etText.getText().toString().trim();
        // Writes the parsed value into the setting returned by the last load, so other fields are
        // sent back unchanged.
        corporationSetting.cloudStoreOrderMinMoney = NumberParser.parseDouble(text);
        showErrorCode(R.string.saving);
        presenter.updateCorporationSetting(corporationSetting);
    }


    @Override
    public void onLoadFailed() {
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void onSaveFailed() {
        hideKeyboard();
    }

    @Override
    public void onSaveSucceeded() {
        NoOpHelper.trackPageEnd("Set_OnlineStore_MinimumcostMod");
        hideKeyboard();
        saved = true;
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        // Unbinds the presenter so its later callbacks no longer reach this finished screen.
        if (presenter != null) {
            presenter.unbindView(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Set only by onSaveSucceeded, so leaving by back or after a failed load returns no
        // result.
        if (saved) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onSettingLoaded(CorporationSetting data) {
        hideKeyboard();
        corporationSetting = data;
        // A null setting is treated like a failed load and closes the screen.
        if (data == null) {
            onLoadFailed();
            return;
        }
        binding.etText.setText(NumberFormatUtils.format(data.cloudStoreOrderMinMoney, getScreenWidth()));
        TextInputHelper.moveCursorToEnd(binding.etText);
    }
}
