/*
 * Fetches the industry list and submits completed company details through CommonManager and
 * SessionManager, reporting back only through RegisterCorpView callbacks. Each request is
 * registered with addDisposable2 and starts with view.showToast(""). Each calls
 * view.hideKeyboard() when it ends, whether it succeeded or failed.
 */
package com.cytatix.operator.biz.login.register

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.Industry
import com.cytatix.operator.remote.model.response.LoginCorpResp
import com.cytatix.operator.remote.model.response.VoidResp
import javax.inject.Inject

class RegisterCorpPresenterImpl @Inject constructor(
    mSessionManager: SessionManager,
    mCommonManager: CommonManager
) :
    BasePresenter<RegisterCorpView>(),
    RegisterCorpPresenter {
    private val sessionManager: SessionManager = mSessionManager
    private val commonManager: CommonManager = mCommonManager


    override fun loadIndustries() {
        view.showToast("")
        addDisposable2(commonManager.fetchIndustries(object : Callback<List<Industry>> {
            override fun onSuccess(response: List<Industry>) {
                view.hideKeyboard()
                view.showIndustries(response)
            }

            // A failed fetch calls showCorpCreated, which in RegisterCorpActivity finishes the
            // screen.
            override fun onError(e: Throwable) {
                view.hideKeyboard()
                view.showCorpCreated()
            }
        }))
    }

    override fun submitCorp(registerCorp: LoginCorpResp) {
        view.showToast("")
        addDisposable2(
            sessionManager.perfectCorpInfo2(registerCorp,
                object : Callback<VoidResp> {
                    // Success calls showLoading, which in RegisterCorpActivity opens
                    // BindCorporationActivity.
                    override fun onSuccess(voidResp: VoidResp) {
                        view.hideKeyboard()
                        view.showLoading()
                    }

                    // The error is not passed to the view, so the screen stays as it was and the
                    // user can submit again.
                    override fun onError(e: Throwable) {
                        view.hideKeyboard()
                    }
                })
        )
    }
}
