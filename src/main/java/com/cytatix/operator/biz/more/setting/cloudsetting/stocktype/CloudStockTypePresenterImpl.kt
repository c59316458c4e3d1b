/*
 * Fetches the corporation setting through CorporationManager for a CloudStockTypeView, which then
 * shows the setting or closes on failure. view.showToast("") runs before the request, and the
 * request is added to compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import extensions.addToComposite
import javax.inject.Inject

class CloudStockTypePresenterImpl @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<CloudStockTypeView>(), CloudStockTypePresenter {
    /**
     * On success the setting reaches the view before hideKeyboard. On error onLoadFailed is
     * called, which closes CloudStockTypeActivity.
     */
    override fun loadStockTypes() {
        view.showToast("")
        corporationManager.loadCorporationSetting(object : Callback<CorporationSetting> {
            // Unlike the other callbacks, the response here is non-null, so it is passed on
            // without a check.
            override fun onSuccess(response: CorporationSetting) {
                view.showCorporationSetting(response)
                view.hideKeyboard()
            }

            override fun onError(e: Throwable?) {
                view.onLoadFailed()
                view.hideKeyboard()
            }

        }).addToComposite(compositeDisposable)
    }
}
