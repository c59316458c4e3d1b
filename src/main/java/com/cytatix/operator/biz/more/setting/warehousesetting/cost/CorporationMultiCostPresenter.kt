/*
 * Presenter for the cost settings screen that adds, deletes, renames and lists multi-cost entries
 * and saves the corporation setting, all through CorporationManager, and reports results to a
 * CostSettingView. Each write shows loading first, and on success reloads the full list through
 * refreshCostList rather than changing the shown list locally. Failures and false results end with
 * hideKeyboard and onCostSaved. Every request is added to compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationMultiCost
import com.cytatix.operator.pojo.CorporationSetting
import extensions.addToComposite
import javax.inject.Inject

class CorporationMultiCostPresenter @Inject constructor(
    val corporationManager: CorporationManager
) : BasePresenter<CostSettingView>() {

    /**
     * Shared follow-up for the three write methods. Unlike loadCostList it also calls hideKeyboard
     * and onCostLoaded, which answer the showLoading made by the write that came before it.
     */
    private fun refreshCostList() {
        corporationManager.loadMultiCosts(object : Callback<List<CorporationMultiCost>> {
            override fun onSuccess(response: List<CorporationMultiCost>) {
                mView.hideKeyboard()
                mView.showMultiCosts(response)
                mView.onCostLoaded()
            }

            // A failed reload after a successful write gets the same view calls as a failed write,
            // not onCostLoaded.
            override fun onError(e: Throwable) {
                mView.hideKeyboard()
                mView.onCostSaved()
            }
        }).addToComposite(compositeDisposable)
    }

    /*================================== 增删改查 开始 ==========================================*/
    // 增
    fun addCost(costName: String) {
        mView.showLoading("")
        corporationManager.addMultiCost(costName, object : Callback<Long> {
            override fun onError(e: Throwable) {
                mView.hideKeyboard()
                mView.onCostSaved()
            }

            // The new id is not used. The reload brings the new entry into the shown list.
            override fun onSuccess(id: Long) {
                refreshCostList()
            }
        }).addToComposite(compositeDisposable)
    }

    // 删
    fun batchDeleteCosts(id: Long) {
        mView.showLoading("")
        // One id goes to the batch call as a one-element list, so id 7 is sent as listOf(7).
        corporationManager.batchDeleteMultiCost(
            listOf(id),
            object : Callback<Boolean> {
                override fun onSuccess(success: Boolean) {
                    // A false result is treated like an error. Nothing is reloaded, and the view
                    // gets the same calls as in onError.
                    if (success) {
                        refreshCostList()
                    } else {
                        mView.hideKeyboard()
                        mView.onCostSaved()
                    }
                }

                override fun onError(e: Throwable) {
                    mView.hideKeyboard()
                    mView.onCostSaved()
                }
            }
        ).addToComposite(compositeDisposable)
    }

    // 改
    fun updateCost(id: Long, costName: String) {
        mView.showLoading("")
        corporationManager.updateMultiCost(id, costName, object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                if (success) {
                    refreshCostList()
                } else {
                    mView.hideKeyboard()
                    mView.onCostSaved()
                }
            }

            override fun onError(e: Throwable) {
                mView.hideKeyboard()
                mView.onCostSaved()
            }
        }).addToComposite(compositeDisposable)
    }

    // 查
    fun loadCostList() {
        // Plain load with no loading shown. Errors are dropped, so on failure the view keeps
        // whatever list it already had.
        corporationManager.loadMultiCosts(object : Callback<List<CorporationMultiCost>> {
            override fun onSuccess(response: List<CorporationMultiCost>) {
                mView.showMultiCosts(response)
            }

            override fun onError(e: Throwable) {}
        }).addToComposite(compositeDisposable)
    }
    /*================================== 增删改查 结束 ==========================================*/
    //更新成本类设置记录
    fun updateSetting(corporationSetting: CorporationSetting) {
        mView.showLoading("")
        // The cost list is not reloaded after a setting save. On error only hideKeyboard runs, so
        // onSettingSaved is not called.
        corporationManager.updateCorporationSetting(corporationSetting, object : Callback<CorporationSetting?> {
            // The returned setting is not used. Success hides the loading dialog and reports the
            // save, which closes the screen.
            override fun onSuccess(setting: CorporationSetting?) {
                mView.hideKeyboard()
                mView.onSettingSaved()
            }

            override fun onError(e: Throwable) {
                mView.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }
}
