/*
 * Lets the user choose between completing the whole work order and completing a process,
 * optionally picks an in-stock warehouse, and reports the choice through the confirm callback.
 * bindListeners creates the adapter that populate fills, so populate must run after it. populate
 * loads a default warehouse, rebuilds the two options with the second one preselected, and decides
 * whether the warehouse section is shown. Tapping the warehouse row opens a picker, and its choice
 * is saved under a fixed key and reused as the default next time.
 */
package com.cytatix.operator.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.adapter.SimpleListSelectAdapter
import com.cytatix.operator.databinding.DialogCompleteOrderBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.Warehouse
import menu.MenuItem2

class CompleteOrderDialog(
    context: Context,
    private val corporationManager: CorporationManager,
    private val warehouseSupplier: (() -> List<Warehouse>)?
) : BaseViewBindingDialog<DialogCompleteOrderBinding>(context, R.style.common_dialog),
    View.OnClickListener {

    private var onConfirm: ((Dialog, Int, Warehouse?) -> Unit)? = null
    private val items: MutableList<MenuItem2> = ArrayList()
    /**
     * Assigned in bindListeners. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SimpleListSelectAdapter<MenuItem2>
    private var onCancel: ((Dialog) -> Unit)? = null
    private var completeType: Int = 1
    /**
     * Fetched from warehouseSupplier once and then kept. A null result leaves this field null, so
     * the next populate asks the supplier again.
     */
    private var warehouses: List<Warehouse>? = null
    private var selectedWarehouse: Warehouse? = null
    private var warehouseFlag = false

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogCompleteOrderBinding {
        return DialogCompleteOrderBinding.inflate(layoutInflater)
    }

    override fun initParams() {
    }

    override fun initViews() {
    }

    override fun loadData() {
        setClickListeners(this@CompleteOrderDialog, binding.tvLeft, binding.tvRight)
        binding.sjiWarehouse.setOnClickListener {
            // The picker opens only when the row is visible and there are at least two warehouses
            // to choose from.
            if (binding.sjiWarehouse.visibility == View.VISIBLE &&
                (warehouses?.size ?: 0) > 1
            ) {
                if (selectedWarehouse != null) {
                    // Marks only the current choice as selected, so the picker can highlight it.
                    // When nothing is chosen yet, the flags are left unchanged.
                    for (warehouse in warehouses ?: emptyList()) {
                        warehouse.selected = warehouse.warehouseId == selectedWarehouse?.warehouseId
                    }
                }
                val dialog = BottomListDialog(context, warehouses, context.getString(R.string.in_stock_warehouse), R.style.BottomDialog)
                dialog.setOnItemSelectListener {
                    index, selectItem ->
                    selectedWarehouse = selectItem
                    // Saving the choice here makes it the default that loadDefaultWarehouse
                    // restores on a later populate.
                    DataManager.getInstance().saveObject(WORK_ORDER_IN_STOCK_WAREHOUSE, selectedWarehouse, false)
                    binding.sjiWarehouse.setSettingText(selectedWarehouse?.warehouseName)
                    binding.sjiWarehouse.rightIcon.visibility = if (warehouses?.size ?: 0 > 1) View.VISIBLE else View.GONE
                }
                dialog.show()
            }
        }
    }

    override fun bindListeners() {
        adapter = SimpleListSelectAdapter(R.layout.item_of_simple_list_select_40dp, items)
        binding.rvCompleteType.layoutManager = LinearLayoutManager(context)
        binding.rvCompleteType.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvCompleteType.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4,
                false
            )
        )
        binding.rvCompleteType.adapter = adapter
    }

    /**
     * 设置完工类型并刷新选项
     * @param completeType 完工类型
     * @param warehouseFlag 选中完工工序时是否显示仓库
     */
    fun populate(completeType: Int, warehouseFlag: Boolean) {
        this.completeType = completeType
        this.warehouseFlag = warehouseFlag

        // 加载默认仓库
        loadDefaultWarehouse()

        // Index 0 is "complete work order" and index 1 is "complete process". These are the
        // indexes tested in updateWarehouseSection and passed to onConfirm.
        items.clear()
        items.add(MenuItem2(context.getString(R.string.complete_work_order)))
        items.add(MenuItem2(context.getString(R.string.complete_process)).apply { isSelected = true })
        adapter.setNewData(items)
        binding.rvCompleteType.requestLayout()
        // This is registered again on each populate, and the new listener replaces the old one.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.select(position)
            updateWarehouseSection(position)
        }

        refreshWarehouseText()
        updateWarehouseSection(getSelectedIndex())
    }

    /**
     * 获取选中索引
     */
    private fun getSelectedIndex(): Int {
        // Falls back to 0 when no item is selected.
        return items.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0
    }

    /**
     * 加载默认仓库
     */
    private fun loadDefaultWarehouse() {
        if (warehouses == null) {
            warehouses = warehouseSupplier?.invoke()
        }
        // When there is no supplier or it returns null, selectedWarehouse keeps its previous
        // value.
        val allWarehouses = warehouses ?: return

        // An empty list falls back to the corporation's first warehouse.
        if (allWarehouses.isEmpty()) {
            selectedWarehouse = corporationManager.getFirstWarehouse()
            return
        }

        if (allWarehouses.size == 1) {
            selectedWarehouse = allWarehouses[0]
            return
        }

        var warehouse = DataManager.getInstance().loadObject(
            WORK_ORDER_IN_STOCK_WAREHOUSE,
            Warehouse::class.java,
            false
        )

        // A saved warehouse that is no longer in the list is dropped. For example, with saved C
        // and list [A, B], the search falls through to the flags: with completeType 4 it picks the
        // first backup warehouse, otherwise the first work-order warehouse, and failing both it
        // picks A.
        if (warehouse != null && allWarehouses.none { it.warehouseId == warehouse.warehouseId }) {
            warehouse = null
        }

        if (warehouse == null) {
            val isBackupWarehouse = completeType == 4
            warehouse = allWarehouses.firstOrNull {
                if (isBackupWarehouse) it.isWorkOrderBackupWarehouse else it.isWorkOrderWarehouse
            }
        }

        if (warehouse == null) {
            warehouse = allWarehouses[0]
        }

        selectedWarehouse = warehouse
    }

    /**
     * 刷新仓库文本显示
     */
    private fun refreshWarehouseText() {
        binding.sjiWarehouse.setSettingText(selectedWarehouse?.warehouseName)
        binding.sjiWarehouse.rightIcon.visibility = if (warehouses?.size ?: 0 > 1) View.VISIBLE else View.GONE
    }

    /**
     * 更新仓库区域显示
     */
    private fun updateWarehouseSection(selectedIndex: Int) {
        // Because && binds tighter than ||, this allows index 0, or index 1 only when
        // warehouseFlag is set. For example, completeType 2 with index 1 and warehouseFlag false
        // hides the section.
        val showSection = completeType != 1 &&
                !corporationManager.isWoCompletedWithoutStock &&
                (selectedIndex == 0 || selectedIndex == 1 && warehouseFlag)

        binding.tvWarehouseSectionTitle.visibility = if (showSection) View.VISIBLE else View.GONE
        binding.flWarehouseSection.visibility = if (showSection) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_left -> {
                onCancel?.invoke(this)
                dismiss()
            }
            R.id.tv_right -> {
                // The warehouse is passed whether or not its section is visible.
                onConfirm?.invoke(this@CompleteOrderDialog, getSelectedIndex(), selectedWarehouse)
                dismiss()
            }
        }
    }

    fun setOnConfirmListener(confirmListener: ((Dialog, Int, Warehouse?) -> Unit)?) {
        onConfirm = confirmListener
    }

    companion object {
        private const val WORK_ORDER_IN_STOCK_WAREHOUSE = "local.work_order.in.stock.warehouse" // 工单完工入库仓库
    }
}
