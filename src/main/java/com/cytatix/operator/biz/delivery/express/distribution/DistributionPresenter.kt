/*
 * Turns the screen's complete and delete actions into OrderManager requests and reports the
 * outcome back to the view. onDistributionLoaded adds a record whose extendId is 0 and updates any
 * other. onDistributionUpdated deletes by extendId and orderId. Each request adds its disposable
 * to compositeDisposable, calls onSaveSuccess on success and only hides the keyboard on error.
 */
package com.cytatix.operator.biz.delivery.express.distribution

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.DistributionInfo
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.utils.SerializeUtils
import extensions.addToComposite
import javax.inject.Inject

class DistributionPresenter @Inject constructor(private val orderManager: OrderManager) :
    BasePresenter<AddDistributionView>(), AddDistributionPresenter {

    override fun onDistributionLoaded(distributionInfo: DistributionInfo) {
        mView.showToast("")
        // extendId 0 marks a record that was never saved, so it is created; any other id is
        // updated.
        if (distributionInfo.extendId == 0L) {
            val disposable = orderManager.addDistribute2(distributionInfo, object : Callback<ApiVoidResp> {
                override fun onError(e: Throwable) {
                    mView.hideKeyboard()
                }

                override fun onSuccess(resp: ApiVoidResp) {
                    mView.onSaveSuccess()
                }
            })
            disposable.addToComposite(compositeDisposable)
        } else {
            // Sends the caller's own object unless the copy below is needed.
            var info = distributionInfo
            // Pickup (type 1) carries no address, so send a copy with the address cleared
            if (distributionInfo.distributeType == 1) {
                // Deep copy, so clearing these fields leaves the activity's distributionInfo,
                // including its address, unchanged. Ids are reset to 0 and names to empty strings.
                info = SerializeUtils.deepCopy(distributionInfo)
                info!!.distributeAddress = ""
                info.distributeCountry = ""
                info.distributeCountryId = 0L
                info.distributeProvince = ""
                info.distributeProvinceId = 0L
                info.distributeCity = ""
                info.distributeCityId = 0L
                info.distributeDistrictId = 0L
                info.distributeDistrict = ""
            }
            val disposable = orderManager.updateDistribute2(info, object : Callback<ApiVoidResp> {
                // Errors only hide the keyboard, so the screen stays open with its edits.
                override fun onError(e: Throwable) {
                    mView.hideKeyboard()
                }

                override fun onSuccess(resp: ApiVoidResp) {
                    mView.onSaveSuccess()
                }
            })
            disposable.addToComposite(compositeDisposable)
        }
    }

    override fun onDistributionUpdated(distributionInfo: DistributionInfo) {
        mView.showToast("")
        // Deletion needs both the record's extendId and its orderId. The screen hides delete for
        // records with extendId 0.
        val disposable = orderManager.deleteDistribute2(distributionInfo.extendId,
            distributionInfo.orderId, object : Callback<ApiVoidResp> {
                override fun onError(e: Throwable) {
                    mView.hideKeyboard()
                }

                override fun onSuccess(resp: ApiVoidResp) {
                    mView.onSaveSuccess()
                }
            })
        disposable.addToComposite(compositeDisposable)
    }
}
