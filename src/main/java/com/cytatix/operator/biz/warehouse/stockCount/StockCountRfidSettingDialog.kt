/*
 * Builds a bottom dialog for the stock-count RFID options. It holds a two-item list for match
 * mode, a two-item list for read mode, and an EPC prefix-strip switch that is visible only while
 * EPC reading is selected. Initial selections come from the passed match type and the shared
 * RfidScanSettings, and nothing is saved here. Confirm dismisses the dialog and passes three
 * values to the callback: the chosen match type (0 for the first item, otherwise 1), whether TID
 * reading is selected, and the switch state.
 */
package com.cytatix.operator.biz.warehouse.stockCount

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.adapter.SimpleListSelectAdapter
import com.cytatix.operator.databinding.DialogStockCountRfidSettingBinding
import com.cytatix.operator.uhf.RfidScanSettings
import com.cytatix.operator.widget.BottomViewBindingDialog
import menu.MenuItem2

/**
 * 操作方式设置弹窗 - 仓库盘点特有
 * 包含：操作方式（匹配商品条码/关联商品RFID标签）、读取方式（读取TID数据/读取EPC数据）、EPC 前缀去除
 */
class StockCountRfidSettingDialog(
    context: Context,
    initialMatchType: Int,
    onConfirm: (matchType: Int, readTidEnabled: Boolean, stripFirstTwoEnabled: Boolean) -> Unit
) : BottomViewBindingDialog<DialogStockCountRfidSettingBinding>(context) {

    init {
        // --- 匹配方式 ---
        val operationItems = listOf(
            MenuItem2(context.getString(R.string.stock_count_rfid_match_barcode)).apply {
                // Only 0 and 1 preselect an item; any other value leaves both unselected, which
                // confirm then reports as 1.
                selected = initialMatchType == 0
            },
            MenuItem2(context.getString(R.string.stock_count_rfid_match_tag)).apply {
                selected = initialMatchType == 1
            }
        )

        // --- 读取方式 ---
        val settings = RfidScanSettings
        val currentReadTid = settings.isReadTidEnabled()
        // Item order matters: index 0 is TID and index 1 is EPC, as both the click handler and
        // confirm assume.
        val readMethodItems = listOf(
            MenuItem2(context.getString(R.string.rfid_read_tid_data)).apply {
                selected = currentReadTid
            },
            MenuItem2(context.getString(R.string.rfid_read_epc_data)).apply {
                selected = !currentReadTid
            }
        )

        // 绑定匹配方式点击
        val matchAdapter = SimpleListSelectAdapter(R.layout.item_of_simple_list_select_40dp, operationItems)
        matchAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            matchAdapter.select(position)
        })
        binding.rvMatchMethod.layoutManager = LinearLayoutManager(context)
        binding.rvMatchMethod.isNestedScrollingEnabled = false
        binding.rvMatchMethod.adapter = matchAdapter

        // 绑定读取方式点击
        val readAdapter = SimpleListSelectAdapter(R.layout.item_of_simple_list_select_40dp, readMethodItems)
        // Clicking EPC (position 1) shows the prefix switch, and clicking TID hides it.
        readAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            readAdapter.select(position)
            // 切换读取方式时更新 EPC 去除开关可见性
            binding.rlEpcPrefix.visibility =
                if (position == 1) android.view.View.VISIBLE else android.view.View.GONE
        })
        binding.rvReadMethod.layoutManager = LinearLayoutManager(context)
        binding.rvReadMethod.isNestedScrollingEnabled = false
        binding.rvReadMethod.adapter = readAdapter

        // EPC 去除开关可见性
        binding.rlEpcPrefix.visibility =
            if (currentReadTid) android.view.View.GONE else android.view.View.VISIBLE
        // The switch keeps its stored state even while hidden, and that value is still passed on
        // confirm in TID mode.
        binding.ivEpcPrefixSwitch.isSelected = settings.isStripFirstTwoEnabled()

        // EPC 前缀去除开关点击
        binding.rlEpcPrefix.setOnClickListener {
            binding.ivEpcPrefixSwitch.isSelected = !binding.ivEpcPrefixSwitch.isSelected
        }

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            // Selections are read from the first item's selected flag in each list, so any other
            // state in either list counts as the second option.
            val matchType = if (operationItems[0].selected) 0 else 1
            val newReadTid = readMethodItems[0].selected
            val newStripFirstTwo = binding.ivEpcPrefixSwitch.isSelected
            onConfirm(matchType, newReadTid, newStripFirstTwo)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogStockCountRfidSettingBinding {
        return DialogStockCountRfidSettingBinding.inflate(layoutInflater)
    }
}
