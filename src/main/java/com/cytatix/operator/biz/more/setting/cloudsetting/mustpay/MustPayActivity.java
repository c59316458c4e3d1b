/*
 * Screen with two switches, each mirroring one bit of the corporation setting's cloudStoreFlag:
 * 0x2000 for scTourist and 0x200 for scOldCustomer. The setting is read from the sale manager in
 * initData, initViews sets the switches from it, and afterInit attaches the listeners. A toggle
 * that differs from the stored bit sends a changed copy to the server. Success replaces the stored
 * setting with the server's reply, and failure calls initViews again to put the switches back.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.mustpay;

import app.callback.Callback;

import android.app.Activity;
import android.widget.CompoundButton;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityMustPayBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;

public class MustPayActivity extends BaseBindingActivity<ActivityMustPayBinding> {

    /**
     * Last state confirmed by the server. Toggles compare against it and copy it, and it is
     * replaced only in saveSetting's success callback.
     */
    private CorporationSetting setting;

    @Override
    protected ActivityMustPayBinding createBinding() {
        return ActivityMustPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setting = DIProvider.getShopManager().getSaleManager().getCorporationSetting2();
    }

    private void onTouristChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves only when the switch and the stored bit disagree. When initViews sets a switch to
        // the stored value, the listener fires but no request is sent.
        if (isChecked && (setting.cloudStoreFlag & 0x2000L) == 0
                || !isChecked && (setting.cloudStoreFlag & 0x2000L) != 0) {
            // The copy lets setting keep the confirmed state if the save fails. For example, with
            // cloudStoreFlag at 0x2200, unchecking scTourist sets 0x0200 in the copy only.
            final CorporationSetting newSetting = SerializeUtils.deepCopy(setting);
            newSetting.operationFlag = 1L;
            if (isChecked) {
                newSetting.cloudStoreFlag = newSetting.cloudStoreFlag | 0x2000L;
            } else {
                newSetting.cloudStoreFlag = newSetting.cloudStoreFlag & ~0x2000L;
            }
            saveSetting(newSetting);
        }
    }

    private void onOldCustomerChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && (setting.cloudStoreFlag & 0x200L) == 0
                || !isChecked && (setting.cloudStoreFlag & 0x200L) != 0) {
            final CorporationSetting newSetting = SerializeUtils.deepCopy(setting);
            newSetting.operationFlag = 2L;
            if (isChecked) {
                newSetting.cloudStoreFlag = newSetting.cloudStoreFlag | 0x200L;
            } else {
                newSetting.cloudStoreFlag = newSetting.cloudStoreFlag & ~0x200L;
            }
            saveSetting(newSetting);
        }
    }

    private void saveSetting(CorporationSetting newSetting) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(newSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                hideKeyboard();
                // 设置成功，更新本地配置
                setResult(Activity.RESULT_OK);
                MustPayActivity.this.setting = corporationSetting;
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
                // 设置失败，还原状态
                initViews();
            }
        }));
    }

    @Override
    protected void afterInit() {
        binding.scTourist.setOnCheckedChangeListener((buttonView, isChecked) -> onTouristChanged(buttonView, isChecked));
        binding.scOldCustomer.setOnCheckedChangeListener((buttonView, isChecked) -> onOldCustomerChanged(buttonView, isChecked));
    }

    @Override
    protected void initViews() {
        binding.scTourist.setChecked((setting.cloudStoreFlag & 0x2000L) != 0);
        binding.scOldCustomer.setChecked((setting.cloudStoreFlag & 0x200L) != 0);
    }
}
