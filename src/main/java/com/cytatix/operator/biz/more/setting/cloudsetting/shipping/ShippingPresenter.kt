/*
 * Loads and saves the shipping slip configuration through CorporationManager and passes the
 * results to a ShippingConfigView. Each request first calls view.showToast("") and then hides the
 * keyboard in both callbacks. The returned disposable is added to the presenter's
 * compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.shipping

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ShippingConfig
import com.cytatix.operator.utils.ToastUtil
import extensions.addToComposite
import javax.inject.Inject

/**
 * @describe：发货单配置
 */

class ShippingPresenter @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<ShippingConfigView>() {
    fun loadShippingConfig() {
        view.showToast("")
        corporationManager.loadShippingConfig(object : Callback<ShippingConfig> {
            override fun onSuccess(shippingConfig: ShippingConfig?) {
                view.hideKeyboard()
                // A null config is ignored, so the view keeps whatever it already shows.
                shippingConfig?.let { view.showConfig(it) }
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.hideLoading()
            }
        }).addToComposite(compositeDisposable)
    }

    fun saveShippingConfig(config: ShippingConfig){
        view.showToast("")
        corporationManager.updateShippingConfig2(config, object : Callback<Boolean> {
            override fun onSuccess(save: Boolean?) {
                view.hideKeyboard()
                // Because save is Boolean?, both null and false skip onConfigSaved and the toast;
                // only true counts as saved.
                if(save == true) {
                    view.onConfigSaved()
                    // The message text is read from resources through the view's context.
                    ToastUtil.showShortToastText(view.getContext2().getString(R.string.save_succeed))
                }
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }
}
