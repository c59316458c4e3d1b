/*
 * Saves the stock order scan mode picked on the scan setting screen. It writes the new value into
 * the setting from CorporationManager, shows loading, and sends the whole setting through
 * updateCorporationSetting. The request is added to compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import extensions.addToComposite
import app.callback.Callback
import javax.inject.Inject

class StockScanSettingPresenter @Inject constructor(private val corporationManager: CorporationManager) : BasePresenter<StockScanSettingView>() {
    //更新扫货单扫码方式
    fun updateStockOrderScan(stockOrderScan: Int) {
        // The new value is set on the object read from corporationSetting2, and that object is
        // sent whole. Its other fields are sent as they were read.
        val corporationSetting = corporationManager.corporationSetting2
        corporationSetting.stockOrderScan = stockOrderScan
        mView.showLoading("")
        corporationManager.updateCorporationSetting(corporationSetting, object : Callback<CorporationSetting?> {
            // Success closes the screen through onScanSettingSaved. On error the screen stays
            // open.
            override fun onSuccess(setting: CorporationSetting?) {
                mView.hideKeyboard()
                mView.onScanSettingSaved()
            }

            override fun onError(e: Throwable?) {
                mView.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }
}
