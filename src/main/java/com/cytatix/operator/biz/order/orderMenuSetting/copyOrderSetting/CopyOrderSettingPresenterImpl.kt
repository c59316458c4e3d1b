package com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

/**
 * Passes view requests to CorporationManager and sends each result to showCorporationSetting. The
 * handle from each call is passed to addDisposable2.
 */
class CopyOrderSettingPresenterImpl @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<CopyOrderSettingView>(), CopyOrderSettingPresenter {

    override fun requestSettingUpdate(newSettingFlag: Long) {
        addDisposable2(
            corporationManager.updateCopyOrderFlag(newSettingFlag,
                object : Callback<CorporationSetting> {
                    override fun onSuccess(setting: CorporationSetting?) {
                        view.showCorporationSetting(setting)
                    }

                    override fun onError(e: Throwable) {
                        // Null tells the view to redraw from its stored setting and to clear its
                        // pending-request flag.
                        view.showCorporationSetting(null)
                    }
                })
        )
    }

    override fun getCorporationSetting(): CorporationSetting {
        // Returns the setting CorporationManager holds, without a request.
        return corporationManager.corporationSetting2
    }

    /**
     * Loads the corporation setting and shows it.
     */
    override fun saveSetting() {
        addDisposable2(
            corporationManager.loadCorporationSetting(object : Callback<CorporationSetting> {
                // A load failure is ignored, so the cached values shown by initViews stay on
                // screen.
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(setting: CorporationSetting?) {
                    view.showCorporationSetting(setting)
                }
            })
        )
    }
}
