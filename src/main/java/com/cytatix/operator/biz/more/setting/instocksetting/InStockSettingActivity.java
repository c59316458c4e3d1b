/*
 * Shows one switch for bit 0x40 of the corporation setting's stockOrderFlag and writes the user's
 * changes back. The setting is loaded, cached and used to set the switch; a toggle edits a deep
 * copy and saves it, and after that the setting is loaded again. A failed save redraws the switch
 * from the cached copy, and a failed or empty load leaves the screen.
 */
package com.cytatix.operator.biz.more.setting.instocksetting;

import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.data.callback.ResultCallback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;

/**
 * 购货设置
 */

public class InStockSettingActivity extends BaseBizActivity {
    @BindView(R.id.sc_fast_in_stock)
    SwitchCompat scFastInStock;
    /**
     * Last setting returned by the server; toggles edit a copy, so this stays at the saved state
     * when an update fails.
     */
    private CorporationSetting corporationSetting;

    @Override protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_in_stock_setting);
        // The listener is attached before loading, so setChecked in showSetting also reaches it;
        // the guard below keeps that from triggering a save.
        setupSwitchListener();
        loadSetting();
    }

    /**
     * 初始化开关监听
     */
    private void setupSwitchListener() {
        scFastInStock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CorporationSetting setting = SerializeUtils.deepCopy(corporationSetting);
            boolean notSet = (setting.stockOrderFlag & 0x40L) == 0L;
            // Saves only when the switch disagrees with the flag. Example: the bit is set,
            // showSetting checks the switch, notSet is false and isChecked true, so nothing is
            // saved; the user then unchecks it, both are false, and the bit is cleared and saved.
            if (isChecked == notSet) {
                if (isChecked) {
                    setting.stockOrderFlag |= 0x40L;
                    saveSetting(setting);
                } else {
                    setting.stockOrderFlag &= ~0x40L;
                    saveSetting(setting);
                }
            }
        });
    }

    /**
     * 加载设置
     */
    private void loadSetting() {
        showLoading("");
        addSubscription(DataCenter.getInstance().getCorporationManager().getCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                hideLoading();
                InStockSettingActivity.this.corporationSetting = corporationSetting;
                showSetting(corporationSetting);
            }

            @Override
            public void onFailure(Throwable e) {
                hideLoading();
                onBackPressed();
            }
        }));
    }

    /**
     * 显示设置
     */
    private void showSetting(CorporationSetting setting) {
        if (setting == null) {
            onBackPressed();
            showToast(R.string.corp_setting_load_error);
            return;
        }

        scFastInStock.setChecked((setting.stockOrderFlag & 0x40L) != 0L);
    }

    /**
     * 保存 企业设置
     *
     * @param setting 当前企业设置
     */
    private void saveSetting(CorporationSetting setting) {
        showLoading("");
        addSubscription(DataCenter.getInstance().getCorporationManager().updateCorporationSetting(setting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting setting) {
                // Reloading instead of using the returned setting refreshes the cache; the
                // reload's callbacks hide the loading indicator.
                loadSetting();
            }

            @Override
            public void onFailure(Throwable e) {
                hideLoading();
                // Puts the switch back to the cached state; the listener then sees it match the
                // flag and does not save again.
                showSetting(corporationSetting);
            }
        }));
    }
}
