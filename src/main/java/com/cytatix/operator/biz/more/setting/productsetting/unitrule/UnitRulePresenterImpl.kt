/*
 * Presenter for the unit rule screen that turns each view request into a CorporationManager call.
 * Every method shows loading, passes a callback and adds the returned disposable to the base
 * class's compositeDisposable. Setting and list loads are displayed by the view. Successful saves
 * and deletes call onUnitRuleSaved or onUnitRuleDeleted, and the activity reloads the list in
 * response. The screen starts with loadProductSetting(true), which chains loadUnitRules.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.UnitRule
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp
import com.cytatix.operator.remote.model.response.VoidResp
import extensions.addToComposite
import javax.inject.Inject

class UnitRulePresenterImpl @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<UnitRuleView>(), UnitRulePresenter {

    /**
     * With loadRules true the rule list loads after the setting. After a save it is false, so only
     * the switch and visibility refresh. A failure closes the screen.
     */
    override fun loadProductSetting(loadRules: Boolean) {
        view.showLoading("")
        val disposable = corporationManager.loadProductSetting(object : Callback<ProductSetting> {
            override fun onSuccess(response: ProductSetting) {
                view.hideKeyboard()
                view.showProductSetting(response)
                // Rules are requested only after the setting succeeds, so a failed setting load
                // never fetches the list.
                if (loadRules) loadUnitRules()
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.onLoadFailed()
            }
        })
        disposable.addToComposite(compositeDisposable)
    }

    override fun loadUnitRules() {
        view.showLoading("")
        val disposable = corporationManager.loadUnitRules(object : Callback<List<UnitRule>> {
            override fun onSuccess(response: List<UnitRule>) {
                view.hideKeyboard()
                view.showUnitRules(response)
            }

            // A failed list load closes the screen, just like a failed setting load.
            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.onLoadFailed()
            }
        })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Adds a rule when ruleId is 0, otherwise updates it. Success reloads the list through
     * onUnitRuleSaved. On error only the keyboard is hidden.
     */
    override fun saveUnitRule(offerUnit: String, orderUnit: String, ruleId: Long) {
        view.showLoading("")
        val disposable = corporationManager.saveUnitRule(
            offerUnit, orderUnit, ruleId,
            object : Callback<ApiVoidResp> {
                override fun onSuccess(resp: ApiVoidResp?) {
                    view.hideKeyboard()
                    view.onUnitRuleSaved()
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                }
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Success reloads the list through onUnitRuleDeleted.
     */
    override fun deleteUnitRule(ruleId: Long) {
        view.showLoading("")
        // On error only the keyboard is hidden, so the rule stays listed and no message is shown
        // here.
        val disposable = corporationManager.deleteUnitRule(ruleId, object : Callback<ApiVoidResp> {
            override fun onSuccess(resp: ApiVoidResp?) {
                view.hideKeyboard()
                view.onUnitRuleDeleted()
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        })
        disposable.addToComposite(compositeDisposable)
    }

    override fun saveProductSetting(productSetting: ProductSetting) {
        view.showLoading("")
        // On success the setting is read back with loadRules false, so the switch reflects the
        // stored flag without reloading the rules. On error only the keyboard is hidden, and both
        // the switch and the passed setting keep the user's choice.
        val disposable = corporationManager.saveProductSetting(productSetting, object : Callback<VoidResp> {
            override fun onSuccess(resp: VoidResp?) {
                loadProductSetting(false)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        })
        disposable.addToComposite(compositeDisposable)
    }


    override fun checkCanAddUnitRule() {
        view.showLoading("")
        // Asks the server whether one more rule may be added; the view reads an empty msg as yes.
        // On error no dialog opens.
        val disposable =
            corporationManager.checkUnitRuleCount(object : Callback<CheckAddUnitRuleResp> {
                override fun onSuccess(response: CheckAddUnitRuleResp) {
                    view.hideKeyboard()
                    view.showCheckResult(response)
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                }
            })
        disposable.addToComposite(compositeDisposable)
    }
}
