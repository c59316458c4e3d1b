/*
 * Carries the cloud warehouse setting between CorporationManager and CloudWarehouseView. Each call
 * shows a toast and starts the manager request. In both callbacks the presenter hides the keyboard
 * before passing the outcome to the view. Each subscription is added to the compositeDisposable
 * inherited from BasePresenter.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.remote.ApiException
import extensions.addToComposite
import javax.inject.Inject

class CloudWarehousePresenterImpl @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<CloudWarehouseView>(),
    CloudWarehousePresenter {

    /**
     * Sends the whole setting object that the activity edited in place, not only the warehouse
     * ids.
     */
    override fun saveSetting(corporationSetting: CorporationSetting) {
        view.showToast("")
        corporationManager.updateCorporationSetting(
            corporationSetting,
            object : Callback<CorporationSetting> {
                override fun onSuccess(response: CorporationSetting) {
                    view.hideKeyboard()
                    view.onSettingSaved()
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                    // Only error code 840033 produces a dialog; any other failure leaves the
                    // screen open with no message.
                    if (ApiException.wrap(e).code == 840033) {
                        view.showMessageDialog(view.getContext2().getString(R.string.can_ont_select_stop_warehouse))
                    }
                }
            }).addToComposite(compositeDisposable)
    }

    override fun loadSetting() {
        view.showToast("")
        corporationManager.loadCorporationSetting(
            object : Callback<CorporationSetting> {
                override fun onSuccess(response: CorporationSetting) {
                    view.hideKeyboard()
                    view.updateSetting(response)
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                    // A failed load closes the screen, because without it updateSetting never runs
                    // and there is no setting to save back.
                    view.goBack()
                }
            }).addToComposite(compositeDisposable)
    }


}
