package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting

import android.app.Activity
import android.view.View
import com.cytatix.operator.base.BaseMvpActivity
import com.cytatix.operator.databinding.ActivityStockScanSettingBinding
import com.cytatix.operator.manager.CorporationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen for choosing how stock orders are scanned, as scan type 0, 1 or 2, each shown by its own
 * icon. initialScanType holds the saved value and scanType holds the current choice.
 */
@AndroidEntryPoint
class StockScanSettingActivity : Hilt_StockScanSettingActivity<ActivityStockScanSettingBinding, StockScanSettingPresenter>(), StockScanSettingView {
    companion object
    @Inject
    lateinit var stockScanSettingPresenter: StockScanSettingPresenter
    @Inject
    lateinit var corporationManager: CorporationManager
    private var initialScanType: Int = 0
    private var scanType: Int = 0

    private fun updateScanIcons(newScanType: Int) {
        // All three icons are hidden first, so at most one is visible. A choice outside 0–2
        // leaves all three hidden.
        binding.ivAddCart.visibility = View.GONE
        binding.ivToOrder.visibility = View.GONE
        binding.ivToOrderAdd.visibility = View.GONE

        when (newScanType) {
            0 -> {
                binding.ivAddCart.visibility = View.VISIBLE
            }

            1 -> {
                binding.ivToOrder.visibility = View.VISIBLE
            }

            2 -> {
                binding.ivToOrderAdd.visibility = View.VISIBLE
            }
        }

        scanType = newScanType
    }

    /**
     * Back saves only when the choice has changed. The screen then closes from onScanSettingSaved
     * after the save succeeds. With no change it closes at once.
     */
    override fun onBackPressed() {
        if (scanType != initialScanType) {
            stockScanSettingPresenter.updateStockOrderScan(scanType)
        } else {
            super.onBackPressed()
        }
    }

    override fun onScanSettingSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initViews() {
        // The saved choice is read here, once the managers are injected.
        initialScanType = corporationManager.corporationSetting2.stockOrderScan
        scanType = initialScanType
        updateScanIcons(scanType)
        binding.tvAddCart.setOnClickListener { updateScanIcons(0) }
        binding.tvToOrder.setOnClickListener { updateScanIcons(1) }
        binding.tvToOrderAdd.setOnClickListener { updateScanIcons(2) }
    }

    override fun createBinding(): ActivityStockScanSettingBinding {
        return ActivityStockScanSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): StockScanSettingPresenter {
        return stockScanSettingPresenter
    }
}
