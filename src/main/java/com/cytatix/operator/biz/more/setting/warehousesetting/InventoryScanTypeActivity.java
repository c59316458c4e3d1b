/*
 * Screen for choosing between two scan types, 0 and 1, by tapping one of two rows. The selection
 * lives in scanType and is compared with originalScanType, the stored value read in initViews,
 * when back is pressed. Leaving with a changed value saves it first, and a successful save closes
 * the screen by calling onBackPressed again.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import app.callback.Callback;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityInventoryScanEffectBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NoOpHelper;

public class InventoryScanTypeActivity extends BaseBindingActivity<ActivityInventoryScanEffectBinding> implements View.OnClickListener {

    /**
     * 添加商品扫码类型，默认直接加到开单详情
     */
    private int scanType = 0;
    /**
     * 原始的商品扫码类型
     */
    private int originalScanType;

    @Override
    protected ActivityInventoryScanEffectBinding createBinding() {
        return ActivityInventoryScanEffectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // originalScanType is copied before showScanType runs, so an untouched selection compares
        // equal on back.
        scanType = CorpSettingUtils.getCorpSettingRead().getInventoryScan();
        originalScanType = scanType;
        showScanType(scanType);
    }

    @Override
    public void onBackPressed() {
        // If the save fails the screen stays open and the values still differ, so the next back
        // press tries to save again.
        if (originalScanType != scanType) {
            saveScanType();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llDirectAdd, binding.llOpenInventoryDetail);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_direct_add) {
            // A tap only changes the selection; saving waits for back.
            showScanType(0);
        } else if (id == R.id.ll_open_inventory_detail) {
            showScanType(1);
        }
    }

    /**
     * 显示默认选中的扫码类型
     */
    private void showScanType(int type) {
        scanType = type;
        // Both marks are hidden first so at most one shows; a stored value other than 0 or 1, such
        // as 2, leaves both hidden while scanType keeps it.
        binding.ivDirectAdd.setVisibility(View.GONE);
        binding.ivOpenInventoryDetail.setVisibility(View.GONE);
        switch (scanType) {
            case 0:
                binding.ivDirectAdd.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ivOpenInventoryDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void saveScanType() {
        showErrorCode(R.string.saving);
        CorporationSetting corporationSetting = DIProvider.getShopManager().getSaleManager().getCorporationSetting2();
        // The chosen type is written into a copy of the setting, and the whole object is sent to
        // updateCorporationSetting.
        corporationSetting.inventoryScan = scanType;
        addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                hideKeyboard();
                NoOpHelper.trackPageEnd("Set_Sale_ScanQRMod");
                // Matching originalScanType before calling onBackPressed makes that call take the
                // super branch and close instead of saving again; setResult runs first so the
                // result is set before closing.
                originalScanType = scanType;
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only hideKeyboard runs, and the changed selection remains unsaved.
                hideKeyboard();
            }
        }));
    }
}
