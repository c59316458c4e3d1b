/*
 * Drives the screen for recording a custom income or expense entry. It loads pay types and
 * flow-type tags through the finance and corporation managers, adds new tags, builds the list of
 * allocation methods from product attribute settings, submits the entry, and saves the allocation
 * setting. Each async call registers its disposable in the presenter's composite through
 * addToComposite, and results are pushed to the attached view. Adding a tag chains into
 * selectFlowType, so the tag list is fetched again for the same type.
 */
package com.cytatix.operator.biz.more.fund.addflow

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.AllocationMethod
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.request.AddCustomFlow
import com.cytatix.operator.utils.ToastUtils
import extensions.addToComposite
import javax.inject.Inject

class AddFundFlowPresenter @Inject constructor(
        private val financeManager: FinanceManager,//财务管理类
        private val corporationManager: CorporationManager//公司管理类
) : BasePresenter<AddFlowView>(), AddFlowPresenter {

    /**类型少于20个时，末尾追加“+”标签*/
    private fun appendPlusType(list: MutableList<CustomFlowType>): MutableList<CustomFlowType> {
        val smallMaxFlowTypeCount = 20
        if (list.size < smallMaxFlowTypeCount) {
            val customFlowType = CustomFlowType()
            customFlowType.flowTypeName = "+"
            list.add(customFlowType)
        }
        return list
    }

    fun loadPayTypes() {
        // Only the success branch shows data; a failure just hides loading and leaves the pay type
        // list as it was.
        corporationManager.loadPayTypes(true, object : Callback<List<PayType>> {
                override fun onSuccess(t: List<PayType>) {
                    view.showPayTypes(t)
                }

                override fun onError(t: Throwable) {
                    view.hideLoading()
                }
            }).addToComposite(getDisposables())
    }

    /**选中收支类型后，拉取对应的类型标签*/
    override fun selectFlowType(type: Int) {
        view.showToast("")
        // The fetched list goes through appendPlusType before display, so the view gets a trailing
        // "+" tag whenever fewer than 20 types come back.
        financeManager.getFlowTypeList(type, object : Callback<MutableList<CustomFlowType>> {
                override fun onSuccess(t: MutableList<CustomFlowType>) {
                    view.hideKeyboard()
                    view.showCustomFlowTypes(appendPlusType(t))
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            }).addToComposite(getDisposables())
    }

    /**添加类型标签，成功后重新拉取标签*/
    fun addFlowType(type: Int, name: String, sort: Int) {
        view.showToast("")
        financeManager.addFlowType(type, name, sort, object : Callback<ApiVoidResp> {
                override fun onSuccess(resp: ApiVoidResp) {
                    ToastUtils.showShortToast(R.string.add_success)
                    // Refetches with the same type so the new tag appears and the "+" rule is
                    // checked again against the new count.
                    selectFlowType(type)
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            }).addToComposite(getDisposables())
    }

    /**获取后台配置的分摊方式，确定显示哪些分摊*/
    fun getAllocationMethods(): MutableList<AllocationMethod> {
        // Quantity (1, preselected) and price (2) are always present. Volume (3) and weight (4)
        // are added only when a matching attribute exists with status true, giving the order 1, 2,
        // then 3 and 4 if enabled. Labels are read from the view's context, so a view must be
        // attached.
        return mutableListOf<AllocationMethod>().apply {
            add(AllocationMethod(view.getContext2().getString(R.string.allocate_by_quantity), 1, true))//按默认的数量优先分摊
            add(AllocationMethod(view.getContext2().getString(R.string.allocate_by_price), 2, false))
            val attrReadList = corporationManager.productSettingRead.getAttrReadList()
            // Only the first attribute with this key is checked; later duplicates are ignored.
            val volumeRead = attrReadList.firstOrNull { it.getAttrKey() == "productVolume" }
            if (volumeRead != null && volumeRead.getAttrStatus()) {
                add(AllocationMethod(view.getContext2().getString(R.string.allocate_by_volume), 3, false))
            }
            val weightRead = attrReadList.firstOrNull { it.getAttrKey() == "productWeight" }
            if (weightRead != null && weightRead.getAttrStatus()) {
                add(AllocationMethod(view.getContext2().getString(R.string.allocate_by_weight), 4, false))
            }
        }
    }

    /**记录收支*/
    fun saveCustomFlow(addCustomFlow: AddCustomFlow) {
        view.showToast("")
        financeManager.addCustomFlow(addCustomFlow, object : Callback<ApiVoidResp> {
                override fun onSuccess(resp: ApiVoidResp) {
                    view.hideKeyboard()
                    view.showSaveSuccess()
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            }).addToComposite(getDisposables())
    }

    /**返回公司管理类*/
    fun getCorporationManager() = corporationManager

    /**是否默认分摊*/
    fun isDefaultAllocateType(): Boolean {
        // Any allocateType other than 0 counts as not default.
        return corporationManager.getCorpSettingRead().allocateType == 0//0是默认分摊
    }

    /**保存后台分摊设置*/
    fun updateCorporationSetting(corporationSetting: CorporationSetting) {
        view.showToast("")
        corporationManager.updateCorporationSetting(corporationSetting, object : Callback<CorporationSetting> {
                override fun onSuccess(setting: CorporationSetting) {
                    // Success hides keyboard and loading but sends no other result back; the
                    // passed setting is not refreshed from the returned one here.
                    view.hideKeyboard()
                    view.dismissLoading()
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            }).addToComposite(getDisposables())
    }
}
