package com.cytatix.operator.biz.more.setting.cloudsetting.watermark

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import extensions.addToComposite
import javax.inject.Inject

/**
 * @describe：商品图片水印逻辑
 */

class WatermarkPresenter @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<WatermarkView>() {

    /**
     * The watermark is set on a copy of the setting (getCorporationSetting2), and that copy is
     * sent as the update.
     */
    fun saveWatermark(watermark: String) {
        val corporationSetting = corporationManager.getCorporationSetting2()
        corporationSetting.productImageWatermark = watermark
        view.showToast("")
        corporationManager.updateCorporationSetting(corporationSetting,
            object : Callback<CorporationSetting> {
                // Success closes the screen with RESULT_OK through onWatermarkSaved. On error
                // SimpleErrorConsumer toasts the error and the screen stays open.
                override fun onSuccess(setting: CorporationSetting?) {
                    view.hideKeyboard()
                    view.onWatermarkSaved()
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                }
            }).addToComposite(compositeDisposable)
    }
}
