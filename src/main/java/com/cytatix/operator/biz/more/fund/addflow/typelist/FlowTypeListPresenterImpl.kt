/*
 * Presenter for the flow type list screen. It loads, adds, edits and deletes custom flow types
 * through FinanceManager, and it builds allocation method options and reads or updates corporation
 * settings through CorporationManager. Each request method calls view.showToast("") before the
 * request and view.hideKeyboard() on error, and adds the returned subscription to
 * compositeDisposable. After a successful add or edit, the screen result is set to RESULT_OK and
 * the list is fetched again, so the view is refreshed from the server rather than patched locally.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.app.Activity
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.AllocationMethod
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.utils.ToastUtil
import extensions.addToComposite
import javax.inject.Inject

class FlowTypeListPresenterImpl @Inject constructor(
    private val financeManager: FinanceManager,
    val corporationManager: CorporationManager
) : BasePresenter<FlowTypeListView>(), FlowTypeListPresenter {
    override fun selectFlowType(customFlowType: CustomFlowType) {
        view.showToast("")
        // Asks whether flows already exist for this flow type. True blocks removal and shows a
        // toast saying it cannot be deleted; false lets the view show the type as removed.
        financeManager.checkFlowExist(customFlowType.flowType, object : Callback<Boolean> {
            override fun onSuccess(t: Boolean) {
                view.hideKeyboard()
                if (t) {
                    ToastUtil.showShortToast(R.string.the_flow_type_unable_to_delete)
                } else {
                    view.showRemovedType(customFlowType)
                }
            }

            override fun onError(throwable: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    fun loadFlowTypeList(@CustomFlowType.TypeValue type: Int) {
        view.showToast("")
        // The response replaces the whole list shown by the view. Add and update also call this
        // after they succeed, which makes a second showToast/hideKeyboard pair.
        financeManager.getFlowTypeList(type,
            object : Callback<List<CustomFlowType>> {
                override fun onSuccess(response: List<CustomFlowType>) {
                    view.hideKeyboard()
                    view.showFlowTypes(response)
                }

                override fun onError(throwable: Throwable) {
                    view.hideKeyboard()
                }
            }).addToComposite(compositeDisposable)
    }

    fun addFlowType3(@CustomFlowType.TypeValue type: Int, name: String, index: Int) {
        view.showToast("")
        financeManager.addFlowType(type, name, index, object : Callback<ApiVoidResp> {
            override fun onSuccess(data: ApiVoidResp?) {
                ToastUtil.showShortToast(R.string.add_success)
                view.setResult(Activity.RESULT_OK)
                // Reloads the same type so the new entry appears; this reload's callbacks call
                // hideKeyboard, since this success branch does not.
                loadFlowTypeList(type)
            }

            override fun onError(throwable: Throwable) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    fun deleteFlowType2(customFlowType: CustomFlowType) {
        view.showToast("")
        financeManager.deleteFlowType(customFlowType.flowTypeId, object : Callback<ApiVoidResp> {
            override fun onSuccess(data: ApiVoidResp?) {
                view.hideKeyboard()
                view.setResult(Activity.RESULT_OK)
                // Unlike add and update, delete does not reload the list; the view is handed the
                // deleted item through showSelectedType.
                view.showSelectedType(customFlowType)
            }

            override fun onError(throwable: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * Builds the options in a fixed order: quantity (1, the only one created with true) and price
     * (2) always, then volume (3) and weight (4) only when the matching product attribute exists
     * and its status is on. Example: volume on and weight absent gives codes 1, 2, 3.
     */
    fun getAllocationMethods(): MutableList<AllocationMethod> {
        val methods = mutableListOf<AllocationMethod>()
        methods.add(
            AllocationMethod(
                view.context2.getString(R.string.allocate_by_quantity),
                1,
                true
            )
        )
        methods.add(
            AllocationMethod(
                view.context2.getString(R.string.allocate_by_price),
                2,
                false
            )
        )

        val productAttrList = corporationManager.getProductSettingRead().getAttrReadList()
        // firstOrNull means only the first attribute with this key counts, and a missing key
        // leaves the option out.
        val productVolume = productAttrList.firstOrNull { it.getAttrKey() == "productVolume" }
        if (productVolume != null && productVolume.getAttrStatus()) {
            methods.add(
                AllocationMethod(
                    view.context2.getString(R.string.allocate_by_volume),
                    3,
                    false
                )
            )
        }

        val productWeight = productAttrList.firstOrNull { it.getAttrKey() == "productWeight" }
        if (productWeight != null && productWeight.getAttrStatus()) {
            methods.add(
                AllocationMethod(
                    view.context2.getString(R.string.allocate_by_weight),
                    4,
                    false
                )
            )
        }
        return methods

    }

    fun updateCorporationSetting3(corporationSetting: CorporationSetting) {
        view.showToast("")
        corporationManager.updateCorporationSetting(corporationSetting, object : Callback<CorporationSetting> {
            override fun onSuccess(corporationSettingRead: CorporationSetting?) {
                view.hideKeyboard()
                // Success dismisses loading but sets no result and reloads nothing.
                view.dismissLoading()
            }

            override fun onError(throwable: Throwable) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    fun updateFlowType2(customFlowType: CustomFlowType) {
        view.showToast("")
        financeManager.updateFlowType(customFlowType, object : Callback<ApiVoidResp> {
            override fun onSuccess(data: ApiVoidResp?) {
                ToastUtil.showShortToast(R.string.modify_successfully)
                view.setResult(Activity.RESULT_OK)
                // Reloads using the edited item's own type, so the list stays on the type that was
                // changed.
                loadFlowTypeList(customFlowType.type)
            }

            override fun onError(throwable: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    fun isAllocateTypeDefault(): Boolean {
        // True only when the stored allocateType is exactly 0; any other value, including the
        // codes 1 to 4 built above, gives false.
        return corporationManager.getCorpSettingRead().allocateType == 0
    }
}
