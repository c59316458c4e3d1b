/*
 * Settings screen that picks one of two spec display modes using two checkboxes, storing 0 for the
 * general style and 1 for the table style in specShowMode. initViews loads the corporation
 * setting. On success the boxes are ticked from the mode, and afterInit is then called, which
 * attaches the row click and checkbox listeners. Checking a box saves the updated setting at once.
 * A failed save detaches the checkbox listeners and reloads the setting, and a failed load closes
 * the screen.
 */
package com.cytatix.operator.biz.more.setting.specplaceorder;

import app.callback.Callback;

import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySpecPlaceOrderSettingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.NoOpHelper;

public class SpecPlaceOrderSettingActivity extends BaseBindingActivity<ActivitySpecPlaceOrderSettingBinding> implements View.OnClickListener {

    /**
     * Null until the first load succeeds, and replaced with the server's copy after each
     * successful save; the checked handlers write into it.
     */
    private CorporationSetting corporationSetting;

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llGeneralStyle, binding.llTableStyle);

        binding.cbGeneralStyle.setOnCheckedChangeListener(this::onGeneralStyleChecked);
        binding.cbTableStyle.setOnCheckedChangeListener(this::onTableStyleChecked);
    }

    @Override
    protected void initViews() {
        loadCorporationSetting();
    }

    private void onGeneralStyleChecked(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing, so a switch between rows saves only once, when the other box
        // becomes checked.
        if (isChecked) {
            corporationSetting.specShowMode = 0;
            saveShowMode();
        }
    }

    private void onTableStyleChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            corporationSetting.specShowMode = 1;
            saveShowMode();
        }
    }

    /**
     * 保存显示样式
     */
    private void saveShowMode() {
        showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                hideKeyboard();
                NoOpHelper.trackPageEnd("Set_Sale_MultiSpecMod");
                // Keeps the server's returned setting so the next save starts from it.
                SpecPlaceOrderSettingActivity.this.corporationSetting = corporationSetting;
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the setting is reloaded, so the boxes show the saved choice again
                // (the error consumer shows the message). Listeners are detached until the
                // reload attaches them.
                hideKeyboard();
                binding.cbGeneralStyle.setOnCheckedChangeListener(null);
                binding.cbTableStyle.setOnCheckedChangeListener(null);
                loadCorporationSetting();
            }
        }));
    }

    public void loadCorporationSetting() {
        showErrorCode(R.string.loading);
        addDisposable(DIProvider.getShopManager().getSaleManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                hideKeyboard();
                corporationSetting = data;
                // Both boxes are set from the single mode, so exactly one is ticked when the mode
                // is 0 or 1.
                binding.cbGeneralStyle.setChecked(corporationSetting.specShowMode == 0);
                binding.cbTableStyle.setChecked(corporationSetting.specShowMode == 1);

                // setOnCheckedChangeListener replaces any earlier listener, so calling this again
                // after each reload attaches one listener per box rather than stacking them.
                afterInit();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                // Without a loaded setting the handlers would have nothing to write to, so the
                // screen closes.
                finish();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // CompoundButton notifies only on a state change. For example, tapping the table row while
        // the general box is checked fires onTableStyleChecked(true), which saves mode 1, and then
        // fires onGeneralStyleChecked(false), which is ignored. Tapping the row that is already
        // selected saves nothing.
        switch (v.getId()) {
            case R.id.ll_general_style:
                binding.cbTableStyle.setChecked(false);
                binding.cbGeneralStyle.setChecked(true);
                break;
            case R.id.ll_table_style:
                binding.cbTableStyle.setChecked(true);
                binding.cbGeneralStyle.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected ActivitySpecPlaceOrderSettingBinding createBinding() {
        return ActivitySpecPlaceOrderSettingBinding.inflate(getLayoutInflater());
    }
}
