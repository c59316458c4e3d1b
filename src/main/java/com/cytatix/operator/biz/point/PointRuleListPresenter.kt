/*
 * Loads and deletes point rules through CommonManager and passes the results to the attached
 * PointRuleView. Each request's disposable is registered with addDisposable2 on the base
 * presenter.
 */
package com.cytatix.operator.biz.point

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.remote.model.ApiVoidResp
import javax.inject.Inject

class PointRuleListPresenter @Inject constructor(private val commonManager: CommonManager) : BasePresenter<PointRuleView>(), PointRulePresenter {

    override fun loadRules() {
        view.showToast("")
        addDisposable2(commonManager.queryAllPointRules(object : Callback<List<PointRule>> {
            override fun onSuccess(response: List<PointRule>) {
                // Called on both success and error, so the view gets the same call whatever the
                // outcome.
                view.hideKeyboard()
                view.showRules(response)
            }

            override fun onError(e: Throwable?) {
                // On error, nothing else is sent to the view, so it keeps the list it already
                // shows.
                view.hideKeyboard()
            }
        }))
    }

    override fun deleteRule(id: Long, position: Int) {
        view.showToast("")
        addDisposable2(commonManager.deletePointRule(id, object : Callback<ApiVoidResp> {
            override fun onSuccess(response: ApiVoidResp) {
                view.hideKeyboard()
                // The position is the one captured when the delete was requested, and it is passed
                // back so the view can remove that row.
                view.onDeleteResult(position)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }))
    }
}
