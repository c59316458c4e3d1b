/*
 * Presenter for a point-rule editing screen. It fetches an existing rule or saves one through
 * CommonManager and passes the outcome to the view, and it builds the pick list from
 * CorporationManager settings. Each request is registered with addDisposable2 and answers through
 * a Callback whose two branches both hide the keyboard; only the success branch updates the view
 * any further.
 */
package com.cytatix.operator.biz.point.addPointRule

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.pojo.SimpleSelectBean
import com.cytatix.operator.remote.model.ApiVoidResp
import javax.inject.Inject

class AddPointRulePresenterImpl @Inject constructor(
    private val commonManager: CommonManager,
    private val corporationManager: CorporationManager
) : BasePresenter<AddPointRuleView>(), AddPointRulePresenter {
    /**
     * Both outcomes hide the keyboard, but only a successful fetch reaches showRule, so a failed
     * load leaves the view as it was and e goes unused.
     */
    override fun loadRule(pointRuleId: Long) {
        view.showToast("")
        addDisposable2(commonManager.fetchPointRule(pointRuleId, object : Callback<PointRule> {
            override fun onSuccess(response: PointRule) {
                view.hideKeyboard()
                view.showRule(response)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * The rule is sent with savePointRule2. onSaveSuccess runs only when the request succeeds; an
     * error only hides the keyboard.
     */
    override fun saveRule(pointRule: PointRule) {
        view.showToast("")
        addDisposable2(commonManager.savePointRule2(pointRule, object : Callback<ApiVoidResp> {
            override fun onSuccess(response: ApiVoidResp) {
                view.hideKeyboard()
                view.onSaveSuccess()
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * Builds a fresh list on each call: enabled price types first, then customer tags, each as an
     * unselected SimpleSelectBean of name and id. Example: a customerFlag of 12 gives 12 and 8 =
     * 8, so tags are appended; a customerFlag of 4 gives 0, and the list holds price types only.
     */
    override fun getSelectableItems(): MutableList<SimpleSelectBean> {
        val items = ArrayList<SimpleSelectBean>()
        corporationManager.productSettingRead.getPriceTypeAuthorityList().filter {
            it.priceTypeStatus
        }.forEach { priceType ->
            items.add(SimpleSelectBean(priceType.priceTypeName, priceType.priceTypeId, false))
        }

        // customer tags are offered only when bit 8 of the customer flag is set
        if ((corporationManager.corpSettingRead.customerFlag and 8L) != 0L) {
            // The safe call means a null tag list adds nothing.
            corporationManager.getCustomerTags()?.forEach { customerTag ->
                items.add(SimpleSelectBean(customerTag.tagName, customerTag.tagId, false))
            }
        }
        return items
    }
}
