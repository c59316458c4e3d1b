/*
 * A dialog for creating or editing a storage location: the user types a location code and picks a
 * warehouse from a lazily built bottom list. Picking a warehouse updates the shared `selected`
 * flags, the label and the outside listener. Tapping create checks the trimmed code, locks the
 * button and passes the warehouse and code to the confirm listener. The caller must call
 * onSubmitFinished to unlock it again.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogAddStorageLocationBinding
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.BaseViewBindingDialog
import com.cytatix.operator.widget.BottomListDialog

/**
 * 新增/编辑仓位弹窗（仅填仓位编号，选择所属仓库）
 */
class AddStorageLocationDialog(
    context: Context,
    private val warehouses: List<Warehouse>,
    private var selectedWarehouse: Warehouse?
) : BaseViewBindingDialog<DialogAddStorageLocationBinding>(context, R.style.common_dialog) {

    /**
     * Built on the first tap of the warehouse row and then reused, so later taps reopen the same
     * list.
     */
    private var warehouseDialog: BottomListDialog<Warehouse>? = null
    private var confirmListener: ((Warehouse?, String) -> Unit)? = null
    private var warehouseSelectedListener: ((Warehouse) -> Unit)? = null
    /**
     * Blocks repeated submits; only onSubmitFinished clears it.
     */
    private var submitting = false

    fun setConfirmListener(listener: ((Warehouse?, String) -> Unit)?) {
        confirmListener = listener
    }

    fun setWarehouseSelectedListener(listener: ((Warehouse) -> Unit)?) {
        warehouseSelectedListener = listener
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogAddStorageLocationBinding =
        DialogAddStorageLocationBinding.inflate(layoutInflater)

    override fun initParams() {

    }

    override fun bindListeners() {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
    }

    override fun loadData() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.llWarehouse.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etLocationCode)
            // Builds the picker once, from the same `warehouses` list whose `selected` flags
            // refreshWarehouseSelection rewrites.
            if (warehouseDialog == null) {
                warehouseDialog = BottomListDialog(
                    context,
                    warehouses,
                    context.getString(R.string.choose_warehouse),
                    R.style.BottomDialog
                ).apply {
                    setOnItemSelectListener(BottomListDialog.OnItemSelectListener { _, item ->
                        selectedWarehouse = item
                        refreshWarehouseSelection()
                        warehouseSelectedListener?.invoke(item)
                    })
                }
            }
            warehouseDialog?.show()
        }

        binding.tvCreate.setOnClickListener {
            val locationCode = binding.etLocationCode.text.toString().trim()
            // Whitespace-only input is trimmed to empty here, so it shows the toast instead of
            // submitting.
            if (locationCode.isEmpty()) {
                ToastUtils.showShortToast(R.string.input_storage_location_code)
                return@setOnClickListener
            }
            // Checked after validation, so an empty code still gets its toast while a request is
            // pending.
            if (submitting) return@setOnClickListener
            submitting = true
            // The button stays disabled after this call until the caller reports back through
            // onSubmitFinished.
            binding.tvCreate.isEnabled = false
            confirmListener?.invoke(selectedWarehouse, locationCode)
        }
    }

    /**
     * Meant for the caller once the confirm request ends, whether it worked or failed, so the user
     * can submit again.
     */
    fun onSubmitFinished() {
        submitting = false
        binding.tvCreate.isEnabled = true
    }

    /**
     * 编辑模式：预填仓位编号
     */
    fun initEditMode(locationCode: String) {
        binding.tvTitle.setText(R.string.edit_storage_location)
        binding.tvCreate.setText(R.string.save)
        binding.etLocationCode.setText(locationCode)
        // Puts the cursor after the prefilled text; for "A-01" it lands at index 4.
        binding.etLocationCode.setSelection(locationCode.length)
    }

    override fun show() {
        // Runs before the window appears, so the label and list flags match the warehouse passed
        // to the constructor.
        refreshWarehouseSelection()
        super.show()
        // Waits 200 ms so the keyboard request comes after the dialog window is shown.
        binding.etLocationCode.postDelayed({
            KeyboardUtils.showSoftKeyboard(binding.etLocationCode)
        }, 200)
    }

    private fun refreshWarehouseSelection() {
        // Matches by warehouseId, not by instance; with no selection every item's flag becomes
        // false.
        warehouses.forEach { it.selected = it.warehouseId == selectedWarehouse?.warehouseId }
        binding.tvWarehouse.text = selectedWarehouse?.warehouseName
        warehouseDialog?.notifyDataChanged()
    }
}
