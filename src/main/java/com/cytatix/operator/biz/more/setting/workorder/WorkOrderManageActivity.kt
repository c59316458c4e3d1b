/*
 * Runs the work order settings screen, where each setting is a corporation attribute looked up by
 * its key. Loading starts in initViews with presenter.loadAttrList. The view callbacks
 * (showAttrList, addAttr, updateAttr) replace corpAttrs with a new list and then call
 * refreshSwitches. Switch toggles and dialog choices go back through presenter.updateAttrStatus or
 * presenter.saveAttr. The shared updatingSwitches flag makes every listener ignore the isChecked
 * writes done during a refresh, so redrawing the screen never sends updates back.
 */
package com.cytatix.operator.biz.more.setting.workorder

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper
import com.cytatix.operator.databinding.ActivityWorkOrderManageBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.pojo.CorpRead
import com.cytatix.operator.pojo.ProductSetting.PriceType
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.StockFlagChecker
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.EditDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.setClickListeners
import javax.inject.Inject

/**
 * The generic base class supplies binding and presenter; createBinding and createPresenter fill
 * them.
 */
@AndroidEntryPoint
class WorkOrderManageActivity : Hilt_WorkOrderManageActivity<ActivityWorkOrderManageBinding, WorkOrderAttrPresenter>(),
    WorkOrderManageView,
    View.OnClickListener{

    private lateinit var corpRead: CorpRead
    /**
     * Set to true only while this code changes switch states itself; each checked-change listener
     * returns at once while it is true.
     */
    private var updatingSwitches = false
    /**
     * Always replaced with a new list, never changed in place; while it is still empty,
     * findAttrByKey gives back synthesized defaults.
     */
    private var corpAttrs: List<CorpAttr> = emptyList()


    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var stockPermissionUtil: StockFlagChecker

    /**
     * Handed to the base class by createPresenter, so presenter and this field refer to the same
     * object.
     */
    @Inject
    lateinit var workOrderManagePresenter: WorkOrderAttrPresenter


    override fun afterInit() {
        // These rows all go to onClick, which picks the action by view id.
        setClickListeners(
            this,
            binding.sjiProcessManager,
            binding.sjiProcessRoute,
            binding.sjiCommonRemark,
            binding.sjiCommonProcessRemark,
            binding.sjiCommonSupplierRemark,
            binding.sjiDeliveryWarnDays,
            binding.rlWorkOrderPriceType
        )
        binding.topBar.leftRelativeLayout.setOnClickListener {
            onBackPressed()
        }

        // Each plain switch maps to one attribute key and sends that attribute, or a synthesized
        // default, with the new checked state.
        binding.switchShowProductName.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woProductName"), isChecked)
        }


        binding.switchAuxiliaryUnit.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woSecondaryUnitName"), isChecked)
        }


        binding.switchUseLastPrice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woUseLastPrice"), isChecked)
        }

        binding.switchShowLastOrder.setOnCheckedChangeListener{buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woShowLastOrder"), isChecked)
        }

        binding.switchProductRefresh.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woProductRefresh"), isChecked)
        }

        binding.switchRoughAmount.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woRoughAmount"), isChecked)
        }

        binding.switchSampleOrder.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woSampleOrder"), isChecked)
        }
        binding.switchMultiSku.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woMultiSku"), isChecked)
        }


        // The price switch also makes sure a valid price type is selected before it sends the
        // attribute.
        binding.switchShowProductPrice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            val availablePriceTypes = getAvailablePriceTypes()
            // When the switch is turned on and there is no enabled price type, the switch goes
            // back to off under the guard flag, a toast is shown and nothing is sent.
            if (isChecked && availablePriceTypes.isEmpty()) {
                updatingSwitches = true
                binding.switchShowProductPrice.isChecked = false
                updatingSwitches = false
                showToastMessage(getString(R.string.no_available_price_type))
                return@setOnCheckedChangeListener
            }
            // A copy, so setting attrValue below leaves the stored attribute in corpAttrs
            // unchanged until a callback replaces it.
            val attr = SerializeUtils.deepCopy(findAttrByKey("woPriceTypeId"))
            if (isChecked) {
                val selectedId = attr.attrValue?.toLongOrNull()
                val selectedValid = selectedId != null && availablePriceTypes.any { it.priceTypeId == selectedId }
                // If the stored id is missing or no longer among the available types, the first
                // available type is used; for example, stored "7" with available ids 3 and 5
                // becomes "3".
                if (!selectedValid) {
                    attr.attrValue = availablePriceTypes[0].priceTypeId.toString()
                }
            }
            // INVISIBLE rather than GONE, so the row keeps its space in the layout.
            binding.rlWorkOrderPriceType.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            presenter.updateAttrStatus(attr, isChecked)
        }

        binding.switchUseTaskMerge.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woTaskMerge"), isChecked)
        }

        // This switch is not backed by an attribute; it goes through setStockOrderFlag, and
        // initViews sets its first state from stockPermissionUtil.
        binding.switchUseSupplierEmployee.setOnCheckedChangeListener{ buttoView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.setStockOrderFlag(isChecked)
        }

        binding.switchCompletedWithoutStock.setOnCheckedChangeListener { buttonView, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            presenter.updateAttrStatus(findAttrByKey("woCompletedWithoutStock"), isChecked)
        }

    }

    override fun initData() {
        corpRead = corporationManager.corpRead
    }

    override fun initViews() {
        // Until the attributes arrive, the label shows the weight string in the parentheses.
        updateAuxiliaryUnitLabel(null)
        presenter.loadAttrList()
        binding.switchUseSupplierEmployee.isChecked = stockPermissionUtil.isStockOrderFlag100Enabled()
    }

    /**
     * Upserts by attrKey: an attribute with the same key is replaced in place, otherwise the new
     * one is added at the end.
     */
    override fun addAttr(corpAttr: CorpAttr) {
        val updatedAttrs = corpAttrs.toMutableList()
        val existingIndex = updatedAttrs.indexOfFirst { it.attrKey == corpAttr.attrKey }
        if (existingIndex >= 0) {
            updatedAttrs[existingIndex] = corpAttr
        } else {
            updatedAttrs.add(corpAttr)
        }
        corpAttrs = updatedAttrs
        refreshSwitches()
    }

    override fun updateAttr(corpAttr: CorpAttr, isCheck: Boolean) {
        // The status is written onto the object that was passed in before the upsert; for example,
        // isCheck true gives status 1, so refreshSwitches shows the switch on.
        corpAttr.status = if (isCheck) 1 else 0
        val updatedAttrs = corpAttrs.toMutableList()
        val existingIndex = updatedAttrs.indexOfFirst { it.attrKey == corpAttr.attrKey }
        if (existingIndex >= 0) {
            updatedAttrs[existingIndex] = corpAttr
        } else {
            updatedAttrs.add(corpAttr)
        }
        corpAttrs = updatedAttrs
        refreshSwitches()
    }

    // Reverts the supplier-employee switch without triggering its listener
    override fun refreshAttrs() {
    binding.switchUseSupplierEmployee.setOnCheckedChangeListener(null)
    // Flips the switch instead of setting a stored value, so this only undoes a toggle when the
    // switch still shows the state that was sent.
    binding.switchUseSupplierEmployee.isChecked = !binding.switchUseSupplierEmployee.isChecked
    // Puts back the same listener that afterInit attaches.
    binding.switchUseSupplierEmployee.setOnCheckedChangeListener {buttonView: CompoundButton, isChecked: Boolean ->
        if (updatingSwitches) return@setOnCheckedChangeListener
        presenter.setStockOrderFlag(isChecked)
    }
    }

    /**
     * Replaces the whole list, then refreshes the switches, the label and the scroll position in
     * that order.
     */
    override fun showAttrList(corpAttrList: List<CorpAttr>) {
        corpAttrs = corpAttrList
        refreshSwitches()
        // A null statusText makes the label fall back to the weight string.
        updateAuxiliaryUnitLabel(corporationManager.statusText)
        scrollToTarget()

    }

    private fun scrollToTarget() {
        val targetViewId = SettingScrollHelper.getTargetViewId(this)
        // -1 means no target view was requested.
        if (targetViewId == -1) return
        SettingScrollHelper.scrollToViewIfVisible(binding.scrollView, findViewById<View>(targetViewId))
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.sji_process_manager -> ProcessManagerActivity.start(this)
            R.id.sji_process_route -> ProcessRouteManagerActivity.launch(this)
            R.id.sji_common_remark -> WorkOrderCommonRemarkActivity.start(this)
            // Both remark entries open the same screen, with a different attribute key and title
            // each.
            R.id.sji_common_process_remark -> WorkOrderCommonRemarkActivity.startWithAttr(this, "woProcessRemark", getString(R.string.common_process_remark))
            R.id.sji_common_supplier_remark -> WorkOrderCommonRemarkActivity.startWithAttr(this, "woSupplierRemark", getString(R.string.common_factory_remark))
            R.id.sji_delivery_warn_days -> showDeliveryWarnDaysDialog()
            R.id.rl_work_order_price_type -> showPriceTypeDialog()
        }
    }

    private fun showDeliveryWarnDaysDialog() {
        val attr = findAttrByKey("woDeliveryWarnDays")
        // A missing or unreadable value counts as 0, and a value of 0 opens the field empty.
        val currentDays = attr.attrValue?.toIntOrNull() ?: 0
        val editDialog = EditDialog(this, 0, getString(R.string.input_delivery_warn_days), getString(R.string.input_delivery_warn_days_hint), if (currentDays > 0) currentDays.toString() else "", true, false)
        editDialog.setTextListener { value ->
            val days = value.toIntOrNull()
            // Only negative numbers are rejected; the toast shows and the dialog stays open. A
            // value that does not parse, such as empty text, passes this check and is saved
            // unchanged, and updateDeliveryWarnDaysText later reads it as 0 and shows no text.
            if (days != null && days < 0) {
                showToastMessage(getString(R.string.input_delivery_warn_days))
                return@setTextListener
            }
            editDialog.dismiss()
            val attrToUpdate = SerializeUtils.deepCopy(attr)
            attrToUpdate.attrValue = value
            presenter.saveAttr(attrToUpdate)
        }
        editDialog.show()
        editDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    private fun showPriceTypeDialog() {
        val priceTypes = getAvailablePriceTypes()
        if (priceTypes.isEmpty()) {
            showToastMessage(getString(R.string.no_available_price_type))
            return
        }
        val attr = findAttrByKey("woPriceTypeId")
        val selectedId = attr.attrValue?.toLongOrNull()
        // Marks the stored selection in the list; if that id is missing or not available, the
        // first item is marked instead, just as the price switch does.
        priceTypes.forEach {
            it.selected = selectedId != null && it.priceTypeId == selectedId
        }
        if (!priceTypes.any { it.selected }) {
            priceTypes[0].selected = true
        }
        val dialog = BottomListDialog<PriceType>(this, priceTypes, getString(R.string.select_price_type), R.style.BottomDialog)
        // Saves a copy that holds the chosen id; the shown text changes only after a callback runs
        // refreshSwitches.
        dialog.setOnItemSelectListener { position, item ->
            val attrToUpdate = SerializeUtils.deepCopy(attr)
            attrToUpdate.attrValue = item.priceTypeId.toString()
            presenter.saveAttr(attrToUpdate)
        }
        dialog.show()
    }

    private fun updateAuxiliaryUnitLabel(statusText: String?) {
        // Builds "label(unit)": the auxiliary unit string, then statusText or the weight string in
        // parentheses.
        binding.tvAuxiliaryUnit.text = String.format(
            "%s(%s)",
            getString(R.string.auxiliary_unit),
            statusText ?: getString(R.string.weight)
        )
    }

    private fun updateDeliveryWarnDaysText() {
        val attr = findAttrByKey("woDeliveryWarnDays")
        val days = attr.attrValue?.toIntOrNull() ?: 0
        // Days of 0 or less, or a value that does not parse, show an empty setting text.
        binding.sjiDeliveryWarnDays.setSettingText(if (days > 0) String.format(getString(R.string.delivery_warn_days_format), days) else "")
    }

    private fun refreshSwitches() {
        // The flag is set first and cleared last, so none of the isChecked writes below reach a
        // listener.
        updatingSwitches = true
        binding.switchShowProductName.isChecked = findAttrByKey("woProductName").status == 1
        binding.switchAuxiliaryUnit.isChecked = findAttrByKey("woSecondaryUnitName").status == 1
        binding.switchUseLastPrice.isChecked = findAttrByKey("woUseLastPrice").status == 1
        binding.switchShowLastOrder.isChecked = findAttrByKey("woShowLastOrder").status == 1
        binding.switchProductRefresh.isChecked = findAttrByKey("woProductRefresh").status == 1
        binding.switchRoughAmount.isChecked = findAttrByKey("woRoughAmount").status == 1
        binding.switchSampleOrder.isChecked = findAttrByKey("woSampleOrder").status == 1
        binding.switchMultiSku.isChecked = findAttrByKey("woMultiSku").status == 1
        val showPrice = findAttrByKey("woPriceTypeId").status == 1
        binding.switchShowProductPrice.isChecked = showPrice
        // Keeps the price type row in step with the switch, the same way the switch listener does.
        binding.rlWorkOrderPriceType.visibility = if (showPrice) View.VISIBLE else View.INVISIBLE
        binding.switchUseTaskMerge.isChecked = findAttrByKey("woTaskMerge").status == 1
        binding.switchCompletedWithoutStock.isChecked = findAttrByKey("woCompletedWithoutStock").status == 1
        updatePriceTypeText()
        updateDeliveryWarnDaysText()
        updatingSwitches = false
    }

    /**
     * Never returns null; for an unknown key it builds a fresh CorpAttr with that key and its
     * display name, so the presenter can still save a setting that has not been stored yet. The
     * default object is not added to corpAttrs.
     */
    private fun findAttrByKey(attrKey: String): CorpAttr {
        return corpAttrs.find { it.attrKey == attrKey } ?: CorpAttr().apply {
            this.attrKey = attrKey
            this.attrName = getAttrName(attrKey)
        }
    }

    private fun getAvailablePriceTypes(): List<PriceType> {
        // Keeps only the price types from the authority list whose priceTypeStatus is true; both
        // the switch and the dialog rely on this list being non-empty.
        return CorpSettingUtils.getProductSetting().priceTypeAuthorityList().filter { it.priceTypeStatus }
    }

    private fun updatePriceTypeText() {
        val selectedId = findAttrByKey("woPriceTypeId").attrValue?.toLongOrNull()
        // The stored id is shown by name only if it is among the available types; otherwise the
        // "no setting" text appears.
        val selectedType = getAvailablePriceTypes().find { selectedId != null && it.priceTypeId == selectedId }
        binding.tvWorkOrderPriceType.text = selectedType?.priceTypeName ?: getString(R.string.no_setting)
    }

    /**
     * Display names for synthesized attributes; any key not listed here gets an empty name.
     */
    private fun getAttrName(attrKey: String): String = when (attrKey) {
        "woProductName" -> getString(R.string.show_product_name_on_report)
        "woSecondaryUnitName" -> getString(R.string.weight)
        "woUseLastPrice" -> getString(R.string.precedence_last_price)
        "woShowLastOrder" -> getString(R.string.show_last_order)
        "woProductRefresh" -> getString(R.string.work_order_product_refresh)
        "woRoughAmount" -> getString(R.string.work_order_rough_amount)
        "woSampleOrder" -> getString(R.string.sample_work_order)
        "woMultiSku" -> getString(R.string.work_order_multi_sku)
        "woPriceTypeId" -> getString(R.string.work_order_show_product_price)
        "woTaskMerge" -> getString(R.string.use_task_merge)
        "woCompletedWithoutStock" -> getString(R.string.work_order_completed_without_stock)
        "woDeliveryWarnDays" -> getString(R.string.delivery_warn_days)
        else -> ""
    }

    companion object {
        /**
         * Starts this screen from any Context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, WorkOrderManageActivity::class.java))
        }
    }

    override fun createPresenter(): WorkOrderAttrPresenter {
        return workOrderManagePresenter
    }

    override fun createBinding(): ActivityWorkOrderManageBinding {
        return ActivityWorkOrderManageBinding.inflate(layoutInflater)
    }

}
