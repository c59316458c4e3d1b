/*
 * Collects rework quantities for each process of a work order and hands them back to a listener as
 * a Repair. setWorkOrder must be called first, because it builds the Repair (one RepairDetail per
 * process) and the tabs that everything else reads. The tab listener, the two quantity watchers
 * and the end-time controls all share that Repair and selectedIndex. Each tab shows the detail at
 * selectedIndex, and edits are written straight back into that detail as the user types. The
 * commit and cancel buttons both go through submit, which sets a type code, dismisses the dialog
 * and then calls the listener.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogReworkBinding
import com.cytatix.operator.pojo.Repair
import com.cytatix.operator.pojo.RepairDetail
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.FeatureFlags
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtil

class ReworkDialog(context: Context) : BaseViewBindingDialog<DialogReworkBinding>(context, R.style.common_dialog) {

    /**
     * Built in setWorkOrder; repairs follows processList order, so tab i always maps to
     * repairs[i].
     */
    private lateinit var repair: Repair
    private lateinit var workOrder: WorkOrder
    /**
     * Index of the current tab in repair.repairs; every reader resets it to 0 once it reaches
     * repairs.size.
     */
    private var selectedIndex = 0
    private var listener: ReworkListener? = null
    private var dateDialog: SingleDateChooseDialog? = null
    /**
     * Digits after the decimal point, used both when formatting and in the input filters; stays 2
     * until setWorkOrder replaces it.
     */
    private var decimalScale = 2

    fun setReworkListener(listener: ReworkListener) {
        this.listener = listener
    }

    override fun initParams() {
    }

    override fun bindListeners() {
        setCanceledOnTouchOutside(false)
        // When the flag is on, both quantity fields are set up so the soft keyboard is not used
        // for them.
        if (FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etQty)
            TextInputHelper.disableSoftInput(binding.etAuxiliaryQty)
        }
        val hint = binding?.etQty?.hint
        // A null hint becomes an empty SpannableString, so setSpan below still has a valid range.
        val spannableString = SpannableString(hint?.let { it } ?: "")
        // Converts 16sp to pixels with the device metrics and truncates; for example, a scaled
        // density of 2.0 gives 32px.
        val absoluteSizeSpan = AbsoluteSizeSpan(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f,
                context.resources.displayMetrics
            ).toInt()
        )
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length, 0)
        binding?.etQty?.hint = spannableString
        // The auxiliary field gets the same spannable, so it shows the main field's hint text
        // rather than its own.
        binding?.etAuxiliaryQty?.hint = spannableString
        // Selecting all on focus lets a new number replace the shown value instead of being
        // appended to it.
        binding.etQty.setSelectAllOnFocus(true)
        binding.etAuxiliaryQty.setSelectAllOnFocus(true)
    }

    override fun loadData() {
        binding.ivTopClose.setOnClickListener { onCloseClick() }
        binding.cbEndRework.setOnCheckedChangeListener { _, isChecked -> onEndReworkChecked(isChecked) }
        binding.llEndRework.setOnClickListener { onEndReworkRowClick() }
        binding.tvEndReworkTime.setOnClickListener { onEndReworkTimeClick() }
        binding.tvCommit.setOnClickListener { onCommitClicked() }
        binding.tvCancel.setOnClickListener { onCancelClick() }
        // On a tab switch, the new index is stored, that process's saved quantities are loaded,
        // and the main field is selected for overwrite.
        binding.kpSlidingTabLayout.setListener {
            selectedIndex = it
            refreshQtyViews()
            binding.etQty.selectAll()
        }

        // Every text change writes the parsed value into the current detail, so values survive
        // switching tabs.
        binding.etQty.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onQtyChanged()
            }
        })

        binding.etAuxiliaryQty.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAuxiliaryQtyChanged()
            }
        })
    }

    override fun initViews() {
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogReworkBinding {
        return DialogReworkBinding.inflate(layoutInflater)
    }

    private fun onCommitClicked() {
        // 1 返工中(提交返工) 2 返工完成(提交返工) 3 撤销返工
        val type = if (binding.cbEndRework.isChecked) 2 else 1
        submit(type)
    }

    private fun onQtyChanged() {
        saveQty()
    }

    private fun refreshQtyViews() {
        // Guards the lookup below when the index is past the end of repairs.
        if (selectedIndex >= repair.repairs.size) selectedIndex = 0
        val repairDetail = repair.repairs[selectedIndex]
        // A zero quantity is shown as an empty field, so the hint appears instead of 0.
        if (repairDetail.repairQuantity == 0.0) {
            binding.etQty.setTextNotNotify("")
        } else {
            binding.etQty.setTextNotNotify(NumberFormatUtils.formatDecimal(repairDetail.repairQuantity, decimalScale))
        }

        val key = repairDetail.repairAuxiliaryQuantity
        // The auxiliary quantity may be null; both null and zero show an empty field.
        if (key == 0.0 || key == null) {
            binding.etAuxiliaryQty.setTextNotNotify("")
        } else {
            binding.etAuxiliaryQty.setTextNotNotify(NumberFormatUtils.formatDecimal(key, decimalScale))
        }
    }

    private fun saveQty() {
        if (selectedIndex >= repair.repairs.size) selectedIndex = 0
        repair.repairs[selectedIndex].repairQuantity = NumberParser.parseDouble(binding.etQty.text.toString())
    }

    private fun onEndReworkRowClick() {
        binding.cbEndRework.isChecked = !binding.cbEndRework.isChecked
    }

    private fun onAuxiliaryQtyChanged() {
        saveAuxiliaryQty()
    }

    private fun onEndReworkChecked(isChecked: Boolean) {
        binding.tvEndReworkTime.setVisibleOrGone(isChecked)
        binding.tvEndReworkTimeTitle.setVisibleOrGone(isChecked)
        if (isChecked) {
            // Defaults to the current time only while unset (0), so a preloaded or chosen end time
            // is kept.
            if (repair.repairEndTime == 0L) {
                repair.repairEndTime = System.currentTimeMillis()
            }
            refreshEndTime()
        }
    }

    private fun onEndReworkTimeClick() {
        showDateDialog()
    }

    private fun showDateDialog() {
        // Created once and then reused, so its preselected date is repairEndTime as it was at
        // first creation.
        if (dateDialog == null) {
            dateDialog = createDateDialog()
        }
        dateDialog?.show()
    }

    private fun createDateDialog(): SingleDateChooseDialog {
        // Built on the activity returned by KpActivityManager rather than on this dialog's
        // context.
        return SingleDateChooseDialog.newBuilder(KpActivityManager.getInstance().topActivity)
            .setTitle3(context.getString(R.string.choose_end_rework_time))
            .setSelectedDate(repair.repairEndTime)
            .setInitialDate(DateUtils.endOfTwoYearsAhead())
            .setDateType(1)
            .setListener { onEndTimeChosen(it) }
            .setCancelable(false)
            .build()
    }

    private fun onEndTimeChosen(endReworkTime: Long) {
        repair.repairEndTime = endReworkTime
        refreshEndTime()
    }

    private fun refreshEndTime() {
        // 0 means no end time and is shown as "--".
        val endTime = if (repair.repairEndTime == 0L) {
            "--"
        } else {
            DateUtils.formatTime(repair.repairEndTime, "yyyy-MM-dd")
        }
        binding.tvEndReworkTime.text = endTime
    }

    private fun onCancelClick() {
        // Undo-rework submits type 3, which skips the quantity check in submit.
        submit(3)
    }

    fun setWorkOrder(workOrder: WorkOrder, decimalScale: Int) {
        this.workOrder = workOrder
        this.decimalScale = decimalScale
        // The auxiliary row is shown only when the work order has a non-empty auxiliary unit name.
        binding.llAuxiliaryQty.setVisibleOrGone(!workOrder.auxiliaryUnitName.isNullOrEmpty())
        binding.tvAuxiliaryQtyUnit.text = workOrder.auxiliaryUnitName

        // Both fields get the same decimal input filter, with decimalScale as its scale argument.
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, decimalScale)
        TextInputHelper.setDecimalInputFilter(binding.etAuxiliaryQty, 8, decimalScale)
        // A new Repair each call: type 2 when order flag 16 is set, else 1; the remark and end
        // time are copied from the work order.
        repair = Repair(
            0,
            workOrder.workOrderId, if (workOrder.checkOrderFlag(16)) 2 else 1,
            workOrder.repairRemark, workOrder.repairEndTime
        )
        // Must come after the Repair is created, because initTabs appends one detail per process
        // to repair.repairs.
        initTabs(workOrder)

        binding.tvQtyUnit.text = workOrder.unitName
        binding.etRemark.setText(repair.repairRemark)

        // The checkbox follows the repair type, so a type-2 Repair opens with the end-time row
        // visible.
        val isChecked = repair.type == 2
        binding.cbEndRework.isChecked = isChecked
        if (binding.cbEndRework.isChecked) {
            refreshEndTime()
            binding.tvEndReworkTime.show()
            binding.tvEndReworkTimeTitle.show()
        }
        // The undo-rework button appears only when order flag 8 is set.
        binding.tvCancel.setVisibleOrGone(workOrder.checkOrderFlag(8))
    }

    private fun saveAuxiliaryQty() {
        if (selectedIndex >= repair.repairs.size) selectedIndex = 0
        repair.repairs[selectedIndex].repairAuxiliaryQuantity = NumberParser.parseDouble(binding.etAuxiliaryQty.text.toString())
    }

    private fun initTabs(workOrder: WorkOrder) {
        // Starts on the first tab, then moves to the process whose processId equals
        // currentProcessId; the last match wins.
        selectedIndex = 0
        val tabs = arrayListOf<String>()
        workOrder.processList.forEach {
            val processName = it.processName ?: ""
            tabs.add(processName)
            repair.repairs += RepairDetail(it.woProcessId, it.repairQuantity, it.repairAuxiliaryQuantity)
            if (it.processId == workOrder.currentProcessId) {
                selectedIndex = tabs.size - 1
            }
        }

        // Status 4 overrides any match and selects the last tab.
        if (workOrder.checkStatus(4)) {
            selectedIndex = tabs.size - 1
        }
        binding.kpSlidingTabLayout.setTitles(if (tabs.isNullOrEmpty()) emptyArray() else tabs.toTypedArray())
        binding.kpSlidingTabLayout.setCurrentTab(selectedIndex)
        refreshQtyViews()
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * 1 提交返工 2 完成返工 3 撤销返工
     */
    private fun submit(type: Int) {
        // Only type 1 requires a non-zero total. Details of 0.0 and 0.0 show a toast and keep the
        // dialog open; 0.0 and 2.5 give 2.5 and pass.
        if (type == 1) {
            var totalQty = 0.0
            repair.repairs.forEach {
                totalQty += it.repairQuantity
            }
            if (totalQty == 0.0) {
                ToastUtil.showShortToast(R.string.please_input_repair_qty)
                return
            }
        }
        // The remark is read only at submit time and trimmed; typing into it does not update the
        // Repair before then.
        repair.repairRemark = binding.etRemark.text.toString().trim()
        repair.type = type
        // The dialog is dismissed before the callback, so the listener runs after it has closed.
        dismiss()
        listener?.onRework(repair)
    }

    /**
     * Receives the same Repair instance the dialog edited, with type and remark already set.
     */
    interface ReworkListener {
        fun onRework(repair: Repair)
    }
}
