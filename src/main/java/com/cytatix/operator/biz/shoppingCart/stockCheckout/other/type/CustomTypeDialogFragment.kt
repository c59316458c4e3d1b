/*
 * Shows a bottom-sheet dialog that lists custom flow types and lets the user add, rename, re-flag
 * or delete them, then reports the final list when it closes. User actions go to the injected
 * presenter through loadFlowTypeList, addFlowType3, updateFlowType2, deleteFlowType2 and
 * selectFlowType. The presenter answers through the FlowTypeListView callbacks, which rewrite the
 * shared flowTypes list, refresh the adapter built over it and post the list on EventBus.
 * setResult marks that something changed, and onDismiss hands flowTypes to the listener only after
 * that mark is set.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.fund.addflow.select.BottomFragmentDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AddTypeDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AllocationDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenterImpl
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListView
import com.cytatix.operator.databinding.DialogFragmentCustomTypeBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ChooseDialog
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class CustomTypeDialogFragment(private val onResultListener: TypeResultListener?) :
    Hilt_CustomTypeDialogFragment<DialogFragmentCustomTypeBinding,FlowTypeListPresenterImpl>(),FlowTypeListView {

    /**
     * Used when the system makes the fragment again (rotation, process restore). There is no
     * listener then, so closing reports nothing.
     */
    constructor() : this(null)

    interface TypeResultListener {
        fun onResult(checkedTypes: MutableList<CustomFlowType>)
    }

    /**
     * createPresenter returns this injected instance, so injection must have run before the base
     * class asks for the presenter.
     */
    @Inject
    lateinit var typeListPresenter: FlowTypeListPresenterImpl

    /**
     * Kept so that dismissLoading can close the allocation picker opened from the add/edit dialog.
     */
    private var allocationDialog: AllocationDialog? = null
    /**
     * Set by setResult and never cleared; it gates the onResult callback in onDismiss.
     */
    private var hasResult: Boolean = false

    /**
     * The adapter below is built over this same list, so it is changed in place (clear, addAll,
     * remove) and never reassigned.
     */
    private val flowTypes = ArrayList<CustomFlowType>()
    private val adapter = DialogCustomTypeAdapter(flowTypes)

    override fun createPresenter(): FlowTypeListPresenterImpl {
        return typeListPresenter
    }

    /**
     * Module code passed to AddTypeDialog, to loadFlowTypeList and to addFlowType3.
     */
    private val moduleType = 2

    /**
     * A null customFlowType opens the dialog to add a new type; otherwise it edits that type.
     * isNew records which case applies, so the affirm callback picks add or update.
     */
    private fun showAddEditTypeDialog(customFlowType: CustomFlowType?) {
        val isNew = customFlowType == null
        AddTypeDialog(requireContext(), customFlowType, 2, moduleType, object : AddTypeDialog.OnAffirmListener {
            override fun onAffirm(dialog: AddTypeDialog, flowTypeName: String?, shareCostType: Boolean) {
                // Validate only when the name is empty, blank or already present in the list
                if (TextUtils.isEmpty(flowTypeName?.trim()) || flowTypes.find { it -> it.flowTypeName == flowTypeName } != null) {
                    // Trace: input null or "" stops here, and "  " stops at the trimmed check. A
                    // name already in the list stops a new type. When editing "Rent", entering
                    // "Rent" again passes because it equals the edited type's own name, while
                    // entering another existing name such as "Food" fails.
                    if (TextUtils.isEmpty(flowTypeName)) {
                        showToastRes(R.string.plz_input_the_type_name)
                        return
                    }
                    if (TextUtils.isEmpty(flowTypeName!!.trim())) {
                        showToastRes(R.string.plz_input_the_type_name)
                        return
                    }
                    if (isNew) {
                        showToastRes(R.string.the_type_already_exists)
                        return
                    }
                    if (customFlowType!!.flowTypeName != flowTypeName.trim()) {
                        showToastRes(R.string.the_type_already_exists)
                        return
                    }
                }

                // The presenter takes the allocation switch as 1 when on and 0 when off.
                val curShareCostType = if (shareCostType) 1 else 0
                if (isNew) {
                    presenter.addFlowType3(moduleType, flowTypeName!!, curShareCostType)
                } else {
                    // The new name and flag go onto the object returned by
                    // SerializeUtils.deepCopy, which is what updateFlowType2 receives. flowTypes
                    // itself is only rewritten in showFlowTypes and showSelectedType.
                    val newCustomFlowType = SerializeUtils.deepCopy(customFlowType)!!
                    newCustomFlowType.flowTypeName = flowTypeName
                    newCustomFlowType.shareCostType = curShareCostType
                    presenter.updateFlowType2(newCustomFlowType)
                }
                // The add/edit dialog closes only after validation passes; every failing check
                // returns early with a toast and leaves it open.
                dialog.dismiss()
            }

            // The allocation picker opens only when the switch is turned on while
            // presenter.isAllocateTypeDefault() is true. Turning the switch off does nothing here.
            override fun onAllocationChanged(dialog: AddTypeDialog, checked: Boolean) {
                if (checked && presenter.isAllocateTypeDefault()) {
                    showAllocationDialog(dialog)
                }
            }

        }).show()
    }

    /**
     * Cancelling the picker unchecks the allocation switch in the calling AddTypeDialog. Picking a
     * method writes its allocateType into corporationSetting2 and passes that setting to
     * updateCorporationSetting3.
     */
    private fun showAllocationDialog(dialog: AddTypeDialog) {
        allocationDialog = AllocationDialog(context!!, 2, presenter.getAllocationMethods(), object : AllocationDialog.OnSelectListener {
            override fun onAllocationSelected(allocateType: Int) {
                var corporationSetting = presenter.corporationManager.corporationSetting2
                corporationSetting.allocateType = allocateType
                presenter.updateCorporationSetting3(corporationSetting!!)
            }

            override fun onCancel() {
                dialog.uncheckAllocation()
            }
        })
        allocationDialog!!.show()
    }

    /**
     * The message fills del_flow_type_hint with the type's name; the right button leads to
     * onDeleteConfirmed.
     */
    private fun showDeleteConfirm(flowType: CustomFlowType) {
        ChooseDialog.builder(context).setTitle2(getString(R.string.del_flow_type)).setMessage2(String.format(getString(R.string.del_flow_type_hint), flowType.flowTypeName)).setRightListener { dialog -> onDeleteConfirmed(flowType, dialog) }.buildAndShow()
    }

    /**
     * The !! expects showAllocationDialog to have created the picker before this is called.
     */
    override fun dismissLoading() {
        allocationDialog!!.dismiss()
    }

    /**
     * Closes the whole dialog fragment, which runs onDismiss and so may report the result.
     */
    override fun hideLoading() {
        dismiss()
    }

    override fun setResult(resultCode: Int) {
        hasResult = true
    }

    override fun onPostInit() {
        binding.ivAdd.setOnClickListener(this::onAddClicked)
        binding.ivCancel.setOnClickListener(this::onCancelClicked)
        // The row root and the delete icon are the child views registered in
        // DialogCustomTypeAdapter. The delete icon goes to presenter.selectFlowType, and any other
        // registered child opens the edit dialog for that entry.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = flowTypes[position]
            when (view.id) {
                R.id.iv_delete -> {
                    presenter.selectFlowType(entity)
                }
                else -> {
                    showAddEditTypeDialog(entity)
                }
            }
        }
    }

    override fun initViews() {

        // Loading starts only once the RecyclerView has its layout manager and adapter.
        binding.rvList.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(binding.rvList)
        presenter.loadFlowTypeList(moduleType)
    }

    /**
     * Replaces the contents in place so the adapter keeps the same backing list, then posts the
     * received list on EventBus.
     */
    override fun showFlowTypes(customFlowTypeList: MutableList<CustomFlowType>) {
        flowTypes.clear()
        flowTypes.addAll(customFlowTypeList)
        refreshList()
        EventBus.getDefault().post(customFlowTypeList)
    }

    override fun showRemovedType(customFlowType: CustomFlowType) {
        showDeleteConfirm(customFlowType)
    }

    /**
     * Removes the entry by equality, posts the shortened flowTypes on EventBus and refreshes. An
     * entry that is not found leaves the list unchanged, but the post still happens.
     */
    override fun showSelectedType(customFlowType: CustomFlowType) {
        flowTypes.remove(customFlowType)
        EventBus.getDefault().post(flowTypes)
        refreshList()
    }

    /**
     * The listener receives flowTypes itself, not a copy, and only when setResult has run at least
     * once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (hasResult) {
            onResultListener?.onResult(flowTypes)
        }
    }

    fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The dialog argument is not used here.
     */
    private fun onDeleteConfirmed(flowType: CustomFlowType, dialog: Dialog) {
        presenter.deleteFlowType2(flowType)
    }

    private fun onAddClicked(view: View) {
        showAddEditTypeDialog(null)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * SOFT_INPUT_ADJUST_PAN makes the keyboard pan the window instead of resizing it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomFragmentDialog(context!!)
        val window = dialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): DialogFragmentCustomTypeBinding {
        return DialogFragmentCustomTypeBinding.inflate(inflater, parent, false)
    }


}
